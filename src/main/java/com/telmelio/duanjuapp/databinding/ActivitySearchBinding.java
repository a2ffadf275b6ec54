package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file R.layout.activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    private final ConstraintLayout rootView;

    /**
     * A reference to the view with ID allDeleteTv in the layout.
     */
    public final TextView allDeleteTv;

    /**
     * A reference to the view with ID allHotTv in the layout.
     */
    public final TextView allHotTv;

    /**
     * A reference to the view with ID backIv in the layout.
     */
    public final ImageView backIv;

    /**
     * A reference to the view with ID barLayout in the layout.
     */
    public final ConstraintLayout barLayout;

    /**
     * A reference to the view with ID deleteCompleteTv in the layout.
     */
    public final TextView deleteCompleteTv;

    /**
     * A reference to the view with ID deleteIv in the layout.
     */
    public final ImageView deleteIv;

    /**
     * A reference to the view with ID deleteKeywordsIv in the layout.
     */
    public final ImageView deleteKeywordsIv;

    /**
     * A reference to the view with ID deleteLayout in the layout.
     */
    public final LinearLayout deleteLayout;

    /**
     * A reference to the view with ID deletingLayout in the layout.
     */
    public final LinearLayout deletingLayout;

    /**
     * A reference to the view with ID editText in the layout.
     */
    public final EditText editText;

    /**
     * A reference to the view with ID historyExpandTv in the layout.
     */
    public final TextView historyExpandTv;

    /**
     * A reference to the view with ID historyRecord in the layout.
     */
    public final TextView historyRecord;

    /**
     * A reference to the view with ID historyRecordLayout in the layout.
     */
    public final ConstraintLayout historyRecordLayout;

    /**
     * A reference to the view with ID line1 in the layout.
     */
    public final View line1;

    /**
     * The root view of the layout, bound under its ID main.
     */
    public final ConstraintLayout main;

    /**
     * A reference to the view with ID recyclerViewGuess in the layout.
     */
    public final RecyclerView recyclerViewGuess;

    /**
     * A reference to the view with ID recyclerViewHistory in the layout.
     */
    public final RecyclerView recyclerViewHistory;

    /**
     * A reference to the view with ID recyclerViewHot in the layout.
     */
    public final RecyclerView recyclerViewHot;

    /**
     * A reference to the view with ID recyclerViewResult in the layout.
     */
    public final RecyclerView recyclerViewResult;

    /**
     * A reference to the view with ID refreshLayout in the layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * A reference to the view with ID scrollView in the layout.
     */
    public final NestedScrollView scrollView;

    /**
     * A reference to the view with ID searchTv in the layout.
     */
    public final TextView searchTv;

    /**
     * A reference to the view with ID text1 in the layout.
     */
    public final TextView text1;

    /**
     * A reference to the view with ID text2 in the layout.
     */
    public final TextView text2;

    /**
     * Private so instances come only from bind, which passes a non-null view for every field. The
     * constructor itself checks nothing.
     */
    private ActivitySearchBinding(ConstraintLayout rootView, TextView allDeleteTv,
            TextView allHotTv, ImageView backIv, ConstraintLayout barLayout,
            TextView deleteCompleteTv, ImageView deleteIv, ImageView deleteKeywordsIv,
            LinearLayout deleteLayout, LinearLayout deletingLayout, EditText editText,
            TextView historyExpandTv, TextView historyRecord, ConstraintLayout historyRecordLayout,
            View line1, ConstraintLayout main, RecyclerView recyclerViewGuess,
            RecyclerView recyclerViewHistory, RecyclerView recyclerViewHot,
            RecyclerView recyclerViewResult, SmartRefreshLayout refreshLayout,
            NestedScrollView scrollView, TextView searchTv, TextView text1, TextView text2) {
        this.rootView = rootView;
        this.allDeleteTv = allDeleteTv;
        this.allHotTv = allHotTv;
        this.backIv = backIv;
        this.barLayout = barLayout;
        this.deleteCompleteTv = deleteCompleteTv;
        this.deleteIv = deleteIv;
        this.deleteKeywordsIv = deleteKeywordsIv;
        this.deleteLayout = deleteLayout;
        this.deletingLayout = deletingLayout;
        this.editText = editText;
        this.historyExpandTv = historyExpandTv;
        this.historyRecord = historyRecord;
        this.historyRecordLayout = historyRecordLayout;
        this.line1 = line1;
        this.main = main;
        this.recyclerViewGuess = recyclerViewGuess;
        this.recyclerViewHistory = recyclerViewHistory;
        this.recyclerViewHot = recyclerViewHot;
        this.recyclerViewResult = recyclerViewResult;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.searchTv = searchTv;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * Returns the same root for the life of the binding. The public field main refers to this same
     * object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this class from the given LayoutInflater.
     *
     * @param  inflater The LayoutInflater used to inflate this view.
     * @return A new instance of this class.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent. The caller must
        // attach it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this class.
     *
     * @param  inflater The LayoutInflater used to inflate this view.
     * @param  parent The ViewGroup that this view will be a child of.
     * @param  attachToParent Whether this view will become a child of the ViewGroup passed in
     *     the inflate method.
     * @return A new instance of this class.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent
        // only supplies the root's layout params, and attaching happens below, so the inflater
        // returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // If attachToParent is true and parent is null, this throws a NullPointerException,
        // despite the Nullable annotation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated views still go through bind, so a layout lacking any required ID fails
        // at inflation rather than on first use of a field.
        return bind(root);
    }

    /**
     * Bind a view to this class.
     *
     * @param  rootView The hierarchy root to bind views from.
     * @return A new instance of this class.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found.
        int id;
        // Every view here is required. The first null lookup leaves the block, and lookups run in
        // field order, so only the first missing ID is reported even when several are absent.
        missingId: {
            id = R.id.allDeleteTv;
            TextView allDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (allDeleteTv == null) {
                break missingId;
            }

            id = R.id.allHotTv;
            TextView allHotTv = ViewBindings.findChildViewById(rootView, id);
            if (allHotTv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.barLayout;
            ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.deleteCompleteTv;
            TextView deleteCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteCompleteTv == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.deleteKeywordsIv;
            ImageView deleteKeywordsIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteKeywordsIv == null) {
                break missingId;
            }

            id = R.id.deleteLayout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.deletingLayout;
            LinearLayout deletingLayout = ViewBindings.findChildViewById(rootView, id);
            if (deletingLayout == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.historyExpandTv;
            TextView historyExpandTv = ViewBindings.findChildViewById(rootView, id);
            if (historyExpandTv == null) {
                break missingId;
            }

            id = R.id.historyRecord;
            TextView historyRecord = ViewBindings.findChildViewById(rootView, id);
            if (historyRecord == null) {
                break missingId;
            }

            id = R.id.historyRecordLayout;
            ConstraintLayout historyRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordLayout == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // main is the root itself, not a child lookup, so it can never be missing. A root that
            // is not a ConstraintLayout throws ClassCastException here, before the remaining
            // lookups run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerViewGuess;
            RecyclerView recyclerViewGuess = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGuess == null) {
                break missingId;
            }

            id = R.id.recyclerViewHistory;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.recyclerViewHot;
            RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHot == null) {
                break missingId;
            }

            id = R.id.recyclerViewResult;
            RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewResult == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchTv;
            TextView searchTv = ViewBindings.findChildViewById(rootView, id);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // Reached only when all 23 child lookups returned non-null. The first argument and
            // main are the same object.
            return new ActivitySearchBinding((ConstraintLayout) rootView, allDeleteTv, allHotTv,
                    backIv, barLayout, deleteCompleteTv, deleteIv, deleteKeywordsIv, deleteLayout,
                    deletingLayout, editText, historyExpandTv, historyRecord, historyRecordLayout,
                    line1, main, recyclerViewGuess, recyclerViewHistory, recyclerViewHot,
                    recyclerViewResult, refreshLayout, scrollView, searchTv, text1, text2);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/name, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than a resource error, so callers catching
        // failures from bind or inflate must expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file R.layout.activity_search_hot.
 */
public final class ActivitySearchHotBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    private final ConstraintLayout rootView;

    /**
     * A reference to the view with ID backIv in the layout.
     */
    public final ImageView backIv;

    /**
     * A reference to the view with ID barLayout in the layout.
     */
    public final ConstraintLayout barLayout;

    /**
     * A reference to the view with ID loadingIv in the layout.
     */
    public final AppCompatImageView loadingIv;

    /**
     * The root view of the layout, bound under its ID main.
     */
    public final ConstraintLayout main;

    /**
     * A reference to the view with ID recyclerView in the layout.
     */
    public final RecyclerView recyclerView;

    /**
     * A reference to the view with ID refreshLayout in the layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private so only bind creates instances, with every view already checked for null.
     */
    private ActivitySearchHotBinding(ConstraintLayout rootView, ImageView backIv,
            ConstraintLayout barLayout, AppCompatImageView loadingIv, ConstraintLayout main,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.barLayout = barLayout;
        this.loadingIv = loadingIv;
        this.main = main;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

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
    public static ActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; the parent
        // only supplies layout params. Attaching is done below.
        View root = inflater.inflate(R.layout.activity_search_hot, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a view to this class.
     *
     * @param  rootView The hierarchy root to bind views from.
     * @return A new instance of this class.
     */
    @NonNull
    public static ActivitySearchHotBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view breaks out with id still set to it, so later lookups are skipped
        // and only that ID is reported.
        missingId: {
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

            id = R.id.loadingIv;
            AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it cannot be missing. A root that is not a
            // ConstraintLayout throws ClassCastException before recyclerView and refreshLayout are
            // looked up.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all five child lookups succeeded. main and rootView are the same
            // object.
            return new ActivitySearchHotBinding((ConstraintLayout) rootView, backIv, barLayout,
                    loadingIv, main, recyclerView, refreshLayout);
        }
        // Builds the error from the resource name of the first missing ID and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

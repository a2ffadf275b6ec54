/*
 * Gives typed access to the 13 required children of the dialog_open_vip layout, including a
 * RecyclerView and a NestedScrollView. Inflation always runs through bind. bind looks up each id
 * in the listed order, throws a NullPointerException naming the first one it cannot find, and
 * otherwise hands the views to the private constructor. The fields are final, so an instance stays
 * tied to the single tree it was built from.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances exist only after bind has found every child, so no public field can be null.
 */
public final class DialogOpenVipBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout alipayLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Typed as ImageView even though the name ends in Tv. Code that calls TextView methods on it
     * will not compile, and the layout must declare an ImageView-compatible class for this id.
     */
    @NonNull
    public final ImageView cancelTv;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView openTv;

    @NonNull
    public final LinearLayout quanyi;

    /**
     * Only the reference is bound here. Anything that lists items, such as an adapter, is set up
     * by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A NestedScrollView from androidx core. The layout must use that class for this id, or the
     * lookup assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView userXieyiTv;

    @NonNull
    public final LinearLayout wxPayLayout;

    @NonNull
    public final TextView xufeiXieyiTv;

    /**
     * Parameter order sets which view lands in which field. The call in bind passes them in the
     * same order, and several are the same type (three LinearLayouts, six TextViews), so a swap
     * would compile but bind the wrong views.
     */
    private DialogOpenVipBinding(ConstraintLayout rootView, LinearLayout alipayLayout,
            ConstraintLayout bottomLayout, ImageView cancelTv, ImageView image1, TextView openTv,
            LinearLayout quanyi, RecyclerView recyclerView, NestedScrollView scrollView,
            TextView text1, TextView titleTv, TextView userXieyiTv, LinearLayout wxPayLayout,
            TextView xufeiXieyiTv) {
        this.rootView = rootView;
        this.alipayLayout = alipayLayout;
        this.bottomLayout = bottomLayout;
        this.cancelTv = cancelTv;
        this.image1 = image1;
        this.openTv = openTv;
        this.quanyi = quanyi;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.titleTv = titleTv;
        this.userXieyiTv = userXieyiTv;
        this.wxPayLayout = wxPayLayout;
        this.xufeiXieyiTv = xufeiXieyiTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast to ConstraintLayout, as the ViewBinding interface
        // requires.
        return rootView;
    }

    @NonNull
    public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that the addView call below decides attachment. parent,
        // when given, only shapes the root layout parameters.
        View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException before any
        // lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenVipBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Every lookup below either passes or leaves the block with id still set to the id that
        // failed.
        missingId: {
            id = R.id.alipayLayout;
            LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
            if (alipayLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            ImageView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.openTv;
            TextView openTv = ViewBindings.findChildViewById(rootView, id);
            if (openTv == null) {
                break missingId;
            }

            id = R.id.quanyi;
            LinearLayout quanyi = ViewBindings.findChildViewById(rootView, id);
            if (quanyi == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Like every lookup here, the cast to the variable type happens on assignment. A view
            // with an unrelated class under this id throws a ClassCastException instead of the
            // missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.userXieyiTv;
            TextView userXieyiTv = ViewBindings.findChildViewById(rootView, id);
            if (userXieyiTv == null) {
                break missingId;
            }

            id = R.id.wxPayLayout;
            LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (wxPayLayout == null) {
                break missingId;
            }

            id = R.id.xufeiXieyiTv;
            TextView xufeiXieyiTv = ViewBindings.findChildViewById(rootView, id);
            if (xufeiXieyiTv == null) {
                break missingId;
            }

            // Reached only when all 13 lookups returned non-null. The root must be a
            // ConstraintLayout, or this cast throws.
            return new DialogOpenVipBinding((ConstraintLayout) rootView, alipayLayout, bottomLayout,
                    cancelTv, image1, openTv, quanyi, recyclerView, scrollView, text1, titleTv,
                    userXieyiTv, wxPayLayout, xufeiXieyiTv);
        }
        // Because the checks run in order, the message names only the earliest missing id. For
        // example, if scrollView and text1 are both absent, the error names scrollView, and text1
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the dialog_open_coin_box layout. Both inflate overloads build
 * the tree from that layout and pass its root to bind, which looks up 22 required children by id,
 * in a fixed order, and passes them with the root to the private constructor. bind throws at the
 * first id it cannot find, so every instance holds a complete set of final, non-null references to
 * one inflated tree. Code that inflated the layout some other way can call bind directly, as long
 * as the root is a ConstraintLayout.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telmelio.duanjuapp.R;

// ------------------------------------------------------------------
// View Binding（替代 findViewById，类型安全）
// ------------------------------------------------------------------
public final class DialogOpenCoinBoxBinding implements ViewBinding {

    /**
     * Private, and reached only through getRoot. It is typed ConstraintLayout because bind casts
     * the passed root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allNumTv;

    /**
     * Declared with the Lottie view class, so the layout must use that class for this id.
     * Otherwise the generic lookup in bind fails with a ClassCastException, not with the
     * missing-view error.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView boxImage1;

    @NonNull
    public final ImageView boxImage2;

    @NonNull
    public final ImageView boxImage3;

    @NonNull
    public final ImageView boxImage4;

    @NonNull
    public final TextView boxNumTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final ConstraintLayout coinNumLayout;

    @NonNull
    public final TextView coinNumTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView lastGetCoinNumTv;

    /**
     * Filled from the view whose id is layout, not layout_2. Searching the layout resource for
     * layout_2 will not find this view.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView numTv1;

    @NonNull
    public final TextView numTv2;

    @NonNull
    public final ImageView oval1;

    @NonNull
    public final ImageView oval2;

    @NonNull
    public final ImageView oval3;

    @NonNull
    public final ImageView oval4;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    private DialogOpenCoinBoxBinding(ConstraintLayout rootView, TextView allNumTv, LottieAnimationView animationView, ImageView boxImage1, ImageView boxImage2, ImageView boxImage3, ImageView boxImage4, TextView boxNumTv, ImageView closeIv, ImageView coinImage, ConstraintLayout coinNumLayout, TextView coinNumTv, TextView confirmTv, TextView lastGetCoinNumTv, ConstraintLayout layout_2, TextView numTv1, TextView numTv2, ImageView oval1, ImageView oval2, ImageView oval3, ImageView oval4, TextView timeTv, TextView titleTv) {
        this.rootView = rootView;
        this.allNumTv = allNumTv;
        this.animationView = animationView;
        this.boxImage1 = boxImage1;
        this.boxImage2 = boxImage2;
        this.boxImage3 = boxImage3;
        this.boxImage4 = boxImage4;
        this.boxNumTv = boxNumTv;
        this.closeIv = closeIv;
        this.coinImage = coinImage;
        this.coinNumLayout = coinNumLayout;
        this.coinNumTv = coinNumTv;
        this.confirmTv = confirmTv;
        this.lastGetCoinNumTv = lastGetCoinNumTv;
        this.layout_2 = layout_2;
        this.numTv1 = numTv1;
        this.numTv2 = numTv2;
        this.oval1 = oval1;
        this.oval2 = oval2;
        this.oval3 = oval3;
        this.oval4 = oval4;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received. The ViewBinding interface requires this
        // method.
        return rootView;
    }

    @NonNull
    public static DialogOpenCoinBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML layout parameters of the root have nothing to resolve
        // against, and the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenCoinBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater never attaches the view itself. A non-null parent
        // only supplies the layout parameters that the root is inflated with.
        View root = inflater.inflate(R.layout.dialog_open_coin_box, parent, false);
        // Attaching happens here, after inflation. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation happens in bind, so a layout that lacks one of the ids fails at inflation
        // time, not later when a field is used.
        return bind(root);
    }

    @NonNull
    public static DialogOpenCoinBoxBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.allNumTv;
            // The lookup is generic, so the target type comes from the local variable. A view that
            // exists under this id but has an unrelated class causes a ClassCastException at this
            // assignment.
            TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
            if (allNumTv == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.boxImage1;
            ImageView boxImage1 = ViewBindings.findChildViewById(rootView, id);
            if (boxImage1 == null) {
                break missingId;
            }

            id = R.id.boxImage2;
            ImageView boxImage2 = ViewBindings.findChildViewById(rootView, id);
            if (boxImage2 == null) {
                break missingId;
            }

            id = R.id.boxImage3;
            ImageView boxImage3 = ViewBindings.findChildViewById(rootView, id);
            if (boxImage3 == null) {
                break missingId;
            }

            id = R.id.boxImage4;
            ImageView boxImage4 = ViewBindings.findChildViewById(rootView, id);
            if (boxImage4 == null) {
                break missingId;
            }

            id = R.id.boxNumTv;
            TextView boxNumTv = ViewBindings.findChildViewById(rootView, id);
            if (boxNumTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.coinNumLayout;
            ConstraintLayout coinNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinNumLayout == null) {
                break missingId;
            }

            id = R.id.coinNumTv;
            TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (coinNumTv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.lastGetCoinNumTv;
            TextView lastGetCoinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGetCoinNumTv == null) {
                break missingId;
            }

            // The id layout is read into the local layout2. The constructor then stores it in the
            // field layout_2.
            id = R.id.layout;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.numTv1;
            TextView numTv1 = ViewBindings.findChildViewById(rootView, id);
            if (numTv1 == null) {
                break missingId;
            }

            id = R.id.numTv2;
            TextView numTv2 = ViewBindings.findChildViewById(rootView, id);
            if (numTv2 == null) {
                break missingId;
            }

            id = R.id.oval1;
            ImageView oval1 = ViewBindings.findChildViewById(rootView, id);
            if (oval1 == null) {
                break missingId;
            }

            id = R.id.oval2;
            ImageView oval2 = ViewBindings.findChildViewById(rootView, id);
            if (oval2 == null) {
                break missingId;
            }

            id = R.id.oval3;
            ImageView oval3 = ViewBindings.findChildViewById(rootView, id);
            if (oval3 == null) {
                break missingId;
            }

            id = R.id.oval4;
            ImageView oval4 = ViewBindings.findChildViewById(rootView, id);
            if (oval4 == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout, or it throws a ClassCastException.
            // The argument order must match the constructor parameter list exactly.
            return new DialogOpenCoinBoxBinding((ConstraintLayout) rootView, allNumTv, animationView,
                    boxImage1, boxImage2, boxImage3, boxImage4, boxNumTv, closeIv, coinImage,
                    coinNumLayout, coinNumTv, confirmTv, lastGetCoinNumTv, layout2, numTv1, numTv2,
                    oval1, oval2, oval3, oval4, timeTv, titleTv);
        }
        // Reached only through a break, so id still holds the id of the lookup that failed. The
        // checks run top to bottom, so only the first gap is reported. For example, if both oval3
        // and timeTv are absent, the message names oval3, and timeTv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException that carries the full resource name, not
        // as a null field later on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

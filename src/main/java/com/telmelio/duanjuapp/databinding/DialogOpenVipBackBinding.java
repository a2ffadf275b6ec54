/*
 * Gives typed access to the four required children of the dialog_open_vip_back layout. Both
 * inflate overloads inflate that layout and pass the root to bind. bind checks each id in turn,
 * throws at the first one that is missing, and otherwise builds the instance through the private
 * constructor.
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

import com.telmelio.duanjuapp.R;

public final class DialogOpenVipBackBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final ImageView guangxiaoIv;

    /**
     * Bound to the view whose id is layout. The field name carries a suffix that the resource id
     * does not have.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    private DialogOpenVipBackBinding(ConstraintLayout rootView, ImageView closeIv, TextView confirmTv, ImageView guangxiaoIv, ConstraintLayout layout_2) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.guangxiaoIv = guangxiaoIv;
        this.layout_2 = layout_2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenVipBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenVipBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach the view, and parent only supplies layout
        // parameters. When attachToParent is true, parent must be non-null, or the following
        // addView call throws.
        View root = inflater.inflate(R.layout.dialog_open_vip_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenVipBackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.guangxiaoIv;
            ImageView guangxiaoIv = ViewBindings.findChildViewById(rootView, id);
            if (guangxiaoIv == null) {
                break missingId;
            }

            // This lookup uses the id layout, matching the field layout_2.
            id = R.id.layout;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException. If
            // any lookup failed, this line is never reached.
            return new DialogOpenVipBackBinding((ConstraintLayout) rootView, closeIv, confirmTv,
                    guangxiaoIv, layout2);
        }
        // id still holds the id that failed, because each break leaves it unchanged. For example,
        // if guangxiaoIv is absent, the message names it, and layout is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

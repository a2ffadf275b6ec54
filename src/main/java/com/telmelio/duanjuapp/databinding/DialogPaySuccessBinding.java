/*
 * Gives typed access to the four required children of the dialog_pay_success layout. The inflate
 * overloads inflate that layout and pass the root to bind. bind confirms that each child exists
 * before constructing the binding, and throws a NullPointerException naming the first id that is
 * missing.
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

public final class DialogPaySuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as an ImageView, so the view under this id in the layout must be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView backgroundIv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView titleTv;

    private DialogPaySuccessBinding(ConstraintLayout rootView, ImageView backgroundIv,
            TextView confirmTv, TextView contentTv, TextView titleTv) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.confirmTv = confirmTv;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. When attachToParent is true, the parent must be
        // non-null, or the addView call that follows throws.
        View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.backgroundIv;
            ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws a
            // ClassCastException after all four lookups have succeeded.
            return new DialogPaySuccessBinding((ConstraintLayout) rootView, backgroundIv,
                    confirmTv, contentTv, titleTv);
        }
        // id keeps the value from the failed lookup. For example, if contentTv is absent,
        // backgroundIv and confirmTv were found, titleTv was never checked, and the message names
        // contentTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the nine required children of the dialog_permission_xfc layout, including
 * a SlideButton from the app's own utils package. Both inflate overloads route the inflated root
 * through bind. bind looks up each id in a fixed order, throws at the first one it cannot find,
 * and otherwise passes everything to the private constructor. The fields are final, so each
 * instance refers to exactly one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.utils.SlideButton;

public final class DialogPermissionXfcBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appNameTv;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final LinearLayout content;

    /**
     * Typed ConstraintLayout, while content is a LinearLayout. The two ids must keep these classes
     * in the layout, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout content2;

    @NonNull
    public final ImageView handIv;

    @NonNull
    public final ImageView logoIv;

    /**
     * Bound to the app's own SlideButton class, so the layout must declare that class, or a
     * subclass of it, for this id.
     */
    @NonNull
    public final SlideButton slideButton1;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every lookup has succeeded. The argument order must follow this
     * parameter list, because four parameters are TextViews and a swap among them would still
     * compile.
     */
    private DialogPermissionXfcBinding(ConstraintLayout rootView, TextView appNameTv,
            TextView cancelTv, TextView confirmTv, LinearLayout content,
            ConstraintLayout content2, ImageView handIv, ImageView logoIv,
            SlideButton slideButton1, TextView title) {
        this.rootView = rootView;
        this.appNameTv = appNameTv;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.content = content;
        this.content2 = content2;
        this.handIv = handIv;
        this.logoIv = logoIv;
        this.slideButton1 = slideButton1;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, the type that bind cast it to.
        return rootView;
    }

    @NonNull
    public static DialogPermissionXfcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionXfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent does not reach the inflater. Attaching happens afterward through addView,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_permission_xfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout that lacks a required id throws even though
        // the view may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogPermissionXfcBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.appNameTv;
            TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content2;
            ConstraintLayout content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.handIv;
            ImageView handIv = ViewBindings.findChildViewById(rootView, id);
            if (handIv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.slideButton1;
            // The lookup's generic type is the app's SlideButton. A different class under this id
            // throws a ClassCastException at this assignment.
            SlideButton slideButton1 = ViewBindings.findChildViewById(rootView, id);
            if (slideButton1 == null) {
                break missingId;
            }

            // The id is title, not titleTv as in the other dialog layouts, so the XML must use
            // exactly this name.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. A root that is not a
            // ConstraintLayout makes this cast throw.
            return new DialogPermissionXfcBinding((ConstraintLayout) rootView, appNameTv, cancelTv,
                    confirmTv, content, content2, handIv, logoIv, slideButton1, title);
        }
        // Only the first missing id is reported. For example, if handIv and title are both absent,
        // the message names handIv, and later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

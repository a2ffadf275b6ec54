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
import com.telmelio.duanjuapp.utils.verification.VerificationCodeView;

/**
 * A view binding class for the layout file R.layout.activity_set_teenager_pwd.
 */
public final class ActivitySetTeenagerPwdBinding implements ViewBinding {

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
     * A reference to the view with ID confirmTv in the layout.
     */
    public final TextView confirmTv;

    /**
     * A reference to the view with ID descTv in the layout.
     */
    public final TextView descTv;

    /**
     * A reference to the view with ID editLayout in the layout.
     */
    public final ConstraintLayout editLayout;

    /**
     * A reference to the view with ID forgetPwdLayout in the layout.
     */
    public final ConstraintLayout forgetPwdLayout;

    /**
     * A reference to the view with ID text1 in the layout.
     */
    public final TextView text1;

    /**
     * A reference to the view with ID titleTv in the layout.
     */
    public final TextView titleTv;

    /**
     * A reference to the view with ID verificationCodeView in the layout.
     */
    public final VerificationCodeView verificationCodeView;

    /**
     * Private so only bind creates instances. Every field it receives has already been checked for
     * null.
     */
    private ActivitySetTeenagerPwdBinding(ConstraintLayout rootView, ImageView backIv,
            ConstraintLayout barLayout, TextView confirmTv, TextView descTv,
            ConstraintLayout editLayout, ConstraintLayout forgetPwdLayout, TextView text1,
            TextView titleTv, VerificationCodeView verificationCodeView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.barLayout = barLayout;
        this.confirmTv = confirmTv;
        this.descTv = descTv;
        this.editLayout = editLayout;
        this.forgetPwdLayout = forgetPwdLayout;
        this.text1 = text1;
        this.titleTv = titleTv;
        this.verificationCodeView = verificationCodeView;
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
    public static ActivitySetTeenagerPwdBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivitySetTeenagerPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns the layout root instead of the
        // parent. The parent, when given, only supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_set_teenager_pwd, parent, false);
        // Attaching is done by hand after inflation. A true attachToParent with a null parent
        // throws a NullPointerException here.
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
    public static ActivitySetTeenagerPwdBinding bind(@NonNull View rootView) {
        int id;
        // All nine child views are required and checked in field order. On the first null, id
        // still holds that view's ID, so only the first missing one is reported.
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

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.editLayout;
            ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.forgetPwdLayout;
            ConstraintLayout forgetPwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwdLayout == null) {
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

            id = R.id.verificationCodeView;
            VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeView == null) {
                break missingId;
            }

            // This layout binds no main field, so the root is cast to ConstraintLayout only here.
            // A root of another type throws ClassCastException only after all nine lookups have
            // succeeded.
            return new ActivitySetTeenagerPwdBinding((ConstraintLayout) rootView, backIv, barLayout,
                    confirmTv, descTv, editLayout, forgetPwdLayout, text1, titleTv,
                    verificationCodeView);
        }
        // Converts the ID to its full resource name for the message. The failure surfaces as a
        // NullPointerException from bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

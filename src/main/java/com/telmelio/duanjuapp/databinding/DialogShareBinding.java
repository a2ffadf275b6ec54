/*
 * Gives typed access to the dialog_share layout: a title, a cancel text view and five LinearLayout
 * containers named doyin, itemLayout, sharePoster, wx and wxFriends. Callers create it through
 * inflate, which builds the view tree and passes its root to bind, or they call bind directly on a
 * tree they already have. bind resolves the seven children in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as LinearLayout rather than a text or image view, so this field and the other
   * LinearLayout fields are containers whose children are defined by the layout.
   */
  @NonNull
  public final LinearLayout doyin;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout sharePoster;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout wxFriends;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout doyin, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout sharePoster, @NonNull TextView title, @NonNull LinearLayout wx,
      @NonNull LinearLayout wxFriends) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doyin = doyin;
    this.itemLayout = itemLayout;
    this.sharePoster = sharePoster;
    this.title = title;
    this.wx = wx;
    this.wxFriends = wxFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent, and the caller must
    // place it in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in constructor-parameter order, so if both cancel and title were missing, the
      // exception would name cancel, since it is checked first.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doyin;
      LinearLayout doyin = ViewBindings.findChildViewById(rootView, id);
      if (doyin == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.sharePoster;
      LinearLayout sharePoster = ViewBindings.findChildViewById(rootView, id);
      if (sharePoster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxFriends;
      LinearLayout wxFriends = ViewBindings.findChildViewById(rootView, id);
      if (wxFriends == null) {
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, cancel, doyin, itemLayout,
          sharePoster, title, wx, wxFriends);
    }
    // Only reached through a break, so id is the id of a view that was not found. It is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

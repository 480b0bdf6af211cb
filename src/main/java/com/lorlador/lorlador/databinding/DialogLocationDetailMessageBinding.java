/*
 * Binds dialog_location_detail_message, a FrameLayout root holding three AppButtons (cancel,
 * delete, done), a RelativeLayout named deleteBtnLayout, and the message and title AppTextViews.
 * Each is exposed as a final field. inflate inflates the layout and calls bind. bind resolves all
 * six children before constructing the instance, so a returned binding never holds a missing view.
 * getRoot returns the same FrameLayout that bind received.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogLocationDetailMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppButton cancel;

  @NonNull
  public final AppButton delete;

  @NonNull
  public final RelativeLayout deleteBtnLayout;

  @NonNull
  public final AppButton done;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  private DialogLocationDetailMessageBinding(@NonNull FrameLayout rootView,
      @NonNull AppButton cancel, @NonNull AppButton delete,
      @NonNull RelativeLayout deleteBtnLayout, @NonNull AppButton done,
      @NonNull AppTextView message, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.deleteBtnLayout = deleteBtnLayout;
    this.done = done;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container. The caller
    // must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by hand below so that bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_location_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationDetailMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in the order cancel, delete, deleteBtnLayout, done, message, title. The
    // first null stops the rest, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.cancel;
      AppButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      AppButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteBtnLayout;
      RelativeLayout deleteBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnLayout == null) {
        break missingId;
      }

      id = R.id.done;
      AppButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails here with a ClassCastException,
      // and only after all six children were found.
      return new DialogLocationDetailMessageBinding((FrameLayout) rootView, cancel, delete,
          deleteBtnLayout, done, message, title);
    }
    // Here id is the first lookup that came back null. For example, if cancel and delete exist but
    // deleteBtnLayout does not, the message names deleteBtnLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

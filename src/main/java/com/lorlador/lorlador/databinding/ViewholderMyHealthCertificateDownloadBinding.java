/*
 * Binds viewholder_my_health_certificate_download, whose LinearLayout root also serves as the
 * button field, and exposes two AppTextView children, label and title. Inflation ends in bind,
 * which looks up only those two children and throws, naming the first one missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMyHealthCertificateDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set in bind without a lookup, so a listener on button acts on the
   * whole root.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final AppTextView label;

  @NonNull
  public final AppTextView title;

  private ViewholderMyHealthCertificateDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button, @NonNull AppTextView label, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMyHealthCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMyHealthCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_my_health_certificate_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMyHealthCertificateDownloadBinding bind(@NonNull View rootView) {
    // The root view itself serves as the button; the remaining children are looked up in turn.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // taken as button by a direct cast instead of a lookup. A root of another class throws
      // ClassCastException here, before any id check.
      LinearLayout button = (LinearLayout) rootView;
      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and button receive the same reference.
      return new ViewholderMyHealthCertificateDownloadBinding((LinearLayout) rootView, button,
          label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-family screen layout, rooted at a LinearLayout, to typed fields for its done and
 * subtype buttons, icon, label and title. Both inflate overloads inflate the layout and call bind
 * on its root. bind looks up the five children in declaration order and returns a binding only if
 * every one is found. The first absent view stops the search, so the exception names only that
 * one, even if later ones are also missing.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenAddFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnDone;

  @NonNull
  public final AppTextView btnSelectSubtype;

  @NonNull
  public final SVGImageView iconAddFamily;

  @NonNull
  public final AppTextView lblAddFamily;

  @NonNull
  public final AppTextView titleTextView;

  private ScreenAddFamilyBinding(@NonNull LinearLayout rootView, @NonNull AppTextView btnDone,
      @NonNull AppTextView btnSelectSubtype, @NonNull SVGImageView iconAddFamily,
      @NonNull AppTextView lblAddFamily, @NonNull AppTextView titleTextView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSelectSubtype = btnSelectSubtype;
    this.iconAddFamily = iconAddFamily;
    this.lblAddFamily = lblAddFamily;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below does the
    // attaching when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.screen_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddFamilyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelectSubtype;
      AppTextView btnSelectSubtype = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSubtype == null) {
        break missingId;
      }

      id = R.id.iconAddFamily;
      // Read as SVGImageView, so the view with this id must be that widget type or the assignment
      // throws ClassCastException.
      SVGImageView iconAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (iconAddFamily == null) {
        break missingId;
      }

      id = R.id.lblAddFamily;
      AppTextView lblAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (lblAddFamily == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, and another root type throws ClassCastException.
      return new ScreenAddFamilyBinding((LinearLayout) rootView, btnDone, btnSelectSubtype,
          iconAddFamily, lblAddFamily, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

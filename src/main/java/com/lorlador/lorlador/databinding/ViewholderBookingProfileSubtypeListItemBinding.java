/*
 * Binds the subtype list item layout, a FrameLayout root holding one required AppTextView, so that
 * a holder gets the text view without searching the tree again. The inflate overloads both end in
 * bind, which looks the child up and throws if it is missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderBookingProfileSubtypeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView txtSubtype;

  private ViewholderBookingProfileSubtypeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView txtSubtype) {
    this.rootView = rootView;
    this.txtSubtype = txtSubtype;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBookingProfileSubtypeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the XML have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingProfileSubtypeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only supplies layout parameters; a true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewholder_booking_profile_subtype_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingProfileSubtypeListItemBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; the one failed lookup is reported
    // straight away with txtSubtype's resource name.
    int id = R.id.txtSubtype;
    AppTextView txtSubtype = ViewBindings.findChildViewById(rootView, id);
    if (txtSubtype == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a FrameLayout; any other root type fails with a
    // ClassCastException.
    return new ViewholderBookingProfileSubtypeListItemBinding((FrameLayout) rootView, txtSubtype);
  }
}

/*
 * Binds a profile button whose root is a FrameLayout holding a gender icon image and a name text
 * view. Both inflate paths end in bind, which requires genderIcon and then name, throwing a
 * NullPointerException naming the first one absent. The wrap binding's bind reuses this class's
 * bind on its nested view.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderProfileButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView genderIcon;

  @NonNull
  public final AppTextView name;

  /**
   * Private: holders come only from bind, which has checked that both children are non-null.
   */
  private ViewholderProfileButtonBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView genderIcon, @NonNull AppTextView name) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the FrameLayout root, not the parent; adding
    // happens below only when asked.
    View root = inflater.inflate(R.layout.viewholder_profile_button, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If genderIcon is missing, break leaves id as R.id.genderIcon and name is never searched.
    missingId: {
      id = R.id.genderIcon;
      SVGImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ViewholderProfileButtonBinding((FrameLayout) rootView, genderIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dark profile button layout: a FrameLayout root with genderIcon and name children, the
 * same ids and field types as the plain profile button binding but inflated from its own layout
 * resource. inflate hands the new tree to bind, which checks genderIcon first, then name. Either a
 * complete holder comes back or a NullPointerException names the first missing id.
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

public final class ViewholderProfileButtonDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView genderIcon;

  @NonNull
  public final AppTextView name;

  private ViewholderProfileButtonDarkBinding(@NonNull FrameLayout rootView,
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
  public static ViewholderProfileButtonDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileButtonDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain profile button inflate; the parent supplies
    // layout params while attach stays false so bind gets the row root.
    View root = inflater.inflate(R.layout.viewholder_profile_button_dark, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileButtonDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With genderIcon present but name absent, id ends as R.id.name, which the exception message
    // then names.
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

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new ViewholderProfileButtonDarkBinding((FrameLayout) rootView, genderIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contact row layout, a FrameLayout root, to an SVGImageView check icon and AppTextViews
 * for email and name. Both inflate overloads hand the inflated view to bind, which can also wrap
 * an existing view. bind looks up the three ids in order and throws at the first missing one, so a
 * returned instance has all fields set.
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

public final class ViewholderContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView checkIcon;

  @NonNull
  public final AppTextView email;

  @NonNull
  public final AppTextView name;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private ViewholderContactBinding(@NonNull FrameLayout rootView, @NonNull SVGImageView checkIcon,
      @NonNull AppTextView email, @NonNull AppTextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.email = email;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters while inflating; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewholder_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContactBinding bind(@NonNull View rootView) {
    // id holds the current lookup's resource, so if check_icon exists but email does not, the
    // block exits there and the message names email.
    int id;
    missingId: {
      id = R.id.check_icon;
      SVGImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.email;
      AppTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ViewholderContactBinding((FrameLayout) rootView, checkIcon, email, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of whichever id was current at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

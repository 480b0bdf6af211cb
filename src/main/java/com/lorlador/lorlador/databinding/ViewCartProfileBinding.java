/*
 * Binds a LinearLayout-rooted profile layout to a circular image, a floating action button and a
 * name text. Both inflate paths inflate the row detached, attach it when asked and then call bind.
 * bind searches for profileIcon, profileIconContainer and txtName in that order and throws on the
 * first one not found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCartProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library. The layout must declare that class under
   * this ID, or the assignment at lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileIcon;

  /**
   * Held as a Material FloatingActionButton, so callers can use its button API without casting.
   */
  @NonNull
  public final FloatingActionButton profileIconContainer;

  @NonNull
  public final AppTextView txtName;

  private ViewCartProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileIcon,
      @NonNull FloatingActionButton profileIconContainer, @NonNull AppTextView txtName) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileIconContainer = profileIconContainer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row itself rather than parent.
    View root = inflater.inflate(R.layout.view_cart_profile, parent, false);
    // A true flag requires a parent; a null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileIconContainer;
      FloatingActionButton profileIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileIconContainer == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ViewCartProfileBinding((LinearLayout) rootView, profileIcon, profileIconContainer,
          txtName);
    }
    // id holds whichever of the three IDs failed first. For example, it is R.id.txtName when the
    // icon and container were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a favorite profile list item: a FrameLayout root holding a CircleImageView and a text
 * view. Both inflate overloads end in bind. bind looks up both views by id, profileIcon first, and
 * returns a holder of final fields, or throws naming the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderFavoriteProfileListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView profileIcon;

  @NonNull
  public final AppTextView profileName;

  private ViewholderFavoriteProfileListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView profileIcon, @NonNull AppTextView profileName) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFavoriteProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFavoriteProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. Because
    // addView is called on parent afterwards, it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_favorite_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFavoriteProfileListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If profileIcon is missing, the block breaks at once and profileName is never checked, so
    // each call reports at most one missing id.
    missingId: {
      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException after
      // both children were found.
      return new ViewholderFavoriteProfileListItemBinding((FrameLayout) rootView, profileIcon,
          profileName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

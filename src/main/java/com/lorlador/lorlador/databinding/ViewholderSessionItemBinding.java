/*
 * Wraps the viewholder_session_item layout: a FrameLayout root with seven required children. These
 * are the ImageViews icon and iconAddOn, the FrameLayout iconAddOnContainer, the SVGImageView
 * iconLock and three AppTextViews. inflate hands the inflated root to bind. bind resolves the
 * seven ids in field order and passes them to the private constructor, so every instance has all
 * seven references set.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderSessionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconAddOn;

  @NonNull
  public final FrameLayout iconAddOnContainer;

  @NonNull
  public final SVGImageView iconLock;

  @NonNull
  public final AppTextView itemNumber;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final AppTextView sessionText;

  private ViewholderSessionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconAddOn, @NonNull FrameLayout iconAddOnContainer,
      @NonNull SVGImageView iconLock, @NonNull AppTextView itemNumber,
      @NonNull AppTextView profileName, @NonNull AppTextView sessionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconAddOn = iconAddOn;
    this.iconAddOnContainer = iconAddOnContainer;
    this.iconLock = iconLock;
    this.itemNumber = itemNumber;
    this.profileName = profileName;
    this.sessionText = sessionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned for bind.
    // Attaching, when requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.viewholder_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is icon, iconAddOn, iconAddOnContainer, iconLock, itemNumber, profileName,
   * sessionText. The first id not found ends the search and is the one named in the exception. For
   * example, when iconLock is not found, the message names iconLock even if later ids are also
   * absent.
   */
  @NonNull
  public static ViewholderSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id still set to the failed lookup, which skips the return.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconAddOn;
      ImageView iconAddOn = ViewBindings.findChildViewById(rootView, id);
      if (iconAddOn == null) {
        break missingId;
      }

      id = R.id.iconAddOnContainer;
      FrameLayout iconAddOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconAddOnContainer == null) {
        break missingId;
      }

      id = R.id.iconLock;
      SVGImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      AppTextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.sessionText;
      AppTextView sessionText = ViewBindings.findChildViewById(rootView, id);
      if (sessionText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ViewholderSessionItemBinding((FrameLayout) rootView, icon, iconAddOn,
          iconAddOnContainer, iconLock, itemNumber, profileName, sessionText);
    }
    // The failed id is converted to its resource name and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

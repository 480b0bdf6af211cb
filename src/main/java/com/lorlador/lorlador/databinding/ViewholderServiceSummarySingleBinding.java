/*
 * Binds the viewholder_service_summary_single layout, which is inflated directly into a caller's
 * container, to an object with typed fields for its service, profile, lock and add-on views.
 * inflate adds the layout's children to the given parent and then calls bind on that same parent,
 * so the binding's root is the container passed in. bind looks up each of the ten child ids in a
 * fixed order and builds the object only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

/**
 * rootView is whatever view bind was given, kept as a plain View with no cast, because the layout
 * has no root of its own.
 */
public final class ViewholderServiceSummarySingleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout addOnIconsContainer;

  @NonNull
  public final AppTextView addOnText;

  @NonNull
  public final LinearLayout addOnsContainer;

  @NonNull
  public final ImageView iconAddOn;

  @NonNull
  public final FrameLayout iconAddOnContainer;

  @NonNull
  public final SVGImageView iconLock;

  @NonNull
  public final AppTextView plus;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final AppTextView serviceText;

  /**
   * Takes views that bind has already checked for null; the constructor itself does no checking.
   */
  private ViewholderServiceSummarySingleBinding(@NonNull View rootView,
      @NonNull LinearLayout addOnIconsContainer, @NonNull AppTextView addOnText,
      @NonNull LinearLayout addOnsContainer, @NonNull ImageView iconAddOn,
      @NonNull FrameLayout iconAddOnContainer, @NonNull SVGImageView iconLock,
      @NonNull AppTextView plus, @NonNull AppTextView profileName, @NonNull ImageView serviceIcon,
      @NonNull AppTextView serviceText) {
    this.rootView = rootView;
    this.addOnIconsContainer = addOnIconsContainer;
    this.addOnText = addOnText;
    this.addOnsContainer = addOnsContainer;
    this.iconAddOn = iconAddOn;
    this.iconAddOnContainer = iconAddOnContainer;
    this.iconLock = iconLock;
    this.plus = plus;
    this.profileName = profileName;
    this.serviceIcon = serviceIcon;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceSummarySingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not keep a null out, so this throws straight away with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given and no attach flag, the inflater places the layout's views inside
    // parent; calling this twice on one parent adds them twice.
    inflater.inflate(R.layout.viewholder_service_summary_single, parent);
    // parent becomes the root of the binding, so the ids are searched for among its children,
    // including any it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewholderServiceSummarySingleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the view that failed.
    // For instance, if addOnIconsContainer and addOnText are found but addOnsContainer is missing,
    // the message names addOnsContainer and the remaining seven ids are not tried.
    missingId: {
      id = R.id.addOnIconsContainer;
      LinearLayout addOnIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOnIconsContainer == null) {
        break missingId;
      }

      id = R.id.addOnText;
      AppTextView addOnText = ViewBindings.findChildViewById(rootView, id);
      if (addOnText == null) {
        break missingId;
      }

      id = R.id.addOnsContainer;
      LinearLayout addOnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOnsContainer == null) {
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

      id = R.id.plus;
      AppTextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceText;
      AppTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      return new ViewholderServiceSummarySingleBinding(rootView, addOnIconsContainer, addOnText,
          addOnsContainer, iconAddOn, iconAddOnContainer, iconLock, plus, profileName, serviceIcon,
          serviceText);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

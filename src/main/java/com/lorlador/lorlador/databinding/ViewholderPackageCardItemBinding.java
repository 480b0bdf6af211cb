/*
 * Holds the views of the package card row: a LinearLayout root that also serves as the container
 * field, plus a background view, two buttons, two CardViews, name and description text, a featured
 * icon, and a type icon and label. The inflate overloads produce the root and pass it to bind.
 * bind resolves the ten children by ID in a fixed order, then builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderPackageCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AppButton btnRemove;

  @NonNull
  public final AppButton btnSelect;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView cardViewType;

  /**
   * Same object as the root view: bind assigns it by casting rootView, so changes made through
   * container also apply to getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppCompatImageView iconFeatured;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final SVGImageView typeIcon;

  @NonNull
  public final AppTextView typeLabel;

  private ViewholderPackageCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull View background, @NonNull AppButton btnRemove, @NonNull AppButton btnSelect,
      @NonNull CardView cardContainer, @NonNull CardView cardViewType,
      @NonNull LinearLayout container, @NonNull AppTextView description,
      @NonNull AppCompatImageView iconFeatured, @NonNull AppTextView name,
      @NonNull SVGImageView typeIcon, @NonNull AppTextView typeLabel) {
    this.rootView = rootView;
    this.background = background;
    this.btnRemove = btnRemove;
    this.btnSelect = btnSelect;
    this.cardContainer = cardContainer;
    this.cardViewType = cardViewType;
    this.container = container;
    this.description = description;
    this.iconFeatured = iconFeatured;
    this.name = name;
    this.typeIcon = typeIcon;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPackageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPackageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the inflated root rather than the parent. With
    // true, the inflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.viewholder_package_card_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPackageCardItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches descendants of rootView and skips rootView itself.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardViewType;
      CardView cardViewType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewType == null) {
        break missingId;
      }

      // container is the root itself, so it is taken directly by cast rather than searched for.
      // This cast, like the one below, throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconFeatured;
      AppCompatImageView iconFeatured = ViewBindings.findChildViewById(rootView, id);
      if (iconFeatured == null) {
        break missingId;
      }

      // Order matters only for the error: if both name and typeIcon were missing, the break here
      // leaves id at R.id.name and typeIcon is never checked.
      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      SVGImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      AppTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ViewholderPackageCardItemBinding((LinearLayout) rootView, background, btnRemove,
          btnSelect, cardContainer, cardViewType, container, description, iconFeatured, name,
          typeIcon, typeLabel);
    }
    // getResourceName turns the int ID into a readable name, such as one ending in id/btnSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

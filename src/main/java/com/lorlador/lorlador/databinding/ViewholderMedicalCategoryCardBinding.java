/*
 * Holds typed references to the root and five child views of viewholder_medical_category_card, so
 * callers read them as fields instead of searching the tree each time. Both inflate methods build
 * the view tree and pass it to bind, which also serves callers that already have a view. bind
 * looks up the children in a fixed order and throws a NullPointerException for the first one
 * absent, so any instance it returns has every field set.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMedicalCategoryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final ImageView iconCategory;

  @NonNull
  public final AppTextView name;

  private ViewholderMedicalCategoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull View background, @NonNull CardView container, @NonNull AppTextView description,
      @NonNull ImageView iconCategory, @NonNull AppTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.description = description;
    this.iconCategory = iconCategory;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but is told not to attach, so it can build layout params for the
   * root from that parent. Attaching happens only below, and attachToParent true then needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ViewholderMedicalCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_medical_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalCategoryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that failed. If description and name are both absent, description is checked first and is
    // the one reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconCategory;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException instead.
      return new ViewholderMedicalCategoryCardBinding((LinearLayout) rootView, background,
          container, description, iconCategory, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the category item layout to typed references: a plain background View, a CardView, an
 * AppCompatImageView icon, description and name text, and the root LinearLayout exposed a second
 * time as container. Either inflate overload hands the inflated view to bind, which can also be
 * called with an existing view. bind resolves the five child ids in order and throws at the first
 * missing one; container needs no lookup. A returned instance therefore has every field non-null.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View-level APIs are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final CardView cardContainer;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through either are the
   * same changes.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppCompatImageView iconFeatured;

  @NonNull
  public final AppTextView name;

  /**
   * Takes rootView and container separately even though bind passes the same LinearLayout for
   * both.
   */
  private ViewholderCategoryBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull CardView cardContainer, @NonNull LinearLayout container,
      @NonNull AppTextView description, @NonNull AppCompatImageView iconFeatured,
      @NonNull AppTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.cardContainer = cardContainer;
    this.container = container;
    this.description = description;
    this.iconFeatured = iconFeatured;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.viewholder_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryBinding bind(@NonNull View rootView) {
    // id names the current lookup, so after a break it identifies the view that was not found; for
    // example, a layout lacking cardContainer stops there and the message names that resource.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root layout itself serves as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // Because container comes from the cast rather than a lookup, it can never trigger a break,
      // and id is next reassigned only here.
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

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for the root and once above for container; a
      // different root type would fail at the earlier cast.
      return new ViewholderCategoryBinding((LinearLayout) rootView, background, cardContainer,
          container, description, iconFeatured, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

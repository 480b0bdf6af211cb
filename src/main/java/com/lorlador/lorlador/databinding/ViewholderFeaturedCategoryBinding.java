/*
 * Binds the featured category row: a LinearLayout root holding a text view and a RecyclerView.
 * Both inflate overloads end in bind. bind finds category, then featuredCategoryPager, and returns
 * a holder of final fields, or throws naming the first missing view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderFeaturedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView category;

  @NonNull
  public final RecyclerView featuredCategoryPager;

  private ViewholderFeaturedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView category, @NonNull RecyclerView featuredCategoryPager) {
    this.rootView = rootView;
    this.category = category;
    this.featuredCategoryPager = featuredCategoryPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only provides layout params, and the addView call below
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_featured_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFeaturedCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // category is checked before featuredCategoryPager, so if both are missing only category is
    // reported.
    missingId: {
      id = R.id.category;
      AppTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.featuredCategoryPager;
      RecyclerView featuredCategoryPager = ViewBindings.findChildViewById(rootView, id);
      if (featuredCategoryPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ViewholderFeaturedCategoryBinding((LinearLayout) rootView, category,
          featuredCategoryPager);
    }
    // The numeric id is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

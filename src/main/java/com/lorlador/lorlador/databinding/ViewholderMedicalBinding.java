/*
 * Binds the medical screen layout: a CoordinatorLayout root with an AppBarLayout, an ArcLayout, a
 * NestedScrollView and three LockViewPager instances, CategoryPager, packagePager and slideshow.
 * The inflate overloads create the view and call bind. bind resolves all six children by id in a
 * fixed order and throws NullPointerException naming the first absent one. Otherwise it constructs
 * the instance with every field non-null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.LockViewPager;

public final class ViewholderMedicalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LockViewPager CategoryPager;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcLayout diagonalLayout;

  @NonNull
  public final LockViewPager packagePager;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LockViewPager slideshow;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private ViewholderMedicalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LockViewPager CategoryPager, @NonNull AppBarLayout appBar,
      @NonNull ArcLayout diagonalLayout, @NonNull LockViewPager packagePager,
      @NonNull NestedScrollView scroll, @NonNull LockViewPager slideshow) {
    this.rootView = rootView;
    this.CategoryPager = CategoryPager;
    this.appBar = appBar;
    this.diagonalLayout = diagonalLayout;
    this.packagePager = packagePager;
    this.scroll = scroll;
    this.slideshow = slideshow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the next step so that the
    // CoordinatorLayout itself is returned and bound.
    View root = inflater.inflate(R.layout.viewholder_medical, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before searching; e.g. with scroll absent, CategoryPager, appBar,
    // diagonalLayout and packagePager resolve, the fifth lookup breaks out, and slideshow is never
    // searched.
    missingId: {
      id = R.id.CategoryPager;
      LockViewPager CategoryPager = ViewBindings.findChildViewById(rootView, id);
      if (CategoryPager == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.diagonalLayout;
      ArcLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLayout == null) {
        break missingId;
      }

      id = R.id.packagePager;
      LockViewPager packagePager = ViewBindings.findChildViewById(rootView, id);
      if (packagePager == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.slideshow;
      LockViewPager slideshow = ViewBindings.findChildViewById(rootView, id);
      if (slideshow == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ViewholderMedicalBinding((CoordinatorLayout) rootView, CategoryPager, appBar,
          diagonalLayout, packagePager, scroll, slideshow);
    }
    // Resolves the numeric id to its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

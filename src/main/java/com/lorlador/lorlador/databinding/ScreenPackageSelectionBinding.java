/*
 * Binds the screen_package_selection layout, a RelativeLayout root with eleven required
 * descendants, to typed final fields. inflate builds the tree and hands its root to bind. bind
 * looks up each id in field order and stops at the first absent one, throwing with its resource
 * name; otherwise it passes every view to the private constructor. An instance exists only after
 * all lookups succeed, so callers can read any field without a null check.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AppViewPager;

public final class ScreenPackageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView packageDescription;

  @NonNull
  public final AppTextView packageDuration;

  @NonNull
  public final AppScrollView packageScroll;

  /**
   * This field and packageScrollTop are typed as plain View, so the layout may use any view class
   * for these ids; bind checks only that they are present.
   */
  @NonNull
  public final View packageScrollBottom;

  @NonNull
  public final View packageScrollTop;

  @NonNull
  public final LinearLayout selectPackage;

  @NonNull
  public final FrameLayout servicesContainer;

  /**
   * servicesPager is bound as the library ViewPager, while servicesPagerIcon below uses
   * AppViewPager. The declared type is what the assignment in bind expects, so a layout view not
   * assignable to it fails with ClassCastException at runtime.
   */
  @NonNull
  public final ViewPager servicesPager;

  @NonNull
  public final AppViewPager servicesPagerIcon;

  private ScreenPackageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView packageDescription, @NonNull AppTextView packageDuration,
      @NonNull AppScrollView packageScroll, @NonNull View packageScrollBottom,
      @NonNull View packageScrollTop, @NonNull LinearLayout selectPackage,
      @NonNull FrameLayout servicesContainer, @NonNull ViewPager servicesPager,
      @NonNull AppViewPager servicesPagerIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.packageDescription = packageDescription;
    this.packageDuration = packageDuration;
    this.packageScroll = packageScroll;
    this.packageScrollBottom = packageScrollBottom;
    this.packageScrollTop = packageScrollTop;
    this.selectPackage = selectPackage;
    this.servicesContainer = servicesContainer;
    this.servicesPager = servicesPager;
    this.servicesPagerIcon = servicesPagerIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it has no container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ScreenPackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ScreenPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView that follows, so root is the inflated RelativeLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.screen_package_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPackageSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so a break leaves it holding the id whose search
    // returned null.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.packageDescription;
      AppTextView packageDescription = ViewBindings.findChildViewById(rootView, id);
      if (packageDescription == null) {
        break missingId;
      }

      id = R.id.packageDuration;
      AppTextView packageDuration = ViewBindings.findChildViewById(rootView, id);
      if (packageDuration == null) {
        break missingId;
      }

      id = R.id.packageScroll;
      AppScrollView packageScroll = ViewBindings.findChildViewById(rootView, id);
      if (packageScroll == null) {
        break missingId;
      }

      id = R.id.packageScrollBottom;
      View packageScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (packageScrollBottom == null) {
        break missingId;
      }

      id = R.id.packageScrollTop;
      View packageScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (packageScrollTop == null) {
        break missingId;
      }

      id = R.id.selectPackage;
      LinearLayout selectPackage = ViewBindings.findChildViewById(rootView, id);
      if (selectPackage == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      FrameLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      // Worked case: with every id present except servicesPager, the first nine lookups succeed,
      // id is set to R.id.servicesPager and the null result breaks out; servicesPagerIcon is never
      // searched.
      id = R.id.servicesPager;
      ViewPager servicesPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesPager == null) {
        break missingId;
      }

      id = R.id.servicesPagerIcon;
      AppViewPager servicesPagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicesPagerIcon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The RelativeLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new ScreenPackageSelectionBinding((RelativeLayout) rootView, closeButton, container,
          packageDescription, packageDuration, packageScroll, packageScrollBottom, packageScrollTop,
          selectPackage, servicesContainer, servicesPager, servicesPagerIcon);
    }
    // Converts the id to its package:type/entry resource name, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

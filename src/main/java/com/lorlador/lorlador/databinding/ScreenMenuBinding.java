/*
 * Maps the screen_menu layout onto a holder with a SlidingCoordinatorLayout root and sixteen
 * public, final child views. These mix platform, AndroidX, Material and third-party widget types.
 * Both inflate overloads end in bind, and bind can also be called directly on a tree inflated
 * elsewhere, provided its root has that class. Lookups happen once, when the holder is built.
 * Later changes to the tree, such as a child replaced by a new view with the same id, are not
 * reflected in these fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.SquareFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references and nothing else. The whole tree stays reachable for as long as the holder
 * itself is referenced.
 */
public final class ScreenMenuBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppTextView city;

  @NonNull
  public final AppTextView cityLabel;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final FrameLayout contLocationSwitch;

  /**
   * headerViewPager and menuViewPager share the ViewPager2 type, so only their ids tell them
   * apart. Swapping the two ids in the layout would still bind without error.
   */
  @NonNull
  public final ViewPager2 headerViewPager;

  @NonNull
  public final SVGImageView iconNotification;

  @NonNull
  public final AppCompatImageView imgBannerCorp;

  @NonNull
  public final ViewPager2 menuViewPager;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final SquareFrameLayout profileFrame;

  @NonNull
  public final CircleImageView profileIcon;

  @NonNull
  public final FrameLayout profileRipple;

  @NonNull
  public final RMSwitch swLocation;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final SVGImageView lorladorBtn;

  /**
   * Parameters arrive in the same order that bind looks the views up, which is also the field
   * order. Adding a view means changing the fields, this signature, bind and the constructor call
   * together.
   */
  private ScreenMenuBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppTextView city, @NonNull AppTextView cityLabel,
      @NonNull LinearLayout cityLayout, @NonNull FrameLayout contLocationSwitch,
      @NonNull ViewPager2 headerViewPager, @NonNull SVGImageView iconNotification,
      @NonNull AppCompatImageView imgBannerCorp, @NonNull ViewPager2 menuViewPager,
      @NonNull NestedScrollView nestedScrollLayout, @NonNull SquareFrameLayout profileFrame,
      @NonNull CircleImageView profileIcon, @NonNull FrameLayout profileRipple,
      @NonNull RMSwitch swLocation, @NonNull TabLayout tabMenu, @NonNull SVGImageView lorladorBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.city = city;
    this.cityLabel = cityLabel;
    this.cityLayout = cityLayout;
    this.contLocationSwitch = contLocationSwitch;
    this.headerViewPager = headerViewPager;
    this.iconNotification = iconNotification;
    this.imgBannerCorp = imgBannerCorp;
    this.menuViewPager = menuViewPager;
    this.nestedScrollLayout = nestedScrollLayout;
    this.profileFrame = profileFrame;
    this.profileIcon = profileIcon;
    this.profileRipple = profileRipple;
    this.swLocation = swLocation;
    this.tabMenu = tabMenu;
    this.lorladorBtn = lorladorBtn;
  }

  /**
   * Returns the same SlidingCoordinatorLayout given to the constructor. The ViewBinding return
   * type is narrowed here so callers need no cast.
   */
  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, inflation reads the root's layout parameters against that parent.
   * attachToParent then only decides whether parent.addView runs.
   */
  @NonNull
  public static ScreenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMenuBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Sixteen lookups run in sequence. With tabMenu missing, the first fourteen succeed, the
      // fifteenth sets id to R.id.tabMenu and breaks out, and lorladorBtn is never searched.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.city;
      AppTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      AppTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.contLocationSwitch;
      FrameLayout contLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contLocationSwitch == null) {
        break missingId;
      }

      id = R.id.headerViewPager;
      ViewPager2 headerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPager == null) {
        break missingId;
      }

      id = R.id.iconNotification;
      SVGImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.imgBannerCorp;
      AppCompatImageView imgBannerCorp = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerCorp == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      ViewPager2 menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      id = R.id.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.profileFrame;
      SquareFrameLayout profileFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileFrame == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileRipple;
      FrameLayout profileRipple = ViewBindings.findChildViewById(rootView, id);
      if (profileRipple == null) {
        break missingId;
      }

      id = R.id.swLocation;
      RMSwitch swLocation = ViewBindings.findChildViewById(rootView, id);
      if (swLocation == null) {
        break missingId;
      }

      id = R.id.tabMenu;
      TabLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.lorladorBtn;
      SVGImageView lorladorBtn = ViewBindings.findChildViewById(rootView, id);
      if (lorladorBtn == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found. A wrong root class therefore shows
      // up as ClassCastException only when all sixteen children exist.
      return new ScreenMenuBinding((SlidingCoordinatorLayout) rootView, appBar, city, cityLabel,
          cityLayout, contLocationSwitch, headerViewPager, iconNotification, imgBannerCorp,
          menuViewPager, nestedScrollLayout, profileFrame, profileIcon, profileRipple, swLocation,
          tabMenu, lorladorBtn);
    }
    // Resolves the recorded id to its resource name, for example package:id/tabMenu, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

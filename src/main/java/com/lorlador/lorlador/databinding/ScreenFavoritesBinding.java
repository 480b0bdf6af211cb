/*
 * Wraps a screen_favorites layout whose root must be a FrameLayout, exposing fifteen required
 * child views. These include a ViewPager with an AppPagerTabStrip, a ListView and several profile
 * and booking-preference views. Either inflate overload flows into bind, which resolves the
 * fifteen ids one at a time in a fixed order. bind constructs an instance only if every id is
 * found, so each field is non-null. Unlike ScreenFavoritesAddBinding, no field is a nested
 * binding; every one is a plain view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppPagerTabStrip;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView bookingPreferenceMessage;

  @NonNull
  public final SpinView bookingPreferenceProgress;

  @NonNull
  public final AppTextView bookingPreferenceTitle;

  @NonNull
  public final SVGImageView caretIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView listView;

  /**
   * Resolved independently of pagerDetail; bind checks only that each id exists under the root,
   * not how the two are nested.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppPagerTabStrip pagerDetail;

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final CircleImageView profileIcon;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final AppTextView txtCondition;

  /**
   * Arguments are positional and several share the AppTextView or SVGImageView type, so swapping
   * two in the call from bind still compiles but binds the wrong view to a field.
   */
  private ScreenFavoritesBinding(@NonNull FrameLayout rootView, @NonNull ArcLayout arcLayout,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView bookingPreferenceMessage,
      @NonNull SpinView bookingPreferenceProgress, @NonNull AppTextView bookingPreferenceTitle,
      @NonNull SVGImageView caretIcon, @NonNull LinearLayout header, @NonNull ListView listView,
      @NonNull ViewPager pager, @NonNull AppPagerTabStrip pagerDetail,
      @NonNull RelativeLayout profileButton, @NonNull CircleImageView profileIcon,
      @NonNull AppTextView profileName, @NonNull AppTextView txtCondition) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.bookingPreferenceMessage = bookingPreferenceMessage;
    this.bookingPreferenceProgress = bookingPreferenceProgress;
    this.bookingPreferenceTitle = bookingPreferenceTitle;
    this.caretIcon = caretIcon;
    this.header = header;
    this.listView = listView;
    this.pager = pager;
    this.pagerDetail = pagerDetail;
    this.profileButton = profileButton;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.txtCondition = txtCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below. That call
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.screen_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // With fifteen sequential checks, only the first absent id is ever reported. If both header
      // and profileName are absent, the exception names header, and once header exists the next
      // bind fails on profileName.
      id = R.id.arcLayout;
      // Each typed assignment casts the found view, so a child whose class differs from the field
      // type throws ClassCastException rather than breaking out.
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceMessage;
      AppTextView bookingPreferenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceMessage == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceProgress;
      SpinView bookingPreferenceProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceProgress == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceTitle;
      AppTextView bookingPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.caretIcon;
      SVGImageView caretIcon = ViewBindings.findChildViewById(rootView, id);
      if (caretIcon == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listView;
      // The id resource here is listView, whereas ScreenFavoritesAddBinding looks up list_view, so
      // the two layouts' lists use different ids.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerDetail;
      AppPagerTabStrip pagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetail == null) {
        break missingId;
      }

      id = R.id.profileButton;
      RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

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

      id = R.id.txtCondition;
      AppTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout; arguments
      // follow the constructor's parameter order exactly.
      return new ScreenFavoritesBinding((FrameLayout) rootView, arcLayout, backButton, background,
          bookingPreferenceMessage, bookingPreferenceProgress, bookingPreferenceTitle, caretIcon,
          header, listView, pager, pagerDetail, profileButton, profileIcon, profileName,
          txtCondition);
    }
    // Reached only by a break; id still holds the failed lookup's value, which getResourceName
    // turns into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

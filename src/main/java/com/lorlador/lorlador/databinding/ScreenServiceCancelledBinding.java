/*
 * Binds the views of the screen_service_cancelled layout to typed final fields, so callers reach
 * them without doing their own id lookups. Either inflate builds the view tree from that layout
 * and hands it to bind, or a caller passes an already inflated tree to bind directly. bind looks
 * up fifteen child views in a fixed order and builds an instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * SlidingLinearLayout, and no field changes after the private constructor sets it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppPagerTabStrip;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that bind has already found.
 */
public final class ScreenServiceCancelledBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final LinearLayout addOnIcon;

  @NonNull
  public final LinearLayout addonContainer;

  @NonNull
  public final AppTextView addonDetails;

  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final ViewPager bookingPreferencePager;

  @NonNull
  public final AppPagerTabStrip bookingPreferencePagerDetail;

  @NonNull
  public final LinearLayout bookingPreferenceSection;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final AppTextView notes;

  @NonNull
  public final AppTextView plus;

  @NonNull
  public final AppTextView reBook;

  @NonNull
  public final AppTextView serviceDetails;

  @NonNull
  public final ImageView serviceIcon;

  /**
   * Only bind calls this, after all fifteen lookups succeed, so no argument is null here.
   */
  private ScreenServiceCancelledBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull LinearLayout addOnIcon, @NonNull LinearLayout addonContainer,
      @NonNull AppTextView addonDetails, @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull ViewPager bookingPreferencePager,
      @NonNull AppPagerTabStrip bookingPreferencePagerDetail,
      @NonNull LinearLayout bookingPreferenceSection, @NonNull AppTextView bookingProfileName,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull AppTextView notes, @NonNull AppTextView plus, @NonNull AppTextView reBook,
      @NonNull AppTextView serviceDetails, @NonNull ImageView serviceIcon) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.addonContainer = addonContainer;
    this.addonDetails = addonDetails;
    this.basketContainer = basketContainer;
    this.bookingPreferencePager = bookingPreferencePager;
    this.bookingPreferencePagerDetail = bookingPreferencePagerDetail;
    this.bookingPreferenceSection = bookingPreferenceSection;
    this.bookingProfileName = bookingProfileName;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.notes = notes;
    this.plus = plus;
    this.reBook = reBook;
    this.serviceDetails = serviceDetails;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so the root's
   * layout_ attributes are dropped and the returned view is left detached.
   */
  @NonNull
  public static ScreenServiceCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater use parent only to build LayoutParams;
    // attaching is done by addView below, so with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.screen_service_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a freshly inflated tree that lacks a required view fails here,
    // before the caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts any tree with the right ids, such as one inflated elsewhere; each lookup searches
   * below rootView, and the final cast requires rootView itself to be a SlidingLinearLayout.
   */
  @NonNull
  public static ScreenServiceCancelledBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.addOnIcon;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      LinearLayout addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.addonContainer;
      LinearLayout addonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonContainer == null) {
        break missingId;
      }

      id = R.id.addonDetails;
      AppTextView addonDetails = ViewBindings.findChildViewById(rootView, id);
      if (addonDetails == null) {
        break missingId;
      }

      id = R.id.basketContainer;
      AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }

      id = R.id.bookingPreferencePager;
      ViewPager bookingPreferencePager = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferencePager == null) {
        break missingId;
      }

      id = R.id.bookingPreferencePagerDetail;
      AppPagerTabStrip bookingPreferencePagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferencePagerDetail == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceSection;
      LinearLayout bookingPreferenceSection = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceSection == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so if both notes and plus are absent the message names
      // notes and plus is never searched.
      id = R.id.notes;
      AppTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.plus;
      AppTextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.reBook;
      AppTextView reBook = ViewBindings.findChildViewById(rootView, id);
      if (reBook == null) {
        break missingId;
      }

      id = R.id.serviceDetails;
      AppTextView serviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetails == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a SlidingLinearLayout
      // still fails here with ClassCastException.
      return new ScreenServiceCancelledBinding((SlidingLinearLayout) rootView, addOnIcon,
          addonContainer, addonDetails, basketContainer, bookingPreferencePager,
          bookingPreferencePagerDetail, bookingPreferenceSection, bookingProfileName, headerTitle,
          homeButton, notes, plus, reBook, serviceDetails, serviceIcon);
    }
    // getResourceName returns the id in package:type/entry form, so the message shows the resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

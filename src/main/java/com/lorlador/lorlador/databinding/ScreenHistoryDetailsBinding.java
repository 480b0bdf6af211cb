/*
 * Gives typed access to the views of the history details layout: address, totals, transaction
 * fields, a map with a static image, a list, a footer and a help button. Both inflate overloads
 * load R.layout.screen_history_details and delegate to bind. bind looks up sixteen children by id
 * in order and stops at the first one not found, throwing a NullPointerException that names it.
 * The seventeenth field, transitionContent, is the root itself, not a child. The binding only
 * holds references and does nothing further with them, such as driving the MapView.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenHistoryDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, cast to SlidingFrameLayout in bind. It is the same object as
   * transitionContent.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppTextView address;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout diagonalLayout;

  @NonNull
  public final AppTextView discount;

  /**
   * Typed LinearLayout here, so the footer id in this layout must belong to a LinearLayout or its
   * subclass.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SVGImageView locationIcon;

  /**
   * A Google Maps MapView. The binding only finds it and forwards none of the lifecycle calls a
   * MapView needs from its owner.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final AppButton needHelp;

  @NonNull
  public final AppTextView paymentLabel;

  @NonNull
  public final AppTextView subTotal;

  @NonNull
  public final AppTextView total;

  @NonNull
  public final AppTextView transactionDate;

  @NonNull
  public final AppTextView transactionId;

  /**
   * Set from the root in bind, not from an id lookup, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final SlidingFrameLayout transitionContent;

  /**
   * Private, so instances come only from bind, after all sixteen lookups succeeded.
   */
  private ScreenHistoryDetailsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppTextView address, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull FrameLayout diagonalLayout, @NonNull AppTextView discount,
      @NonNull LinearLayout footer, @NonNull ListView listView,
      @NonNull SVGImageView locationIcon, @NonNull MapView map, @NonNull ImageView mapImage,
      @NonNull AppButton needHelp, @NonNull AppTextView paymentLabel, @NonNull AppTextView subTotal,
      @NonNull AppTextView total, @NonNull AppTextView transactionDate,
      @NonNull AppTextView transactionId, @NonNull SlidingFrameLayout transitionContent) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.background = background;
    this.diagonalLayout = diagonalLayout;
    this.discount = discount;
    this.footer = footer;
    this.listView = listView;
    this.locationIcon = locationIcon;
    this.map = map;
    this.mapImage = mapImage;
    this.needHelp = needHelp;
    this.paymentLabel = paymentLabel;
    this.subTotal = subTotal;
    this.total = total;
    this.transactionDate = transactionDate;
    this.transactionId = transactionId;
    this.transitionContent = transitionContent;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. A non-null parent still gives it
    // layout params.
    View root = inflater.inflate(R.layout.screen_history_details, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is stored before each lookup so that the break carries the id just searched for.
      id = R.id.address;
      AppTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.diagonalLayout;
      FrameLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      AppTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Example: with address through listView all found but location_icon absent, the block exits
      // holding R.id.location_icon. map and the later ids are never searched.
      id = R.id.location_icon;
      SVGImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The id names used here (map, map_image, need_help, payment_label) must match the layout
      // exactly; a renamed id fails at this lookup at run time.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.need_help;
      AppButton needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.payment_label;
      AppTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.subTotal;
      AppTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.total;
      AppTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      AppTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionId;
      AppTextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // The root is reused as transitionContent, so this field and getRoot() refer to one view. A
      // root that is not a SlidingFrameLayout throws a ClassCastException here.
      SlidingFrameLayout transitionContent = (SlidingFrameLayout) rootView;

      // Reached only when every lookup found its view. The root is cast again, and this cast needs
      // the same type as the previous one.
      return new ScreenHistoryDetailsBinding((SlidingFrameLayout) rootView, address, backButton,
          background, diagonalLayout, discount, footer, listView, locationIcon, map, mapImage,
          needHelp, paymentLabel, subTotal, total, transactionDate, transactionId,
          transitionContent);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps every field of a binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

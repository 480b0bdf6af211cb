/*
 * Holds typed references to the widgets of the R.layout.viewholder_map_view layout, so callers
 * reach each one through a final field instead of repeated id lookups. Control enters through one
 * of the two inflate methods, which inflate the layout and pass its root to bind, or through bind
 * directly for a view tree that already exists. bind looks up every required child id in a fixed
 * order and wraps two included sub-layouts in their own binding objects. Only then does it call
 * the private constructor, which just stores each reference. An instance exists only once every
 * lookup has succeeded, and its fields never change afterward because all of them are final.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AnimationView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot;
 * the return type is narrowed to InterceptFrameLayout, and bind enforces that type with a cast.
 */
public final class ViewholderMapViewBinding implements ViewBinding {
  /**
   * Root of the bound view tree; it is private and reached only through getRoot, and it is the
   * same object that was passed to bind.
   */
  @NonNull
  private final InterceptFrameLayout rootView;

  @NonNull
  public final SVGImageView addOnPlus;

  @NonNull
  public final RecyclerView additionalRecycler;

  @NonNull
  public final AppTextView bookButton;

  @NonNull
  public final LinearLayout bookLaterButton;

  @NonNull
  public final AppTextView bookLaterSubLabel;

  @NonNull
  public final AppTextView bookLaterTitleLabel;

  @NonNull
  public final AppTextView bookNowButton;

  @NonNull
  public final LinearLayout bookingButtonsContainer;

  @NonNull
  public final FrameLayout bookingDetails;

  @NonNull
  public final FrameLayout bookingDetailsClose;

  @NonNull
  public final View bookingDetailsDim;

  @NonNull
  public final RelativeLayout bookingDetailsLayout;

  @NonNull
  public final ListView bookingDetailsList;

  @NonNull
  public final LinearLayout bookingOption;

  @NonNull
  public final RecyclerView bookingOptionRecycler;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final View dialogContainerBG;

  @NonNull
  public final AppTextView discountCost;

  @NonNull
  public final LinearLayout discountCostContainer;

  @NonNull
  public final AppTextView emptyPromosContainer;

  /**
   * Holds a nested binding object, not the raw view found under the estimateViewContainer id, so
   * the included layout's children are reached through this object's own fields.
   */
  @NonNull
  public final ViewholderEstimateBubbleBinding estimateViewContainer;

  @NonNull
  public final AppTextView favoritesBanner;

  @NonNull
  public final AnimationView haloView;

  @NonNull
  public final AnimationView haloView2;

  @NonNull
  public final SVGImageView iconBookNowLock;

  @NonNull
  public final AppTextView locationAddress1;

  @NonNull
  public final AppTextView locationAddress2;

  /**
   * Like estimateViewContainer, this holds the nested ViewLocationAlertBinding built in bind from
   * the view found under the locationAlertDialog id.
   */
  @NonNull
  public final ViewLocationAlertBinding locationAlertDialog;

  @NonNull
  public final FrameLayout locationButton;

  @NonNull
  public final SVGImageView locationPinView;

  @NonNull
  public final SVGImageView locationPinView2;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppTextView noBookingOption;

  @NonNull
  public final FrameLayout orderDetailsLayout;

  @NonNull
  public final AppTextView orderSummary;

  @NonNull
  public final LinearLayout paymentButton;

  @NonNull
  public final ImageView paymentCardView;

  @NonNull
  public final AppTextView paymentInstructions;

  @NonNull
  public final AppTextView paymentMethodLabel;

  @NonNull
  public final NestedScrollView payments;

  @NonNull
  public final LinearLayout paymentsDetail;

  @NonNull
  public final AppTextView promoDiscount;

  @NonNull
  public final LinearLayout promosButton;

  @NonNull
  public final LinearLayout promosContainer;

  @NonNull
  public final AppTextView subtotalCost;

  @NonNull
  public final LinearLayout subtotalCostContainer;

  @NonNull
  public final AppTextView totalCost;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null; the constructor itself performs no lookups and no checks.
   */
  private ViewholderMapViewBinding(@NonNull InterceptFrameLayout rootView,
      @NonNull SVGImageView addOnPlus, @NonNull RecyclerView additionalRecycler,
      @NonNull AppTextView bookButton, @NonNull LinearLayout bookLaterButton,
      @NonNull AppTextView bookLaterSubLabel, @NonNull AppTextView bookLaterTitleLabel,
      @NonNull AppTextView bookNowButton, @NonNull LinearLayout bookingButtonsContainer,
      @NonNull FrameLayout bookingDetails, @NonNull FrameLayout bookingDetailsClose,
      @NonNull View bookingDetailsDim, @NonNull RelativeLayout bookingDetailsLayout,
      @NonNull ListView bookingDetailsList, @NonNull LinearLayout bookingOption,
      @NonNull RecyclerView bookingOptionRecycler, @NonNull FrameLayout confirmLayout,
      @NonNull FrameLayout dialogContainer, @NonNull View dialogContainerBG,
      @NonNull AppTextView discountCost, @NonNull LinearLayout discountCostContainer,
      @NonNull AppTextView emptyPromosContainer,
      @NonNull ViewholderEstimateBubbleBinding estimateViewContainer,
      @NonNull AppTextView favoritesBanner, @NonNull AnimationView haloView,
      @NonNull AnimationView haloView2, @NonNull SVGImageView iconBookNowLock,
      @NonNull AppTextView locationAddress1, @NonNull AppTextView locationAddress2,
      @NonNull ViewLocationAlertBinding locationAlertDialog,
      @NonNull FrameLayout locationButton, @NonNull SVGImageView locationPinView,
      @NonNull SVGImageView locationPinView2, @NonNull FrameLayout mapContainer,
      @NonNull AppTextView noBookingOption, @NonNull FrameLayout orderDetailsLayout,
      @NonNull AppTextView orderSummary, @NonNull LinearLayout paymentButton,
      @NonNull ImageView paymentCardView, @NonNull AppTextView paymentInstructions,
      @NonNull AppTextView paymentMethodLabel, @NonNull NestedScrollView payments,
      @NonNull LinearLayout paymentsDetail, @NonNull AppTextView promoDiscount,
      @NonNull LinearLayout promosButton, @NonNull LinearLayout promosContainer,
      @NonNull AppTextView subtotalCost, @NonNull LinearLayout subtotalCostContainer,
      @NonNull AppTextView totalCost, @NonNull LinearLayout totalLayout) {
    // Each argument is stored in the field of the same name, so the order of bind's constructor
    // call must match this parameter order exactly.
    this.rootView = rootView;
    this.addOnPlus = addOnPlus;
    this.additionalRecycler = additionalRecycler;
    this.bookButton = bookButton;
    this.bookLaterButton = bookLaterButton;
    this.bookLaterSubLabel = bookLaterSubLabel;
    this.bookLaterTitleLabel = bookLaterTitleLabel;
    this.bookNowButton = bookNowButton;
    this.bookingButtonsContainer = bookingButtonsContainer;
    this.bookingDetails = bookingDetails;
    this.bookingDetailsClose = bookingDetailsClose;
    this.bookingDetailsDim = bookingDetailsDim;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.bookingDetailsList = bookingDetailsList;
    this.bookingOption = bookingOption;
    this.bookingOptionRecycler = bookingOptionRecycler;
    this.confirmLayout = confirmLayout;
    this.dialogContainer = dialogContainer;
    this.dialogContainerBG = dialogContainerBG;
    this.discountCost = discountCost;
    this.discountCostContainer = discountCostContainer;
    this.emptyPromosContainer = emptyPromosContainer;
    this.estimateViewContainer = estimateViewContainer;
    this.favoritesBanner = favoritesBanner;
    this.haloView = haloView;
    this.haloView2 = haloView2;
    this.iconBookNowLock = iconBookNowLock;
    this.locationAddress1 = locationAddress1;
    this.locationAddress2 = locationAddress2;
    this.locationAlertDialog = locationAlertDialog;
    this.locationButton = locationButton;
    this.locationPinView = locationPinView;
    this.locationPinView2 = locationPinView2;
    this.mapContainer = mapContainer;
    this.noBookingOption = noBookingOption;
    this.orderDetailsLayout = orderDetailsLayout;
    this.orderSummary = orderSummary;
    this.paymentButton = paymentButton;
    this.paymentCardView = paymentCardView;
    this.paymentInstructions = paymentInstructions;
    this.paymentMethodLabel = paymentMethodLabel;
    this.payments = payments;
    this.paymentsDetail = paymentsDetail;
    this.promoDiscount = promoDiscount;
    this.promosButton = promosButton;
    this.promosContainer = promosContainer;
    this.subtotalCost = subtotalCost;
    this.subtotalCostContainer = subtotalCostContainer;
    this.totalCost = totalCost;
    this.totalLayout = totalLayout;
  }

  /**
   * Returns exactly the view given to bind; after inflate this is the freshly inflated layout
   * root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public InterceptFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the call is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static ViewholderMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ViewholderMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the last argument makes LayoutInflater return the inflated root itself
    // rather than the parent, and bind needs that root; a non-null parent is still used to build
    // matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.viewholder_map_view, parent, false);
    // Adding the root here, after inflation, keeps the returned view as the layout root while
    // still placing it under the parent when the caller asks for that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere. It throws
   * NullPointerException naming the first missing id, or ClassCastException if the root is not an
   * InterceptFrameLayout.
   */
  @NonNull
  public static ViewholderMapViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block can be left only by a break or by the return at its end, so the code
    // after it runs only when a lookup failed. Each id is assigned before its lookup, so that
    // after a break id holds the id that was not found.
    missingId: {
      id = R.id.addOnPlus;
      // findChildViewById is generic, so its result is assigned to the declared widget type with
      // no cast written here; a view of another class under this id fails with ClassCastException
      // at this assignment.
      SVGImageView addOnPlus = ViewBindings.findChildViewById(rootView, id);
      if (addOnPlus == null) {
        break missingId;
      }

      id = R.id.additionalRecycler;
      RecyclerView additionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecycler == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both bookButton and
      // totalLayout were absent, only bookButton would be named in the exception.
      id = R.id.bookButton;
      AppTextView bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.bookLaterButton;
      LinearLayout bookLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (bookLaterButton == null) {
        break missingId;
      }

      id = R.id.bookLaterSubLabel;
      AppTextView bookLaterSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookLaterSubLabel == null) {
        break missingId;
      }

      id = R.id.bookLaterTitleLabel;
      AppTextView bookLaterTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookLaterTitleLabel == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      AppTextView bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.bookingButtonsContainer;
      LinearLayout bookingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bookingDetails;
      FrameLayout bookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetails == null) {
        break missingId;
      }

      id = R.id.bookingDetailsClose;
      FrameLayout bookingDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsClose == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class under this id is accepted;
      // dialogContainerBG below works the same way.
      id = R.id.bookingDetailsDim;
      View bookingDetailsDim = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDim == null) {
        break missingId;
      }

      id = R.id.bookingDetailsLayout;
      RelativeLayout bookingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bookingDetailsList;
      ListView bookingDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsList == null) {
        break missingId;
      }

      id = R.id.bookingOption;
      LinearLayout bookingOption = ViewBindings.findChildViewById(rootView, id);
      if (bookingOption == null) {
        break missingId;
      }

      id = R.id.bookingOptionRecycler;
      RecyclerView bookingOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookingOptionRecycler == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogContainerBG;
      View dialogContainerBG = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainerBG == null) {
        break missingId;
      }

      id = R.id.discountCost;
      AppTextView discountCost = ViewBindings.findChildViewById(rootView, id);
      if (discountCost == null) {
        break missingId;
      }

      id = R.id.discountCostContainer;
      LinearLayout discountCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCostContainer == null) {
        break missingId;
      }

      id = R.id.emptyPromosContainer;
      AppTextView emptyPromosContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyPromosContainer == null) {
        break missingId;
      }

      id = R.id.estimateViewContainer;
      // Found as a plain View because it is the root of an included layout; its own children are
      // bound by the nested binding class on the next step.
      View estimateViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimateViewContainer == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before favoritesBanner and the later
      // ids are looked up, and the constructor receives this wrapper in place of the raw view.
      ViewholderEstimateBubbleBinding estimateViewContainerBinding = ViewholderEstimateBubbleBinding.bind(estimateViewContainer);

      id = R.id.favoritesBanner;
      AppTextView favoritesBanner = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBanner == null) {
        break missingId;
      }

      id = R.id.haloView;
      AnimationView haloView = ViewBindings.findChildViewById(rootView, id);
      if (haloView == null) {
        break missingId;
      }

      id = R.id.haloView2;
      AnimationView haloView2 = ViewBindings.findChildViewById(rootView, id);
      if (haloView2 == null) {
        break missingId;
      }

      id = R.id.iconBookNowLock;
      SVGImageView iconBookNowLock = ViewBindings.findChildViewById(rootView, id);
      if (iconBookNowLock == null) {
        break missingId;
      }

      id = R.id.locationAddress1;
      AppTextView locationAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress1 == null) {
        break missingId;
      }

      id = R.id.locationAddress2;
      AppTextView locationAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress2 == null) {
        break missingId;
      }

      id = R.id.locationAlertDialog;
      // Located as a plain View for the same reason as estimateViewContainer, then wrapped by
      // ViewLocationAlertBinding.bind below.
      View locationAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (locationAlertDialog == null) {
        break missingId;
      }
      // The constructor receives this nested binding as locationAlertDialog, so the raw view found
      // above is kept only inside the wrapper.
      ViewLocationAlertBinding locationAlertDialogBinding = ViewLocationAlertBinding.bind(locationAlertDialog);

      id = R.id.locationButton;
      FrameLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationPinView;
      SVGImageView locationPinView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinView == null) {
        break missingId;
      }

      id = R.id.locationPinView2;
      SVGImageView locationPinView2 = ViewBindings.findChildViewById(rootView, id);
      if (locationPinView2 == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.noBookingOption;
      AppTextView noBookingOption = ViewBindings.findChildViewById(rootView, id);
      if (noBookingOption == null) {
        break missingId;
      }

      id = R.id.orderDetailsLayout;
      FrameLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      AppTextView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      LinearLayout paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentCardView;
      ImageView paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }

      id = R.id.paymentInstructions;
      AppTextView paymentInstructions = ViewBindings.findChildViewById(rootView, id);
      if (paymentInstructions == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      AppTextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.payments;
      NestedScrollView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.paymentsDetail;
      LinearLayout paymentsDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDetail == null) {
        break missingId;
      }

      id = R.id.promoDiscount;
      AppTextView promoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscount == null) {
        break missingId;
      }

      id = R.id.promosButton;
      LinearLayout promosButton = ViewBindings.findChildViewById(rootView, id);
      if (promosButton == null) {
        break missingId;
      }

      id = R.id.promosContainer;
      LinearLayout promosContainer = ViewBindings.findChildViewById(rootView, id);
      if (promosContainer == null) {
        break missingId;
      }

      id = R.id.subtotalCost;
      AppTextView subtotalCost = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCost == null) {
        break missingId;
      }

      id = R.id.subtotalCostContainer;
      LinearLayout subtotalCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCostContainer == null) {
        break missingId;
      }

      id = R.id.totalCost;
      AppTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast to InterceptFrameLayout is the only
      // check made on the root itself, and the argument order follows the constructor's parameter
      // order.
      return new ViewholderMapViewBinding((InterceptFrameLayout) rootView, addOnPlus,
          additionalRecycler, bookButton, bookLaterButton, bookLaterSubLabel, bookLaterTitleLabel,
          bookNowButton, bookingButtonsContainer, bookingDetails, bookingDetailsClose,
          bookingDetailsDim, bookingDetailsLayout, bookingDetailsList, bookingOption,
          bookingOptionRecycler, confirmLayout, dialogContainer, dialogContainerBG, discountCost,
          discountCostContainer, emptyPromosContainer, estimateViewContainerBinding, favoritesBanner,
          haloView, haloView2, iconBookNowLock, locationAddress1, locationAddress2,
          locationAlertDialogBinding, locationButton, locationPinView, locationPinView2, mapContainer,
          noBookingOption, orderDetailsLayout, orderSummary, paymentButton, paymentCardView,
          paymentInstructions, paymentMethodLabel, payments, paymentsDetail, promoDiscount,
          promosButton, promosContainer, subtotalCost, subtotalCostContainer, totalCost, totalLayout);
    }
    // getResourceName gives "package:type/entry". For a missing totalLayout the message ends in
    // "com.lorlador.lorlador:id/totalLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here with the same exception type; appending the resource name
    // gives a message with a readable id name instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

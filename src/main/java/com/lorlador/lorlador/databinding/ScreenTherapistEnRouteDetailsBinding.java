/*
 * Wraps the inflated screen_therapist_en_route_details layout and exposes 28 of its child views as
 * typed final fields. Callers get an instance through inflate, which inflates the layout and
 * passes the root to bind, or they call bind directly on a root they already hold. bind looks up
 * each ID under the root in a fixed order. It stops at the first ID that is absent and throws with
 * that view's resource name, so a returned instance always has every field filled. The field
 * references are final and never change after construction.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor private, so the only way to get an instance is through
 * bind, either directly or via inflate.
 */
public final class ScreenTherapistEnRouteDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the root to ScrollView, so a layout whose root
   * is another type fails there with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a plain View, as is bgServiceType, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View bgAddOnType;

  @NonNull
  public final View bgServiceType;

  @NonNull
  public final FrameLayout callButton;

  @NonNull
  public final FrameLayout cancelButton;

  @NonNull
  public final CardView cardAddOnType;

  @NonNull
  public final CardView cardPreparationsAddOn;

  @NonNull
  public final CardView cardPreparationsService;

  @NonNull
  public final CardView cardReferral;

  @NonNull
  public final CardView cardServiceType;

  @NonNull
  public final SVGImageView caret;

  @NonNull
  public final FrameLayout iconCaret;

  @NonNull
  public final ImageView imgAddOnType;

  @NonNull
  public final ImageView imgPreparationsAddOn;

  @NonNull
  public final ImageView imgPreparationsService;

  @NonNull
  public final ImageView imgServiceType;

  @NonNull
  public final FrameLayout inAppButton;

  @NonNull
  public final SVGImageView inAppButtonWarning;

  @NonNull
  public final AppTextView ratingLabelFormat;

  @NonNull
  public final FrameLayout referButton;

  @NonNull
  public final FrameLayout supportButton;

  @NonNull
  public final CircleImageView therapistIcon;

  @NonNull
  public final AppTextView therapistName;

  @NonNull
  public final AppTextView therapistType;

  @NonNull
  public final AppTextView txtAddOnType;

  @NonNull
  public final AppTextView txtAddOnType2;

  @NonNull
  public final AppTextView txtPromoCode;

  @NonNull
  public final AppTextView txtServiceType;

  @NonNull
  public final AppTextView txtServiceType2;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee depends on bind having tested each view first.
   */
  private ScreenTherapistEnRouteDetailsBinding(@NonNull ScrollView rootView,
      @NonNull View bgAddOnType, @NonNull View bgServiceType, @NonNull FrameLayout callButton,
      @NonNull FrameLayout cancelButton, @NonNull CardView cardAddOnType,
      @NonNull CardView cardPreparationsAddOn, @NonNull CardView cardPreparationsService,
      @NonNull CardView cardReferral, @NonNull CardView cardServiceType,
      @NonNull SVGImageView caret, @NonNull FrameLayout iconCaret, @NonNull ImageView imgAddOnType,
      @NonNull ImageView imgPreparationsAddOn, @NonNull ImageView imgPreparationsService,
      @NonNull ImageView imgServiceType, @NonNull FrameLayout inAppButton,
      @NonNull SVGImageView inAppButtonWarning, @NonNull AppTextView ratingLabelFormat,
      @NonNull FrameLayout referButton, @NonNull FrameLayout supportButton,
      @NonNull CircleImageView therapistIcon, @NonNull AppTextView therapistName,
      @NonNull AppTextView therapistType, @NonNull AppTextView txtAddOnType,
      @NonNull AppTextView txtAddOnType2, @NonNull AppTextView txtPromoCode,
      @NonNull AppTextView txtServiceType, @NonNull AppTextView txtServiceType2) {
    this.rootView = rootView;
    this.bgAddOnType = bgAddOnType;
    this.bgServiceType = bgServiceType;
    this.callButton = callButton;
    this.cancelButton = cancelButton;
    this.cardAddOnType = cardAddOnType;
    this.cardPreparationsAddOn = cardPreparationsAddOn;
    this.cardPreparationsService = cardPreparationsService;
    this.cardReferral = cardReferral;
    this.cardServiceType = cardServiceType;
    this.caret = caret;
    this.iconCaret = iconCaret;
    this.imgAddOnType = imgAddOnType;
    this.imgPreparationsAddOn = imgPreparationsAddOn;
    this.imgPreparationsService = imgPreparationsService;
    this.imgServiceType = imgServiceType;
    this.inAppButton = inAppButton;
    this.inAppButtonWarning = inAppButtonWarning;
    this.ratingLabelFormat = ratingLabelFormat;
    this.referButton = referButton;
    this.supportButton = supportButton;
    this.therapistIcon = therapistIcon;
    this.therapistName = therapistName;
    this.therapistType = therapistType;
    this.txtAddOnType = txtAddOnType;
    this.txtAddOnType2 = txtAddOnType2;
    this.txtPromoCode = txtPromoCode;
    this.txtServiceType = txtServiceType;
    this.txtServiceType2 = txtServiceType2;
  }

  /**
   * Returns the same root object on every call; its parent is whatever inflate or the caller
   * attached it to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached for the caller to add.
   */
  @NonNull
  public static ScreenTherapistEnRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Every inflation goes through bind, so a layout that lacks any expected ID fails here with the
   * NullPointerException from bind.
   */
  @NonNull
  public static ScreenTherapistEnRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from that parent without adding the view yet.
    View root = inflater.inflate(R.layout.screen_therapist_en_route_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a ScrollView and contains every required
   * ID somewhere beneath it.
   */
  @NonNull
  public static ScreenTherapistEnRouteDetailsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    // Labeled block: each lookup failure uses break to jump past the return to the throw at the
    // end. The return at its bottom is the only way out of the block without throwing.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are absent,
      // the message names only the first, so a missing bgAddOnType is reported before anything
      // after it.
      id = R.id.bgAddOnType;
      View bgAddOnType = ViewBindings.findChildViewById(rootView, id);
      if (bgAddOnType == null) {
        break missingId;
      }

      id = R.id.bgServiceType;
      View bgServiceType = ViewBindings.findChildViewById(rootView, id);
      if (bgServiceType == null) {
        break missingId;
      }

      id = R.id.callButton;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // but of another class, such as a LinearLayout, throws a ClassCastException here instead of
      // breaking out of the block.
      FrameLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      FrameLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardAddOnType;
      CardView cardAddOnType = ViewBindings.findChildViewById(rootView, id);
      if (cardAddOnType == null) {
        break missingId;
      }

      id = R.id.cardPreparationsAddOn;
      CardView cardPreparationsAddOn = ViewBindings.findChildViewById(rootView, id);
      if (cardPreparationsAddOn == null) {
        break missingId;
      }

      id = R.id.cardPreparationsService;
      CardView cardPreparationsService = ViewBindings.findChildViewById(rootView, id);
      if (cardPreparationsService == null) {
        break missingId;
      }

      id = R.id.cardReferral;
      CardView cardReferral = ViewBindings.findChildViewById(rootView, id);
      if (cardReferral == null) {
        break missingId;
      }

      id = R.id.cardServiceType;
      CardView cardServiceType = ViewBindings.findChildViewById(rootView, id);
      if (cardServiceType == null) {
        break missingId;
      }

      id = R.id.caret;
      // SVGImageView is a project widget, so the layout must declare that class, or a subclass of
      // it, at R.id.caret for this assignment to succeed.
      SVGImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.iconCaret;
      FrameLayout iconCaret = ViewBindings.findChildViewById(rootView, id);
      if (iconCaret == null) {
        break missingId;
      }

      id = R.id.imgAddOnType;
      ImageView imgAddOnType = ViewBindings.findChildViewById(rootView, id);
      if (imgAddOnType == null) {
        break missingId;
      }

      id = R.id.imgPreparationsAddOn;
      ImageView imgPreparationsAddOn = ViewBindings.findChildViewById(rootView, id);
      if (imgPreparationsAddOn == null) {
        break missingId;
      }

      id = R.id.imgPreparationsService;
      ImageView imgPreparationsService = ViewBindings.findChildViewById(rootView, id);
      if (imgPreparationsService == null) {
        break missingId;
      }

      id = R.id.imgServiceType;
      ImageView imgServiceType = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceType == null) {
        break missingId;
      }

      id = R.id.inAppButton;
      FrameLayout inAppButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppButton == null) {
        break missingId;
      }

      id = R.id.inAppButtonWarning;
      SVGImageView inAppButtonWarning = ViewBindings.findChildViewById(rootView, id);
      if (inAppButtonWarning == null) {
        break missingId;
      }

      id = R.id.ratingLabelFormat;
      AppTextView ratingLabelFormat = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelFormat == null) {
        break missingId;
      }

      id = R.id.referButton;
      FrameLayout referButton = ViewBindings.findChildViewById(rootView, id);
      if (referButton == null) {
        break missingId;
      }

      id = R.id.supportButton;
      FrameLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.therapistIcon;
      CircleImageView therapistIcon = ViewBindings.findChildViewById(rootView, id);
      if (therapistIcon == null) {
        break missingId;
      }

      id = R.id.therapistName;
      AppTextView therapistName = ViewBindings.findChildViewById(rootView, id);
      if (therapistName == null) {
        break missingId;
      }

      id = R.id.therapistType;
      AppTextView therapistType = ViewBindings.findChildViewById(rootView, id);
      if (therapistType == null) {
        break missingId;
      }

      id = R.id.txtAddOnType;
      AppTextView txtAddOnType = ViewBindings.findChildViewById(rootView, id);
      if (txtAddOnType == null) {
        break missingId;
      }

      id = R.id.txtAddOnType2;
      AppTextView txtAddOnType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddOnType2 == null) {
        break missingId;
      }

      id = R.id.txtPromoCode;
      AppTextView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCode == null) {
        break missingId;
      }

      id = R.id.txtServiceType;
      AppTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      id = R.id.txtServiceType2;
      AppTextView txtServiceType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType2 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast then requires the root itself
      // to be a ScrollView.
      return new ScreenTherapistEnRouteDetailsBinding((ScrollView) rootView, bgAddOnType,
          bgServiceType, callButton, cancelButton, cardAddOnType, cardPreparationsAddOn,
          cardPreparationsService, cardReferral, cardServiceType, caret, iconCaret, imgAddOnType,
          imgPreparationsAddOn, imgPreparationsService, imgServiceType, inAppButton,
          inAppButtonWarning, ratingLabelFormat, referButton, supportButton, therapistIcon,
          therapistName, therapistType, txtAddOnType, txtAddOnType2, txtPromoCode, txtServiceType,
          txtServiceType2);
    }
    // Turns the numeric ID into a readable resource name, for example
    // "com.lorlador.lorlador:id/caret", so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that wants to catch a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the scheduled booking row layout to typed final fields, so callers reach each
 * child without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves twenty-six child ids under the root, takes the root itself as cardContainer, and passes
 * everything to the private constructor, so each field is set once and never changes. If any
 * required child is absent, no binding is built and a NullPointerException names the first missing
 * id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderScheduledBookingBinding implements ViewBinding {
  /**
   * The inflated layout root; it is private, is exposed only through getRoot, and is the same
   * object as cardContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final LinearLayout bookingPrefContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final AutoFitLayout contEndTime;

  @NonNull
  public final AutoFitLayout contServiceType;

  @NonNull
  public final AutoFitLayout contStartTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View edgeContainer;

  @NonNull
  public final ImageView iconAddOn;

  @NonNull
  public final SVGImageView iconBookingPreference;

  @NonNull
  public final RelativeLayout iconDelete;

  @NonNull
  public final RelativeLayout iconReschedule;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final SVGImageView imgFavorite;

  @NonNull
  public final CircleImageView imgProvider;

  @NonNull
  public final SpinView progress;

  @NonNull
  public final FrameLayout providerImageContainer;

  @NonNull
  public final LinearLayout providerInfo;

  @NonNull
  public final AppTextView txtAttachments;

  @NonNull
  public final AppTextView txtBookingPreference;

  @NonNull
  public final AppTextView txtBookingProfile;

  @NonNull
  public final AppTextView txtEndTime;

  @NonNull
  public final AppTextView txtProviderName;

  @NonNull
  public final AppTextView txtServiceType;

  @NonNull
  public final AppTextView txtStartTime;

  @NonNull
  public final AppTextView txtStatusLeft;

  @NonNull
  public final AppTextView txtStatusRight;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling; the constructor only stores the references.
   */
  private ViewholderScheduledBookingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull LinearLayout bookingPrefContainer,
      @NonNull LinearLayout buttonsContainer, @NonNull FrameLayout cardContainer,
      @NonNull AutoFitLayout contEndTime, @NonNull AutoFitLayout contServiceType,
      @NonNull AutoFitLayout contStartTime, @NonNull View edgeContainer, @NonNull ImageView iconAddOn,
      @NonNull SVGImageView iconBookingPreference, @NonNull RelativeLayout iconDelete,
      @NonNull RelativeLayout iconReschedule, @NonNull ImageView iconService,
      @NonNull SVGImageView imgFavorite, @NonNull CircleImageView imgProvider,
      @NonNull SpinView progress, @NonNull FrameLayout providerImageContainer,
      @NonNull LinearLayout providerInfo, @NonNull AppTextView txtAttachments,
      @NonNull AppTextView txtBookingPreference, @NonNull AppTextView txtBookingProfile,
      @NonNull AppTextView txtEndTime, @NonNull AppTextView txtProviderName,
      @NonNull AppTextView txtServiceType, @NonNull AppTextView txtStartTime,
      @NonNull AppTextView txtStatusLeft, @NonNull AppTextView txtStatusRight) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.bookingPrefContainer = bookingPrefContainer;
    this.buttonsContainer = buttonsContainer;
    this.cardContainer = cardContainer;
    this.contEndTime = contEndTime;
    this.contServiceType = contServiceType;
    this.contStartTime = contStartTime;
    this.edgeContainer = edgeContainer;
    this.iconAddOn = iconAddOn;
    this.iconBookingPreference = iconBookingPreference;
    this.iconDelete = iconDelete;
    this.iconReschedule = iconReschedule;
    this.iconService = iconService;
    this.imgFavorite = imgFavorite;
    this.imgProvider = imgProvider;
    this.progress = progress;
    this.providerImageContainer = providerImageContainer;
    this.providerInfo = providerInfo;
    this.txtAttachments = txtAttachments;
    this.txtBookingPreference = txtBookingPreference;
    this.txtBookingProfile = txtBookingProfile;
    this.txtEndTime = txtEndTime;
    this.txtProviderName = txtProviderName;
    this.txtServiceType = txtServiceType;
    this.txtStartTime = txtStartTime;
    this.txtStatusLeft = txtStatusLeft;
    this.txtStatusRight = txtStatusRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Every public field except cardContainer is a descendant of this view, and cardContainer is
    // this view, so attaching or removing it carries all of them along.
    return rootView;
  }

  @NonNull
  public static ViewholderScheduledBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduledBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout root itself; with true it would return the parent instead, and bind
    // would then be handed the wrong view.
    View root = inflater.inflate(R.layout.viewholder_scheduled_booking, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduledBookingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message reports.
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips all later
    // lookups, so only the first missing view is reported; for example, if txtEndTime is absent,
    // id equals R.id.txtEndTime at the break and the exception names that view.
    missingId: {
      id = R.id.attachmentContainer;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to the declared type, so a view of another class carrying this id fails with a
      // ClassCastException instead of a missing-id error.
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.bookingPrefContainer;
      LinearLayout bookingPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingPrefContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root doubles as the card container; if the root is not a FrameLayout, this cast throws
      // ClassCastException rather than reaching the missing-id report.
      FrameLayout cardContainer = (FrameLayout) rootView;

      id = R.id.contEndTime;
      AutoFitLayout contEndTime = ViewBindings.findChildViewById(rootView, id);
      if (contEndTime == null) {
        break missingId;
      }

      id = R.id.contServiceType;
      AutoFitLayout contServiceType = ViewBindings.findChildViewById(rootView, id);
      if (contServiceType == null) {
        break missingId;
      }

      id = R.id.contStartTime;
      AutoFitLayout contStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contStartTime == null) {
        break missingId;
      }

      id = R.id.edgeContainer;
      View edgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (edgeContainer == null) {
        break missingId;
      }

      id = R.id.iconAddOn;
      ImageView iconAddOn = ViewBindings.findChildViewById(rootView, id);
      if (iconAddOn == null) {
        break missingId;
      }

      id = R.id.iconBookingPreference;
      SVGImageView iconBookingPreference = ViewBindings.findChildViewById(rootView, id);
      if (iconBookingPreference == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      RelativeLayout iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconReschedule;
      RelativeLayout iconReschedule = ViewBindings.findChildViewById(rootView, id);
      if (iconReschedule == null) {
        break missingId;
      }

      id = R.id.iconService;
      ImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      SVGImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      CircleImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.providerImageContainer;
      FrameLayout providerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (providerImageContainer == null) {
        break missingId;
      }

      id = R.id.providerInfo;
      LinearLayout providerInfo = ViewBindings.findChildViewById(rootView, id);
      if (providerInfo == null) {
        break missingId;
      }

      id = R.id.txtAttachments;
      AppTextView txtAttachments = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachments == null) {
        break missingId;
      }

      id = R.id.txtBookingPreference;
      AppTextView txtBookingPreference = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingPreference == null) {
        break missingId;
      }

      id = R.id.txtBookingProfile;
      AppTextView txtBookingProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingProfile == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      AppTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtProviderName;
      AppTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txtServiceType;
      AppTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      AppTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtStatusLeft;
      AppTextView txtStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLeft == null) {
        break missingId;
      }

      id = R.id.txtStatusRight;
      AppTextView txtStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor's non-null parameters all
      // hold; the root is cast a second time to fill the private rootView field.
      return new ViewholderScheduledBookingBinding((FrameLayout) rootView, attachmentContainer,
          bookingPrefContainer, buttonsContainer, cardContainer, contEndTime, contServiceType,
          contStartTime, edgeContainer, iconAddOn, iconBookingPreference, iconDelete,
          iconReschedule, iconService, imgFavorite, imgProvider, progress, providerImageContainer,
          providerInfo, txtAttachments, txtBookingPreference, txtBookingProfile, txtEndTime,
          txtProviderName, txtServiceType, txtStartTime, txtStatusLeft, txtStatusRight);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message ends with, for example, id/txtEndTime rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's non-null result; a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the scheduled booking group summary layout by inflating it or taking an already inflated
 * root, then resolving each required child view into a typed final field. The inflate overloads
 * always end in bind, so bind is the only place a binding is built. bind looks up the children in
 * a fixed order and stops at the first one that is absent. A missing view raises an exception
 * naming its resource id, so a caller either gets a binding with every field filled or gets no
 * binding at all.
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

/**
 * Every public field is final and set once by the private constructor, and bind only calls that
 * constructor after every lookup has returned a view, so no field here is ever null.
 */
public final class ViewholderScheduledBookingGroupSummaryBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and cardContainer refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bookingPrefContainer;

  @NonNull
  public final LinearLayout btnConfirm;

  /**
   * bind never looks this view up by id; it stores the root cast to FrameLayout, so this field and
   * getRoot() are the same view.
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
   * Declared as a plain View, so bind accepts any view class for this id without a
   * ClassCastException.
   */
  @NonNull
  public final View edgeContainer;

  @NonNull
  public final ImageView iconAddOn;

  @NonNull
  public final SVGImageView iconBookingPreference;

  @NonNull
  public final SVGImageView iconService;

  @NonNull
  public final SpinView progress;

  @NonNull
  public final RelativeLayout statusSection;

  @NonNull
  public final AppTextView txtBookingPreference;

  @NonNull
  public final AppTextView txtBookingProfile;

  @NonNull
  public final AppTextView txtDetails;

  @NonNull
  public final AppTextView txtEndTime;

  @NonNull
  public final AppTextView txtServiceType;

  @NonNull
  public final AppTextView txtStartTime;

  @NonNull
  public final AppTextView txtStatus;

  @NonNull
  public final AppTextView txtStatusLeft;

  /**
   * Does no checks of its own and relies on bind having resolved every argument; the only caller
   * is bind, which passes the root cast to FrameLayout twice, once as rootView and once as
   * cardContainer.
   */
  private ViewholderScheduledBookingGroupSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookingPrefContainer, @NonNull LinearLayout btnConfirm,
      @NonNull FrameLayout cardContainer, @NonNull AutoFitLayout contEndTime,
      @NonNull AutoFitLayout contServiceType, @NonNull AutoFitLayout contStartTime,
      @NonNull View edgeContainer, @NonNull ImageView iconAddOn,
      @NonNull SVGImageView iconBookingPreference, @NonNull SVGImageView iconService,
      @NonNull SpinView progress, @NonNull RelativeLayout statusSection,
      @NonNull AppTextView txtBookingPreference, @NonNull AppTextView txtBookingProfile,
      @NonNull AppTextView txtDetails, @NonNull AppTextView txtEndTime,
      @NonNull AppTextView txtServiceType, @NonNull AppTextView txtStartTime,
      @NonNull AppTextView txtStatus, @NonNull AppTextView txtStatusLeft) {
    this.rootView = rootView;
    this.bookingPrefContainer = bookingPrefContainer;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.contEndTime = contEndTime;
    this.contServiceType = contServiceType;
    this.contStartTime = contStartTime;
    this.edgeContainer = edgeContainer;
    this.iconAddOn = iconAddOn;
    this.iconBookingPreference = iconBookingPreference;
    this.iconService = iconService;
    this.progress = progress;
    this.statusSection = statusSection;
    this.txtBookingPreference = txtBookingPreference;
    this.txtBookingProfile = txtBookingProfile;
    this.txtDetails = txtDetails;
    this.txtEndTime = txtEndTime;
    this.txtServiceType = txtServiceType;
    this.txtStartTime = txtStartTime;
    this.txtStatus = txtStatus;
    this.txtStatusLeft = txtStatusLeft;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ViewholderScheduledBookingGroupSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduledBookingGroupSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters for the root, and
    // attaching is done by addView below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.viewholder_scheduled_booking_group_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduledBookingGroupSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it still names the
    // view that was not found.
    int id;
    // Every break jumps past the return to the error code after the block; the block can only
    // finish normally through its return statement.
    missingId: {
      id = R.id.bookingPrefContainer;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has this id. Its generic result is cast to the declared type, so a view of
      // another class throws ClassCastException.
      LinearLayout bookingPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingPrefContainer == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root cast to FrameLayout fills cardContainer; a root of another class throws
      // ClassCastException here, before any later lookup runs.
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

      id = R.id.iconService;
      SVGImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusSection;
      RelativeLayout statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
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

      id = R.id.txtDetails;
      AppTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      AppTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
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

      id = R.id.txtStatus;
      AppTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusLeft;
      AppTextView txtStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLeft == null) {
        break missingId;
      }

      // Reached only if all the lookups above returned a view.
      return new ViewholderScheduledBookingGroupSummaryBinding((FrameLayout) rootView,
          bookingPrefContainer, btnConfirm, cardContainer, contEndTime, contServiceType,
          contStartTime, edgeContainer, iconAddOn, iconBookingPreference, iconService, progress,
          statusSection, txtBookingPreference, txtBookingProfile, txtDetails, txtEndTime,
          txtServiceType, txtStartTime, txtStatus, txtStatusLeft);
    }
    // Reports only the first missing view: if both btnConfirm and txtStatus are absent, the break
    // after btnConfirm stops the scan, so id still holds R.id.btnConfirm. getResourceName gives
    // the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

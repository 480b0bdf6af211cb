/*
 * Holds typed references to the views of the corporate event screen layout, rooted at a
 * ConstraintLayout. Both inflate overloads build the tree from the layout resource and hand it to
 * bind. bind looks up each of the twenty-three required views by id in a fixed order and passes
 * them to the private constructor. A missing view stops the lookup and raises an exception naming
 * its id, so an instance exists only when every field is non-null. The binding only stores
 * references: it sets no text, images or list contents itself.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenCorporateEventBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. It is distinct from headerLayout, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGImageView closeButton;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final AppTextView corpName;

  @NonNull
  public final AppTextView date;

  @NonNull
  public final RelativeLayout dateCard;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView employeeNo;

  @NonNull
  public final LinearLayout headerBg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SVGImageView iconDate;

  @NonNull
  public final SVGImageView iconLocation;

  @NonNull
  public final SVGImageView iconWatch;

  @NonNull
  public final AppTextView location;

  @NonNull
  public final RelativeLayout locationCard;

  @NonNull
  public final LinearLayout mainQrCard;

  @NonNull
  public final AppTextView name;

  /**
   * Nothing in this binding sets an adapter, so this list shows items only after a caller attaches
   * one.
   */
  @NonNull
  public final RecyclerView onGoingServiceRecycler;

  @NonNull
  public final AppTextView ongoingServiceLabel;

  /**
   * The view with this id must really be a CircleImageView from the hdodenhof library. If it is
   * not, the assignment in bind fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatImageView qr;

  @NonNull
  public final AppTextView time;

  @NonNull
  public final RelativeLayout timeCard;

  @NonNull
  public final SVGImageView lorladorToolbarLogo;

  /**
   * Private; only bind calls it, after checking all twenty-three child views for null.
   */
  private ScreenCorporateEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGImageView closeButton, @NonNull NestedScrollView contentLayout,
      @NonNull AppTextView corpName, @NonNull AppTextView date, @NonNull RelativeLayout dateCard,
      @NonNull AppTextView description, @NonNull AppTextView employeeNo,
      @NonNull LinearLayout headerBg, @NonNull ConstraintLayout headerLayout,
      @NonNull SVGImageView iconDate, @NonNull SVGImageView iconLocation,
      @NonNull SVGImageView iconWatch, @NonNull AppTextView location,
      @NonNull RelativeLayout locationCard, @NonNull LinearLayout mainQrCard,
      @NonNull AppTextView name, @NonNull RecyclerView onGoingServiceRecycler,
      @NonNull AppTextView ongoingServiceLabel, @NonNull CircleImageView profilePic,
      @NonNull AppCompatImageView qr, @NonNull AppTextView time, @NonNull RelativeLayout timeCard,
      @NonNull SVGImageView lorladorToolbarLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.corpName = corpName;
    this.date = date;
    this.dateCard = dateCard;
    this.description = description;
    this.employeeNo = employeeNo;
    this.headerBg = headerBg;
    this.headerLayout = headerLayout;
    this.iconDate = iconDate;
    this.iconLocation = iconLocation;
    this.iconWatch = iconWatch;
    this.location = location;
    this.locationCard = locationCard;
    this.mainQrCard = mainQrCard;
    this.name = name;
    this.onGoingServiceRecycler = onGoingServiceRecycler;
    this.ongoingServiceLabel = ongoingServiceLabel;
    this.profilePic = profilePic;
    this.qr = qr;
    this.time = time;
    this.timeCard = timeCard;
    this.lorladorToolbarLogo = lorladorToolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCorporateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCorporateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching
    // happens below because inflating with attach set would return the parent, not the root that
    // bind requires.
    View root = inflater.inflate(R.layout.screen_corporate_event, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCorporateEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The id is assigned before the lookup so that, if the view is absent, the code after the
      // block names this view.
      id = R.id.closeButton;
      SVGImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order is named.
      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.corpName;
      AppTextView corpName = ViewBindings.findChildViewById(rootView, id);
      if (corpName == null) {
        break missingId;
      }

      id = R.id.date;
      AppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateCard;
      RelativeLayout dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.employeeNo;
      AppTextView employeeNo = ViewBindings.findChildViewById(rootView, id);
      if (employeeNo == null) {
        break missingId;
      }

      id = R.id.headerBg;
      LinearLayout headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconDate;
      SVGImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is written with an underscore. The field it fills is called
      // iconLocation, so a search for one name will not find the other.
      id = R.id.icon_location;
      SVGImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconWatch;
      SVGImageView iconWatch = ViewBindings.findChildViewById(rootView, id);
      if (iconWatch == null) {
        break missingId;
      }

      id = R.id.location;
      AppTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationCard;
      RelativeLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.mainQrCard;
      LinearLayout mainQrCard = ViewBindings.findChildViewById(rootView, id);
      if (mainQrCard == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onGoingServiceRecycler;
      RecyclerView onGoingServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onGoingServiceRecycler == null) {
        break missingId;
      }

      id = R.id.ongoingServiceLabel;
      AppTextView ongoingServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ongoingServiceLabel == null) {
        break missingId;
      }

      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // This is bound as a plain AppCompatImageView; nothing here draws the QR content, so a
      // caller must set the image.
      id = R.id.qr;
      AppCompatImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.time;
      AppTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeCard;
      RelativeLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      // This is the last required view; the instance is built only once this lookup also succeeds.
      id = R.id.lorladorToolbarLogo;
      SVGImageView lorladorToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (lorladorToolbarLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here
      // rather than a missing-view error.
      return new ScreenCorporateEventBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          corpName, date, dateCard, description, employeeNo, headerBg, headerLayout, iconDate,
          iconLocation, iconWatch, location, locationCard, mainQrCard, name, onGoingServiceRecycler,
          ongoingServiceLabel, profilePic, qr, time, timeCard, lorladorToolbarLogo);
    }
    // Reached only through a break. It converts the id of the first absent view into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, so a caller that wants to handle it
    // must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

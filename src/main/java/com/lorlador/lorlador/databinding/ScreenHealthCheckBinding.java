/*
 * Holds typed references to the children of the health-check layout. These are a back button, a
 * scan button, a circular photo, an office location container, a company image, a map label and
 * map container, and text views for address, company name, location, name and position. Callers
 * inflate the layout or pass an existing root to bind, which resolves all twelve children by id in
 * field order. The first absent child stops binding with a NullPointerException that names its id.
 * Only when all twelve are present is the holder built and the root cast to SlidingFrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenHealthCheckBinding implements ViewBinding {
  /**
   * Private and typed as SlidingFrameLayout; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnScan;

  @NonNull
  public final CircleImageView checkerPhoto;

  @NonNull
  public final LinearLayout contOfficeLocation;

  @NonNull
  public final AppCompatImageView imgCompany;

  @NonNull
  public final AppTextView mapLabel;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final AppTextView txtAddress;

  @NonNull
  public final AppTextView txtCompanyName;

  @NonNull
  public final AppTextView txtLocation;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtPosition;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups return non-null
   * views.
   */
  private ScreenHealthCheckBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnScan,
      @NonNull CircleImageView checkerPhoto, @NonNull LinearLayout contOfficeLocation,
      @NonNull AppCompatImageView imgCompany, @NonNull AppTextView mapLabel,
      @NonNull FrameLayout mapViewContainer, @NonNull AppTextView txtAddress,
      @NonNull AppTextView txtCompanyName, @NonNull AppTextView txtLocation,
      @NonNull AppTextView txtName, @NonNull AppTextView txtPosition) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnScan = btnScan;
    this.checkerPhoto = checkerPhoto;
    this.contOfficeLocation = contOfficeLocation;
    this.imgCompany = imgCompany;
    this.mapLabel = mapLabel;
    this.mapViewContainer = mapViewContainer;
    this.txtAddress = txtAddress;
    this.txtCompanyName = txtCompanyName;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHealthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, since with true LayoutInflater would return
    // parent; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.screen_health_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHealthCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break on null leaves it naming that view; checks follow
    // field order, so if btnScan and txtName are both missing only btnScan is reported.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.checkerPhoto;
      // The generic lookup result is cast on assignment, so if the layout declares a different
      // class under checkerPhoto this line throws ClassCastException rather than returning null.
      CircleImageView checkerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (checkerPhoto == null) {
        break missingId;
      }

      id = R.id.contOfficeLocation;
      LinearLayout contOfficeLocation = ViewBindings.findChildViewById(rootView, id);
      if (contOfficeLocation == null) {
        break missingId;
      }

      id = R.id.imgCompany;
      AppCompatImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.mapLabel;
      AppTextView mapLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapLabel == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      AppTextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      AppTextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // The SlidingFrameLayout cast runs last, after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ScreenHealthCheckBinding((SlidingFrameLayout) rootView, backButton, btnScan,
          checkerPhoto, contOfficeLocation, imgCompany, mapLabel, mapViewContainer, txtAddress,
          txtCompanyName, txtLocation, txtName, txtPosition);
    }
    // getResourceName turns the int id into its full name, for example one ending in
    // id/txtPosition, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

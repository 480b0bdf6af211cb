/*
 * Binds a RelativeLayout-rooted service row to a check image, a service icon, a progress bar,
 * three text views and the row itself under the name onGoingService. inflate inflates the row
 * detached, adds it to parent on request and calls bind. bind walks check, icServices, loading,
 * serviceDesc, serviceType and value in that order, picking up the root between loading and
 * serviceDesc without a lookup. Any absent ID stops the walk with a NullPointerException that
 * names it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewCorpHealtcareProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An SVGImageView from the app's widget package. The layout must use that class for this ID, or
   * the assignment during bind throws ClassCastException.
   */
  @NonNull
  public final SVGImageView check;

  /**
   * The view under icServices must be an AppCompatImageView or a subclass of it, or the assignment
   * at lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icServices;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same instance as rootView, not a nested layout, so changes made through it affect the whole
   * row.
   */
  @NonNull
  public final RelativeLayout onGoingService;

  @NonNull
  public final AppTextView serviceDesc;

  @NonNull
  public final AppTextView serviceType;

  @NonNull
  public final AppTextView value;

  private ViewCorpHealtcareProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGImageView check, @NonNull AppCompatImageView icServices,
      @NonNull ProgressBar loading, @NonNull RelativeLayout onGoingService,
      @NonNull AppTextView serviceDesc, @NonNull AppTextView serviceType,
      @NonNull AppTextView value) {
    this.rootView = rootView;
    this.check = check;
    this.icServices = icServices;
    this.loading = loading;
    this.onGoingService = onGoingService;
    this.serviceDesc = serviceDesc;
    this.serviceType = serviceType;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorpHealtcareProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorpHealtcareProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives the inflated RelativeLayout and never parent.
    View root = inflater.inflate(R.layout.view_corp_healtcare_process, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorpHealtcareProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.check;
      SVGImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icServices;
      AppCompatImageView icServices = ViewBindings.findChildViewById(rootView, id);
      if (icServices == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // There is no lookup and no id update here. id keeps R.id.loading until serviceDesc is
      // assigned, and no break can occur in between, so the reported name stays correct. A root of
      // another type throws ClassCastException here, before serviceDesc and the later views are
      // searched.
      RelativeLayout onGoingService = (RelativeLayout) rootView;

      id = R.id.serviceDesc;
      AppTextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceType;
      AppTextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.value;
      AppTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and onGoingService and the cast rootView are the
      // same object.
      return new ViewCorpHealtcareProcessBinding((RelativeLayout) rootView, check, icServices,
          loading, onGoingService, serviceDesc, serviceType, value);
    }
    // Example: with check, icServices and loading present but serviceType absent, id is
    // R.id.serviceType when the break fires. That name is reported, and value is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

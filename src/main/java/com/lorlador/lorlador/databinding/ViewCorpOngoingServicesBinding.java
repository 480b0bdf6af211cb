/*
 * Holds typed references to the views of the R.layout.view_corp_ongoing_services tree, so callers
 * need no findViewById calls of their own. Both inflate overloads funnel into bind. bind resolves
 * each required child once, checks that it is present and builds the immutable holder. A missing
 * child makes bind throw rather than return a partial binding. The root must be a RelativeLayout,
 * because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewCorpOngoingServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icServices;

  @NonNull
  public final SVGImageView next;

  /**
   * Refers to the same object as rootView, since bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout onGoingService;

  @NonNull
  public final AppTextView serviceDesc;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final AppTextView serviceType;

  private ViewCorpOngoingServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icServices, @NonNull SVGImageView next,
      @NonNull RelativeLayout onGoingService, @NonNull AppTextView serviceDesc,
      @NonNull LinearLayout serviceLayout, @NonNull AppTextView serviceType) {
    this.rootView = rootView;
    this.icServices = icServices;
    this.next = next;
    this.onGoingService = onGoingService;
    this.serviceDesc = serviceDesc;
    this.serviceLayout = serviceLayout;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorpOngoingServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorpOngoingServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_corp_ongoing_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorpOngoingServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first missing view, in the order icServices, next, serviceDesc, serviceLayout,
    // serviceType.
    missingId: {
      id = R.id.icServices;
      AppCompatImageView icServices = ViewBindings.findChildViewById(rootView, id);
      if (icServices == null) {
        break missingId;
      }

      id = R.id.next;
      SVGImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      RelativeLayout onGoingService = (RelativeLayout) rootView;

      id = R.id.serviceDesc;
      AppTextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceType;
      AppTextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      return new ViewCorpOngoingServicesBinding((RelativeLayout) rootView, icServices, next,
          onGoingService, serviceDesc, serviceLayout, serviceType);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

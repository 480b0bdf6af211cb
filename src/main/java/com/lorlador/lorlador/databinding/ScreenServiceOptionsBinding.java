/*
 * Binds the views of the screen_service_options layout, whose root is a SlidingFrameLayout, to
 * typed final fields. The inflate overloads create the tree and delegate to bind. bind looks up
 * twelve required children by ID in turn and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first ID that was absent. The root has no
 * field of its own besides the private one returned by getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.GroupSummaryViewHolder;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.main.screen.ui.ServiceSwapView;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenServiceOptionsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to SlidingFrameLayout, and returned by getRoot.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout customToolbar;

  @NonNull
  public final ServiceSwapView groupOptionsContainer;

  @NonNull
  public final FrameLayout groupSummaryContainer;

  @NonNull
  public final GroupSummaryViewHolder groupSummaryView;

  @NonNull
  public final LinearLayout homeIndicator;

  @NonNull
  public final TrianglifyView overlayTrianglifyView;

  @NonNull
  public final FrameLayout serviceOptionsContainer;

  @NonNull
  public final TabLayout sessionTab;

  @NonNull
  public final FrameLayout singleOptionsContainer;

  @NonNull
  public final SingleSummaryViewHolder singleSummaryView;

  @NonNull
  public final ImageView triangleBackgroundSummary;

  @NonNull
  public final SVGImageView lorladorBtn;

  /**
   * Private, so a binding exists only after bind has found all twelve children; it only stores its
   * arguments.
   */
  private ScreenServiceOptionsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout customToolbar, @NonNull ServiceSwapView groupOptionsContainer,
      @NonNull FrameLayout groupSummaryContainer,
      @NonNull GroupSummaryViewHolder groupSummaryView, @NonNull LinearLayout homeIndicator,
      @NonNull TrianglifyView overlayTrianglifyView, @NonNull FrameLayout serviceOptionsContainer,
      @NonNull TabLayout sessionTab, @NonNull FrameLayout singleOptionsContainer,
      @NonNull SingleSummaryViewHolder singleSummaryView,
      @NonNull ImageView triangleBackgroundSummary, @NonNull SVGImageView lorladorBtn) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.groupOptionsContainer = groupOptionsContainer;
    this.groupSummaryContainer = groupSummaryContainer;
    this.groupSummaryView = groupSummaryView;
    this.homeIndicator = homeIndicator;
    this.overlayTrianglifyView = overlayTrianglifyView;
    this.serviceOptionsContainer = serviceOptionsContainer;
    this.sessionTab = sessionTab;
    this.singleOptionsContainer = singleOptionsContainer;
    this.singleSummaryView = singleSummaryView;
    this.triangleBackgroundSummary = triangleBackgroundSummary;
    this.lorladorBtn = lorladorBtn;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachment
    // happens below, so bind receives the inflated root rather than parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_service_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceOptionsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the child that was missing.
    int id;
    missingId: {
      id = R.id.customToolbar;
      // findChildViewById searches only the descendants of rootView. The first null in this
      // sequence ends binding, e.g. a layout lacking both customToolbar and sessionTab reports
      // only customToolbar.
      FrameLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.groupOptionsContainer;
      ServiceSwapView groupOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionsContainer == null) {
        break missingId;
      }

      id = R.id.groupSummaryContainer;
      FrameLayout groupSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryContainer == null) {
        break missingId;
      }

      id = R.id.groupSummaryView;
      GroupSummaryViewHolder groupSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryView == null) {
        break missingId;
      }

      id = R.id.homeIndicator;
      LinearLayout homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.overlayTrianglifyView;
      TrianglifyView overlayTrianglifyView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTrianglifyView == null) {
        break missingId;
      }

      id = R.id.serviceOptionsContainer;
      FrameLayout serviceOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptionsContainer == null) {
        break missingId;
      }

      id = R.id.sessionTab;
      TabLayout sessionTab = ViewBindings.findChildViewById(rootView, id);
      if (sessionTab == null) {
        break missingId;
      }

      id = R.id.singleOptionsContainer;
      FrameLayout singleOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleOptionsContainer == null) {
        break missingId;
      }

      id = R.id.singleSummaryView;
      SingleSummaryViewHolder singleSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (singleSummaryView == null) {
        break missingId;
      }

      id = R.id.triangleBackgroundSummary;
      ImageView triangleBackgroundSummary = ViewBindings.findChildViewById(rootView, id);
      if (triangleBackgroundSummary == null) {
        break missingId;
      }

      id = R.id.lorladorBtn;
      SVGImageView lorladorBtn = ViewBindings.findChildViewById(rootView, id);
      if (lorladorBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new ScreenServiceOptionsBinding((SlidingFrameLayout) rootView, customToolbar,
          groupOptionsContainer, groupSummaryContainer, groupSummaryView, homeIndicator,
          overlayTrianglifyView, serviceOptionsContainer, sessionTab, singleOptionsContainer,
          singleSummaryView, triangleBackgroundSummary, lorladorBtn);
    }
    // Reached only through a break; turns the integer ID left in id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any missing child ends the call with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

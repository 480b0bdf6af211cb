/*
 * Gives typed access to the views of layout screen_service_unavailable_on_demand_dialog. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id and builds the immutable holder only if all five are found. Callers then reach the root
 * through getRoot and the children through the public final fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenServiceUnavailableOnDemandDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnChangeService;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * every argument for null.
   */
  private ScreenServiceUnavailableOnDemandDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnChangeService,
      @NonNull LinearLayout container, @NonNull AppTextView message, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeService = btnChangeService;
    this.container = container;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceUnavailableOnDemandDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceUnavailableOnDemandDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.screen_service_unavailable_on_demand_dialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceUnavailableOnDemandDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the id that was being looked up when the jump happened. Lookups stop at the first missing
    // view, so only that one is reported.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeService;
      LinearLayout btnChangeService = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeService == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScreenServiceUnavailableOnDemandDialogBinding((RelativeLayout) rootView,
          btnCancel, btnChangeService, container, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the scheduled date container layout by inflating it or taking an existing root, then
 * resolving five required children into typed final fields. Both inflate overloads end in bind.
 * bind checks each view in turn and throws at the first one it cannot find, so a returned binding
 * never has a null field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SquareFrameLayout;

public final class ViewholderScheduledDateContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as SquareFrameLayout, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final SquareFrameLayout notificationContainer;

  /**
   * A plain View; bind accepts any view class for this id.
   */
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtDay;

  @NonNull
  public final AppTextView txtNotification;

  private ViewholderScheduledDateContainerBinding(@NonNull FrameLayout rootView,
      @NonNull SquareFrameLayout notificationContainer, @NonNull View selectionIndicator,
      @NonNull AppTextView txtDate, @NonNull AppTextView txtDay,
      @NonNull AppTextView txtNotification) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.selectionIndicator = selectionIndicator;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtNotification = txtNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderScheduledDateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduledDateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only provides layout parameters, and attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.viewholder_scheduled_date_container, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduledDateContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view for the
    // exception after the block.
    missingId: {
      id = R.id.notificationContainer;
      // Searches only the descendants of rootView, and returns null when no child has the id.
      SquareFrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      AppTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      AppTextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewholderScheduledDateContainerBinding((FrameLayout) rootView,
          notificationContainer, selectionIndicator, txtDate, txtDay, txtNotification);
    }
    // Only the first absent view is reported, because each break stops the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

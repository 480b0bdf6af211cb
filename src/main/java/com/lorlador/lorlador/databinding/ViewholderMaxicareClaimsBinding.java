/*
 * Wraps an inflated claims row layout so callers reach its four LinearLayout sections and eight
 * AppTextView fields through final fields instead of repeated id lookups. Both inflate overloads
 * funnel into bind. bind resolves every child by id and fails fast on the first one absent. Only
 * then does it call the private constructor, so every instance holds a complete set of non-null
 * references, and getRoot hands back the LinearLayout they were resolved from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMaxicareClaimsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout administeredByView;

  @NonNull
  public final LinearLayout administeredDateView;

  @NonNull
  public final LinearLayout bookingStatusView;

  @NonNull
  public final LinearLayout scheduledDateView;

  @NonNull
  public final AppTextView txtAdministeredBy;

  @NonNull
  public final AppTextView txtAdministeredDate;

  @NonNull
  public final AppTextView txtDateIssued;

  @NonNull
  public final AppTextView txtExpirationDate;

  @NonNull
  public final AppTextView txtLoaId;

  @NonNull
  public final AppTextView txtLoaLabel;

  @NonNull
  public final AppTextView txtScheduleDate;

  @NonNull
  public final AppTextView txtStatus;

  private ViewholderMaxicareClaimsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout administeredByView, @NonNull LinearLayout administeredDateView,
      @NonNull LinearLayout bookingStatusView, @NonNull LinearLayout scheduledDateView,
      @NonNull AppTextView txtAdministeredBy, @NonNull AppTextView txtAdministeredDate,
      @NonNull AppTextView txtDateIssued, @NonNull AppTextView txtExpirationDate,
      @NonNull AppTextView txtLoaId, @NonNull AppTextView txtLoaLabel,
      @NonNull AppTextView txtScheduleDate, @NonNull AppTextView txtStatus) {
    this.rootView = rootView;
    this.administeredByView = administeredByView;
    this.administeredDateView = administeredDateView;
    this.bookingStatusView = bookingStatusView;
    this.scheduledDateView = scheduledDateView;
    this.txtAdministeredBy = txtAdministeredBy;
    this.txtAdministeredDate = txtAdministeredDate;
    this.txtDateIssued = txtDateIssued;
    this.txtExpirationDate = txtExpirationDate;
    this.txtLoaId = txtLoaId;
    this.txtLoaLabel = txtLoaLabel;
    this.txtScheduleDate = txtScheduleDate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMaxicareClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMaxicareClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the parent, when given, only supplies layout params;
    // attaching happens separately below, because inflating with attach set to true would return
    // the parent instead of the row that bind needs.
    View root = inflater.inflate(R.layout.viewholder_maxicare_claims, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMaxicareClaimsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the first null decides
    // the id reported below; e.g. if the layout lacks txtDateIssued, the six lookups before it
    // succeed, the seventh breaks out, and the exception names txtDateIssued even if later views
    // are also absent.
    missingId: {
      id = R.id.administeredByView;
      LinearLayout administeredByView = ViewBindings.findChildViewById(rootView, id);
      if (administeredByView == null) {
        break missingId;
      }

      id = R.id.administeredDateView;
      LinearLayout administeredDateView = ViewBindings.findChildViewById(rootView, id);
      if (administeredDateView == null) {
        break missingId;
      }

      id = R.id.bookingStatusView;
      LinearLayout bookingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusView == null) {
        break missingId;
      }

      id = R.id.scheduledDateView;
      LinearLayout scheduledDateView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateView == null) {
        break missingId;
      }

      id = R.id.txtAdministeredBy;
      AppTextView txtAdministeredBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAdministeredBy == null) {
        break missingId;
      }

      id = R.id.txtAdministeredDate;
      AppTextView txtAdministeredDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAdministeredDate == null) {
        break missingId;
      }

      id = R.id.txtDateIssued;
      AppTextView txtDateIssued = ViewBindings.findChildViewById(rootView, id);
      if (txtDateIssued == null) {
        break missingId;
      }

      id = R.id.txtExpirationDate;
      AppTextView txtExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationDate == null) {
        break missingId;
      }

      id = R.id.txtLoaId;
      AppTextView txtLoaId = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaId == null) {
        break missingId;
      }

      id = R.id.txtLoaLabel;
      AppTextView txtLoaLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaLabel == null) {
        break missingId;
      }

      id = R.id.txtScheduleDate;
      AppTextView txtScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      AppTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the passed view is not a LinearLayout.
      return new ViewholderMaxicareClaimsBinding((LinearLayout) rootView, administeredByView,
          administeredDateView, bookingStatusView, scheduledDateView, txtAdministeredBy,
          txtAdministeredDate, txtDateIssued, txtExpirationDate, txtLoaId, txtLoaLabel,
          txtScheduleDate, txtStatus);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message;
    // this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

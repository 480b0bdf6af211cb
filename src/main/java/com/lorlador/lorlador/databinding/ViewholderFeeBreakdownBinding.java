/*
 * Binds the fee breakdown row layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up four AppTextView children by id and builds an instance
 * holding them along with the ConstraintLayout root. The constructor is private and only bind
 * calls it, so every public field comes from a lookup that succeeded.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderFeeBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView duration;

  @NonNull
  public final AppTextView fee;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final AppTextView session;

  private ViewholderFeeBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView duration, @NonNull AppTextView fee, @NonNull AppTextView profileName,
      @NonNull AppTextView session) {
    this.rootView = rootView;
    this.duration = duration;
    this.fee = fee;
    this.profileName = profileName;
    this.session = session;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFeeBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's own root rather than the parent. Attaching is then done
    // by hand with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_fee_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFeeBreakdownBinding bind(@NonNull View rootView) {
    // The first child that can't be found breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if fee and session are both absent, the error names fee.
    missingId: {
      id = R.id.duration;
      AppTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fee;
      AppTextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.session;
      AppTextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and only
      // after all four children were found.
      return new ViewholderFeeBreakdownBinding((ConstraintLayout) rootView, duration, fee,
          profileName, session);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the blood pressure card layout, whose root must be a CardView, in a holder exposing its
 * measure button and two reading texts. Either inflate overload builds the view tree detached and
 * then calls bind, which looks up the three children by ID. A missing child aborts with a
 * NullPointerException naming it, so callers get either a binding with every field non-null or no
 * binding at all.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewBloodPressureCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppTextView btnMeasureBP;

  @NonNull
  public final AppTextView txtBP;

  @NonNull
  public final AppTextView txtBPLevel;

  private ViewBloodPressureCardBinding(@NonNull CardView rootView,
      @NonNull AppTextView btnMeasureBP, @NonNull AppTextView txtBP,
      @NonNull AppTextView txtBPLevel) {
    this.rootView = rootView;
    this.btnMeasureBP = btnMeasureBP;
    this.txtBP = txtBP;
    this.txtBPLevel = txtBPLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBloodPressureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBloodPressureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // card itself rather than parent. Attaching is then done by hand, so bind always receives the
    // card.
    View root = inflater.inflate(R.layout.view_blood_pressure_card, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBloodPressureCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.btnMeasureBP;
      AppTextView btnMeasureBP = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureBP == null) {
        break missingId;
      }

      id = R.id.txtBP;
      AppTextView txtBP = ViewBindings.findChildViewById(rootView, id);
      if (txtBP == null) {
        break missingId;
      }

      id = R.id.txtBPLevel;
      AppTextView txtBPLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBPLevel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. If the root is another view type, this
      // throws ClassCastException even though every child was found.
      return new ViewBloodPressureCardBinding((CardView) rootView, btnMeasureBP, txtBP, txtBPLevel);
    }
    // Only the break paths land here. If btnMeasureBP and txtBP were found but txtBPLevel was not,
    // id is R.id.txtBPLevel and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

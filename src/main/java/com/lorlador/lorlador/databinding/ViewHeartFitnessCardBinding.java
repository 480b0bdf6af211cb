/*
 * Binds the R.layout.view_heart_fitness_card tree, rooted at a CardView, to typed fields for a
 * LineChart and three AppTextViews. Callers get the holder from an inflate overload or from bind
 * on an existing view. bind resolves each child by ID. The whole binding fails with a
 * NullPointerException naming the first absent child, rather than leaving any field null.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewHeartFitnessCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart lcHeartRate;

  @NonNull
  public final AppTextView txtHeartLabel;

  @NonNull
  public final AppTextView txtHeartLevel;

  @NonNull
  public final AppTextView txtHeartRisk;

  private ViewHeartFitnessCardBinding(@NonNull CardView rootView, @NonNull LineChart lcHeartRate,
      @NonNull AppTextView txtHeartLabel, @NonNull AppTextView txtHeartLevel,
      @NonNull AppTextView txtHeartRisk) {
    this.rootView = rootView;
    this.lcHeartRate = lcHeartRate;
    this.txtHeartLabel = txtHeartLabel;
    this.txtHeartLevel = txtHeartLevel;
    this.txtHeartRisk = txtHeartRisk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartFitnessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the CardView root gets no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartFitnessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields the right layout params without attaching.
    // addView does the attaching afterwards and fails if parent is null.
    View root = inflater.inflate(R.layout.view_heart_fitness_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartFitnessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order lcHeartRate, txtHeartLabel, txtHeartLevel, txtHeartRisk. Each
    // assigns id first, so a break leaves id on the first child that is missing.
    missingId: {
      id = R.id.lcHeartRate;
      LineChart lcHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (lcHeartRate == null) {
        break missingId;
      }

      id = R.id.txtHeartLabel;
      AppTextView txtHeartLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartLabel == null) {
        break missingId;
      }

      id = R.id.txtHeartLevel;
      AppTextView txtHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartLevel == null) {
        break missingId;
      }

      id = R.id.txtHeartRisk;
      AppTextView txtHeartRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartRisk == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a CardView.
      return new ViewHeartFitnessCardBinding((CardView) rootView, lcHeartRate, txtHeartLabel,
          txtHeartLevel, txtHeartRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

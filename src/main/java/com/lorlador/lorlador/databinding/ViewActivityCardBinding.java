/*
 * Binds the view_activity_card layout: a CardView root that holds a BarChart and three
 * AppTextViews. inflate builds the tree, and bind looks up the four children in this order:
 * bcActivity, txtActivityLabel, txtActivityLevel, txtActivityRisk. It builds the binding only when
 * all four exist. The first absent one ends binding with a NullPointerException naming its id.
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

import com.github.mikephil.charting.charts.BarChart;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewActivityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart bcActivity;

  @NonNull
  public final AppTextView txtActivityLabel;

  @NonNull
  public final AppTextView txtActivityLevel;

  @NonNull
  public final AppTextView txtActivityRisk;

  /**
   * Private, so every reference passed in has already passed the null checks in bind.
   */
  private ViewActivityCardBinding(@NonNull CardView rootView, @NonNull BarChart bcActivity,
      @NonNull AppTextView txtActivityLabel, @NonNull AppTextView txtActivityLevel,
      @NonNull AppTextView txtActivityRisk) {
    this.rootView = rootView;
    this.bcActivity = bcActivity;
    this.txtActivityLabel = txtActivityLabel;
    this.txtActivityLevel = txtActivityLevel;
    this.txtActivityRisk = txtActivityRisk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the CardView itself. The optional addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.bcActivity;
      // Worked case: if both txtActivityLevel and txtActivityRisk are absent, id still holds
      // R.id.txtActivityLevel when the break happens. The message names that view, and the risk
      // lookup never runs.
      BarChart bcActivity = ViewBindings.findChildViewById(rootView, id);
      if (bcActivity == null) {
        break missingId;
      }

      id = R.id.txtActivityLabel;
      AppTextView txtActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityLabel == null) {
        break missingId;
      }

      id = R.id.txtActivityLevel;
      AppTextView txtActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityLevel == null) {
        break missingId;
      }

      id = R.id.txtActivityRisk;
      AppTextView txtActivityRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityRisk == null) {
        break missingId;
      }

      // The CardView cast comes last, after all four lookups. A root of the wrong type therefore
      // throws ClassCastException only when every child was found.
      return new ViewActivityCardBinding((CardView) rootView, bcActivity, txtActivityLabel,
          txtActivityLevel, txtActivityRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the other-stats card, a CardView root holding three pie charts and four text views. The
 * charts cover calories, floors and miles, and the text views cover those three plus sleep. The
 * inflate overloads inflate the card detached, optionally add it to a parent, and call bind. bind
 * looks up the seven children in a fixed order and returns a binding only when every one is found.
 * The first missing id ends the search and is named in the thrown exception.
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

import com.github.mikephil.charting.charts.PieChart;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewOtherStatsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only references to the chart views are held; no chart data is set here.
   */
  @NonNull
  public final PieChart pcCalories;

  @NonNull
  public final PieChart pcFloors;

  @NonNull
  public final PieChart pcMiles;

  @NonNull
  public final AppTextView txtCalories;

  @NonNull
  public final AppTextView txtFloors;

  @NonNull
  public final AppTextView txtMiles;

  @NonNull
  public final AppTextView txtSleep;

  private ViewOtherStatsCardBinding(@NonNull CardView rootView, @NonNull PieChart pcCalories,
      @NonNull PieChart pcFloors, @NonNull PieChart pcMiles, @NonNull AppTextView txtCalories,
      @NonNull AppTextView txtFloors, @NonNull AppTextView txtMiles, @NonNull AppTextView txtSleep) {
    this.rootView = rootView;
    this.pcCalories = pcCalories;
    this.pcFloors = pcFloors;
    this.pcMiles = pcMiles;
    this.txtCalories = txtCalories;
    this.txtFloors = txtFloors;
    this.txtMiles = txtMiles;
    this.txtSleep = txtSleep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate: parent shapes the layout params only, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_other_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherStatsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Charts are checked before the text views, so if both pcMiles and txtSleep are missing,
      // only pcMiles is reported.
      id = R.id.pcCalories;
      PieChart pcCalories = ViewBindings.findChildViewById(rootView, id);
      if (pcCalories == null) {
        break missingId;
      }

      id = R.id.pcFloors;
      PieChart pcFloors = ViewBindings.findChildViewById(rootView, id);
      if (pcFloors == null) {
        break missingId;
      }

      id = R.id.pcMiles;
      PieChart pcMiles = ViewBindings.findChildViewById(rootView, id);
      if (pcMiles == null) {
        break missingId;
      }

      id = R.id.txtCalories;
      AppTextView txtCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtCalories == null) {
        break missingId;
      }

      id = R.id.txtFloors;
      AppTextView txtFloors = ViewBindings.findChildViewById(rootView, id);
      if (txtFloors == null) {
        break missingId;
      }

      id = R.id.txtMiles;
      AppTextView txtMiles = ViewBindings.findChildViewById(rootView, id);
      if (txtMiles == null) {
        break missingId;
      }

      // txtSleep has no matching chart. It is the last check, so reaching the constructor means
      // all seven views were found.
      id = R.id.txtSleep;
      AppTextView txtSleep = ViewBindings.findChildViewById(rootView, id);
      if (txtSleep == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException for any other root type.
      return new ViewOtherStatsCardBinding((CardView) rootView, pcCalories, pcFloors, pcMiles,
          txtCalories, txtFloors, txtMiles, txtSleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

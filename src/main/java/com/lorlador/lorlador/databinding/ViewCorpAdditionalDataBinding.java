/*
 * Binds a LinearLayout-rooted row to an amount text, a label text and the row itself, exposed as
 * subtotalCostContainer. inflate builds the row unattached, optionally adds it to a parent and
 * calls bind. bind finds the two text views by ID and throws on the first missing one. The
 * container needs no lookup because it is the root.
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

public final class ViewCorpAdditionalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView additionalAmount;

  @NonNull
  public final AppTextView additionalLabel;

  /**
   * Same object as rootView, kept as a named field so callers can reach the container without
   * calling getRoot.
   */
  @NonNull
  public final LinearLayout subtotalCostContainer;

  private ViewCorpAdditionalDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView additionalAmount, @NonNull AppTextView additionalLabel,
      @NonNull LinearLayout subtotalCostContainer) {
    this.rootView = rootView;
    this.additionalAmount = additionalAmount;
    this.additionalLabel = additionalLabel;
    this.subtotalCostContainer = subtotalCostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorpAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorpAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row itself; the optional attach below happens
    // after inflation.
    View root = inflater.inflate(R.layout.view_corp_additional_data, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorpAdditionalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.additionalAmount;
      AppTextView additionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (additionalAmount == null) {
        break missingId;
      }

      id = R.id.additionalLabel;
      AppTextView additionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalLabel == null) {
        break missingId;
      }

      // Assigned only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, before the identical cast below.
      LinearLayout subtotalCostContainer = (LinearLayout) rootView;

      return new ViewCorpAdditionalDataBinding((LinearLayout) rootView, additionalAmount,
          additionalLabel, subtotalCostContainer);
    }
    // Only additionalAmount or additionalLabel can be reported here. If the amount is missing, the
    // label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

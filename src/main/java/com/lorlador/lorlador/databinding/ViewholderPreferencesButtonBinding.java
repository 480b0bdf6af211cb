/*
 * Holds typed references to the root LinearLayout and three child views of one inflated
 * preferences-button row, so callers read fields instead of repeating id lookups. Both inflate
 * overloads funnel into bind, which resolves costView, imageView and introIndicator in that order
 * and either builds the holder or throws naming the first id it could not find. The instance keeps
 * no state beyond these final view references.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderPreferencesButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: set once by bind and never reassigned, so a holder always points at the
   * views of the tree it was built from.
   */
  @NonNull
  public final AppTextView costView;

  @NonNull
  public final SVGImageView imageView;

  @NonNull
  public final SVGImageView introIndicator;

  private ViewholderPreferencesButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView costView, @NonNull SVGImageView imageView,
      @NonNull SVGImageView introIndicator) {
    this.rootView = rootView;
    this.costView = costView;
    this.imageView = imageView;
    this.introIndicator = introIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
   * layout params until some container adds it.
   */
  @NonNull
  public static ViewholderPreferencesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPreferencesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the row's own root for bind rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_preferences_button, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPreferencesButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on break id names the first missing view;
    // e.g. if imageView is absent, costView passes, id becomes R.id.imageView and introIndicator
    // is never checked.
    missingId: {
      id = R.id.costView;
      AppTextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SVGImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.introIndicator;
      SVGImageView introIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewholderPreferencesButtonBinding((LinearLayout) rootView, costView, imageView,
          introIndicator);
    }
    // getResourceName yields the full name in package:type/entry form, so the message carries a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

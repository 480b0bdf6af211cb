/*
 * Binds the city search result row, a FrameLayout root, to two AppTextViews named address1 and
 * address2. Both inflate overloads end in bind, which resolves the two ids in order and throws at
 * the first missing one, so an instance always has both text views set.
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

public final class ViewholderCitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView address1;

  @NonNull
  public final AppTextView address2;

  private ViewholderCitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView address1, @NonNull AppTextView address2) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; with attachToParent true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.viewholder_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCitySearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so if address1 is found but address2 is not, the exception
    // names address2.
    int id;
    missingId: {
      id = R.id.address1;
      AppTextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      AppTextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ViewholderCitySearchBinding((FrameLayout) rootView, address1, address2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message carries the resource name of
    // the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

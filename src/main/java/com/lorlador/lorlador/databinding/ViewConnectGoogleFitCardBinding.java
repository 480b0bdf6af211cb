/*
 * Wraps a layout whose only bound view is its CardView root, exposed both through getRoot and as
 * cardSync. No child lookup takes place: bind checks for null, casts the root and builds the
 * binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ViewConnectGoogleFitCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, not to a child card.
   */
  @NonNull
  public final CardView cardSync;

  private ViewConnectGoogleFitCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardSync) {
    this.rootView = rootView;
    this.cardSync = cardSync;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectGoogleFitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectGoogleFitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_connect_google_fit_card, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectGoogleFitCardBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is what gives the NullPointerException its
    // "rootView" message. A root that is not a CardView fails instead with ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView cardSync = (CardView) rootView;

    return new ViewConnectGoogleFitCardBinding((CardView) rootView, cardSync);
  }
}

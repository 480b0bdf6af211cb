/*
 * Binds the card layout, a LinearLayout root with one required ImageView, so a holder can set the
 * card image without another lookup. Both inflate overloads pass the inflated view to bind, which
 * throws if the image view is missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewholderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  private ViewholderCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation; attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewholder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCardBinding bind(@NonNull View rootView) {
    // One required child, so a failed lookup is reported immediately with card_image's resource
    // name.
    int id = R.id.card_image;
    ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
    if (cardImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new ViewholderCardBinding((LinearLayout) rootView, cardImage);
  }
}

/*
 * Binds the card title layout, a LinearLayout root, to three AppTextViews for the card's name,
 * notes and type. Callers obtain an instance through either inflate overload or by passing an
 * inflated view to bind. bind checks the three ids in order and throws at the first one missing,
 * so a returned instance has all three fields set.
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

public final class ViewholderCardTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView cardName;

  @NonNull
  public final AppTextView cardNotes;

  @NonNull
  public final AppTextView cardType;

  private ViewholderCardTitleBinding(@NonNull LinearLayout rootView, @NonNull AppTextView cardName,
      @NonNull AppTextView cardNotes, @NonNull AppTextView cardType) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNotes = cardNotes;
    this.cardType = cardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes in the XML unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters while inflating; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCardTitleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the failed view; if card_name and
    // card_notes exist but card_type does not, the exception names card_type.
    int id;
    missingId: {
      id = R.id.card_name;
      AppTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_notes;
      AppTextView cardNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardNotes == null) {
        break missingId;
      }

      id = R.id.card_type;
      AppTextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewholderCardTitleBinding((LinearLayout) rootView, cardName, cardNotes, cardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error text is built from the resource name of whichever id was current when the block
    // was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

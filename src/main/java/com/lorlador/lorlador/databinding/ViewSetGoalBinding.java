/*
 * Wraps the set-goal layout, whose root is a CardView, and exposes that root both through getRoot
 * and through the cardSetGoal field. There are no child lookups.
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

public final class ViewSetGoalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cardSetGoal;

  private ViewSetGoalBinding(@NonNull CardView rootView, @NonNull CardView cardSetGoal) {
    this.rootView = rootView;
    this.cardSetGoal = cardSetGoal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the CardView, not the parent, is returned; it is attached below
    // only when asked.
    View root = inflater.inflate(R.layout.view_set_goal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetGoalBinding bind(@NonNull View rootView) {
    // No id lookup follows, so this is the only null check; a null root throws with the name
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as cardSetGoal; a root that is not a CardView throws ClassCastException
    // here.
    CardView cardSetGoal = (CardView) rootView;

    return new ViewSetGoalBinding((CardView) rootView, cardSetGoal);
  }
}

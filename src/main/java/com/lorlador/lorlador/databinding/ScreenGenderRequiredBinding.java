/*
 * Holds typed references to the children of the gender-required layout: a close button, a
 * container, female and male choices each with an icon and a text, a message and an update button.
 * inflate creates the layout and passes its root to bind. bind looks up the ten children in field
 * order and throws, naming the first absent id, if any is missing. Otherwise it builds the holder
 * through the private constructor and casts the root to RelativeLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenGenderRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  /**
   * female and male are the choice containers; their icon and text views are separate fields,
   * found by searching from the root rather than from inside these views.
   */
  @NonNull
  public final LinearLayout female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final AppTextView femaleText;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final AppTextView maleText;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final LinearLayout updateButton;

  /**
   * Private, so every instance comes from bind with all ten child views already found.
   */
  private ScreenGenderRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull LinearLayout female, @NonNull ImageView femaleIcon,
      @NonNull AppTextView femaleText, @NonNull LinearLayout male, @NonNull ImageView maleIcon,
      @NonNull AppTextView maleText, @NonNull AppTextView message,
      @NonNull LinearLayout updateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.male = male;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.message = message;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGenderRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGenderRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view instead of parent; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.screen_gender_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGenderRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out on a null result leaves id naming
    // that view, and the throw after the block reports it.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.female;
      LinearLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      // femaleText is checked after female and femaleIcon; if femaleIcon and femaleText are both
      // missing, only female_icon appears in the message.
      id = R.id.female_text;
      AppTextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.male;
      LinearLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_text;
      AppTextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.updateButton;
      LinearLayout updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new ScreenGenderRequiredBinding((RelativeLayout) rootView, closeButton, container,
          female, femaleIcon, femaleText, male, maleIcon, maleText, message, updateButton);
    }
    // getResourceName converts the int id into a full resource name, for example one ending in
    // id/updateButton, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

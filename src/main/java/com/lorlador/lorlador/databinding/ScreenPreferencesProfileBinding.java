/*
 * Wires up the profile preferences layout. Either inflate overload builds the view tree from
 * R.layout.screen_preferences_profile and then calls bind. bind looks up nine child views by id
 * and passes them, with the LinearLayout root, to the private constructor. If the layout lacks any
 * of those ids, bind throws instead of returning an object with null fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPreferencesProfileBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached through getRoot; the public fields below are
   * its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager buttons;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final FrameLayout dialogBG;

  @NonNull
  public final View dialogBGColor;

  @NonNull
  public final LinearLayout dialogText;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final LinearLayout newButton;

  @NonNull
  public final AppTextView notes;

  /**
   * Only bind calls this, after it has found each view, so no field is ever null.
   */
  private ScreenPreferencesProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager buttons, @NonNull FrameLayout buttonsContainer,
      @NonNull LinearLayout closeButton, @NonNull FrameLayout dialogBG,
      @NonNull View dialogBGColor, @NonNull LinearLayout dialogText, @NonNull AppTextView name,
      @NonNull LinearLayout newButton, @NonNull AppTextView notes) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.dialogBG = dialogBG;
    this.dialogBGColor = dialogBGColor;
    this.dialogText = dialogText;
    this.name = name;
    this.newButton = newButton;
    this.notes = notes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPreferencesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPreferencesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the new root rather than the parent;
    // parent still supplies layout parameters, and the attach, if wanted, happens on the next
    // line.
    View root = inflater.inflate(R.layout.screen_preferences_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPreferencesProfileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one: if buttons is
      // found but closeButton is absent, id still holds R.id.closeButton at the break.
      id = R.id.buttons;
      ViewPager buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogBG;
      FrameLayout dialogBG = ViewBindings.findChildViewById(rootView, id);
      if (dialogBG == null) {
        break missingId;
      }

      id = R.id.dialogBGColor;
      View dialogBGColor = ViewBindings.findChildViewById(rootView, id);
      if (dialogBGColor == null) {
        break missingId;
      }

      id = R.id.dialogText;
      LinearLayout dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newButton;
      LinearLayout newButton = ViewBindings.findChildViewById(rootView, id);
      if (newButton == null) {
        break missingId;
      }

      id = R.id.notes;
      AppTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ScreenPreferencesProfileBinding((LinearLayout) rootView, buttons, buttonsContainer,
          closeButton, dialogBG, dialogBGColor, dialogText, name, newButton, notes);
    }
    // Resolves the numeric id to its full name, in package:id/entry form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

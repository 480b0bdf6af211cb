/*
 * Collects the seven required children of the screen_preferences layout into a typed holder whose
 * root is a FrameLayout. The inflate overloads create the layout, optionally attach it, and pass
 * it on to bind. bind resolves each child in declaration order, exits to a single throw on the
 * first absent one, and otherwise builds the holder. The children are found by searching the
 * subtree from the root, so the holder does not depend on how they are nested.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenPreferencesBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout; a root of another type throws a ClassCastException.
   */
  private final FrameLayout rootView;

  public final FrameLayout buttonsContainer;

  public final LinearLayout closeButton;

  public final FrameLayout dialogBG;

  /**
   * Typed as a plain View, so any widget class under this ID passes the lookup.
   */
  public final View dialogBGColor;

  public final AppTextView dialogMessage;

  public final AppTextView dialogTitle;

  public final SVGImageView imageView;

  private ScreenPreferencesBinding(FrameLayout rootView, FrameLayout buttonsContainer,
      LinearLayout closeButton, FrameLayout dialogBG, View dialogBGColor,
      AppTextView dialogMessage, AppTextView dialogTitle, SVGImageView imageView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.dialogBG = dialogBG;
    this.dialogBGColor = dialogBGColor;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenPreferencesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false; attaching is done below by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPreferencesBinding bind(View rootView) {
    // Holds the ID being resolved at each step so the failure path can report the first missing
    // view.
    int id;
    // Breaking from this block skips the return and falls through to the throw; a full pass
    // returns the holder.
    missingId: {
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

      id = R.id.dialogMessage;
      AppTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // imageView is checked last; a layout without it fails only after the six earlier lookups
      // succeed.
      id = R.id.imageView;
      SVGImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only once every child has been found.
      return new ScreenPreferencesBinding((FrameLayout) rootView, buttonsContainer, closeButton,
          dialogBG, dialogBGColor, dialogMessage, dialogTitle, imageView);
    }
    // Reached only by a break; it turns the numeric id into a resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

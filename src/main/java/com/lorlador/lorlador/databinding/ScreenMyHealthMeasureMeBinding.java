/*
 * Binds the views of the screen_my_health_measure_me layout to typed final fields, so callers
 * reach the app bar, arc layout, SVG icons and eight NumberPickers without doing their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. A caller may
 * also pass an already inflated root straight to bind. bind looks up every required id in a fixed
 * order, throws naming the first one it cannot find, and otherwise passes all of them to the
 * private constructor. The object only holds references, and getRoot returns the same root that
 * bind received.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field below refers
 * to a view that bind actually found under the root.
 */
public final class ScreenMyHealthMeasureMeBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout flHeight;

  @NonNull
  public final SVGImageView iconAddBloodPressure;

  @NonNull
  public final SVGImageView iconAddCurrentBMI;

  @NonNull
  public final SVGImageView iconAddGoalBMI;

  @NonNull
  public final SVGImageView iconAddGoalWaist;

  @NonNull
  public final SVGImageView iconAddGoalWeight;

  @NonNull
  public final SVGImageView iconAddHeight;

  @NonNull
  public final SVGImageView iconAddWaist;

  @NonNull
  public final SVGImageView iconAddWeight;

  @NonNull
  public final SVGImageView iconMeasureMe;

  /**
   * The binding only stores the pickers and sets no range, value or listener on any of them, so
   * all picker setup is left to the code using this binding.
   */
  @NonNull
  public final NumberPicker npBloodPressure;

  @NonNull
  public final NumberPicker npCurrentBMI;

  @NonNull
  public final NumberPicker npCurrentWaist;

  @NonNull
  public final NumberPicker npCurrentWeight;

  @NonNull
  public final NumberPicker npGoalBMI;

  @NonNull
  public final NumberPicker npGoalWaist;

  @NonNull
  public final NumberPicker npGoalWeight;

  @NonNull
  public final NumberPicker npHeight;

  @NonNull
  public final RelativeLayout toolbarTopContainer;

  /**
   * Stores each view as given with no checks of its own; bind has already rejected every null,
   * which is what lets these fields carry NonNull.
   */
  private ScreenMyHealthMeasureMeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ArcLayout arcLayout, @NonNull SVGImageView backButton,
      @NonNull View background, @NonNull LinearLayout flHeight,
      @NonNull SVGImageView iconAddBloodPressure, @NonNull SVGImageView iconAddCurrentBMI,
      @NonNull SVGImageView iconAddGoalBMI, @NonNull SVGImageView iconAddGoalWaist,
      @NonNull SVGImageView iconAddGoalWeight, @NonNull SVGImageView iconAddHeight,
      @NonNull SVGImageView iconAddWaist, @NonNull SVGImageView iconAddWeight,
      @NonNull SVGImageView iconMeasureMe, @NonNull NumberPicker npBloodPressure,
      @NonNull NumberPicker npCurrentBMI, @NonNull NumberPicker npCurrentWaist,
      @NonNull NumberPicker npCurrentWeight, @NonNull NumberPicker npGoalBMI,
      @NonNull NumberPicker npGoalWaist, @NonNull NumberPicker npGoalWeight,
      @NonNull NumberPicker npHeight, @NonNull RelativeLayout toolbarTopContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.flHeight = flHeight;
    this.iconAddBloodPressure = iconAddBloodPressure;
    this.iconAddCurrentBMI = iconAddCurrentBMI;
    this.iconAddGoalBMI = iconAddGoalBMI;
    this.iconAddGoalWaist = iconAddGoalWaist;
    this.iconAddGoalWeight = iconAddGoalWeight;
    this.iconAddHeight = iconAddHeight;
    this.iconAddWaist = iconAddWaist;
    this.iconAddWeight = iconAddWeight;
    this.iconMeasureMe = iconMeasureMe;
    this.npBloodPressure = npBloodPressure;
    this.npCurrentBMI = npCurrentBMI;
    this.npCurrentWaist = npCurrentWaist;
    this.npCurrentWeight = npCurrentWeight;
    this.npGoalBMI = npGoalBMI;
    this.npGoalWaist = npGoalWaist;
    this.npGoalWeight = npGoalWeight;
    this.npHeight = npHeight;
    this.toolbarTopContainer = toolbarTopContainer;
  }

  /**
   * Returns the exact view that bind was given, not a copy or a lookup, so adding it to a window
   * shows every view referenced by the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the root gets no layout params from a parent and is
   * attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ScreenMyHealthMeasureMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthMeasureMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned view is the
    // layout's own root rather than the parent; the parent, if any, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.screen_my_health_measure_me, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException;
      // the view is added before bind runs, so a missing id still throws after the view is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids, for example one inflated elsewhere; every id
   * below is required and none is optional.
   */
  @NonNull
  public static ScreenMyHealthMeasureMeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so the error can name it.
    int id;
    // The lookups run in this order and id always holds the one being tried; if appBar is found
    // but arcLayout is not, id is R.id.arcLayout at the break and no later view is searched.
    missingId: {
      id = R.id.appBar;
      // The result is cast to the declared type at this assignment, so an id placed on a view of
      // another class fails here with ClassCastException instead of breaking out with a named id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      // Declared as plain View, so a view of any class with this id passes.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.flHeight;
      LinearLayout flHeight = ViewBindings.findChildViewById(rootView, id);
      if (flHeight == null) {
        break missingId;
      }

      id = R.id.iconAddBloodPressure;
      SVGImageView iconAddBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (iconAddBloodPressure == null) {
        break missingId;
      }

      id = R.id.iconAddCurrentBMI;
      SVGImageView iconAddCurrentBMI = ViewBindings.findChildViewById(rootView, id);
      if (iconAddCurrentBMI == null) {
        break missingId;
      }

      id = R.id.iconAddGoalBMI;
      SVGImageView iconAddGoalBMI = ViewBindings.findChildViewById(rootView, id);
      if (iconAddGoalBMI == null) {
        break missingId;
      }

      id = R.id.iconAddGoalWaist;
      SVGImageView iconAddGoalWaist = ViewBindings.findChildViewById(rootView, id);
      if (iconAddGoalWaist == null) {
        break missingId;
      }

      id = R.id.iconAddGoalWeight;
      SVGImageView iconAddGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (iconAddGoalWeight == null) {
        break missingId;
      }

      id = R.id.iconAddHeight;
      SVGImageView iconAddHeight = ViewBindings.findChildViewById(rootView, id);
      if (iconAddHeight == null) {
        break missingId;
      }

      id = R.id.iconAddWaist;
      SVGImageView iconAddWaist = ViewBindings.findChildViewById(rootView, id);
      if (iconAddWaist == null) {
        break missingId;
      }

      id = R.id.iconAddWeight;
      SVGImageView iconAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (iconAddWeight == null) {
        break missingId;
      }

      id = R.id.iconMeasureMe;
      SVGImageView iconMeasureMe = ViewBindings.findChildViewById(rootView, id);
      if (iconMeasureMe == null) {
        break missingId;
      }

      id = R.id.npBloodPressure;
      NumberPicker npBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (npBloodPressure == null) {
        break missingId;
      }

      id = R.id.npCurrentBMI;
      NumberPicker npCurrentBMI = ViewBindings.findChildViewById(rootView, id);
      if (npCurrentBMI == null) {
        break missingId;
      }

      id = R.id.npCurrentWaist;
      NumberPicker npCurrentWaist = ViewBindings.findChildViewById(rootView, id);
      if (npCurrentWaist == null) {
        break missingId;
      }

      id = R.id.npCurrentWeight;
      NumberPicker npCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (npCurrentWeight == null) {
        break missingId;
      }

      id = R.id.npGoalBMI;
      NumberPicker npGoalBMI = ViewBindings.findChildViewById(rootView, id);
      if (npGoalBMI == null) {
        break missingId;
      }

      id = R.id.npGoalWaist;
      NumberPicker npGoalWaist = ViewBindings.findChildViewById(rootView, id);
      if (npGoalWaist == null) {
        break missingId;
      }

      id = R.id.npGoalWeight;
      NumberPicker npGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (npGoalWeight == null) {
        break missingId;
      }

      id = R.id.npHeight;
      NumberPicker npHeight = ViewBindings.findChildViewById(rootView, id);
      if (npHeight == null) {
        break missingId;
      }

      id = R.id.toolbarTopContainer;
      RelativeLayout toolbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; only at this point is the root cast
      // to RelativeLayout.
      return new ScreenMyHealthMeasureMeBinding((RelativeLayout) rootView, appBar, arcLayout,
          backButton, background, flHeight, iconAddBloodPressure, iconAddCurrentBMI,
          iconAddGoalBMI, iconAddGoalWaist, iconAddGoalWeight, iconAddHeight, iconAddWaist,
          iconAddWeight, iconMeasureMe, npBloodPressure, npCurrentBMI, npCurrentWaist,
          npCurrentWeight, npGoalBMI, npGoalWaist, npGoalWeight, npHeight, toolbarTopContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so any caller catching that type also
    // catches a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the temperature check screen: a SlidingFrameLayout root plus eight child views, among them
 * a CircleImageView, an AppButton and several AppTextViews. inflate creates the tree from
 * R.layout.screen_temperature_check and passes it to bind. bind resolves each ID in order and
 * builds the object only when none is missing; otherwise it throws, naming the first absent ID.
 * Once constructed, every public field refers to a view inside the root returned by getRoot.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding class for screen_temperature_check.xml. This class holds references to views with
 * IDs in the layout file, so that you don't have to use {@link View#findViewById(int)} to
 * access them.
 */
public final class ScreenTemperatureCheckBinding implements ViewBinding {
  /**
   * Typed as SlidingFrameLayout because bind casts the incoming view to that class; a root of any
   * other type fails with ClassCastException at that cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnDone;

  @NonNull
  public final CircleImageView imgClient;

  @NonNull
  public final AppTextView txtAction;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtPosition;

  @NonNull
  public final AppTextView txtTemp;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ScreenTemperatureCheckBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnDone,
      @NonNull CircleImageView imgClient, @NonNull AppTextView txtAction,
      @NonNull AppTextView txtDate, @NonNull AppTextView txtName, @NonNull AppTextView txtPosition,
      @NonNull AppTextView txtTemp) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDone = btnDone;
    this.imgClient = imgClient;
    this.txtAction = txtAction;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.txtTemp = txtTemp;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTemperatureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTemperatureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root instead of parent; the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.screen_temperature_check, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTemperatureCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters only for the error. If btnDone and txtTemp are both absent, id stops at
      // btnDone and the message names it.
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgClient;
      CircleImageView imgClient = ViewBindings.findChildViewById(rootView, id);
      if (imgClient == null) {
        break missingId;
      }

      id = R.id.txtAction;
      AppTextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      AppTextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtTemp;
      AppTextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives only non-null views.
      return new ScreenTemperatureCheckBinding((SlidingFrameLayout) rootView, backButton, btnDone,
          imgClient, txtAction, txtDate, txtName, txtPosition, txtTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the first ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_medical layout, whose root is a SlidingCoordinatorLayout, exposing its nine
 * views as final fields. inflate builds the layout and passes the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind searches for the eight child views in a fixed order
 * and stops at the first one that is absent. It then throws a NullPointerException carrying that
 * view's resource name, so no binding is ever returned with a null field. The root view fills both
 * getRoot and rootLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;

public final class ActivityMedicalBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppTextView btnDone;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SVGImageView iconArrow;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final FrameLayout overlayBackground;

  /**
   * This is the same object getRoot returns, since bind takes it from the root by casting instead
   * of by an id lookup.
   */
  @NonNull
  public final SlidingCoordinatorLayout rootLayout;

  @NonNull
  public final AppTextView txtAmount;

  private ActivityMedicalBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppTextView btnDone,
      @NonNull FloatingActionButton fabChat, @NonNull FrameLayout fragmentContainer,
      @NonNull SVGImageView iconArrow, @NonNull RecyclerView orderList,
      @NonNull FrameLayout overlayBackground, @NonNull SlidingCoordinatorLayout rootLayout,
      @NonNull AppTextView txtAmount) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnDone = btnDone;
    this.fabChat = fabChat;
    this.fragmentContainer = fragmentContainer;
    this.iconArrow = iconArrow;
    this.orderList = orderList;
    this.overlayBackground = overlayBackground;
    this.rootLayout = rootLayout;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form never attaches the root; the caller must put getRoot into a view tree,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false still lets the root take layout params
    // from that parent. Attaching happens separately below, so attachToParent true requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break out of this block always leaves the id of
    // the view that was not found.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      SVGImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.overlayBackground;
      FrameLayout overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, and also at the constructor call
      // below, rather than the missing-view message.
      SlidingCoordinatorLayout rootLayout = (SlidingCoordinatorLayout) rootView;

      id = R.id.txtAmount;
      AppTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded, so each @NonNull field holds
      // a real view.
      return new ActivityMedicalBinding((SlidingCoordinatorLayout) rootView, bottomSheet, btnDone,
          fabChat, fragmentContainer, iconArrow, orderList, overlayBackground, rootLayout,
          txtAmount);
    }
    // For example, if every view down to iconArrow is present but orderList is missing, id holds
    // R.id.orderList, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

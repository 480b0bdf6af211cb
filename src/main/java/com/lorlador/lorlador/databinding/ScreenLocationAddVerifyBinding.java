/*
 * Binds the fourteen required views of the screen_location_add_verify layout to typed fields.
 * Among them are two AppTextView address lines, a mapContainer FrameLayout, SVGImageView pin and
 * proceed icons, location, proceed and search controls, a detailsContainer and the app bar,
 * toolbar and titles. inflate builds the tree and delegates to bind, which resolves each ID in
 * turn. bind throws for the first view not found, or returns the binding whose getRoot is the
 * SlidingCoordinatorLayout root. Unlike the other bindings here, two fields are typed only as
 * View.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * A binding exists only after bind has found every one of its fourteen views, so none of these
 * final fields is ever null.
 */
public final class ScreenLocationAddVerifyBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppTextView address1;

  @NonNull
  public final AppTextView address2;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final FrameLayout locationButton;

  @NonNull
  public final SVGImageView locationPinView;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Declared as plain View, so any view class under this ID passes the lookup; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View proceedButton;

  @NonNull
  public final SVGImageView proceedButtonIcon;

  /**
   * Also a plain View, for the same reason as proceedButton: the lookup accepts any view class
   * under this ID.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only instances are those built by bind once every argument is known to be
   * non-null; arguments are stored as given.
   */
  private ScreenLocationAddVerifyBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppTextView address1, @NonNull AppTextView address2,
      @NonNull LorladorAppBarLayout appBar, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout detailsContainer, @NonNull AppTextView headerTitle,
      @NonNull FrameLayout locationButton, @NonNull SVGImageView locationPinView,
      @NonNull FrameLayout mapContainer, @NonNull View proceedButton,
      @NonNull SVGImageView proceedButtonIcon, @NonNull View searchButton,
      @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.detailsContainer = detailsContainer;
    this.headerTitle = headerTitle;
    this.locationButton = locationButton;
    this.locationPinView = locationPinView;
    this.mapContainer = mapContainer;
    this.proceedButton = proceedButton;
    this.proceedButtonIcon = proceedButtonIcon;
    this.searchButton = searchButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    // Gives back the root handed to bind, so repeated calls return the same object.
    return rootView;
  }

  @NonNull
  public static ScreenLocationAddVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so root stays the layout root and not parent;
    // parent only lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.screen_location_add_verify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup either falls through to the next or breaks out of this labelled block; the
    // constructor is reached only when all fourteen succeed.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed;
      // with several views missing, the first in this order is reported.
      id = R.id.address1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; a view of another class under the ID throws ClassCastException instead of the
      // missing-view error.
      AppTextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      AppTextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.locationButton;
      FrameLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationPinView;
      SVGImageView locationPinView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinView == null) {
        break missingId;
      }

      // Example: if every view up to locationPinView is found but mapContainer is not, id is
      // R.id.mapContainer at the break, and the last five lookups never run.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      // The result is assigned to a plain View, so this lookup fails only when the ID is absent,
      // never on the view's class.
      View proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.proceedButtonIcon;
      SVGImageView proceedButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (proceedButtonIcon == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fourteen children are non-null here; the cast throws ClassCastException if the root is
      // not a SlidingCoordinatorLayout.
      return new ScreenLocationAddVerifyBinding((SlidingCoordinatorLayout) rootView, address1,
          address2, appBar, closeButton, detailsContainer, headerTitle, locationButton,
          locationPinView, mapContainer, proceedButton, proceedButtonIcon, searchButton, title,
          toolbar);
    }
    // Only a break reaches here; getResourceName converts the numeric ID to its package:type/entry
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the screen_location_list layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind; a caller that already has the tree calls bind directly. bind finds each of the seven
 * required children by id, in a fixed order, and builds the holder only when all of them are
 * present. getRoot returns the top view typed as SlidingCoordinatorLayout, and every field is
 * final, so a holder always points at the tree it was bound to.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

public final class ScreenLocationListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete layout type
   * instead of plain View.
   */
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppButton add;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppTextView desc;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenLocationListBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppButton add, @NonNull LorladorAppBarLayout appBar,
      @NonNull FrameLayout closeButton, @NonNull AppTextView desc,
      @NonNull RecyclerView locationList, @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.desc = desc;
    this.locationList = locationList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ScreenLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can make layout params for the root, and
   * false is always passed so the inflater never attaches; attaching is done here with addView.
   * When attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ScreenLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns a partial holder: the constructor runs only after every lookup succeeds. The
   * root is cast last, so a root of another type throws ClassCastException only once all children
   * have been found.
   */
  @NonNull
  public static ScreenLocationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add;
      // The generic result is cast on assignment to AppButton, so a view with this id but another
      // type throws ClassCastException here rather than being skipped.
      AppButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Example: if add and appBar are found but closeButton is absent, the break leaves id
      // holding R.id.closeButton, the two found views are dropped, and the error names
      // closeButton.
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      AppTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.locationList;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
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

      return new ScreenLocationListBinding((SlidingCoordinatorLayout) rootView, add, appBar,
          closeButton, desc, locationList, title, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout. It throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no caller ever receives a holder with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

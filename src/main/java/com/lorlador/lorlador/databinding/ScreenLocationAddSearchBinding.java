/*
 * Exposes the eight required views of the screen_location_add_search layout as typed fields: a
 * search AppEditText, a ListView of results, a searchProgress container, a lastLocationIcon image,
 * the back control and the app bar, toolbar and title. inflate builds the tree and hands it to
 * bind. bind checks each ID in turn and either throws for the first missing one or returns the
 * binding, whose getRoot is the SlidingCoordinatorLayout root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * Instances come only from bind, after all eight lookups have succeeded, so each field is safe to
 * dereference without a null check.
 */
public final class ScreenLocationAddSearchBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final AppCompatImageView lastLocationIcon;

  @NonNull
  public final AppEditText search;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final FrameLayout searchProgress;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenLocationAddSearchBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull FrameLayout back,
      @NonNull AppCompatImageView lastLocationIcon, @NonNull AppEditText search,
      @NonNull ListView searchList, @NonNull FrameLayout searchProgress,
      @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.lastLocationIcon = lastLocationIcon;
    this.search = search;
    this.searchList = searchList;
    this.searchProgress = searchProgress;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    // Returns the root passed to bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ScreenLocationAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when attaching is wanted;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.screen_location_add_search, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break leaves it naming the first
      // view not found.
      id = R.id.appBar;
      // findChildViewById returns null when no descendant has the ID; a view of a different class
      // under the ID fails with ClassCastException instead.
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lastLocationIcon;
      AppCompatImageView lastLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationIcon == null) {
        break missingId;
      }

      id = R.id.search;
      AppEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchList;
      // Example: with appBar through search present but no searchList, id is R.id.searchList at
      // the break and the error names it; searchProgress, title and toolbar are never looked up.
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      FrameLayout searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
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

      // The cast throws ClassCastException if the root is not a SlidingCoordinatorLayout, even
      // with every child found.
      return new ScreenLocationAddSearchBinding((SlidingCoordinatorLayout) rootView, appBar, back,
          lastLocationIcon, search, searchList, searchProgress, title, toolbar);
    }
    // Only a break reaches here; the numeric ID becomes its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

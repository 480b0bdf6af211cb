/*
 * Binds the screen_location_search_city layout: a SlidingCoordinatorLayout root with eight
 * required children, including an edit text, a ListView and a FrameLayout named searchProgress.
 * Both inflate overloads end in bind, which resolves every id in a fixed order and builds the
 * holder only when all are present. A missing id stops the lookup and is reported by name through
 * a NullPointerException. The holder's fields are final, so it stays tied to the one tree it was
 * bound to.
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

public final class ScreenLocationSearchCityBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its coordinator-layout type.
   */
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

  /**
   * Typed as ListView, not RecyclerView, so code using it works with the ListView adapter API.
   */
  @NonNull
  public final ListView searchList;

  @NonNull
  public final FrameLayout searchProgress;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only reached from bind. Several parameters share a type (two FrameLayout, for example), so the
   * argument order in bind must match this order exactly.
   */
  private ScreenLocationSearchCityBinding(@NonNull SlidingCoordinatorLayout rootView,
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
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach.
   */
  @NonNull
  public static ScreenLocationSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only gives layout params to the inflated root; the inflater never attaches, and
   * addView here does so only when asked. That path needs a non-null parent.
   */
  @NonNull
  public static ScreenLocationSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and assigning the result to a declared type casts it, so
   * a view with the right id but the wrong class throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static ScreenLocationSearchCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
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

      // Example: if every view except toolbar exists, all seven earlier lookups still run, then
      // the break leaves id as R.id.toolbar and the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to SlidingCoordinatorLayout comes after all lookups, so a root of another type is
      // only detected once every child has been found.
      return new ScreenLocationSearchCityBinding((SlidingCoordinatorLayout) rootView, appBar, back,
          lastLocationIcon, search, searchList, searchProgress, title, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

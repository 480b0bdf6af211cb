/*
 * Wraps the schedule_select_provider_initial_screen layout, rooted in a SlidingRelativeLayout, and
 * exposes its close button, empty-state views, list, navigation bar, search view and an included
 * progress bar. The progress bar is held as a nested InViewProgressBarBinding rather than a plain
 * view, so bind looks up its root by ID and hands it to InViewProgressBarBinding.bind. inflate
 * only creates the hierarchy and delegates to bind, which either resolves all seven children or
 * throws before any instance is built.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingRelativeLayout;

public final class ScheduleSelectProviderInitialScreenBinding implements ViewBinding {
  @NonNull
  private final SlidingRelativeLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final AppTextView emptyTextView;

  @NonNull
  public final FrameLayout emptyView;

  /**
   * Nested binding for the included progress layout, whose getRoot gives the FrameLayout found
   * under R.id.listProgress.
   */
  @NonNull
  public final InViewProgressBarBinding listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final SearchView searchView;

  private ScheduleSelectProviderInitialScreenBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull AppTextView emptyTextView,
      @NonNull FrameLayout emptyView, @NonNull InViewProgressBarBinding listProgress,
      @NonNull ListView listView, @NonNull RelativeLayout navBar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.emptyTextView = emptyTextView;
    this.emptyView = emptyView;
    this.listProgress = listProgress;
    this.listView = listView;
    this.navBar = navBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSelectProviderInitialScreenBinding inflate(@NonNull LayoutInflater inflater
      )
 {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSelectProviderInitialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_select_provider_initial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSelectProviderInitialScreenBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it holds the first missing ID in the
    // order closeBtn, emptyTextView, emptyView, listProgress, listView, navBar, searchView.
    missingId: {
      id = R.id.closeBtn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      AppTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listProgress;
      View listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }
      // The included root is bound before the remaining lookups run. A listProgress view that is
      // not a FrameLayout therefore throws ClassCastException here, even if later views are also
      // missing.
      InViewProgressBarBinding binding_listProgress = InViewProgressBarBinding.bind(listProgress);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a SlidingRelativeLayout; any other root type throws ClassCastException.
      return new ScheduleSelectProviderInitialScreenBinding((SlidingRelativeLayout) rootView,
          closeBtn, emptyTextView, emptyView, binding_listProgress, listView, navBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

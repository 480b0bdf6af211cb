/*
 * Gives typed access to the fourteen views of the history layout, which include a TabLayout, two
 * ListViews, a footer, a progress view and an empty-history container. Both inflate overloads load
 * R.layout.screen_history and delegate to bind. bind looks up each view by id in declaration
 * order, keeping the current id in a local. The first view that is not found stops the search, and
 * bind throws a NullPointerException naming that id. Otherwise the root is cast to
 * SlidingFrameLayout and every view found is passed to the private constructor, which stores each
 * in a final field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenHistoryBinding implements ViewBinding {
  /**
   * The layout's top view, which must be a SlidingFrameLayout. getRoot returns it with that type,
   * so callers get its methods without a cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppButton bookBtn;

  @NonNull
  public final FrameLayout diagonalLayout;

  /**
   * Also typed as plain View, so its lookup fails only when no view with this id exists, whatever
   * the view's class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyHistoryContainer;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final SVGImageView headerIcon;

  @NonNull
  public final AppTextView headerSubTitle;

  @NonNull
  public final FrameLayout loadMoreButton;

  /**
   * Two ListView fields, each found by its own id, so the layout must contain both even if only
   * one is shown at a time.
   */
  @NonNull
  public final ListView lvConsultations;

  @NonNull
  public final ListView lvServices;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TabLayout tabHistory;

  /**
   * Private, so instances come only from bind, after all fourteen lookups succeeded.
   */
  private ScreenHistoryBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull AppButton bookBtn,
      @NonNull FrameLayout diagonalLayout, @NonNull View divider,
      @NonNull LinearLayout emptyHistoryContainer, @NonNull FrameLayout footer,
      @NonNull SVGImageView headerIcon, @NonNull AppTextView headerSubTitle,
      @NonNull FrameLayout loadMoreButton, @NonNull ListView lvConsultations,
      @NonNull ListView lvServices, @NonNull FrameLayout progress, @NonNull TabLayout tabHistory) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.bookBtn = bookBtn;
    this.diagonalLayout = diagonalLayout;
    this.divider = divider;
    this.emptyHistoryContainer = emptyHistoryContainer;
    this.footer = footer;
    this.headerIcon = headerIcon;
    this.headerSubTitle = headerSubTitle;
    this.loadMoreButton = loadMoreButton;
    this.lvConsultations = lvConsultations;
    this.lvServices = lvServices;
    this.progress = progress;
    this.tabHistory = tabHistory;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. parent, when given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.screen_history, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that was not
      // found.
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This field is found through R.id.book_btn, so renaming that id in the layout also means
      // changing this line.
      id = R.id.book_btn;
      AppButton bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.diagonalLayout;
      FrameLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Found through R.id.empty_history_container. As with each lookup, a missing view here means
      // the later ids are never searched.
      id = R.id.empty_history_container;
      LinearLayout emptyHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      SVGImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerSubTitle;
      AppTextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      FrameLayout loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.lvConsultations;
      ListView lvConsultations = ViewBindings.findChildViewById(rootView, id);
      if (lvConsultations == null) {
        break missingId;
      }

      id = R.id.lvServices;
      ListView lvServices = ViewBindings.findChildViewById(rootView, id);
      if (lvServices == null) {
        break missingId;
      }

      // Example: if every earlier view is found but progress is not, the block exits with id equal
      // to R.id.progress. tabHistory is then never looked up, and the message names progress.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabHistory;
      TabLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned a view. A root that is not a
      // SlidingFrameLayout throws a ClassCastException here.
      return new ScreenHistoryBinding((SlidingFrameLayout) rootView, backButton, background,
          bookBtn, diagonalLayout, divider, emptyHistoryContainer, footer, headerIcon,
          headerSubTitle, loadMoreButton, lvConsultations, lvServices, progress, tabHistory);
    }
    // Converts the numeric id into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

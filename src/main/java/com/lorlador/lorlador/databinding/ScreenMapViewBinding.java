/*
 * Binds the screen_map_view layout's seven required child views, from background to
 * singleSummaryView, to typed final fields on a SlidingFrameLayout root. inflate builds the view
 * tree and hands it to bind. bind looks each id up in turn and constructs the binding only if all
 * are present; otherwise it reports the first missing id in a NullPointerException. Callers that
 * already hold an inflated root can call bind directly.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenMapViewBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final SVGImageView btnHome;

  @NonNull
  public final LinearLayout contGroupView;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final LinearLayout selectServiceHeader;

  @NonNull
  public final AppTextView sessionType;

  /**
   * singleSummaryView is found by id like any widget, not wrapped in a nested binding, so the
   * layout must hold a SingleSummaryViewHolder or subclass under this id.
   */
  @NonNull
  public final SingleSummaryViewHolder singleSummaryView;

  private ScreenMapViewBinding(@NonNull SlidingFrameLayout rootView, @NonNull View background,
      @NonNull SVGImageView btnHome, @NonNull LinearLayout contGroupView,
      @NonNull FrameLayout mapViewContainer, @NonNull LinearLayout selectServiceHeader,
      @NonNull AppTextView sessionType, @NonNull SingleSummaryViewHolder singleSummaryView) {
    this.rootView = rootView;
    this.background = background;
    this.btnHome = btnHome;
    this.contGroupView = contGroupView;
    this.mapViewContainer = mapViewContainer;
    this.selectServiceHeader = selectServiceHeader;
    this.sessionType = sessionType;
    this.singleSummaryView = singleSummaryView;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater pick layout params that match the
    // parent's type. Attaching happens separately below.
    View root = inflater.inflate(R.layout.screen_map_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMapViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.background;
      // View is the widest type, so this lookup checks only that the id exists, not what kind of
      // view carries it.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnHome;
      SVGImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.contGroupView;
      LinearLayout contGroupView = ViewBindings.findChildViewById(rootView, id);
      if (contGroupView == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.selectServiceHeader;
      LinearLayout selectServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceHeader == null) {
        break missingId;
      }

      id = R.id.sessionType;
      AppTextView sessionType = ViewBindings.findChildViewById(rootView, id);
      if (sessionType == null) {
        break missingId;
      }

      id = R.id.singleSummaryView;
      SingleSummaryViewHolder singleSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (singleSummaryView == null) {
        break missingId;
      }

      // The cast requires the root to be a SlidingFrameLayout. Any other root type throws
      // ClassCastException even when all seven ids were found.
      return new ScreenMapViewBinding((SlidingFrameLayout) rootView, background, btnHome,
          contGroupView, mapViewContainer, selectServiceHeader, sessionType, singleSummaryView);
    }
    // getResourceName turns the int id back into a full name, for example
    // com.lorlador.lorlador:id/btnHome, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the favorites rank empty-state layout and exposes only that root, through
 * getRoot. It is built either by inflating that layout here or by binding an existing view, as
 * ScreenFavoritesRankBinding does for its empty_view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenFavoritesRankEmptyBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  private ScreenFavoritesRankEmptyBinding(@NonNull SlidingLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoritesRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoritesRankEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view rather than parent; attaching follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_favorites_rank_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoritesRankEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here; with no children to look up,
    // this and the cast are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenFavoritesRankEmptyBinding((SlidingLinearLayout) rootView);
  }
}

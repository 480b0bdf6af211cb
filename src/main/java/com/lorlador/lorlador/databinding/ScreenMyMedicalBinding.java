/*
 * Holds typed references to the medical screen's progress spinner, view pager and tab layout,
 * under a SlidingConstraintLayout root. inflate builds R.layout.screen_my_medical and passes the
 * root to bind. bind looks up the three children in order and gives them to the private
 * constructor. If any of them is missing, bind throws.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.LockViewPager;
import com.lorlador.lorlador.ui.widget.SlidingConstraintLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenMyMedicalBinding implements ViewBinding {
  @NonNull
  private final SlidingConstraintLayout rootView;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final LockViewPager screenPager;

  @NonNull
  public final TabLayout tabLayout;

  private ScreenMyMedicalBinding(@NonNull SlidingConstraintLayout rootView,
      @NonNull SpinView progressBar, @NonNull LockViewPager screenPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.screenPager = screenPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SlidingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.screen_my_medical, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyMedicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup currently in progress, so a break here leaves it pointing at the
    // first missing view.
    missingId: {
      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screenPager;
      LockViewPager screenPager = ViewBindings.findChildViewById(rootView, id);
      if (screenPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a SlidingConstraintLayout.
      return new ScreenMyMedicalBinding((SlidingConstraintLayout) rootView, progressBar,
          screenPager, tabLayout);
    }
    // Puts the missing view's resource name in the message, e.g. the tabLayout entry when the
    // first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

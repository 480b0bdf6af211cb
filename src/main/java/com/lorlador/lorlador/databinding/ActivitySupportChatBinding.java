/*
 * Binds the activity_support_chat layout, whose root is a SlidingFrameLayout, and exposes a back
 * button, a TabLayout and a LockViewPager as final fields. inflate builds the layout and hands the
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first id that is absent. getRoot returns the cast root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.LockViewPager;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ActivitySupportChatBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LockViewPager viewPager;

  private ActivitySupportChatBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull TabLayout tabLayout,
      @NonNull LockViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller has to place it in a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation and is done afterwards by addView, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this block leaves id naming the
    // view that could not be found.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LockViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a SlidingFrameLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivitySupportChatBinding((SlidingFrameLayout) rootView, backButton, tabLayout,
          viewPager);
    }
    // For example, if backButton and tabLayout are found but viewPager is not, the message names
    // viewPager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

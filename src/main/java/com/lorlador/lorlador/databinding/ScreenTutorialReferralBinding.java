/*
 * Binds the screen_tutorial_referral layout, which has a FrameLayout root, to three typed fields:
 * the backButton frame, a ViewPager and a CirclePageIndicator from a third-party indicator
 * library. inflate always ends in bind, which looks up the three IDs in order and throws a
 * NullPointerException naming the first missing one, so an instance never holds a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.lorlador.lorlador.R;

public final class ScreenTutorialReferralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  /**
   * The indicator is only held here. Nothing in this class links it to pager, so callers must
   * connect the two themselves.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager pager;

  private ScreenTutorialReferralBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull CirclePageIndicator pageIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTutorialReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTutorialReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters. It is added
    // afterwards only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.screen_tutorial_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTutorialReferralBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a FrameLayout; otherwise a
      // ClassCastException is thrown after all three lookups have passed.
      return new ScreenTutorialReferralBinding((FrameLayout) rootView, backButton, pageIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

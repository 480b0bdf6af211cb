/*
 * Maps layout screen_setting_select_gender onto fields. The root is a SlidingCoordinatorLayout
 * holding an app bar, toolbar, close button, two LinearLayout options, header and title texts, and
 * an AppButton. inflate creates the tree, optionally attaches it, and passes it to bind. bind
 * requires all eight ids before it builds the holder; a missing one stops binding with an
 * exception that names it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * Every field is final and set once in the constructor, so a binding never changes after it is
 * built.
 */
public final class ScreenSettingSelectGenderBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout female;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final AppButton save;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenSettingSelectGenderBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout female, @NonNull AppTextView headerTitle, @NonNull LinearLayout male,
      @NonNull AppButton save, @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.female = female;
    this.headerTitle = headerTitle;
    this.male = male;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    // The return type is narrowed to SlidingCoordinatorLayout so callers can use that class's own
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ScreenSettingSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. Adding happens only in the branch that follows.
    View root = inflater.inflate(R.layout.screen_setting_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingSelectGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. When a null result breaks out, the error
      // path then knows which view was missing.
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.female;
      LinearLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.male;
      LinearLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.save;
      AppButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar. A platform android.widget.Toolbar with this id would not
      // match the field type and would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after all eight children are found. A root of any other class
      // throws ClassCastException.
      return new ScreenSettingSelectGenderBinding((SlidingCoordinatorLayout) rootView, appBar,
          closeButton, female, headerTitle, male, save, title, toolbar);
    }
    // Example: if male is absent, id still holds R.id.male when the break fires, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

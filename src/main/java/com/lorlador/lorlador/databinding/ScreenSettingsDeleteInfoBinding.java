/*
 * Binds layout screen_settings_delete_info, which has eleven required children under a
 * SlidingCoordinatorLayout root. The children are several AppTextViews, an AppButton, two
 * LinearLayouts, a close FrameLayout, a RecyclerView, an app bar and a toolbar. inflate creates
 * the tree, and bind resolves every id before building the holder. A binding therefore either has
 * all eleven views or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * The holder keeps references only; it neither sets text nor registers listeners on the views.
 */
public final class ScreenSettingsDeleteInfoBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LinearLayout agree;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final LinearLayout bgGradient;

  @NonNull
  public final AppButton cancel;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppTextView email;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final AppTextView phone;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share the type
   * AppTextView, so swapping two of them would still compile and bind the wrong views.
   */
  private ScreenSettingsDeleteInfoBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LinearLayout agree, @NonNull LorladorAppBarLayout appBar,
      @NonNull LinearLayout bgGradient, @NonNull AppButton cancel,
      @NonNull FrameLayout closeButton, @NonNull AppTextView email, @NonNull AppTextView name,
      @NonNull RecyclerView notesRecycler, @NonNull AppTextView phone, @NonNull AppTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agree = agree;
    this.appBar = appBar;
    this.bgGradient = bgGradient;
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.email = email;
    this.name = name;
    this.notesRecycler = notesRecycler;
    this.phone = phone;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingsDeleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root gets no layout params from a container until
    // it is given one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsDeleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attach is false so the inflater never adds the root
    // itself, leaving that to the branch below and avoiding a double add.
    View root = inflater.inflate(R.layout.screen_settings_delete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingsDeleteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if notesRecycler is missing, the lookups for agree through name succeed. id is then
    // set to R.id.notesRecycler, the break fires, and phone, title and toolbar are never searched.
    missingId: {
      id = R.id.agree;
      LinearLayout agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bgGradient;
      LinearLayout bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email;
      AppTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notesRecycler;
      // This id must resolve to a RecyclerView; this class attaches no adapter to it.
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      id = R.id.phone;
      AppTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      // Twelve references go to the constructor in its parameter order. The root cast throws
      // ClassCastException if the layout's root is not a SlidingCoordinatorLayout.
      return new ScreenSettingsDeleteInfoBinding((SlidingCoordinatorLayout) rootView, agree,
          appBar, bgGradient, cancel, closeButton, email, name, notesRecycler, phone, title,
          toolbar);
    }
    // Turns the saved id into its resource name, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

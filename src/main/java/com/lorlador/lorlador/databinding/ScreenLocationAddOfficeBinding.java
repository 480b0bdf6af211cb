/*
 * Binds the twelve required child views of the screen_location_add_office layout to typed fields:
 * five AppEditText inputs, a notes RecyclerView, save, delete and close controls, and the app bar,
 * toolbar and title. The inflate overloads produce the root and delegate to bind. bind resolves
 * every ID in sequence and aborts with an exception naming the first absent view. Only when all
 * are present does it construct the binding, whose getRoot exposes the SlidingCoordinatorLayout
 * root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * Every field is final and filled only by the private constructor after all lookups succeed, so a
 * live binding never holds a null view.
 */
public final class ScreenLocationAddOfficeBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppEditText address;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppEditText label;

  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final AppEditText officeName;

  @NonNull
  public final AppButton save;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppEditText towerBldgNo;

  @NonNull
  public final AppEditText unitNo;

  /**
   * Private, leaving inflate and bind as the only ways to get an instance; arguments are stored as
   * given, with no checks of their own.
   */
  private ScreenLocationAddOfficeBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppEditText address, @NonNull LorladorAppBarLayout appBar,
      @NonNull FrameLayout closeButton, @NonNull FrameLayout delete, @NonNull AppEditText label,
      @NonNull RecyclerView notesRecycler, @NonNull AppEditText officeName, @NonNull AppButton save,
      @NonNull AppTextView title, @NonNull Toolbar toolbar, @NonNull AppEditText towerBldgNo,
      @NonNull AppEditText unitNo) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.delete = delete;
    this.label = label;
    this.notesRecycler = notesRecycler;
    this.officeName = officeName;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
    this.towerBldgNo = towerBldgNo;
    this.unitNo = unitNo;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationAddOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root stays the layout's own root whatever
    // attachToParent says; parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.screen_location_add_office, parent, false);
    // A true flag with a null parent fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddOfficeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and falling to
    // the error code below with id still holding the failed ID.
    missingId: {
      // Assigning id before every lookup is what lets the error report the exact view; lookup
      // order, not field order, picks which one is named when several are absent.
      id = R.id.address;
      AppEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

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

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.label;
      AppEditText label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notesRecycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      // Example: if every view before this one exists but office_name does not, id is
      // R.id.office_name at the break, and the last five lookups never run.
      id = R.id.office_name;
      AppEditText officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tower_bldg_no;
      AppEditText towerBldgNo = ViewBindings.findChildViewById(rootView, id);
      if (towerBldgNo == null) {
        break missingId;
      }

      id = R.id.unit_no;
      AppEditText unitNo = ViewBindings.findChildViewById(rootView, id);
      if (unitNo == null) {
        break missingId;
      }

      // All twelve children are non-null here, matching the @NonNull fields; a root of another
      // class throws ClassCastException at this cast.
      return new ScreenLocationAddOfficeBinding((SlidingCoordinatorLayout) rootView, address,
          appBar, closeButton, delete, label, notesRecycler, officeName, save, title, toolbar,
          towerBldgNo, unitNo);
    }
    // getResourceName maps the numeric ID to its full resource name, so the thrown message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

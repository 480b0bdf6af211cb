/*
 * Binds the add-condo location layout, whose root is a SlidingCoordinatorLayout. Twelve child
 * views are exposed as typed, non-null fields. The inflate overloads produce the view tree and
 * send its root to bind. bind checks each child id in a fixed order, builds the binding only when
 * all are present, and otherwise throws with the name of the first missing id. The fields refer to
 * views inside the tree that getRoot returns.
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
 * Each field is set exactly once by the private constructor and is final, so it stays tied to the
 * views found in bind.
 */
public final class ScreenLocationAddCondoBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final AppEditText address;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppEditText condoName;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppEditText label;

  @NonNull
  public final RecyclerView notesRecycler;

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
   * Only bind calls this, after checking that each of the twelve views exists.
   */
  private ScreenLocationAddCondoBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull AppEditText address, @NonNull LorladorAppBarLayout appBar,
      @NonNull FrameLayout closeButton, @NonNull AppEditText condoName, @NonNull FrameLayout delete,
      @NonNull AppEditText label, @NonNull RecyclerView notesRecycler, @NonNull AppButton save,
      @NonNull AppTextView title, @NonNull Toolbar toolbar, @NonNull AppEditText towerBldgNo,
      @NonNull AppEditText unitNo) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.condoName = condoName;
    this.delete = delete;
    this.label = label;
    this.notesRecycler = notesRecycler;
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
  public static ScreenLocationAddCondoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the root's XML are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddCondoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater is told not to attach, and this
    // method attaches below when asked.
    View root = inflater.inflate(R.layout.screen_location_add_condo, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddCondoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block with id set to that view's id.
    // For example, a layout lacking unit_no but holding every other view fails on the last check
    // and reports unit_no.
    missingId: {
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

      // The id is written with an underscore while the field is camelCase; when renaming the view
      // in the layout, this line and its error message follow the id, not the field name.
      id = R.id.condo_name;
      AppEditText condoName = ViewBindings.findChildViewById(rootView, id);
      if (condoName == null) {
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

      // Same underscore-to-camelCase mapping as condo_name: the id tower_bldg_no fills
      // towerBldgNo.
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

      // The root has to be a SlidingCoordinatorLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ScreenLocationAddCondoBinding((SlidingCoordinatorLayout) rootView, address, appBar,
          closeButton, condoName, delete, label, notesRecycler, save, title, toolbar, towerBldgNo,
          unitNo);
    }
    // Runs only after a break; the reported name is the underscore id, for example
    // com.lorlador.lorlador:id/unit_no, not the field name unitNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the schedule_select_provider_slot_screen layout, rooted in a SlidingRelativeLayout, and
 * exposes eleven child views. These are closeBtn, dateHeaderView, designationLabel, emptyView,
 * nameLabel, navBar, notes, photo, providerSection, recyclerView and timeHeader. inflate builds
 * the hierarchy, attaches it only on request and hands it to bind, which finds each child by ID in
 * that order. The first child not found stops the lookups and becomes a NullPointerException
 * naming its resource, so a partially filled binding is never returned.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.ui.ScheduledSelectProviderDateHeaderView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScheduleSelectProviderSlotScreenBinding implements ViewBinding {
  @NonNull
  private final SlidingRelativeLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  /**
   * Typed to the custom header class from the scheduling UI package, so the view under this ID
   * must be that class or a subclass.
   */
  @NonNull
  public final ScheduledSelectProviderDateHeaderView dateHeaderView;

  @NonNull
  public final AppTextView designationLabel;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppTextView nameLabel;

  @NonNull
  public final FrameLayout navBar;

  @NonNull
  public final AppTextView notes;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final LinearLayout providerSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppTextView timeHeader;

  private ScheduleSelectProviderSlotScreenBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull ScheduledSelectProviderDateHeaderView dateHeaderView,
      @NonNull AppTextView designationLabel, @NonNull LinearLayout emptyView,
      @NonNull AppTextView nameLabel, @NonNull FrameLayout navBar, @NonNull AppTextView notes,
      @NonNull CircleImageView photo, @NonNull LinearLayout providerSection,
      @NonNull RecyclerView recyclerView, @NonNull AppTextView timeHeader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dateHeaderView = dateHeaderView;
    this.designationLabel = designationLabel;
    this.emptyView = emptyView;
    this.nameLabel = nameLabel;
    this.navBar = navBar;
    this.notes = notes;
    this.photo = photo;
    this.providerSection = providerSection;
    this.recyclerView = recyclerView;
    this.timeHeader = timeHeader;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSelectProviderSlotScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSelectProviderSlotScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the returned root the inflated view.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.schedule_select_provider_slot_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSelectProviderSlotScreenBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, and id is updated before each one. On a break it
    // identifies the first absent view, for example R.id.navBar when the first five are found and
    // navBar is not.
    missingId: {
      id = R.id.closeBtn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dateHeaderView;
      // A view of another class under this ID fails with ClassCastException at this assignment
      // rather than reaching the null check.
      ScheduledSelectProviderDateHeaderView dateHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderView == null) {
        break missingId;
      }

      id = R.id.designationLabel;
      AppTextView designationLabel = ViewBindings.findChildViewById(rootView, id);
      if (designationLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      AppTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.navBar;
      FrameLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.notes;
      AppTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.providerSection;
      LinearLayout providerSection = ViewBindings.findChildViewById(rootView, id);
      if (providerSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeHeader;
      AppTextView timeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a SlidingRelativeLayout
      // throws ClassCastException here.
      return new ScheduleSelectProviderSlotScreenBinding((SlidingRelativeLayout) rootView, closeBtn,
          dateHeaderView, designationLabel, emptyView, nameLabel, navBar, notes, photo,
          providerSection, recyclerView, timeHeader);
    }
    // Converts the numeric ID into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

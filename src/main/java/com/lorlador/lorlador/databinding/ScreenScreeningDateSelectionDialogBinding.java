/*
 * Binds the screen_screening_date_selection_dialog layout, whose root is a LinearLayout, to final
 * fields for a header frame, a close icon, a confirm layout, a positive text, two text views and
 * the root itself. inflate always inflates detached and then defers to bind. bind finds six
 * children by ID and either builds the object or throws, naming the first absent ID. The container
 * field and the root refer to the same view, so changes made through either one show up in the
 * other.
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
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenScreeningDateSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgHeader;

  @NonNull
  public final SVGImageView btnClose;

  @NonNull
  public final AutoFitLayout btnConfirm;

  @NonNull
  public final AppTextView btnPositive;

  /**
   * The same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtQuestion;

  private ScreenScreeningDateSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgHeader, @NonNull SVGImageView btnClose,
      @NonNull AutoFitLayout btnConfirm, @NonNull AppTextView btnPositive,
      @NonNull LinearLayout container, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtQuestion) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnPositive = btnPositive;
    this.container = container;
    this.txtDate = txtDate;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScreeningDateSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the root to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScreeningDateSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the argument. The parent, if any, only
    // informs layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.screen_screening_date_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScreeningDateSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bgHeader;
      FrameLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SVGImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AutoFitLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the container is the root itself. It can
      // therefore never be the reported missing view, and a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      AppTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      return new ScreenScreeningDateSelectionDialogBinding((LinearLayout) rootView, bgHeader,
          btnClose, btnConfirm, btnPositive, container, txtDate, txtQuestion);
    }
    // id names whichever of bgHeader, btnClose, btnConfirm, btnPositive, txtDate and txtQuestion
    // was absent first. For example, with btnPositive and txtDate both gone, btnPositive is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

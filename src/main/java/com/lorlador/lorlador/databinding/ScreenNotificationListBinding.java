/*
 * Holds typed references to the views of the notification-list screen under a SlidingLinearLayout
 * root. inflate builds R.layout.screen_notification_list and passes the root to bind. bind finds
 * twelve children by ID in a fixed order. One of them, listProgress, is the root of an included
 * layout and is wrapped in its own binding, not stored as a plain view. The result goes to the
 * private constructor. Any missing child makes bind throw, so a returned binding has every field
 * set.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenNotificationListBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout contEarlierNotification;

  @NonNull
  public final LinearLayout contEmptyState;

  @NonNull
  public final LinearLayout contNewNotification;

  @NonNull
  public final View dividerEarlier;

  @NonNull
  public final View dividerNew;

  @NonNull
  public final FrameLayout iconSetting;

  /**
   * A nested binding rather than a view: its own fields reach the included layout's children, and
   * its getRoot() is the view found under R.id.listProgress.
   */
  @NonNull
  public final InViewProgressBarBinding listProgress;

  @NonNull
  public final AppTextView txtEarlierNotification;

  @NonNull
  public final AppTextView txtHeaderName;

  @NonNull
  public final AppTextView txtNewNotification;

  /**
   * Private; bind is the only caller, and it supplies listProgress already wrapped.
   */
  private ScreenNotificationListBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull CardView cardContent, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout contEarlierNotification, @NonNull LinearLayout contEmptyState,
      @NonNull LinearLayout contNewNotification, @NonNull View dividerEarlier,
      @NonNull View dividerNew, @NonNull FrameLayout iconSetting,
      @NonNull InViewProgressBarBinding listProgress, @NonNull AppTextView txtEarlierNotification,
      @NonNull AppTextView txtHeaderName, @NonNull AppTextView txtNewNotification) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.closeButton = closeButton;
    this.contEarlierNotification = contEarlierNotification;
    this.contEmptyState = contEmptyState;
    this.contNewNotification = contNewNotification;
    this.dividerEarlier = dividerEarlier;
    this.dividerNew = dividerNew;
    this.iconSetting = iconSetting;
    this.listProgress = listProgress;
    this.txtEarlierNotification = txtEarlierNotification;
    this.txtHeaderName = txtHeaderName;
    this.txtNewNotification = txtNewNotification;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.screen_notification_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the first required view that
    // was not found.
    missingId: {
      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contEarlierNotification;
      LinearLayout contEarlierNotification = ViewBindings.findChildViewById(rootView, id);
      if (contEarlierNotification == null) {
        break missingId;
      }

      id = R.id.contEmptyState;
      LinearLayout contEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (contEmptyState == null) {
        break missingId;
      }

      id = R.id.contNewNotification;
      LinearLayout contNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (contNewNotification == null) {
        break missingId;
      }

      id = R.id.dividerEarlier;
      View dividerEarlier = ViewBindings.findChildViewById(rootView, id);
      if (dividerEarlier == null) {
        break missingId;
      }

      id = R.id.dividerNew;
      View dividerNew = ViewBindings.findChildViewById(rootView, id);
      if (dividerNew == null) {
        break missingId;
      }

      id = R.id.iconSetting;
      FrameLayout iconSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.listProgress;
      // Found as a plain View because only its presence is checked here; the included layout's own
      // bind resolves its children.
      View listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }
      // Runs only after the null check, and it may throw for a missing view inside the included
      // layout before the remaining lookups below are reached.
      InViewProgressBarBinding binding_listProgress = InViewProgressBarBinding.bind(listProgress);

      id = R.id.txtEarlierNotification;
      AppTextView txtEarlierNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtEarlierNotification == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      AppTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txtNewNotification;
      AppTextView txtNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNewNotification == null) {
        break missingId;
      }

      // The root must be a SlidingLinearLayout, or this cast throws ClassCastException.
      return new ScreenNotificationListBinding((SlidingLinearLayout) rootView, cardContent,
          closeButton, contEarlierNotification, contEmptyState, contNewNotification, dividerEarlier,
          dividerNew, iconSetting, binding_listProgress, txtEarlierNotification, txtHeaderName,
          txtNewNotification);
    }
    // Turns the saved ID into a resource name for the message, e.g. the dividerNew entry if that
    // lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

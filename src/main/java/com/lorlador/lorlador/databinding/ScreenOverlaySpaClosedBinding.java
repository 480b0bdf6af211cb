/*
 * Binds the spa closed overlay layout, a LinearLayout root with a FrameLayout close icon, schedule
 * and hours text views, a notifyMeButton text view and two LinearLayout containers named shortView
 * and longView. bind resolves the seven ids in field order and builds the binding only if all are
 * present, so callers can fill or switch the containers without null checks. inflate with no
 * parent yields a detached root; the three-argument form can attach it to a parent.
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

public final class ScreenOverlaySpaClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeIcon is a FrameLayout, not an image view, so it is handled as a container through this
   * field.
   */
  @NonNull
  public final FrameLayout closeIcon;

  @NonNull
  public final AppTextView fullScheduleView;

  @NonNull
  public final AppTextView hoursOfOperationText;

  /**
   * shortView and longView are separate required fields; bind fails unless the layout contains
   * both.
   */
  @NonNull
  public final LinearLayout longView;

  /**
   * notifyMeButton is an AppTextView, so click handling is set on a text view.
   */
  @NonNull
  public final AppTextView notifyMeButton;

  @NonNull
  public final AppTextView scheduleView;

  @NonNull
  public final LinearLayout shortView;

  private ScreenOverlaySpaClosedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeIcon, @NonNull AppTextView fullScheduleView,
      @NonNull AppTextView hoursOfOperationText, @NonNull LinearLayout longView,
      @NonNull AppTextView notifyMeButton, @NonNull AppTextView scheduleView,
      @NonNull LinearLayout shortView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.fullScheduleView = fullScheduleView;
    this.hoursOfOperationText = hoursOfOperationText;
    this.longView = longView;
    this.notifyMeButton = notifyMeButton;
    this.scheduleView = scheduleView;
    this.shortView = shortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOverlaySpaClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOverlaySpaClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout that bind casts; attaching to parent, when
    // requested, is done afterwards.
    View root = inflater.inflate(R.layout.screen_overlay_spa_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOverlaySpaClosedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it at the first missing view; for
    // example, if closeIcon, fullScheduleView and hoursOfOperationText are found but longView is
    // not, id is R.id.longView and the lookups for notifyMeButton, scheduleView and shortView are
    // skipped.
    missingId: {
      id = R.id.closeIcon;
      FrameLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.fullScheduleView;
      AppTextView fullScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (fullScheduleView == null) {
        break missingId;
      }

      id = R.id.hoursOfOperationText;
      AppTextView hoursOfOperationText = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOperationText == null) {
        break missingId;
      }

      id = R.id.longView;
      LinearLayout longView = ViewBindings.findChildViewById(rootView, id);
      if (longView == null) {
        break missingId;
      }

      id = R.id.notifyMeButton;
      AppTextView notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) {
        break missingId;
      }

      id = R.id.scheduleView;
      AppTextView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.shortView;
      LinearLayout shortView = ViewBindings.findChildViewById(rootView, id);
      if (shortView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ScreenOverlaySpaClosedBinding((LinearLayout) rootView, closeIcon, fullScheduleView,
          hoursOfOperationText, longView, notifyMeButton, scheduleView, shortView);
    }
    // Reached only through a break; the resource name of the first missing id is appended to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the screen_service_on_going layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and, only if all are found, hands
 * them with the root to the private constructor. A single missing child aborts binding with a
 * NullPointerException naming that ID, so a returned binding never has an unset field. The root is
 * exposed through getRoot and is also stored as the screen field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;
import com.lorlador.lorlador.ui.widget.SquareFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders created only through bind, so every field refers to a view
 * inside the one inflated tree.
 */
public final class ScreenServiceOnGoingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as screen, since bind casts the root view once for
   * each of them.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppTextView durationLabel;

  @NonNull
  public final ProgressBar durationProgress;

  @NonNull
  public final AppTextView durationText;

  @NonNull
  public final AppButton extendBtn;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final ImageView imgPreparations;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout nextSection;

  @NonNull
  public final AppTextView nextText;

  @NonNull
  public final AppTextView packageText;

  /**
   * Not looked up by ID: bind reuses the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final SlidingLinearLayout screen;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final SquareFrameLayout serviceSection;

  @NonNull
  public final AppTextView serviceText;

  @NonNull
  public final AppButton stopBtn;

  @NonNull
  public final ScrollView svOngoing;

  @NonNull
  public final CircleImageView therapistIcon;

  @NonNull
  public final AppTextView therapistName;

  @NonNull
  public final RelativeLayout timeView;

  /**
   * Private so that instances only come from bind after every lookup has succeeded; it only stores
   * its arguments.
   */
  private ScreenServiceOnGoingBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull AppTextView bookingProfileName, @NonNull LinearLayout buttonsContainer,
      @NonNull AppTextView durationLabel, @NonNull ProgressBar durationProgress,
      @NonNull AppTextView durationText, @NonNull AppButton extendBtn,
      @NonNull AppTextView headerTitle, @NonNull SVGImageView homeButton,
      @NonNull ImageView imgPreparations, @NonNull ImageView nextIcon,
      @NonNull LinearLayout nextSection, @NonNull AppTextView nextText,
      @NonNull AppTextView packageText, @NonNull SlidingLinearLayout screen,
      @NonNull ImageView serviceIcon, @NonNull SquareFrameLayout serviceSection,
      @NonNull AppTextView serviceText, @NonNull AppButton stopBtn, @NonNull ScrollView svOngoing,
      @NonNull CircleImageView therapistIcon, @NonNull AppTextView therapistName,
      @NonNull RelativeLayout timeView) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.bookingProfileName = bookingProfileName;
    this.buttonsContainer = buttonsContainer;
    this.durationLabel = durationLabel;
    this.durationProgress = durationProgress;
    this.durationText = durationText;
    this.extendBtn = extendBtn;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.imgPreparations = imgPreparations;
    this.nextIcon = nextIcon;
    this.nextSection = nextSection;
    this.nextText = nextText;
    this.packageText = packageText;
    this.screen = screen;
    this.serviceIcon = serviceIcon;
    this.serviceSection = serviceSection;
    this.serviceText = serviceText;
    this.stopBtn = stopBtn;
    this.svOngoing = svOngoing;
    this.therapistIcon = therapistIcon;
    this.therapistName = therapistName;
    this.timeView = timeView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SlidingLinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceOnGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceOnGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching, and the inflated view rather than parent is returned for bind. Attaching
    // is done separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.screen_service_on_going, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceOnGoingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break out of the labeled block it still holds
    // the ID of the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out past the return, which is the only way to
    // reach the error path below.
    missingId: {
      id = R.id.basketContainer;
      // findChildViewById searches only beneath rootView, not rootView itself. Order matters only
      // for the error: if basketContainer is found but bookingProfileName is not, id still holds
      // R.id.bookingProfileName and the message names it.
      AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.duration_label;
      AppTextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.duration_progress;
      ProgressBar durationProgress = ViewBindings.findChildViewById(rootView, id);
      if (durationProgress == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.extend_btn;
      AppButton extendBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.imgPreparations;
      ImageView imgPreparations = ViewBindings.findChildViewById(rootView, id);
      if (imgPreparations == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_section;
      LinearLayout nextSection = ViewBindings.findChildViewById(rootView, id);
      if (nextSection == null) {
        break missingId;
      }

      id = R.id.next_text;
      AppTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.packageText;
      AppTextView packageText = ViewBindings.findChildViewById(rootView, id);
      if (packageText == null) {
        break missingId;
      }

      // The root serves as screen instead of being looked up. This cast throws ClassCastException
      // if the root is not a SlidingLinearLayout, before the remaining lookups run.
      SlidingLinearLayout screen = (SlidingLinearLayout) rootView;

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_section;
      SquareFrameLayout serviceSection = ViewBindings.findChildViewById(rootView, id);
      if (serviceSection == null) {
        break missingId;
      }

      id = R.id.service_text;
      AppTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      AppButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.svOngoing;
      ScrollView svOngoing = ViewBindings.findChildViewById(rootView, id);
      if (svOngoing == null) {
        break missingId;
      }

      id = R.id.therapistIcon;
      CircleImageView therapistIcon = ViewBindings.findChildViewById(rootView, id);
      if (therapistIcon == null) {
        break missingId;
      }

      id = R.id.therapistName;
      AppTextView therapistName = ViewBindings.findChildViewById(rootView, id);
      if (therapistName == null) {
        break missingId;
      }

      id = R.id.timeView;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again for rootView, so rootView
      // and screen hold the same object.
      return new ScreenServiceOnGoingBinding((SlidingLinearLayout) rootView, basketContainer,
          bookingProfileName, buttonsContainer, durationLabel, durationProgress, durationText,
          extendBtn, headerTitle, homeButton, imgPreparations, nextIcon, nextSection, nextText,
          packageText, screen, serviceIcon, serviceSection, serviceText, stopBtn, svOngoing,
          therapistIcon, therapistName, timeView);
    }
    // Reached only through a break. Turns the numeric ID into its resource name, e.g.
    // "com.lorlador.lorlador:id/timeView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

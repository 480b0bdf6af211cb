/*
 * Gives typed access to the activity_call layout, whose root is a SlidingLinearLayout holding
 * answer and drop buttons, mute and speaker controls, an AppToggleButton title, contact name,
 * description and round photo, and an AppChronometer timer. inflate builds the view tree and
 * passes its root to bind. bind resolves ten children one at a time and fills a binding only when
 * all are present. A missing view ends bind with a NullPointerException naming the first missing
 * id, checked in the order answerButton, answerLayout, callTitle, contactDescription, contactName,
 * contactPhoto, dropButton, muteButton, speakerButton, timer.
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
import com.lorlador.lorlador.ui.widget.AppChronometer;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AppToggleButton;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Typed as SlidingLinearLayout, so getRoot returns that widget directly and callers can use its
   * own methods without a cast.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout answerButton;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final AppToggleButton callTitle;

  @NonNull
  public final AppTextView contactDescription;

  @NonNull
  public final AppTextView contactName;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library rather than the app's own
   * widget package.
   */
  @NonNull
  public final CircleImageView contactPhoto;

  @NonNull
  public final FrameLayout dropButton;

  @NonNull
  public final LinearLayout muteButton;

  @NonNull
  public final LinearLayout speakerButton;

  @NonNull
  public final AppChronometer timer;

  /**
   * Private: the only path to an instance is bind, which has checked all eleven views for null
   * first.
   */
  private ActivityCallBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout answerButton, @NonNull LinearLayout answerLayout,
      @NonNull AppToggleButton callTitle, @NonNull AppTextView contactDescription,
      @NonNull AppTextView contactName, @NonNull CircleImageView contactPhoto,
      @NonNull FrameLayout dropButton, @NonNull LinearLayout muteButton,
      @NonNull LinearLayout speakerButton, @NonNull AppChronometer timer) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.answerLayout = answerLayout;
    this.callTitle = callTitle;
    this.contactDescription = contactDescription;
    this.contactName = contactName;
    this.contactPhoto = contactPhoto;
    this.dropButton = dropButton;
    this.muteButton = muteButton;
    this.speakerButton = speakerButton;
    this.timer = timer;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view just found
    // missing, which the code after the block reports.
    missingId: {
      id = R.id.answerButton;
      FrameLayout answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.callTitle;
      AppToggleButton callTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.contactDescription;
      AppTextView contactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactDescription == null) {
        break missingId;
      }

      id = R.id.contactName;
      AppTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactPhoto;
      CircleImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.dropButton;
      FrameLayout dropButton = ViewBindings.findChildViewById(rootView, id);
      if (dropButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      LinearLayout muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      LinearLayout speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.timer;
      AppChronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a SlidingLinearLayout; another type throws
      // ClassCastException after all ten lookups have succeeded.
      return new ActivityCallBinding((SlidingLinearLayout) rootView, answerButton, answerLayout,
          callTitle, contactDescription, contactName, contactPhoto, dropButton, muteButton,
          speakerButton, timer);
    }
    // Example: a layout without the timer passes nine checks, breaks at the last one, and the
    // message ends with id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

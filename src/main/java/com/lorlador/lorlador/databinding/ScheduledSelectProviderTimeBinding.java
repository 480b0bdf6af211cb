/*
 * Binds a time slot layout rooted at a FrameLayout, exposing its selection indicator and two time
 * labels. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all three exist; otherwise it
 * throws with the first missing id's resource name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScheduledSelectProviderTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final AppTextView txtTime;

  @NonNull
  public final AppTextView txtTime2;

  private ScheduledSelectProviderTimeBinding(@NonNull FrameLayout rootView,
      @NonNull View selectionIndicator, @NonNull AppTextView txtTime,
      @NonNull AppTextView txtTime2) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.txtTime = txtTime;
    this.txtTime2 = txtTime2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledSelectProviderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledSelectProviderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent, and
    // attaching is done separately so it happens only on request. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.scheduled_select_provider_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledSelectProviderTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTime2;
      AppTextView txtTime2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new ScheduledSelectProviderTimeBinding((FrameLayout) rootView, selectionIndicator,
          txtTime, txtTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

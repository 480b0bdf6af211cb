/*
 * Binds the history list row layout to typed fields. inflate builds the tree from
 * R.layout.viewholder_history and passes its root to bind, which looks up ten children by id in a
 * fixed order, nine AppTextViews and one CircleImageView. Only when all ten are found does bind
 * build an instance around the FrameLayout root; otherwise it stops at the first absent id and
 * throws a NullPointerException naming it. The constructor is private, so bind is the only path to
 * an instance, and every public field is non-null once one exists.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView dateTime;

  @NonNull
  public final AppTextView lblFor;

  @NonNull
  public final AppTextView lblLocation;

  @NonNull
  public final AppTextView lblProvider;

  @NonNull
  public final CircleImageView massageTypeIcon;

  @NonNull
  public final AppTextView sessionForProfile;

  @NonNull
  public final AppTextView sessionLocation;

  @NonNull
  public final AppTextView sessionProviderName;

  @NonNull
  public final AppTextView sessionType;

  @NonNull
  public final AppTextView status;

  /**
   * Takes the ten children in the same order bind finds them; the fields are final and are set
   * only here.
   */
  private ViewholderHistoryBinding(@NonNull FrameLayout rootView, @NonNull AppTextView dateTime,
      @NonNull AppTextView lblFor, @NonNull AppTextView lblLocation,
      @NonNull AppTextView lblProvider, @NonNull CircleImageView massageTypeIcon,
      @NonNull AppTextView sessionForProfile, @NonNull AppTextView sessionLocation,
      @NonNull AppTextView sessionProviderName, @NonNull AppTextView sessionType,
      @NonNull AppTextView status) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.lblFor = lblFor;
    this.lblLocation = lblLocation;
    this.lblProvider = lblProvider;
    this.massageTypeIcon = massageTypeIcon;
    this.sessionForProfile = sessionForProfile;
    this.sessionLocation = sessionLocation;
    this.sessionProviderName = sessionProviderName;
    this.sessionType = sessionType;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. When
    // attaching is asked for, addView does it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHistoryBinding bind(@NonNull View rootView) {
    // The first child that can't be found breaks out with its id for the error message.
    int id;
    // The label and the later local String are both named missingId without clashing, since Java
    // keeps labels apart from variables. With dateTime and status both absent, the dateTime check
    // breaks out first and the message names dateTime.
    missingId: {
      id = R.id.dateTime;
      AppTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.lblFor;
      AppTextView lblFor = ViewBindings.findChildViewById(rootView, id);
      if (lblFor == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      AppTextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblProvider;
      AppTextView lblProvider = ViewBindings.findChildViewById(rootView, id);
      if (lblProvider == null) {
        break missingId;
      }

      id = R.id.massageTypeIcon;
      CircleImageView massageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (massageTypeIcon == null) {
        break missingId;
      }

      id = R.id.sessionForProfile;
      AppTextView sessionForProfile = ViewBindings.findChildViewById(rootView, id);
      if (sessionForProfile == null) {
        break missingId;
      }

      id = R.id.sessionLocation;
      AppTextView sessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sessionLocation == null) {
        break missingId;
      }

      id = R.id.sessionProviderName;
      AppTextView sessionProviderName = ViewBindings.findChildViewById(rootView, id);
      if (sessionProviderName == null) {
        break missingId;
      }

      id = R.id.sessionType;
      AppTextView sessionType = ViewBindings.findChildViewById(rootView, id);
      if (sessionType == null) {
        break missingId;
      }

      id = R.id.status;
      AppTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type, and only after
      // all ten lookups succeeded.
      return new ViewholderHistoryBinding((FrameLayout) rootView, dateTime, lblFor, lblLocation,
          lblProvider, massageTypeIcon, sessionForProfile, sessionLocation, sessionProviderName,
          sessionType, status);
    }
    // The name comes in package:type/entry form, for example com.lorlador.lorlador:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the notifications screen's back button, content card, list and header
 * text under a SlidingLinearLayout root. inflate builds R.layout.screen_notifications and passes
 * the root to bind. bind resolves the four children in order and gives them to the private
 * constructor. A missing child makes bind throw.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenNotificationsBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppTextView txtHeaderName;

  /**
   * Private, so instances come only from bind, after each child has been checked.
   */
  private ScreenNotificationsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull CardView cardContent, @NonNull ListView listView,
      @NonNull AppTextView txtHeaderName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardContent = cardContent;
    this.listView = listView;
    this.txtHeaderName = txtHeaderName;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is passed on to bind.
    View root = inflater.inflate(R.layout.screen_notifications, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the ID of the first view that could not be found.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      // The layout ID is list_view while the field is listView; renaming either must keep this
      // lookup matched to the layout.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      AppTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SlidingLinearLayout.
      return new ScreenNotificationsBinding((SlidingLinearLayout) rootView, backButton, cardContent,
          listView, txtHeaderName);
    }
    // Reports the missing view by resource name, e.g. the list_view entry when only that lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

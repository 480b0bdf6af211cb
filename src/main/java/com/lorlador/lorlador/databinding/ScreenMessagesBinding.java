/*
 * Gives typed access to the screen_messages layout: a SlidingLinearLayout root and four children,
 * among them a platform ListView and an AppEditText. The inflate methods produce the tree and call
 * bind. bind checks each child in order and either returns a complete holder or throws, naming the
 * first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenMessagesBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  /**
   * emptyView is bound by its own id. Nothing here links it to listView, so any pairing, such as
   * ListView.setEmptyView, is left to callers.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppEditText messageText;

  @NonNull
  public final AppTextView sendButton;

  private ScreenMessagesBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ListView listView,
      @NonNull AppEditText messageText, @NonNull AppTextView sendButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.messageText = messageText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMessagesBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      // If emptyView is absent, id still holds R.id.emptyView at the break. The message then names
      // emptyView, and the other three views are not looked up.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SlidingLinearLayout. If it is not, a
      // ClassCastException is thrown instead of the missing-view message.
      return new ScreenMessagesBinding((SlidingLinearLayout) rootView, emptyView, listView,
          messageText, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

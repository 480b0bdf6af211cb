/*
 * Holds typed references to the support chat screen's root ConstraintLayout and its eleven child
 * views, so callers use fields instead of repeated lookups. Either inflate overload builds the
 * tree from R.layout.screen_support_chat and hands it to bind. bind looks up every required ID in
 * turn and calls the private constructor only when all of them are found. If any view is absent,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

/**
 * Binding class for screen_support_chat.xml. This class holds references to views with
 * IDs in the layout file, so that you don't have to use {@link View#findViewById(int)} to
 * access them.
 */
public final class ScreenSupportChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addAttachmentButton;

  @NonNull
  public final AppTextView attachmentLabel;

  @NonNull
  public final ImageView attachmentPreview;

  @NonNull
  public final FrameLayout attachmentRemove;

  @NonNull
  public final RelativeLayout attachmentSection;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout loadMoreButton;

  @NonNull
  public final AppEditText messageText;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppTextView startMsg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and does no checks of its own.
   */
  private ScreenSupportChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addAttachmentButton, @NonNull AppTextView attachmentLabel,
      @NonNull ImageView attachmentPreview, @NonNull FrameLayout attachmentRemove,
      @NonNull RelativeLayout attachmentSection, @NonNull LinearLayout inputLayout,
      @NonNull ListView listView, @NonNull FrameLayout loadMoreButton,
      @NonNull AppEditText messageText, @NonNull AppCompatImageView sendButton,
      @NonNull AppTextView startMsg) {
    this.rootView = rootView;
    this.addAttachmentButton = addAttachmentButton;
    this.attachmentLabel = attachmentLabel;
    this.attachmentPreview = attachmentPreview;
    this.attachmentRemove = attachmentRemove;
    this.attachmentSection = attachmentSection;
    this.inputLayout = inputLayout;
    this.listView = listView;
    this.loadMoreButton = loadMoreButton;
    this.messageText = messageText;
    this.sendButton = sendButton;
    this.startMsg = startMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // resolved against any container and the caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // rather than the new view when asked to attach, and bind needs the layout's own root. The
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.screen_support_chat, parent, false);
    if (attachToParent) {
      // Attaches after inflation, so the returned binding's root is the view that was added;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated; rootView must be this layout's
   * ConstraintLayout root.
   */
  @NonNull
  public static ScreenSupportChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names only
      // the first. For example, with both attachmentLabel and sendButton gone, id stops at
      // attachmentLabel.
      id = R.id.addAttachmentButton;
      FrameLayout addAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentButton == null) {
        break missingId;
      }

      id = R.id.attachmentLabel;
      AppTextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.attachmentPreview;
      ImageView attachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreview == null) {
        break missingId;
      }

      id = R.id.attachmentRemove;
      FrameLayout attachmentRemove = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRemove == null) {
        break missingId;
      }

      id = R.id.attachmentSection;
      RelativeLayout attachmentSection = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSection == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      FrameLayout loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.startMsg;
      AppTextView startMsg = ViewBindings.findChildViewById(rootView, id);
      if (startMsg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ScreenSupportChatBinding((ConstraintLayout) rootView, addAttachmentButton,
          attachmentLabel, attachmentPreview, attachmentRemove, attachmentSection, inputLayout,
          listView, loadMoreButton, messageText, sendButton, startMsg);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.lorlador.lorlador:id/sendButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so the log shows
    // which view the layout lacks rather than a later crash on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

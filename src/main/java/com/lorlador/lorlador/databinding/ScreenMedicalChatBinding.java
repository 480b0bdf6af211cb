/*
 * Maps the views of the screen_medical_chat layout onto public final fields typed as their
 * concrete widget classes. inflate builds the tree, adds it to a parent when asked, and hands the
 * root to bind. bind resolves fourteen child IDs one after another, constructs the binding only
 * after all of them resolve, and otherwise throws a NullPointerException naming the first ID that
 * failed. getRoot then returns the root as a ConstraintLayout.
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
 * Instances come only from bind, because the constructor is private, so every field of a live
 * binding is non-null. Each binding refers to exactly one inflated tree for its whole life.
 */
public final class ScreenMedicalChatBinding implements ViewBinding {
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
  public final AppTextView privacy;

  @NonNull
  public final FrameLayout privacyLayout;

  @NonNull
  public final AppCompatImageView question;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppTextView startMsg;

  /**
   * Only copies references. The check that none is null happens in bind before this is called.
   */
  private ScreenMedicalChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addAttachmentButton, @NonNull AppTextView attachmentLabel,
      @NonNull ImageView attachmentPreview, @NonNull FrameLayout attachmentRemove,
      @NonNull RelativeLayout attachmentSection, @NonNull LinearLayout inputLayout,
      @NonNull ListView listView, @NonNull FrameLayout loadMoreButton,
      @NonNull AppEditText messageText, @NonNull AppTextView privacy,
      @NonNull FrameLayout privacyLayout, @NonNull AppCompatImageView question,
      @NonNull AppCompatImageView sendButton, @NonNull AppTextView startMsg) {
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
    this.privacy = privacy;
    this.privacyLayout = privacyLayout;
    this.question = question;
    this.sendButton = sendButton;
    this.startMsg = startMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root, so a caller adding it to a
    // container later gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent. The parent
    // still lets the inflater make fitting layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.screen_medical_chat, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalChatBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so that once the labeled block is left early the failing ID can be
    // resolved to its name.
    int id;
    // The checks run in the order of the constructor's parameters. If sendButton and startMsg are
    // both missing, sendButton is tried thirteenth and startMsg fourteenth, so only sendButton
    // appears in the message.
    missingId: {
      id = R.id.addAttachmentButton;
      // The generic return is cast to the variable's type. A view with this ID but of another
      // class throws ClassCastException at this point rather than the missing-ID error.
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

      id = R.id.privacy;
      AppTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      FrameLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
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

      // Runs only after all fourteen views were found. The root must actually be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ScreenMedicalChatBinding((ConstraintLayout) rootView, addAttachmentButton,
          attachmentLabel, attachmentPreview, attachmentRemove, attachmentSection, inputLayout,
          listView, loadMoreButton, messageText, privacy, privacyLayout, question, sendButton,
          startMsg);
    }
    // The failure is a NullPointerException carrying the full resource name, for example
    // "com.lorlador.lorlador:id/sendButton", not a resource lookup exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either returns a complete binding or throws, inflate never returns an instance
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

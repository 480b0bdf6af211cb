/*
 * Butter Knife binding for BaseChatScreen. The constructor looks up each required view by id in
 * the inflated source, assigns it to the matching field on the screen, and attaches debouncing
 * click listeners that forward to the screen's handler methods. unbind reverses this by nulling
 * the screen's fields and detaching every listener. It must be called exactly once after
 * construction; a second call throws.
 */
package com.lorlador.lorlador.chat.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BaseChatScreen_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it there is what makes a second unbind fail fast.
   */
  private BaseChatScreen target;

  /**
   * These handles exist only so unbind can detach listeners; the attachment, send and back buttons
   * have no field on the screen, so these are their only references.
   */
  private View loadMoreButtonView;
  private View otherChannelView;
  private View addAttachmentButtonView;
  private View attachmentRemoveView;
  private View sendButtonView;
  private View backButtonView;

  public BaseChatScreen_ViewBinding(final BaseChatScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.loadMoreButton, "field 'loadMoreButton' and method 'loadMoreButtonClicked'");
    target.loadMoreButton = view;
    loadMoreButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap triggers a single
    // load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreButtonClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // Looked up as a plain View first so that the listener goes on the same instance that castView
    // then checks is a ViewGroup before assigning it to the field.
    view = Utils.findRequiredView(source, R.id.otherChannel, "field 'otherChannel' and method 'otherChannel'");
    target.otherChannel = Utils.castView(view, R.id.otherChannel, "field 'otherChannel'", ViewGroup.class);
    otherChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherChannel();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EditText.class);
    target.attachmentSection = Utils.findRequiredView(source, R.id.attachmentSection, "field 'attachmentSection'");
    target.attachmentPreview = Utils.findRequiredViewAsType(source, R.id.attachmentPreview, "field 'attachmentPreview'", ImageView.class);
    target.attachmentLabel = Utils.findRequiredViewAsType(source, R.id.attachmentLabel, "field 'attachmentLabel'", TextView.class);
    // Bound only for its click handler; the screen keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.addAttachmentButton, "method 'addAttachmentButtonClicked'");
    addAttachmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttachmentButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentRemove, "method 'attachmentRemoveClicked'");
    attachmentRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachmentRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'sendButtonClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClicked();
      }
    });
    // Back handling goes through the screen's own button, since the base activity reports having
    // no toolbar.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BaseChatScreen target = this.target;
    // Guards against double unbinding, which would otherwise hit null view handles below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the screen's fields drops its references to views that belong to the discarded
    // layout.
    target.loadMoreButton = null;
    target.listView = null;
    target.txtDate = null;
    target.otherChannel = null;
    target.messageText = null;
    target.attachmentSection = null;
    target.attachmentPreview = null;
    target.attachmentLabel = null;

    // Removing listeners stops the views from holding the anonymous classes, which capture the
    // screen.
    loadMoreButtonView.setOnClickListener(null);
    loadMoreButtonView = null;
    otherChannelView.setOnClickListener(null);
    otherChannelView = null;
    addAttachmentButtonView.setOnClickListener(null);
    addAttachmentButtonView = null;
    attachmentRemoveView.setOnClickListener(null);
    attachmentRemoveView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

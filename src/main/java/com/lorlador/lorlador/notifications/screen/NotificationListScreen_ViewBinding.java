/*
 * Connects the notification list screen to its layout. The layout has a section for new and one
 * for earlier notifications, each with a header and a divider, plus an empty-state view, a
 * progress view, and two buttons routed to closeButtonClicked and iconSettingClicked. Every lookup
 * is required, so binding fails on a layout that lacks any of these ids. Unbind nulls each
 * assigned field and removes both click listeners, after which the binding cannot be used again.
 */
package com.lorlador.lorlador.notifications.screen;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class NotificationListScreen_ViewBinding implements Unbinder {
  private NotificationListScreen target;

  /**
   * References to the two clickable views, kept so that unbind can remove their listeners.
   */
  private View closeButtonView;
  private View iconSettingView;

  public NotificationListScreen_ViewBinding(final NotificationListScreen target, View source) {
    this.target = target;

    target.contNewNotification = Utils.findRequiredViewAsType(source, R.id.contNewNotification, "field 'contNewNotification'", LinearLayout.class);
    target.contEarlierNotification = Utils.findRequiredViewAsType(source, R.id.contEarlierNotification, "field 'contEarlierNotification'", LinearLayout.class);
    target.contEmptyState = Utils.findRequiredView(source, R.id.contEmptyState, "field 'contEmptyState'");
    target.txtNewNotification = Utils.findRequiredView(source, R.id.txtNewNotification, "field 'txtNewNotification'");
    target.dividerNew = Utils.findRequiredView(source, R.id.dividerNew, "field 'dividerNew'");
    target.txtEarlierNotification = Utils.findRequiredView(source, R.id.txtEarlierNotification, "field 'txtEarlierNotification'");
    target.dividerEarlier = Utils.findRequiredView(source, R.id.dividerEarlier, "field 'dividerEarlier'");
    target.listProgress = Utils.findRequiredView(source, R.id.listProgress, "field 'listProgress'");
    // The local variable is reused for the second button below, so each view is first stored in
    // its own field so that unbind can reach both.
    View view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
    // A missing iconSetting id throws here, after the close button's listener is already attached.
    view = Utils.findRequiredView(source, R.id.iconSetting, "method 'iconSettingClicked'");
    iconSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.iconSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once and a repeat call fails on the check
    // below.
    NotificationListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contNewNotification = null;
    target.contEarlierNotification = null;
    target.contEmptyState = null;
    target.txtNewNotification = null;
    target.dividerNew = null;
    target.txtEarlierNotification = null;
    target.dividerEarlier = null;
    target.listProgress = null;

    // The buttons were never fields of the screen, so only their listeners and this binding's
    // references need clearing.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    iconSettingView.setOnClickListener(null);
    iconSettingView = null;
  }
}

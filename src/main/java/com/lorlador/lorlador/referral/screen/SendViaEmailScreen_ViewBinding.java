/*
 * Looks up the list, the email completion widget and the message container of a SendViaEmailScreen
 * by id and stores them in its fields. unbind nulls them again and may be called only once.
 */
package com.lorlador.lorlador.referral.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.EmailCompletionView;

public class SendViaEmailScreen_ViewBinding implements Unbinder {
  private SendViaEmailScreen target;

  public SendViaEmailScreen_ViewBinding(SendViaEmailScreen target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so a layout lacking list_view
    // fails at bind time rather than on first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.completionView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'completionView'", EmailCompletionView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SendViaEmailScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.completionView = null;
    target.messageContainer = null;
  }
}

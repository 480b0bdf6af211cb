/*
 * Binds MedicalActivity's order list, bottom sheet, overlay, amount text and chat button to its
 * fields, and sends taps on the chat button and the done button to the activity's handlers. unbind
 * clears the fields, removes both listeners, and throws if called a second time.
 */
package com.lorlador.lorlador.medical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlador.lorlador.R;

public class MedicalActivity_ViewBinding implements Unbinder {
  private MedicalActivity target;

  private View fabChatView;
  private View btnDoneView;

  public MedicalActivity_ViewBinding(MedicalActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found; the views must already be in the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalActivity_ViewBinding(final MedicalActivity target, View source) {
    this.target = target;

    View view;
    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", ViewGroup.class);
    target.overlayBackground = Utils.findRequiredView(source, R.id.overlayBackground, "field 'overlayBackground'");
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabChat, "field 'fabChat' and method 'fabChatBtnClicked'");
    // castView checks that the found view is a FloatingActionButton; the plain View is kept in
    // fabChatView for unbind.
    target.fabChat = Utils.castView(view, R.id.fabChat, "field 'fabChat'", FloatingActionButton.class);
    fabChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fabChatBtnClicked();
      }
    });
    // btnDone has only a handler, so no activity field is set or cleared for it.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDoneOnClick'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDoneOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.bottomSheet = null;
    target.overlayBackground = null;
    target.txtAmount = null;
    target.fabChat = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    fabChatView.setOnClickListener(null);
    fabChatView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}

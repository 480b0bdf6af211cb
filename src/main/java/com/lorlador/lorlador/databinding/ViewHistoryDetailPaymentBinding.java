/*
 * Gives typed access to two AppTextViews, lblSubtotal and transactionSubtotal, in the
 * R.layout.view_history_detail_payment tree, whose root must be a LinearLayout. The inflate
 * overloads create the tree and pass it to bind. bind finds both children by ID and either returns
 * the holder or throws naming the one that is absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewHistoryDetailPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView lblSubtotal;

  @NonNull
  public final AppTextView transactionSubtotal;

  private ViewHistoryDetailPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView lblSubtotal, @NonNull AppTextView transactionSubtotal) {
    this.rootView = rootView;
    this.lblSubtotal = lblSubtotal;
    this.transactionSubtotal = transactionSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attachment, if requested, is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_history_detail_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryDetailPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // lblSubtotal is checked before transactionSubtotal, and id is set before each search, so
    // after a break it identifies the first missing text view.
    missingId: {
      id = R.id.lblSubtotal;
      AppTextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.transactionSubtotal;
      AppTextView transactionSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtotal == null) {
        break missingId;
      }

      return new ViewHistoryDetailPaymentBinding((LinearLayout) rootView, lblSubtotal,
          transactionSubtotal);
    }
    // Converts the numeric ID to its package:type/entry name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

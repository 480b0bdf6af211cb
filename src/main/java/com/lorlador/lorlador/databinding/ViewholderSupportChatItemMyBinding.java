/*
 * Binds the views of the viewholder_support_chat_item_my layout to final fields. Either inflate
 * overload inflates that layout detached, attaches it if asked, and passes the root to bind. bind
 * finds each of the four children by id and throws at the first one absent; otherwise it returns a
 * new instance wrapping the RelativeLayout root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.WrapTextView;

public final class ViewholderSupportChatItemMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachmentPreview;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final WrapTextView contentView;

  @NonNull
  public final AppTextView timeView;

  private ViewholderSupportChatItemMyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachmentPreview, @NonNull LinearLayout bubbleLayout,
      @NonNull WrapTextView contentView, @NonNull AppTextView timeView) {
    this.rootView = rootView;
    this.attachmentPreview = attachmentPreview;
    this.bubbleLayout = bubbleLayout;
    this.contentView = contentView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupportChatItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no layout params from a parent; the caller must add it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupportChatItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params during inflation. The conditional addView below does the
    // attaching and fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_support_chat_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupportChatItemMyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is attachmentPreview, bubbleLayout, contentView, timeView, and a gap stops all
    // later lookups, so only the first missing id is ever reported.
    missingId: {
      id = R.id.attachmentPreview;
      ImageView attachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreview == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      WrapTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.timeView;
      AppTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise, even when all four children were found.
      return new ViewholderSupportChatItemMyBinding((RelativeLayout) rootView, attachmentPreview,
          bubbleLayout, contentView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the viewholder_support_chat_item_others layout, whose RelativeLayout root
 * holds six children, among them a CircleImageView. The inflate overloads inflate the layout
 * detached, attach it on request, and call bind. bind resolves each child by id in a fixed order
 * and throws at the first one missing. A successful bind fixes the root and all children in final
 * fields of a new instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderSupportChatItemOthersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachmentPreview;

  /**
   * findChildViewById returns whatever view carries this id, cast to the declared type. If the
   * layout used a plain ImageView here, bind would throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final WrapTextView contentView;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView timeView;

  private ViewholderSupportChatItemOthersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachmentPreview, @NonNull CircleImageView avatarView,
      @NonNull LinearLayout bubbleLayout, @NonNull WrapTextView contentView,
      @NonNull AppTextView name, @NonNull AppTextView timeView) {
    this.rootView = rootView;
    this.attachmentPreview = attachmentPreview;
    this.avatarView = avatarView;
    this.bubbleLayout = bubbleLayout;
    this.contentView = contentView;
    this.name = name;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupportChatItemOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupportChatItemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so with attachToParent true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.viewholder_support_chat_item_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupportChatItemOthersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // attachmentPreview is checked first and timeView last, and a gap anywhere skips all later
    // lookups.
    missingId: {
      id = R.id.attachmentPreview;
      ImageView attachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreview == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timeView;
      AppTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ViewholderSupportChatItemOthersBinding((RelativeLayout) rootView, attachmentPreview,
          avatarView, bubbleLayout, contentView, name, timeView);
    }
    // The resource name, such as one ending in id/avatarView, is what appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

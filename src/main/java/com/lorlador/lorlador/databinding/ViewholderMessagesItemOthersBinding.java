/*
 * Binds viewholder_messages_item_others, a RelativeLayout root with six required children: the
 * same five the other messages binding checks, in the same order, plus userView checked last. Both
 * inflate overloads lead to bind, and bind is the only caller of the private constructor, so every
 * instance holds the root and six non-null child references. A layout missing any of them fails in
 * bind with a NullPointerException naming the first absent id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.BubbleArrowView;
import com.lorlador.lorlador.ui.widget.WrapTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderMessagesItemOthersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final BubbleArrowView bubbleArrow;

  @NonNull
  public final WrapTextView contentView;

  @NonNull
  public final AppTextView timeView;

  /**
   * The one field the other messages binding lacks. Because it is checked last, it is named only
   * when the other five children are all present.
   */
  @NonNull
  public final AppTextView userView;

  private ViewholderMessagesItemOthersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull LinearLayout bubble,
      @NonNull BubbleArrowView bubbleArrow, @NonNull WrapTextView contentView,
      @NonNull AppTextView timeView, @NonNull AppTextView userView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bubble = bubble;
    this.bubbleArrow = bubbleArrow;
    this.contentView = contentView;
    this.timeView = timeView;
    this.userView = userView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMessagesItemOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMessagesItemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives a single attachment when one is
    // asked for; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_messages_item_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMessagesItemOthersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id tracks the current lookup, so the code after the block knows which child was missing
    // without a separate flag.
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleArrow;
      BubbleArrowView bubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bubbleArrow == null) {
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

      id = R.id.userView;
      AppTextView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; all six children are non-null at
      // this point.
      return new ViewholderMessagesItemOthersBinding((RelativeLayout) rootView, avatarView, bubble,
          bubbleArrow, contentView, timeView, userView);
    }
    // If userView alone is missing, this gives a name ending in id/userView, which the message
    // below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

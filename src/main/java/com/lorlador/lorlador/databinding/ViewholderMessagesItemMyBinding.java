/*
 * Binds viewholder_messages_item_my, a RelativeLayout root holding an avatar CircleImageView, a
 * LinearLayout bubble, a BubbleArrowView, a WrapTextView for content and an AppTextView for time.
 * Its children and lookup order match those of the other messages binding here, except that this
 * one has no userView. Callers reach bind through inflate or call it directly, and it either
 * returns a fully populated instance or throws.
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

public final class ViewholderMessagesItemMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the children are public final fields, so a
   * holder can read them but not reassign them.
   */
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

  private ViewholderMessagesItemMyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull LinearLayout bubble,
      @NonNull BubbleArrowView bubbleArrow, @NonNull WrapTextView contentView,
      @NonNull AppTextView timeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bubble = bubble;
    this.bubbleArrow = bubbleArrow;
    this.contentView = contentView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMessagesItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params apply, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMessagesItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params can be built, but attachment is left to the check below.
    View root = inflater.inflate(R.layout.viewholder_messages_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMessagesItemMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Five lookups run in the order avatarView, bubble, bubbleArrow, contentView, timeView; only
    // the first that returns null is reported.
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

      return new ViewholderMessagesItemMyBinding((RelativeLayout) rootView, avatarView, bubble,
          bubbleArrow, contentView, timeView);
    }
    // A missing bubble, for example, produces a message ending in id/bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the viewholder_support_chat_item_transferred layout, whose ConstraintLayout
 * root holds two nested ConstraintLayouts, two AppCompatImageViews and two AppTextViews. inflate
 * inflates the layout detached, optionally attaches it, and then defers to bind. bind resolves the
 * six children by id in declaration order and stops and throws at the first absent one. Otherwise
 * it wraps the root and children in a new instance with final fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderSupportChatItemTransferredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toMedical;

  @NonNull
  public final AppCompatImageView toSupport;

  @NonNull
  public final AppTextView transferred;

  @NonNull
  public final AppTextView transferredFrom;

  /**
   * Found by id under the root, so it is a nested ConstraintLayout distinct from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout transferredFromLayout;

  @NonNull
  public final ConstraintLayout transferredToLayout;

  private ViewholderSupportChatItemTransferredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toMedical, @NonNull AppCompatImageView toSupport,
      @NonNull AppTextView transferred, @NonNull AppTextView transferredFrom,
      @NonNull ConstraintLayout transferredFromLayout,
      @NonNull ConstraintLayout transferredToLayout) {
    this.rootView = rootView;
    this.toMedical = toMedical;
    this.toSupport = toSupport;
    this.transferred = transferred;
    this.transferredFrom = transferredFrom;
    this.transferredFromLayout = transferredFromLayout;
    this.transferredToLayout = transferredToLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupportChatItemTransferredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupportChatItemTransferredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only shapes layout params.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_support_chat_item_transferred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupportChatItemTransferredBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Six lookups run from toMedical to transferredToLayout. If transferred and
      // transferredToLayout are both absent, the block is left at transferred and only that id is
      // named.
      id = R.id.toMedical;
      AppCompatImageView toMedical = ViewBindings.findChildViewById(rootView, id);
      if (toMedical == null) {
        break missingId;
      }

      id = R.id.toSupport;
      AppCompatImageView toSupport = ViewBindings.findChildViewById(rootView, id);
      if (toSupport == null) {
        break missingId;
      }

      id = R.id.transferred;
      AppTextView transferred = ViewBindings.findChildViewById(rootView, id);
      if (transferred == null) {
        break missingId;
      }

      id = R.id.transferredFrom;
      AppTextView transferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (transferredFrom == null) {
        break missingId;
      }

      id = R.id.transferredFromLayout;
      ConstraintLayout transferredFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferredFromLayout == null) {
        break missingId;
      }

      id = R.id.transferredToLayout;
      ConstraintLayout transferredToLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferredToLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ViewholderSupportChatItemTransferredBinding((ConstraintLayout) rootView, toMedical,
          toSupport, transferred, transferredFrom, transferredFromLayout, transferredToLayout);
    }
    // Converts the id to its package:id/entry name for the exception text, for example one ending
    // in id/toSupport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

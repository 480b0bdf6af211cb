/*
 * Binds a support chat button layout with a FrameLayout root that holds an SVGImageView and an
 * ImageView. bind looks up supportChat, takes the root itself as supportChatBtn, then looks up
 * supportChatIcon. It throws with the resource name of the first child not found. The inflate
 * overloads create the tree and delegate to bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewSupportBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView supportChat;

  /**
   * The same FrameLayout that getRoot() returns.
   */
  @NonNull
  public final FrameLayout supportChatBtn;

  @NonNull
  public final ImageView supportChatIcon;

  /**
   * Private; bind supplies only non-null, resolved views.
   */
  private ViewSupportBtnBinding(@NonNull FrameLayout rootView, @NonNull SVGImageView supportChat,
      @NonNull FrameLayout supportChatBtn, @NonNull ImageView supportChatIcon) {
    this.rootView = rootView;
    this.supportChat = supportChat;
    this.supportChatBtn = supportChatBtn;
    this.supportChatIcon = supportChatIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the result is the FrameLayout root, not the parent; a parent, if
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.view_support_btn, parent, false);
    if (attachToParent) {
      // Must have a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.supportChat;
      SVGImageView supportChat = ViewBindings.findChildViewById(rootView, id);
      if (supportChat == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the children of the root, never the
      // root itself.
      FrameLayout supportChatBtn = (FrameLayout) rootView;

      id = R.id.supportChatIcon;
      ImageView supportChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportChatIcon == null) {
        break missingId;
      }

      return new ViewSupportBtnBinding((FrameLayout) rootView, supportChat, supportChatBtn,
          supportChatIcon);
    }
    // If supportChat is found and supportChatIcon is not, id is R.id.supportChatIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

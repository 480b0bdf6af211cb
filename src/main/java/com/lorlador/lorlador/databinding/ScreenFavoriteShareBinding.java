/*
 * Wraps an inflated screen_favorite_share layout, whose root must be a RelativeLayout, with typed
 * references to nine required children, among them three LinearLayouts for the send_via ids. Both
 * inflate overloads inflate the tree and then call bind. bind checks each id in a fixed order and
 * constructs an instance only when none is missing. An instance holds only view references and
 * keeps no other state.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenFavoriteShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout here, unlike the AppTextView close button in ScreenFavoriteReceiveBinding, so
   * code handling both screens' close buttons together can rely only on the View type.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final LinearLayout sendViaEmail;

  @NonNull
  public final LinearLayout sendViaFacebook;

  @NonNull
  public final LinearLayout sendViaSms;

  @NonNull
  public final AppTextView title;

  /**
   * Reachable only from bind, so all nine view fields are non-null on every instance.
   */
  private ScreenFavoriteShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView description, @NonNull AppTextView name, @NonNull CircleImageView photo,
      @NonNull LinearLayout sendViaEmail, @NonNull LinearLayout sendViaFacebook,
      @NonNull LinearLayout sendViaSms, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.description = description;
    this.name = name;
    this.photo = photo;
    this.sendViaEmail = sendViaEmail;
    this.sendViaFacebook = sendViaFacebook;
    this.sendViaSms = sendViaSms;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoriteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoriteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand only when asked; with attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_favorite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoriteShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The id is recorded before each lookup because the failure path after the block reads it.
      // With send_via_sms and title both absent, the message names send_via_sms, which is checked
      // earlier.
      id = R.id.closeButton;
      // The typed assignment casts the found view, so a view with this id that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.send_via_email;
      LinearLayout sendViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendViaEmail == null) {
        break missingId;
      }

      id = R.id.send_via_facebook;
      LinearLayout sendViaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (sendViaFacebook == null) {
        break missingId;
      }

      id = R.id.send_via_sms;
      LinearLayout sendViaSms = ViewBindings.findChildViewById(rootView, id);
      if (sendViaSms == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // though every child lookup succeeded.
      return new ScreenFavoriteShareBinding((RelativeLayout) rootView, closeButton, container,
          description, name, photo, sendViaEmail, sendViaFacebook, sendViaSms, title);
    }
    // Only a break reaches here; getResourceName gives the id's package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

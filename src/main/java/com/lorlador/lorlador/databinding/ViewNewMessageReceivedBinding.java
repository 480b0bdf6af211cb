/*
 * Binds the in-app new message view: a button, a close button, message text, a circular image and
 * a warning icon. inflate adds the layout's views into a required parent, which then becomes the
 * root passed to bind. bind looks up the five children in field order and builds the binding only
 * if all are present. Otherwise it throws with the first missing id. The root is kept as a plain
 * View, so no cast can fail.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewNewMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout inAppMessageButton;

  @NonNull
  public final FrameLayout inAppMessageCloseButton;

  @NonNull
  public final AppTextView inAppMessageText;

  /**
   * CircleImageView is a library image view that draws its content clipped to a circle.
   */
  @NonNull
  public final CircleImageView inAppMessageTherapistIcon;

  @NonNull
  public final SVGImageView inAppMessageWarning;

  private ViewNewMessageReceivedBinding(@NonNull View rootView,
      @NonNull FrameLayout inAppMessageButton, @NonNull FrameLayout inAppMessageCloseButton,
      @NonNull AppTextView inAppMessageText, @NonNull CircleImageView inAppMessageTherapistIcon,
      @NonNull SVGImageView inAppMessageWarning) {
    this.rootView = rootView;
    this.inAppMessageButton = inAppMessageButton;
    this.inAppMessageCloseButton = inAppMessageCloseButton;
    this.inAppMessageText = inAppMessageText;
    this.inAppMessageTherapistIcon = inAppMessageTherapistIcon;
    this.inAppMessageWarning = inAppMessageWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because inflate below attaches the layout to parent; a null parent fails here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches, so the layout's views join parent rather than
    // forming a separate root.
    inflater.inflate(R.layout.view_new_message_received, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewMessageReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Example: with inAppMessageText absent, the button and close button checks pass and id
      // becomes R.id.inAppMessageText. The throw then names that resource, and the icon and
      // warning checks are never reached.
      id = R.id.inAppMessageButton;
      FrameLayout inAppMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageButton == null) {
        break missingId;
      }

      id = R.id.inAppMessageCloseButton;
      FrameLayout inAppMessageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageCloseButton == null) {
        break missingId;
      }

      id = R.id.inAppMessageText;
      AppTextView inAppMessageText = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageText == null) {
        break missingId;
      }

      id = R.id.inAppMessageTherapistIcon;
      CircleImageView inAppMessageTherapistIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageTherapistIcon == null) {
        break missingId;
      }

      id = R.id.inAppMessageWarning;
      SVGImageView inAppMessageWarning = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageWarning == null) {
        break missingId;
      }

      // No cast: the parent passed in by inflate, or any view given to bind, is stored as is.
      return new ViewNewMessageReceivedBinding(rootView, inAppMessageButton,
          inAppMessageCloseButton, inAppMessageText, inAppMessageTherapistIcon, inAppMessageWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

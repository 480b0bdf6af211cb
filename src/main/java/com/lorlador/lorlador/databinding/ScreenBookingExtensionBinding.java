/*
 * Binds the screen_booking_extension layout, whose root is a ScrollView, to typed fields for its
 * five required children. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id not found. The private constructor is only reached from bind after every
 * lookup succeeds.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenBookingExtensionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, which bind's cast requires the layout root to be.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout bgHeader;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout extensionButtons;

  @NonNull
  public final SVGImageView iconHeader;

  private ScreenBookingExtensionBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout bgHeader, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout container, @NonNull LinearLayout extensionButtons,
      @NonNull SVGImageView iconHeader) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.closeButton = closeButton;
    this.container = container;
    this.extensionButtons = extensionButtons;
    this.iconHeader = iconHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBookingExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBookingExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root; attaching, done just
    // below, needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_booking_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBookingExtensionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks to the throw with id at that lookup; if closeButton and iconHeader
    // are both missing, closeButton is reported because it is checked second and iconHeader last.
    missingId: {
      id = R.id.bgHeader;
      FrameLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.extensionButtons;
      LinearLayout extensionButtons = ViewBindings.findChildViewById(rootView, id);
      if (extensionButtons == null) {
        break missingId;
      }

      id = R.id.iconHeader;
      SVGImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      // Casting only after all lookups succeed means a non-ScrollView root raises a
      // ClassCastException, not the missing-view message.
      return new ScreenBookingExtensionBinding((ScrollView) rootView, bgHeader, closeButton,
          container, extensionButtons, iconHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

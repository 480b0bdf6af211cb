/*
 * Binds the four views of the oobe page layout, a Lottie animation, an SVG image, a message and a
 * title, to typed fields so page code can set content on them directly. inflate builds
 * R.layout.screen_oobe_page and passes the root to bind, which needs a FrameLayout root and all
 * four ids.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenOobePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The animation and image fields are both required, so the layout must contain each of them for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView oobePageAnim;

  @NonNull
  public final SVGImageView oobePageImage;

  @NonNull
  public final AppTextView oobePageMessage;

  @NonNull
  public final AppTextView oobePageTitle;

  private ScreenOobePageBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView oobePageAnim, @NonNull SVGImageView oobePageImage,
      @NonNull AppTextView oobePageMessage, @NonNull AppTextView oobePageTitle) {
    this.rootView = rootView;
    this.oobePageAnim = oobePageAnim;
    this.oobePageImage = oobePageImage;
    this.oobePageMessage = oobePageMessage;
    this.oobePageTitle = oobePageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOobePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOobePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout; when attachToParent is true the
    // view is added to parent afterwards.
    View root = inflater.inflate(R.layout.screen_oobe_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOobePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break leaves id at the failing view's id; for example, if
    // oobe_page_anim is found but oobe_page_image is not, id is R.id.oobe_page_image and the
    // message names that resource.
    missingId: {
      id = R.id.oobe_page_anim;
      LottieAnimationView oobePageAnim = ViewBindings.findChildViewById(rootView, id);
      if (oobePageAnim == null) {
        break missingId;
      }

      id = R.id.oobe_page_image;
      SVGImageView oobePageImage = ViewBindings.findChildViewById(rootView, id);
      if (oobePageImage == null) {
        break missingId;
      }

      id = R.id.oobe_page_message;
      AppTextView oobePageMessage = ViewBindings.findChildViewById(rootView, id);
      if (oobePageMessage == null) {
        break missingId;
      }

      id = R.id.oobe_page_title;
      AppTextView oobePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (oobePageTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ScreenOobePageBinding((FrameLayout) rootView, oobePageAnim, oobePageImage,
          oobePageMessage, oobePageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

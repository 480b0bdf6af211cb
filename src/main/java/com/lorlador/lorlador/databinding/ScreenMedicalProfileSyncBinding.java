/*
 * Binds the seven required views of the screen_medical_profile_sync layout, whose root is a
 * SlidingFrameLayout: an arc container, back icon, background, go label and a three-view myself
 * group. inflate builds the tree and passes its root to bind. bind looks the views up in a fixed
 * order and throws, naming the first missing id. The layout ids for the myself group use
 * underscores, while the fields use camelCase, and bind maps one to the other.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalProfileSyncBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnGo;

  /**
   * Found under R.id.myself_icon, so search the layout for myself_icon, not myselfIcon.
   */
  @NonNull
  public final CircleImageView myselfIcon;

  @NonNull
  public final AppTextView myselfName;

  @NonNull
  public final LinearLayout myselfSection;

  /**
   * Private; bind calls it only after all seven lookups succeed, so every field is non-null.
   */
  private ScreenMedicalProfileSyncBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ArcLayout arcLayout, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView btnGo, @NonNull CircleImageView myselfIcon,
      @NonNull AppTextView myselfName, @NonNull LinearLayout myselfSection) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.btnGo = btnGo;
    this.myselfIcon = myselfIcon;
    this.myselfName = myselfName;
    this.myselfSection = myselfSection;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself; the parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_medical_profile_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileSyncBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnGo;
      AppTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // From here the ids use underscores, so error messages show names such as myself_icon rather
      // than the field names.
      id = R.id.myself_icon;
      CircleImageView myselfIcon = ViewBindings.findChildViewById(rootView, id);
      if (myselfIcon == null) {
        break missingId;
      }

      id = R.id.myself_name;
      AppTextView myselfName = ViewBindings.findChildViewById(rootView, id);
      if (myselfName == null) {
        break missingId;
      }

      id = R.id.myself_section;
      LinearLayout myselfSection = ViewBindings.findChildViewById(rootView, id);
      if (myselfSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SlidingFrameLayout.
      return new ScreenMedicalProfileSyncBinding((SlidingFrameLayout) rootView, arcLayout,
          backButton, background, btnGo, myselfIcon, myselfName, myselfSection);
    }
    // For example, if myself_section is the only absent view, all six earlier checks pass and the
    // message ends in id/myself_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

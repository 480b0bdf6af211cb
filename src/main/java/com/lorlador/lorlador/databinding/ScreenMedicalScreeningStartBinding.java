/*
 * Gives typed, final access to eight child views of the screen_medical_screening_start layout
 * under a FrameLayout root. inflate creates the layout detached, optionally adds it to a parent,
 * then calls bind; bind checks each id in field order and builds the object only when all are
 * present, otherwise it throws a NullPointerException with the name of the first missing id.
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

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalScreeningStartBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; bind casts the root to that class after its eight lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnLetsStart;

  @NonNull
  public final SVGImageView imgPlaceholder;

  @NonNull
  public final CircleImageView imgProfileIcon;

  @NonNull
  public final AppTextView lblHeaderTitle;

  @NonNull
  public final AppTextView txtContent;

  @NonNull
  public final AppTextView txtProfileName;

  /**
   * Private; bind creates the only instances, passing each view after its null check.
   */
  private ScreenMedicalScreeningStartBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull AppTextView btnLetsStart,
      @NonNull SVGImageView imgPlaceholder, @NonNull CircleImageView imgProfileIcon,
      @NonNull AppTextView lblHeaderTitle, @NonNull AppTextView txtContent,
      @NonNull AppTextView txtProfileName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.btnLetsStart = btnLetsStart;
    this.imgPlaceholder = imgPlaceholder;
    this.imgProfileIcon = imgProfileIcon;
    this.lblHeaderTitle = lblHeaderTitle;
    this.txtContent = txtContent;
    this.txtProfileName = txtProfileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from its layout_ attributes until it is
   * added somewhere with some.
   */
  @NonNull
  public static ScreenMedicalScreeningStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so this layout's root is returned, then adds it to the parent by
   * hand; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ScreenMedicalScreeningStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_screening_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalScreeningStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Control falls past this labeled block only through a break, so id below always holds the id
    // of the view that was not found.
    missingId: {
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

      id = R.id.btnLetsStart;
      // The lookup type comes from the variable, so a view under btnLetsStart that is not an
      // AppTextView fails here with ClassCastException.
      AppTextView btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      SVGImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.imgProfileIcon;
      CircleImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileIcon == null) {
        break missingId;
      }

      id = R.id.lblHeaderTitle;
      AppTextView lblHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtProfileName;
      AppTextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      // A root holding all eight ids but not a FrameLayout passes every lookup and then fails at
      // this cast with ClassCastException.
      return new ScreenMedicalScreeningStartBinding((FrameLayout) rootView, backButton, background,
          btnLetsStart, imgPlaceholder, imgProfileIcon, lblHeaderTitle, txtContent,
          txtProfileName);
    }
    // getResourceName returns package:id/entry; a missing txtProfileName, for example, gives a
    // message ending in id/txtProfileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

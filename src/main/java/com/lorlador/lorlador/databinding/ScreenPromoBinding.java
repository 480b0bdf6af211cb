/*
 * Binds the promo screen layout, whose top element is a SlidingFrameLayout, to ten child views
 * found by id. inflate creates the tree from R.layout.screen_promo and always passes it on to
 * bind. bind checks the children one at a time in a fixed order and either builds the object
 * through the private constructor or throws, naming the first id it could not find. Because
 * getRoot is typed as SlidingFrameLayout, callers can use that widget's own methods on the root
 * without a cast.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenPromoBinding implements ViewBinding {
  /**
   * Root widget of the screen; only getRoot exposes it.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppButton codeBtn;

  @NonNull
  public final SVGImageView codeClear;

  @NonNull
  public final AppEditText codeText;

  @NonNull
  public final AppTextView creditsText;

  @NonNull
  public final FrameLayout infoButton;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout promosContent;

  @NonNull
  public final AppTextView promosHeader;

  @NonNull
  public final AppTextView promosHeaderActivated;

  @NonNull
  public final AppButton referBtn;

  /**
   * Private, so the only way to obtain an instance is bind or inflate, both of which guarantee all
   * ten arguments are present.
   */
  private ScreenPromoBinding(@NonNull SlidingFrameLayout rootView, @NonNull AppButton codeBtn,
      @NonNull SVGImageView codeClear, @NonNull AppEditText codeText,
      @NonNull AppTextView creditsText, @NonNull FrameLayout infoButton,
      @NonNull FrameLayout progress, @NonNull LinearLayout promosContent,
      @NonNull AppTextView promosHeader, @NonNull AppTextView promosHeaderActivated,
      @NonNull AppButton referBtn) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeClear = codeClear;
    this.codeText = codeText;
    this.creditsText = creditsText;
    this.infoButton = infoButton;
    this.progress = progress;
    this.promosContent = promosContent;
    this.promosHeader = promosHeader;
    this.promosHeaderActivated = promosHeaderActivated;
    this.referBtn = referBtn;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // The new view has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, not parent; parent, when
    // given, is used only to build the root's layout parameters here.
    View root = inflater.inflate(R.layout.screen_promo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The first failed lookup ends the block; with code_btn and code_clear present but code_text
      // absent, id is left at R.id.code_text.
      id = R.id.code_btn;
      AppButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_clear;
      SVGImageView codeClear = ViewBindings.findChildViewById(rootView, id);
      if (codeClear == null) {
        break missingId;
      }

      id = R.id.code_text;
      AppEditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.credits_text;
      AppTextView creditsText = ViewBindings.findChildViewById(rootView, id);
      if (creditsText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      FrameLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promos_content;
      LinearLayout promosContent = ViewBindings.findChildViewById(rootView, id);
      if (promosContent == null) {
        break missingId;
      }

      id = R.id.promos_header;
      AppTextView promosHeader = ViewBindings.findChildViewById(rootView, id);
      if (promosHeader == null) {
        break missingId;
      }

      id = R.id.promos_header_activated;
      AppTextView promosHeaderActivated = ViewBindings.findChildViewById(rootView, id);
      if (promosHeaderActivated == null) {
        break missingId;
      }

      id = R.id.refer_btn;
      AppButton referBtn = ViewBindings.findChildViewById(rootView, id);
      if (referBtn == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root is not a SlidingFrameLayout.
      return new ScreenPromoBinding((SlidingFrameLayout) rootView, codeBtn, codeClear, codeText,
          creditsText, infoButton, progress, promosContent, promosHeader, promosHeaderActivated,
          referBtn);
    }
    // getResourceName gives the qualified name of the id held at the break, so the message points
    // at the exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the viewholder_tutorial_referral_intro layout: a LinearLayout root with two AppTextView
 * children and one included graphic sub-layout. The graphic is exposed as its own binding, so its
 * eleven image views are reached through viewholderTutorialReferralIntroGraphic rather than as
 * fields here. bind resolves the two text views, then the include root, then binds that root. A
 * missing view at either level stops construction with a NullPointerException that names the
 * missing ID.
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

public final class ViewholderTutorialReferralIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView referralCode;

  @NonNull
  public final AppTextView rewardText;

  /**
   * A nested binding for the included graphic layout, built by
   * ViewholderTutorialReferralIntroGraphicBinding.bind on the include's root view.
   */
  @NonNull
  public final ViewholderTutorialReferralIntroGraphicBinding viewholderTutorialReferralIntroGraphic;

  private ViewholderTutorialReferralIntroBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView referralCode, @NonNull AppTextView rewardText,
      @NonNull ViewholderTutorialReferralIntroGraphicBinding viewholderTutorialReferralIntroGraphic) {
    this.rootView = rootView;
    this.referralCode = referralCode;
    this.rewardText = rewardText;
    this.viewholderTutorialReferralIntroGraphic = viewholderTutorialReferralIntroGraphic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the addView call below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id tracks the current one, so the exception names the
    // first view that was not found.
    missingId: {
      id = R.id.referral_code;
      AppTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.rewardText;
      AppTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.viewholder_tutorial_referral_intro_graphic;
      // Found as a plain View because only the root of the include is needed here; its children
      // are resolved by the nested bind call.
      View viewholderTutorialReferralIntroGraphic = ViewBindings.findChildViewById(rootView, id);
      if (viewholderTutorialReferralIntroGraphic == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming a graphic-layout ID, or a
      // ClassCastException if the include root is not a ScalingRelativeLayout.
      ViewholderTutorialReferralIntroGraphicBinding binding_viewholderTutorialReferralIntroGraphic = ViewholderTutorialReferralIntroGraphicBinding.bind(viewholderTutorialReferralIntroGraphic);

      // The cast needs the layout root to be a LinearLayout.
      return new ViewholderTutorialReferralIntroBinding((LinearLayout) rootView, referralCode,
          rewardText, binding_viewholderTutorialReferralIntroGraphic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the profile settings layout to typed fields, so callers reach them without
 * repeated id lookups. Both inflate methods build the tree from R.layout.screen_settings_profile
 * and pass its root to bind. bind finds twenty child views by id in a fixed order and calls the
 * private constructor only when every one was found. A binding therefore never holds a null field,
 * and each field keeps the view it was given for the life of the object. If any lookup fails, bind
 * throws instead of returning a partly filled binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenSettingsProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete layout
   * type rather than as a plain View.
   */
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final AppButton btnSignOut;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout deleteAccountBtn;

  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final AppTextView editSaveLabel;

  @NonNull
  public final AppTextView gender;

  @NonNull
  public final LinearLayout genderButton;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final AppTextView legalButton;

  @NonNull
  public final LinearLayout mobileNumberBtn;

  @NonNull
  public final AppCompatImageView settingCamera;

  @NonNull
  public final AppEditText settingEmail;

  @NonNull
  public final AppEditText settingFirstName;

  @NonNull
  public final AppEditText settingLastName;

  @NonNull
  public final AppTextView settingMobileNumber;

  @NonNull
  public final CircleImageView settingProfileIcon;

  @NonNull
  public final CircleImageView settingProfileIconTemp;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * from the same tree and each final field is set exactly once.
   */
  private ScreenSettingsProfileBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull AppButton btnSignOut,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout deleteAccountBtn,
      @NonNull FrameLayout edit, @NonNull AppTextView editSaveLabel, @NonNull AppTextView gender,
      @NonNull LinearLayout genderButton, @NonNull ImageView genderIcon,
      @NonNull AppTextView legalButton, @NonNull LinearLayout mobileNumberBtn,
      @NonNull AppCompatImageView settingCamera, @NonNull AppEditText settingEmail,
      @NonNull AppEditText settingFirstName, @NonNull AppEditText settingLastName,
      @NonNull AppTextView settingMobileNumber, @NonNull CircleImageView settingProfileIcon,
      @NonNull CircleImageView settingProfileIconTemp, @NonNull AppTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSignOut = btnSignOut;
    this.closeButton = closeButton;
    this.deleteAccountBtn = deleteAccountBtn;
    this.edit = edit;
    this.editSaveLabel = editSaveLabel;
    this.gender = gender;
    this.genderButton = genderButton;
    this.genderIcon = genderIcon;
    this.legalButton = legalButton;
    this.mobileNumberBtn = mobileNumberBtn;
    this.settingCamera = settingCamera;
    this.settingEmail = settingEmail;
    this.settingFirstName = settingFirstName;
    this.settingLastName = settingLastName;
    this.settingMobileNumber = settingMobileNumber;
    this.settingProfileIcon = settingProfileIcon;
    this.settingProfileIconTemp = settingProfileIconTemp;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that bind received and cast, so it is the top of the tree that
   * holds every field's view.
   */
  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so no container layout params are applied and nothing is
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ScreenSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container, but the third
    // argument is always false and attaching is done separately below.
    View root = inflater.inflate(R.layout.screen_settings_profile, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up in the same tree whether or not it was just added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose children carry this layout's ids, not only one from
   * inflate. ViewBindings.findChildViewById searches below rootView, not rootView itself.
   */
  @NonNull
  public static ScreenSettingsProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only that view is reported. For example, with both
      // genderIcon and title absent, the message names genderIcon because it is checked first.
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      AppButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      LinearLayout deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.edit;
      FrameLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editSaveLabel;
      AppTextView editSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (editSaveLabel == null) {
        break missingId;
      }

      id = R.id.gender;
      AppTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderButton;
      LinearLayout genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.legalButton;
      AppTextView legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.mobileNumberBtn;
      LinearLayout mobileNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberBtn == null) {
        break missingId;
      }

      id = R.id.setting_camera;
      AppCompatImageView settingCamera = ViewBindings.findChildViewById(rootView, id);
      if (settingCamera == null) {
        break missingId;
      }

      id = R.id.setting_email;
      AppEditText settingEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingEmail == null) {
        break missingId;
      }

      id = R.id.setting_first_name;
      AppEditText settingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (settingFirstName == null) {
        break missingId;
      }

      id = R.id.setting_last_name;
      AppEditText settingLastName = ViewBindings.findChildViewById(rootView, id);
      if (settingLastName == null) {
        break missingId;
      }

      id = R.id.setting_mobile_number;
      AppTextView settingMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (settingMobileNumber == null) {
        break missingId;
      }

      id = R.id.setting_profile_icon;
      CircleImageView settingProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingProfileIcon == null) {
        break missingId;
      }

      id = R.id.setting_profile_icon_temp;
      CircleImageView settingProfileIconTemp = ViewBindings.findChildViewById(rootView, id);
      if (settingProfileIconTemp == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SlidingCoordinatorLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ScreenSettingsProfileBinding((SlidingCoordinatorLayout) rootView, appBar,
          btnSignOut, closeButton, deleteAccountBtn, edit, editSaveLabel, gender, genderButton,
          genderIcon, legalButton, mobileNumberBtn, settingCamera, settingEmail, settingFirstName,
          settingLastName, settingMobileNumber, settingProfileIcon, settingProfileIconTemp, title,
          toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

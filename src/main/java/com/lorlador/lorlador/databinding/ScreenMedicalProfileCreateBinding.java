/*
 * Binds the screen_medical_profile_create layout's root and nineteen named views to typed fields.
 * inflate builds the tree and passes its root to bind. bind finds eighteen children by ID and
 * takes llCreateMedical from the root itself. The first lookup that fails ends bind with a
 * NullPointerException naming that ID. Otherwise the private constructor receives the root twice,
 * once as rootView and once as llCreateMedical.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and non-null for any instance, because only bind creates one and only after
 * every lookup succeeds.
 */
public final class ScreenMedicalProfileCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AppTextView btnAdd;

  @NonNull
  public final AppTextView btnPWD;

  @NonNull
  public final AppTextView btnSenior;

  @NonNull
  public final AppEditText etFirstName;

  @NonNull
  public final AppEditText etMiddleName;

  @NonNull
  public final AppEditText etSurname;

  @NonNull
  public final LinearLayout female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final AppTextView femaleText;

  @NonNull
  public final LinearLayout genderSection;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout llCreateMedical;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final AppTextView maleText;

  @NonNull
  public final CircleImageView myselfIcon;

  @NonNull
  public final AppTextView myselfName;

  @NonNull
  public final LinearLayout myselfSection;

  @NonNull
  public final AppTextView txtBirthday;

  /**
   * Copies the references unchanged. The null checks and the root cast have already happened in
   * bind.
   */
  private ScreenMedicalProfileCreateBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AppTextView btnAdd, @NonNull AppTextView btnPWD,
      @NonNull AppTextView btnSenior, @NonNull AppEditText etFirstName,
      @NonNull AppEditText etMiddleName, @NonNull AppEditText etSurname,
      @NonNull LinearLayout female, @NonNull ImageView femaleIcon, @NonNull AppTextView femaleText,
      @NonNull LinearLayout genderSection, @NonNull FrameLayout llCreateMedical,
      @NonNull LinearLayout male, @NonNull ImageView maleIcon, @NonNull AppTextView maleText,
      @NonNull CircleImageView myselfIcon, @NonNull AppTextView myselfName,
      @NonNull LinearLayout myselfSection, @NonNull AppTextView txtBirthday) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnAdd = btnAdd;
    this.btnPWD = btnPWD;
    this.btnSenior = btnSenior;
    this.etFirstName = etFirstName;
    this.etMiddleName = etMiddleName;
    this.etSurname = etSurname;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.genderSection = genderSection;
    this.llCreateMedical = llCreateMedical;
    this.male = male;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.myselfIcon = myselfIcon;
    this.myselfName = myselfName;
    this.myselfSection = myselfSection;
    this.txtBirthday = txtBirthday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attach stays false so bind gets the layout root. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.screen_medical_profile_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's order. If both female_icon and male_icon are missing,
    // female_icon is tried ninth and male_icon thirteenth, so female_icon is reported.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      AppTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnPWD;
      AppTextView btnPWD = ViewBindings.findChildViewById(rootView, id);
      if (btnPWD == null) {
        break missingId;
      }

      id = R.id.btnSenior;
      AppTextView btnSenior = ViewBindings.findChildViewById(rootView, id);
      if (btnSenior == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      AppEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      AppEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.female;
      LinearLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // The resource IDs here use underscores while the fields use camel case, so the error
      // message shows female_icon rather than femaleIcon.
      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.female_text;
      AppTextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.gender_section;
      LinearLayout genderSection = ViewBindings.findChildViewById(rootView, id);
      if (genderSection == null) {
        break missingId;
      }

      // The root view itself serves as llCreateMedical, so it is cast instead of looked up and can
      // never trigger the missing-ID path. A root that is not a FrameLayout throws
      // ClassCastException here, before any later lookup.
      FrameLayout llCreateMedical = (FrameLayout) rootView;

      id = R.id.male;
      LinearLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_text;
      AppTextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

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

      id = R.id.txtBirthday;
      AppTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      // Reached after all eighteen lookups succeed. The root has already passed the FrameLayout
      // cast above, so this second cast cannot fail.
      return new ScreenMedicalProfileCreateBinding((FrameLayout) rootView, backButton, btnAdd,
          btnPWD, btnSenior, etFirstName, etMiddleName, etSurname, female, femaleIcon, femaleText,
          genderSection, llCreateMedical, male, maleIcon, maleText, myselfIcon, myselfName,
          myselfSection, txtBirthday);
    }
    // For example, a layout lacking the female icon fails with a message ending in
    // "com.lorlador.lorlador:id/female_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

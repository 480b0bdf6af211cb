/*
 * Wraps one inflated viewholder_service_type layout and holds a typed reference for each named
 * view inside it. It keeps 24 child views, two nested preference-button bindings and its
 * FrameLayout root. Instances are created only through bind. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child id in a fixed order and builds the
 * object in one step through the private constructor. All fields are final, so the references are
 * fixed when bind runs and are never looked up again.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderServiceTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private so callers reach it only through
   * that accessor, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView appTextView;

  @NonNull
  public final FrameLayout changePackage;

  @NonNull
  public final FrameLayout changeTest;

  @NonNull
  public final LinearLayout durationControls;

  /**
   * Holds a second binding rather than a view. It is built by passing the view found under the
   * durationPreferencesButton id to ViewholderPreferencesButtonBinding.bind.
   */
  @NonNull
  public final ViewholderPreferencesButtonBinding durationPreferencesButton;

  @NonNull
  public final LinearLayout genderControls;

  /**
   * A nested binding built the same way as durationPreferencesButton, from the view found under
   * the genderPreferencesButton id.
   */
  @NonNull
  public final ViewholderPreferencesButtonBinding genderPreferencesButton;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppTextView medicalTestDescription;

  @NonNull
  public final LinearLayout medicalTestSelected;

  @NonNull
  public final AppTextView medicalTestTitle;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final AppTextView packageDescription;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final LinearLayout packageSelected;

  @NonNull
  public final AppTextView packageTitle;

  @NonNull
  public final FrameLayout removePackage;

  @NonNull
  public final FrameLayout selectPackage;

  @NonNull
  public final FrameLayout selectTest;

  @NonNull
  public final Space spacerMedicalButtons;

  /**
   * Typed as plain View, so a caller must cast before using anything beyond View methods.
   */
  @NonNull
  public final View subTitle;

  @NonNull
  public final LinearLayout tagIcons;

  @NonNull
  public final AppTextView tags;

  @NonNull
  public final SVGImageView testIcon;

  @NonNull
  public final AppTextView txtSelectTest;

  private ViewholderServiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView appTextView, @NonNull FrameLayout changePackage,
      @NonNull FrameLayout changeTest, @NonNull LinearLayout durationControls,
      @NonNull ViewholderPreferencesButtonBinding durationPreferencesButton,
      @NonNull LinearLayout genderControls,
      @NonNull ViewholderPreferencesButtonBinding genderPreferencesButton,
      @NonNull LinearLayout main, @NonNull AppTextView medicalTestDescription,
      @NonNull LinearLayout medicalTestSelected, @NonNull AppTextView medicalTestTitle,
      @NonNull AppTextView message, @NonNull FrameLayout more,
      @NonNull AppTextView packageDescription, @NonNull ImageView packageIcon,
      @NonNull LinearLayout packageSelected, @NonNull AppTextView packageTitle,
      @NonNull FrameLayout removePackage, @NonNull FrameLayout selectPackage,
      @NonNull FrameLayout selectTest, @NonNull Space spacerMedicalButtons, @NonNull View subTitle,
      @NonNull LinearLayout tagIcons, @NonNull AppTextView tags, @NonNull SVGImageView testIcon,
      @NonNull AppTextView txtSelectTest) {
    this.rootView = rootView;
    this.appTextView = appTextView;
    this.changePackage = changePackage;
    this.changeTest = changeTest;
    this.durationControls = durationControls;
    this.durationPreferencesButton = durationPreferencesButton;
    this.genderControls = genderControls;
    this.genderPreferencesButton = genderPreferencesButton;
    this.main = main;
    this.medicalTestDescription = medicalTestDescription;
    this.medicalTestSelected = medicalTestSelected;
    this.medicalTestTitle = medicalTestTitle;
    this.message = message;
    this.more = more;
    this.packageDescription = packageDescription;
    this.packageIcon = packageIcon;
    this.packageSelected = packageSelected;
    this.packageTitle = packageTitle;
    this.removePackage = removePackage;
    this.selectPackage = selectPackage;
    this.selectTest = selectTest;
    this.spacerMedicalButtons = spacerMedicalButtons;
    this.subTitle = subTitle;
    this.tagIcons = tagIcons;
    this.tags = tags;
    this.testIcon = testIcon;
    this.txtSelectTest = txtSelectTest;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout. The object returned is the same
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. LayoutInflater then returns the
    // inflated root instead of the parent, and that root is what bind needs. The parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.viewholder_service_type, parent, false);
    // Attaching is done by hand after inflation, so the root is appended as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a child id that is not found throws while the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order and returns a binding only if all 26
   * are found. The first id not found stops the search, and the exception names that id; later ids
   * are not checked. A view of another class under a matching id fails with ClassCastException
   * when it is assigned to its typed local.
   */
  @NonNull
  public static ViewholderServiceTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump. Each break skips the return and falls through to
    // the error code below, with id still holding the failed lookup. For example, if changeTest is
    // not found, id equals R.id.changeTest when the block exits.
    missingId: {
      id = R.id.appTextView;
      AppTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      id = R.id.changePackage;
      FrameLayout changePackage = ViewBindings.findChildViewById(rootView, id);
      if (changePackage == null) {
        break missingId;
      }

      id = R.id.changeTest;
      FrameLayout changeTest = ViewBindings.findChildViewById(rootView, id);
      if (changeTest == null) {
        break missingId;
      }

      id = R.id.durationControls;
      LinearLayout durationControls = ViewBindings.findChildViewById(rootView, id);
      if (durationControls == null) {
        break missingId;
      }

      id = R.id.durationPreferencesButton;
      View durationPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (durationPreferencesButton == null) {
        break missingId;
      }
      // The nested bind receives the found view as its own root. Any exception it throws leaves
      // this bind before the remaining ids are checked.
      ViewholderPreferencesButtonBinding binding_durationPreferencesButton = ViewholderPreferencesButtonBinding.bind(durationPreferencesButton);

      id = R.id.genderControls;
      LinearLayout genderControls = ViewBindings.findChildViewById(rootView, id);
      if (genderControls == null) {
        break missingId;
      }

      id = R.id.genderPreferencesButton;
      View genderPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (genderPreferencesButton == null) {
        break missingId;
      }
      ViewholderPreferencesButtonBinding binding_genderPreferencesButton = ViewholderPreferencesButtonBinding.bind(genderPreferencesButton);

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.medicalTestDescription;
      AppTextView medicalTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (medicalTestDescription == null) {
        break missingId;
      }

      id = R.id.medicalTestSelected;
      LinearLayout medicalTestSelected = ViewBindings.findChildViewById(rootView, id);
      if (medicalTestSelected == null) {
        break missingId;
      }

      id = R.id.medicalTestTitle;
      AppTextView medicalTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicalTestTitle == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.packageDescription;
      AppTextView packageDescription = ViewBindings.findChildViewById(rootView, id);
      if (packageDescription == null) {
        break missingId;
      }

      id = R.id.packageIcon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.packageSelected;
      LinearLayout packageSelected = ViewBindings.findChildViewById(rootView, id);
      if (packageSelected == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      AppTextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.removePackage;
      FrameLayout removePackage = ViewBindings.findChildViewById(rootView, id);
      if (removePackage == null) {
        break missingId;
      }

      id = R.id.selectPackage;
      FrameLayout selectPackage = ViewBindings.findChildViewById(rootView, id);
      if (selectPackage == null) {
        break missingId;
      }

      id = R.id.selectTest;
      FrameLayout selectTest = ViewBindings.findChildViewById(rootView, id);
      if (selectTest == null) {
        break missingId;
      }

      id = R.id.spacerMedicalButtons;
      Space spacerMedicalButtons = ViewBindings.findChildViewById(rootView, id);
      if (spacerMedicalButtons == null) {
        break missingId;
      }

      id = R.id.subTitle;
      View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tagIcons;
      LinearLayout tagIcons = ViewBindings.findChildViewById(rootView, id);
      if (tagIcons == null) {
        break missingId;
      }

      id = R.id.tags;
      AppTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.testIcon;
      SVGImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.txtSelectTest;
      AppTextView txtSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTest == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException here.
      return new ViewholderServiceTypeBinding((FrameLayout) rootView, appTextView, changePackage,
          changeTest, durationControls, binding_durationPreferencesButton, genderControls,
          binding_genderPreferencesButton, main, medicalTestDescription, medicalTestSelected,
          medicalTestTitle, message, more, packageDescription, packageIcon, packageSelected,
          packageTitle, removePackage, selectPackage, selectTest, spacerMedicalButtons, subTitle,
          tagIcons, tags, testIcon, txtSelectTest);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable,
    // for example a name ending in id/changeTest.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a resource error, so callers catching
    // by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the views of the screen_medical_profile_view layout, with a
 * SlidingFrameLayout as root. Both inflate overloads build the layout detached, optionally add it
 * to a parent, then pass the root to bind; a caller may also call bind directly on a root inflated
 * elsewhere. bind looks up seventeen child views by id in field order and constructs the object
 * only when every lookup returned a view, so each public field is non-null afterward. Otherwise it
 * throws a NullPointerException naming the first missing id, and no partial instance is ever
 * produced.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalProfileViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is SlidingFrameLayout because bind casts
   * the given root view to that class.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * class the layout uses for this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnDelete;

  @NonNull
  public final RelativeLayout corporateIdContainer;

  @NonNull
  public final SVGImageView imgCorporateIdIcon;

  @NonNull
  public final SVGImageView imgFavorite;

  @NonNull
  public final SVGImageView imgMaxicareIcon;

  @NonNull
  public final CircleImageView imgProfileIcon;

  @NonNull
  public final AppTextView lblBirthday;

  @NonNull
  public final AppTextView lblCorporateIdStatus;

  @NonNull
  public final AppTextView lblGender;

  @NonNull
  public final AppTextView lblHeaderTitle;

  @NonNull
  public final AppTextView lblMaxicareStatus;

  @NonNull
  public final AppTextView lblName;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final RelativeLayout maxicareContainer;

  @NonNull
  public final LinearLayout personalIdContainer;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * arguments follow the same order as the lookups there.
   */
  private ScreenMedicalProfileViewBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background, @NonNull AppTextView btnDelete,
      @NonNull RelativeLayout corporateIdContainer, @NonNull SVGImageView imgCorporateIdIcon,
      @NonNull SVGImageView imgFavorite, @NonNull SVGImageView imgMaxicareIcon,
      @NonNull CircleImageView imgProfileIcon, @NonNull AppTextView lblBirthday,
      @NonNull AppTextView lblCorporateIdStatus, @NonNull AppTextView lblGender,
      @NonNull AppTextView lblHeaderTitle, @NonNull AppTextView lblMaxicareStatus,
      @NonNull AppTextView lblName, @NonNull LinearLayout llContainerView,
      @NonNull RelativeLayout maxicareContainer, @NonNull LinearLayout personalIdContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.btnDelete = btnDelete;
    this.corporateIdContainer = corporateIdContainer;
    this.imgCorporateIdIcon = imgCorporateIdIcon;
    this.imgFavorite = imgFavorite;
    this.imgMaxicareIcon = imgMaxicareIcon;
    this.imgProfileIcon = imgProfileIcon;
    this.lblBirthday = lblBirthday;
    this.lblCorporateIdStatus = lblCorporateIdStatus;
    this.lblGender = lblGender;
    this.lblHeaderTitle = lblHeaderTitle;
    this.lblMaxicareStatus = lblMaxicareStatus;
    this.lblName = lblName;
    this.llContainerView = llContainerView;
    this.maxicareContainer = maxicareContainer;
    this.personalIdContainer = personalIdContainer;
  }

  /**
   * Narrows the ViewBinding return type to SlidingFrameLayout, so callers get that class's methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment; with no parent, the layout_ attributes on the layout's
   * root cannot become LayoutParams, so whoever adds the root later supplies them.
   */
  @NonNull
  public static ScreenMedicalProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation; attaching is done
   * afterward so the returned root is the layout's own root rather than the parent, which
   * inflating with attachment would return.
   */
  @NonNull
  public static ScreenMedicalProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_profile_view, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any root built from this layout; the view must be a SlidingFrameLayout and contain all
   * seventeen ids, or this method throws.
   */
  @NonNull
  public static ScreenMedicalProfileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The return at the end of this labeled block is the only success path; control reaches the
    // code after the block only through a break, so id there always names a failed lookup.
    missingId: {
      id = R.id.backButton;
      // findChildViewById takes its return type from the variable, so a view found under this id
      // but of another class fails with ClassCastException here instead of yielding null.
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.corporateIdContainer;
      RelativeLayout corporateIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (corporateIdContainer == null) {
        break missingId;
      }

      id = R.id.imgCorporateIdIcon;
      SVGImageView imgCorporateIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCorporateIdIcon == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      SVGImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgMaxicareIcon;
      SVGImageView imgMaxicareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMaxicareIcon == null) {
        break missingId;
      }

      id = R.id.imgProfileIcon;
      CircleImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileIcon == null) {
        break missingId;
      }

      id = R.id.lblBirthday;
      AppTextView lblBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lblBirthday == null) {
        break missingId;
      }

      id = R.id.lblCorporateIdStatus;
      AppTextView lblCorporateIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblCorporateIdStatus == null) {
        break missingId;
      }

      id = R.id.lblGender;
      AppTextView lblGender = ViewBindings.findChildViewById(rootView, id);
      if (lblGender == null) {
        break missingId;
      }

      id = R.id.lblHeaderTitle;
      AppTextView lblHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      id = R.id.lblMaxicareStatus;
      AppTextView lblMaxicareStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblMaxicareStatus == null) {
        break missingId;
      }

      id = R.id.lblName;
      AppTextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.maxicareContainer;
      RelativeLayout maxicareContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxicareContainer == null) {
        break missingId;
      }

      id = R.id.personalIdContainer;
      LinearLayout personalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalIdContainer == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups pass, so a root of another class that
      // holds every id fails here with ClassCastException.
      return new ScreenMedicalProfileViewBinding((SlidingFrameLayout) rootView, backButton,
          background, btnDelete, corporateIdContainer, imgCorporateIdIcon, imgFavorite,
          imgMaxicareIcon, imgProfileIcon, lblBirthday, lblCorporateIdStatus, lblGender,
          lblHeaderTitle, lblMaxicareStatus, lblName, llContainerView, maxicareContainer,
          personalIdContainer);
    }
    // Turns the integer id into its full resource name, in the form package:id/entry; if the
    // background lookup failed, for example, the message ends in id/background.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; another missing view further down
    // appears only once the earlier one exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

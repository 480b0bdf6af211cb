/*
 * Wraps a view tree inflated from the screen_booking_profile_add_family layout and holds typed
 * references to its SlidingFrameLayout root and twenty child views. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up each child
 * by id in a fixed order and stops at the first one not found, using a labeled block in which id
 * always holds the lookup currently being tried. Only when every lookup succeeds does it call the
 * private constructor; otherwise it throws with the resource name of the missing view.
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
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenBookingProfileAddFamilyBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed as plain View, so any view type under the background id is accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final AppTextView btnSelectSubtype;

  @NonNull
  public final LinearLayout female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final AppTextView femaleText;

  @NonNull
  public final LinearLayout genderSection;

  @NonNull
  public final CircleImageView iconPhoto;

  @NonNull
  public final LinearLayout llEditable;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final AppTextView maleText;

  @NonNull
  public final LinearLayout myselfSection;

  /**
   * An AppEditText, the only editable input among the bound views.
   */
  @NonNull
  public final AppEditText name;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final ImageView overlayCameraIcon;

  @NonNull
  public final AppTextView txtHeader;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ScreenBookingProfileAddFamilyBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ArcLayout arcLayout, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull FrameLayout btnAdd, @NonNull AppTextView btnSelectSubtype,
      @NonNull LinearLayout female, @NonNull ImageView femaleIcon, @NonNull AppTextView femaleText,
      @NonNull LinearLayout genderSection, @NonNull CircleImageView iconPhoto,
      @NonNull LinearLayout llEditable, @NonNull LinearLayout llRelationship,
      @NonNull LinearLayout male, @NonNull ImageView maleIcon, @NonNull AppTextView maleText,
      @NonNull LinearLayout myselfSection, @NonNull AppEditText name,
      @NonNull LinearLayout nameSection, @NonNull ImageView overlayCameraIcon,
      @NonNull AppTextView txtHeader) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.btnAdd = btnAdd;
    this.btnSelectSubtype = btnSelectSubtype;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.genderSection = genderSection;
    this.iconPhoto = iconPhoto;
    this.llEditable = llEditable;
    this.llRelationship = llRelationship;
    this.male = male;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.myselfSection = myselfSection;
    this.name = name;
    this.nameSection = nameSection;
    this.overlayCameraIcon = overlayCameraIcon;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBookingProfileAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root gets no parent layout params and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBookingProfileAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent, then adds the
    // root by hand when asked. attachToParent true needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.screen_booking_profile_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBookingProfileAddFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order from arcLayout to txtHeader. Each id is assigned before its
      // lookup, so a break leaves id naming exactly the view that failed. Views found earlier are
      // discarded when a later one is missing.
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

      id = R.id.btnAdd;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSelectSubtype;
      AppTextView btnSelectSubtype = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSubtype == null) {
        break missingId;
      }

      id = R.id.female;
      LinearLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // Ids written with underscores, such as female_icon, feed camelCase fields such as
      // femaleIcon. The lookup uses the resource id, not the field name.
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

      id = R.id.iconPhoto;
      CircleImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.llEditable;
      LinearLayout llEditable = ViewBindings.findChildViewById(rootView, id);
      if (llEditable == null) {
        break missingId;
      }

      id = R.id.llRelationship;
      LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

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

      id = R.id.myself_section;
      LinearLayout myselfSection = ViewBindings.findChildViewById(rootView, id);
      if (myselfSection == null) {
        break missingId;
      }

      id = R.id.name;
      AppEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_section;
      LinearLayout nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.overlayCameraIcon;
      ImageView overlayCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayCameraIcon == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root to be a
      // SlidingFrameLayout; any other type throws ClassCastException.
      return new ScreenBookingProfileAddFamilyBinding((SlidingFrameLayout) rootView, arcLayout,
          backButton, background, btnAdd, btnSelectSubtype, female, femaleIcon, femaleText,
          genderSection, iconPhoto, llEditable, llRelationship, male, maleIcon, maleText,
          myselfSection, name, nameSection, overlayCameraIcon, txtHeader);
    }
    // Worked example: if male_icon is the first id not found, the block exits with id equal to
    // R.id.male_icon. getResourceName turns that into the full name in the form
    // package:id/male_icon, and the exception message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller of bind or either inflate gets a fully
    // populated binding or an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

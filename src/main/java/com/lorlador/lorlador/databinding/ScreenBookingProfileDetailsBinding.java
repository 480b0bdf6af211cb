/*
 * Binds the views of the screen_booking_profile_details layout to typed, final fields, so callers
 * can reach each view without doing their own lookups. Callers get an instance in one of two ways:
 * through an inflate method, which inflates the layout and hands its root to bind, or by calling
 * bind directly on a root view that already exists. bind looks up each required child by its R.id
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * If every lookup succeeds, bind passes all the found views to the private constructor. The
 * instance holds no other state, and its root is the SlidingFrameLayout returned by getRoot.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppPagerTabStrip;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code written for any binding can fetch the root through getRoot.
 * Every public field is final and set once by the constructor, so a field keeps pointing at the
 * same view for the life of the instance, even if that view is later removed from the hierarchy.
 */
public final class ScreenBookingProfileDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and never null for a built instance.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  /**
   * Each public field below is marked NonNull because bind constructs an instance only after every
   * lookup has returned a view. A field name is the camel-case form of its view id, so female_icon
   * becomes femaleIcon.
   */
  @NonNull
  public final ArcLayout arcLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * assignment in bind; medicalDivider is declared the same way.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView bookingPreferenceMessage;

  @NonNull
  public final SpinView bookingPreferenceProgress;

  @NonNull
  public final LinearLayout bookingPreferenceSection;

  @NonNull
  public final AppTextView bookingPreferenceTitle;

  @NonNull
  public final LinearLayout bookingProfileGender;

  @NonNull
  public final AppTextView btnLink;

  @NonNull
  public final AppTextView btnManageLink;

  @NonNull
  public final AppTextView btnMedical;

  @NonNull
  public final AppTextView btnSelectSubtype;

  @NonNull
  public final AppTextView btnUpdate;

  @NonNull
  public final SVGImageView closeButton;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final FrameLayout deleteSection;

  @NonNull
  public final LinearLayout female;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final AppTextView femaleText;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final LinearLayout genderSection;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final ListView listViewHealth;

  @NonNull
  public final ListView listViewMedical;

  @NonNull
  public final ListView listViewWellness;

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
  public final LinearLayout medicalContainer;

  @NonNull
  public final View medicalDivider;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout element
   * with id myself_icon must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView myselfIcon;

  @NonNull
  public final AppTextView myselfName;

  @NonNull
  public final LinearLayout myselfSection;

  @NonNull
  public final AppEditText name;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final ImageView overlayCameraIcon;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppPagerTabStrip pagerDetail;

  @NonNull
  public final LinearLayout profileGenderContainer;

  @NonNull
  public final ImageView profileGenderIcon;

  @NonNull
  public final AppTextView profileGenderText;

  @NonNull
  public final AppTextView toolbarTitle;

  @NonNull
  public final AppTextView toolbarTitleUpdate;

  @NonNull
  public final AppTextView txtHealth;

  @NonNull
  public final AppTextView txtMedical;

  @NonNull
  public final AppTextView txtObfuscatedId;

  @NonNull
  public final AppTextView txtSubtype;

  @NonNull
  public final AppTextView txtWellness;

  /**
   * Private, so bind is the only way to build an instance. It stores references without any
   * checks, so the non-null promise of the fields rests entirely on bind's lookups. The parameter
   * order must match the argument order in bind's return statement: many parameters share a type
   * such as AppTextView or LinearLayout, so a swap would still compile while wiring the wrong view
   * to a field.
   */
  private ScreenBookingProfileDetailsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ArcLayout arcLayout, @NonNull View background,
      @NonNull AppTextView bookingPreferenceMessage, @NonNull SpinView bookingPreferenceProgress,
      @NonNull LinearLayout bookingPreferenceSection, @NonNull AppTextView bookingPreferenceTitle,
      @NonNull LinearLayout bookingProfileGender, @NonNull AppTextView btnLink,
      @NonNull AppTextView btnManageLink, @NonNull AppTextView btnMedical,
      @NonNull AppTextView btnSelectSubtype, @NonNull AppTextView btnUpdate,
      @NonNull SVGImageView closeButton, @NonNull LinearLayout delete,
      @NonNull FrameLayout deleteSection, @NonNull LinearLayout female,
      @NonNull ImageView femaleIcon, @NonNull AppTextView femaleText, @NonNull FrameLayout footer,
      @NonNull LinearLayout genderSection, @NonNull LinearLayout header,
      @NonNull LinearLayout linkContainer, @NonNull ListView listViewHealth,
      @NonNull ListView listViewMedical, @NonNull ListView listViewWellness,
      @NonNull LinearLayout llEditable, @NonNull LinearLayout llRelationship,
      @NonNull LinearLayout male, @NonNull ImageView maleIcon, @NonNull AppTextView maleText,
      @NonNull LinearLayout medicalContainer, @NonNull View medicalDivider,
      @NonNull CircleImageView myselfIcon, @NonNull AppTextView myselfName,
      @NonNull LinearLayout myselfSection, @NonNull AppEditText name,
      @NonNull LinearLayout nameSection, @NonNull ImageView overlayCameraIcon,
      @NonNull ViewPager pager, @NonNull AppPagerTabStrip pagerDetail,
      @NonNull LinearLayout profileGenderContainer, @NonNull ImageView profileGenderIcon,
      @NonNull AppTextView profileGenderText, @NonNull AppTextView toolbarTitle,
      @NonNull AppTextView toolbarTitleUpdate, @NonNull AppTextView txtHealth,
      @NonNull AppTextView txtMedical, @NonNull AppTextView txtObfuscatedId,
      @NonNull AppTextView txtSubtype, @NonNull AppTextView txtWellness) {
    // Kept apart from the public view fields and returned as is by getRoot.
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.background = background;
    this.bookingPreferenceMessage = bookingPreferenceMessage;
    this.bookingPreferenceProgress = bookingPreferenceProgress;
    this.bookingPreferenceSection = bookingPreferenceSection;
    this.bookingPreferenceTitle = bookingPreferenceTitle;
    this.bookingProfileGender = bookingProfileGender;
    this.btnLink = btnLink;
    this.btnManageLink = btnManageLink;
    this.btnMedical = btnMedical;
    this.btnSelectSubtype = btnSelectSubtype;
    this.btnUpdate = btnUpdate;
    this.closeButton = closeButton;
    this.delete = delete;
    this.deleteSection = deleteSection;
    this.female = female;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.footer = footer;
    this.genderSection = genderSection;
    this.header = header;
    this.linkContainer = linkContainer;
    this.listViewHealth = listViewHealth;
    this.listViewMedical = listViewMedical;
    this.listViewWellness = listViewWellness;
    this.llEditable = llEditable;
    this.llRelationship = llRelationship;
    this.male = male;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.medicalContainer = medicalContainer;
    this.medicalDivider = medicalDivider;
    this.myselfIcon = myselfIcon;
    this.myselfName = myselfName;
    this.myselfSection = myselfSection;
    this.name = name;
    this.nameSection = nameSection;
    this.overlayCameraIcon = overlayCameraIcon;
    this.pager = pager;
    this.pagerDetail = pagerDetail;
    this.profileGenderContainer = profileGenderContainer;
    this.profileGenderIcon = profileGenderIcon;
    this.profileGenderText = profileGenderText;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleUpdate = toolbarTitleUpdate;
    this.txtHealth = txtHealth;
    this.txtMedical = txtMedical;
    this.txtObfuscatedId = txtObfuscatedId;
    this.txtSubtype = txtSubtype;
    this.txtWellness = txtWellness;
  }

  /**
   * Narrows ViewBinding's View return type to SlidingFrameLayout as a covariant override, so
   * callers can use the root's own methods without a cast. It always returns the same instance
   * that was passed to the constructor.
   */
  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * For when no parent is known: it passes a null parent and attachToParent false. LayoutInflater
   * then resolves no layout parameters for the root against a parent, and the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static ScreenBookingProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater.inflate so the root gets layout parameters from that
   * parent, but attaching there is always false and the view is added by hand afterwards. This
   * keeps root as the inflated view itself, whereas inflating with attach true would return the
   * parent. The parent may be null only when attachToParent is false; a null parent with true
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ScreenBookingProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_booking_profile_details, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required id is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. Views are looked up in a fixed order, and for each
   * one, id is set before the lookup. So when a lookup returns null and the labeled block is left
   * with break, id still names the view that was missing. If both arcLayout and name were missing,
   * for example, only arcLayout would be reported, because it is checked first.
   */
  @NonNull
  public static ScreenBookingProfileDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error message below.
    int id;
    // A labeled block used as a single exit for every failed lookup. Any break skips the
    // constructor call and falls through to the throw after the block, so the method never returns
    // a partly filled binding.
    missingId: {
      id = R.id.arcLayout;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none of them has the id. Its generic result is cast to ArcLayout on assignment, so a
      // view with this id but a different class throws ClassCastException instead of taking the
      // break.
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceMessage;
      AppTextView bookingPreferenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceMessage == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceProgress;
      SpinView bookingPreferenceProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceProgress == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceSection;
      LinearLayout bookingPreferenceSection = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceSection == null) {
        break missingId;
      }

      id = R.id.bookingPreferenceTitle;
      AppTextView bookingPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingPreferenceTitle == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case. The id name, not the
      // field name, is what appears in the missing-view message.
      id = R.id.booking_profile_gender;
      LinearLayout bookingProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileGender == null) {
        break missingId;
      }

      id = R.id.btnLink;
      AppTextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnManageLink;
      AppTextView btnManageLink = ViewBindings.findChildViewById(rootView, id);
      if (btnManageLink == null) {
        break missingId;
      }

      id = R.id.btnMedical;
      AppTextView btnMedical = ViewBindings.findChildViewById(rootView, id);
      if (btnMedical == null) {
        break missingId;
      }

      id = R.id.btnSelectSubtype;
      AppTextView btnSelectSubtype = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSubtype == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SVGImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      // If several descendants share an id, findChildViewById returns the first match it reaches
      // while scanning the root's children in order, each subtree depth first. A duplicate id
      // further on is therefore never bound.
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteSection;
      FrameLayout deleteSection = ViewBindings.findChildViewById(rootView, id);
      if (deleteSection == null) {
        break missingId;
      }

      id = R.id.female;
      LinearLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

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

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gender_section;
      LinearLayout genderSection = ViewBindings.findChildViewById(rootView, id);
      if (genderSection == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.listViewHealth;
      ListView listViewHealth = ViewBindings.findChildViewById(rootView, id);
      if (listViewHealth == null) {
        break missingId;
      }

      id = R.id.listViewMedical;
      ListView listViewMedical = ViewBindings.findChildViewById(rootView, id);
      if (listViewMedical == null) {
        break missingId;
      }

      id = R.id.listViewWellness;
      ListView listViewWellness = ViewBindings.findChildViewById(rootView, id);
      if (listViewWellness == null) {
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

      id = R.id.medicalContainer;
      LinearLayout medicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicalContainer == null) {
        break missingId;
      }

      id = R.id.medicalDivider;
      View medicalDivider = ViewBindings.findChildViewById(rootView, id);
      if (medicalDivider == null) {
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerDetail;
      AppPagerTabStrip pagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetail == null) {
        break missingId;
      }

      id = R.id.profile_gender_container;
      LinearLayout profileGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderContainer == null) {
        break missingId;
      }

      id = R.id.profile_gender_icon;
      ImageView profileGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderIcon == null) {
        break missingId;
      }

      id = R.id.profile_gender_text;
      AppTextView profileGenderText = ViewBindings.findChildViewById(rootView, id);
      if (profileGenderText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleUpdate;
      AppTextView toolbarTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleUpdate == null) {
        break missingId;
      }

      id = R.id.txtHealth;
      AppTextView txtHealth = ViewBindings.findChildViewById(rootView, id);
      if (txtHealth == null) {
        break missingId;
      }

      id = R.id.txtMedical;
      AppTextView txtMedical = ViewBindings.findChildViewById(rootView, id);
      if (txtMedical == null) {
        break missingId;
      }

      id = R.id.txtObfuscatedId;
      AppTextView txtObfuscatedId = ViewBindings.findChildViewById(rootView, id);
      if (txtObfuscatedId == null) {
        break missingId;
      }

      id = R.id.txtSubtype;
      AppTextView txtSubtype = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtype == null) {
        break missingId;
      }

      id = R.id.txtWellness;
      AppTextView txtWellness = ViewBindings.findChildViewById(rootView, id);
      if (txtWellness == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to SlidingFrameLayout happens here,
      // after all children were found, so a root of the wrong class surfaces as a
      // ClassCastException rather than as a missing id.
      return new ScreenBookingProfileDetailsBinding((SlidingFrameLayout) rootView, arcLayout,
          background, bookingPreferenceMessage, bookingPreferenceProgress,
          bookingPreferenceSection, bookingPreferenceTitle, bookingProfileGender, btnLink,
          btnManageLink, btnMedical, btnSelectSubtype, btnUpdate, closeButton, delete, deleteSection,
          female, femaleIcon, femaleText, footer, genderSection, header, linkContainer,
          listViewHealth, listViewMedical, listViewWellness, llEditable, llRelationship, male,
          maleIcon, maleText, medicalContainer, medicalDivider, myselfIcon, myselfName,
          myselfSection, name, nameSection, overlayCameraIcon, pager, pagerDetail,
          profileGenderContainer, profileGenderIcon, profileGenderText, toolbarTitle,
          toolbarTitleUpdate, txtHealth, txtMedical, txtObfuscatedId, txtSubtype, txtWellness);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, for example com.lorlador.lorlador:id/arcLayout when arcLayout was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers can never hold a binding with a
    // missing view. Both inflate methods pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

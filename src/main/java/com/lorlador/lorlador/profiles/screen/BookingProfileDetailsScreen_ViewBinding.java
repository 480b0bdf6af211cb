/*
 * Connects the views of a BookingProfileDetailsScreen layout to that screen's fields and sends
 * clicks on ten views to no-argument handler methods on the screen. The constructor does every
 * lookup against the same source root. Views that only need to be shown, hidden or filled are
 * bound without listeners. Each clickable view is also kept in a private field, because unbind
 * needs it to detach the listener. unbind clears all 43 screen fields it set and the ten
 * listeners, and works only once.
 */
package com.lorlador.lorlador.profiles.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingProfileDetailsScreen_ViewBinding implements Unbinder {
  /**
   * Screen being bound; unbind nulls it, so a later unbind can tell the bindings are gone.
   */
  private BookingProfileDetailsScreen target;

  private View view2131296356;

  private View view2131296362;

  private View view2131296332;

  private View view2131296732;

  private View view2131296670;

  private View view2131296329;

  private View view2131296328;

  private View view2131296331;

  /**
   * Holds the delete view; the suffix keeps it apart from view2131296328, which holds
   * btnManageLink, so unbind can detach both listeners.
   */
  private View view2131296328_2;

  private View view2131296311;

  /**
   * Each lookup is required, so a view missing from the layout, or of the wrong class for the
   * typed lookups, makes construction throw with the quoted description in the message.
   */
  public BookingProfileDetailsScreen_ViewBinding(final BookingProfileDetailsScreen target,
      View source) {
    this.target = target;

    View view;
    // These sections are bound as plain View; only lookups through findRequiredViewAsType or
    // castView are checked against a class.
    target.arcLayout = Utils.findRequiredView(source, R.id.arcLayout, "field 'arcLayout'");
    target.llEditable = Utils.findRequiredView(source, R.id.llEditable, "field 'llEditable'");
    target.llHeader = Utils.findRequiredView(source, R.id.header, "field 'llHeader'");
    target.toolbarTitleUpdate = Utils.findRequiredView(source, R.id.toolbarTitleUpdate, "field 'toolbarTitleUpdate'");
    target.toolbarTitle = Utils.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.myselfSection = Utils.findRequiredView(source, R.id.myself_section, "field 'myselfSection'");
    target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", ImageView.class);
    target.myselfName = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfName'", TextView.class);
    target.txtSubtype = Utils.findRequiredViewAsType(source, R.id.txtSubtype, "field 'txtSubtype'", TextView.class);
    target.nameSection = Utils.findRequiredView(source, R.id.name_section, "field 'nameSection'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.genderSection = Utils.findRequiredView(source, R.id.gender_section, "field 'genderSection'");
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'femaleButtonClicked'");
    target.female = view;
    view2131296356 = view;
    // The listener captures target, so the view keeps the screen reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the add screen's gender handlers, these take no view argument.
        target.femaleButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'maleButtonClicked'");
    target.male = view;
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleButtonClicked();
      }
    });
    target.femaleIcon = Utils.findRequiredViewAsType(source, R.id.female_icon, "field 'femaleIcon'", ImageView.class);
    target.maleIcon = Utils.findRequiredViewAsType(source, R.id.male_icon, "field 'maleIcon'", ImageView.class);
    // Gender is bound twice over: the editable female and male choices above, and these display
    // views for showing the chosen gender.
    target.profileGender = Utils.findRequiredView(source, R.id.booking_profile_gender, "field 'profileGender'");
    target.profileGenderContainer = Utils.findRequiredView(source, R.id.profile_gender_container, "field 'profileGenderContainer'");
    target.profileGenderText = Utils.findRequiredViewAsType(source, R.id.profile_gender_text, "field 'profileGenderText'", TextView.class);
    target.profileGenderIcon = Utils.findRequiredViewAsType(source, R.id.profile_gender_icon, "field 'profileGenderIcon'", ImageView.class);
    target.bookingPreferenceSection = Utils.findRequiredView(source, R.id.bookingPreferenceSection, "field 'bookingPreferenceSection'");
    target.bookingPreferenceProgress = Utils.findRequiredView(source, R.id.bookingPreferenceProgress, "field 'bookingPreferenceProgress'");
    // The pager must be a ViewPager; pagerDetail next to it is only checked to exist.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerDetail = Utils.findRequiredView(source, R.id.pagerDetail, "field 'pagerDetail'");
    target.bookingPreferenceMessage = Utils.findRequiredViewAsType(source, R.id.bookingPreferenceMessage, "field 'bookingPreferenceMessage'", TextView.class);
    target.listViewWellness = Utils.findRequiredViewAsType(source, R.id.listViewWellness, "field 'listViewWellness'", ListView.class);
    target.listViewMedical = Utils.findRequiredViewAsType(source, R.id.listViewMedical, "field 'listViewMedical'", ListView.class);
    target.listViewHealth = Utils.findRequiredViewAsType(source, R.id.listViewHealth, "field 'listViewHealth'", ListView.class);
    target.deleteSection = Utils.findRequiredView(source, R.id.deleteSection, "field 'deleteSection'");
    // btnUpdate is found as a View, cast to TextView for the screen, and kept uncast in
    // view2131296332 for unbind.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'btnUpdateClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpdateClicked();
      }
    });
    // Lookups do not depend on each other, so their order only decides which missing view is
    // reported first.
    target.llRelationship = Utils.findRequiredView(source, R.id.llRelationship, "field 'llRelationship'");
    view = Utils.findRequiredView(source, R.id.btnSelectSubtype, "field 'btnSelectSubtype' and method 'btnSelectSubtypeClicked'");
    target.btnSelectSubtype = Utils.castView(view, R.id.btnSelectSubtype, "field 'btnSelectSubtype'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectSubtypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlayCameraIcon, "field 'overlayCameraIcon' and method 'overlayCameraIconClicked'");
    target.overlayCameraIcon = Utils.castView(view, R.id.overlayCameraIcon, "field 'overlayCameraIcon'", ImageView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overlayCameraIconClicked();
      }
    });
    target.medicalContainer = Utils.findRequiredView(source, R.id.medicalContainer, "field 'medicalContainer'");
    target.linkContainer = Utils.findRequiredView(source, R.id.linkContainer, "field 'linkContainer'");
    target.medicalDivider = Utils.findRequiredView(source, R.id.medicalDivider, "field 'medicalDivider'");
    // The medical, manage-link and link buttons follow the same pattern: typed field on the
    // screen, raw view kept here, debounced click sent to a no-argument handler.
    view = Utils.findRequiredView(source, R.id.btnMedical, "field 'btnMedical' and method 'btnMedicalClicked'");
    target.btnMedical = Utils.castView(view, R.id.btnMedical, "field 'btnMedical'", TextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMedicalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManageLink, "field 'btnManageLink' and method 'btnManageLinkClicked'");
    target.btnManageLink = Utils.castView(view, R.id.btnManageLink, "field 'btnManageLink'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnManageLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLink, "field 'btnLink' and method 'btnLinkClicked'");
    target.btnLink = Utils.castView(view, R.id.btnLink, "field 'btnLink'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLinkClicked();
      }
    });
    target.txtObfuscatedId = Utils.findRequiredViewAsType(source, R.id.txtObfuscatedId, "field 'txtObfuscatedId'", TextView.class);
    target.txtWellness = Utils.findRequiredView(source, R.id.txtWellness, "field 'txtWellness'");
    target.txtHealth = Utils.findRequiredView(source, R.id.txtHealth, "field 'txtHealth'");
    target.txtMedical = Utils.findRequiredView(source, R.id.txtMedical, "field 'txtMedical'");
    // delete and closeButton have no field on the screen, so these binding fields are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteButtonClicked'");
    view2131296328_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingProfileDetailsScreen target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the screen's view fields are null, so screen code that still uses them will throw
    // NullPointerException.
    target.arcLayout = null;
    target.llEditable = null;
    target.llHeader = null;
    target.toolbarTitleUpdate = null;
    target.toolbarTitle = null;
    target.myselfSection = null;
    target.myselfIcon = null;
    target.myselfName = null;
    target.txtSubtype = null;
    target.nameSection = null;
    target.name = null;
    target.genderSection = null;
    target.female = null;
    target.male = null;
    target.femaleIcon = null;
    target.maleIcon = null;
    target.profileGender = null;
    target.profileGenderContainer = null;
    target.profileGenderText = null;
    target.profileGenderIcon = null;
    target.bookingPreferenceSection = null;
    target.bookingPreferenceProgress = null;
    target.pager = null;
    target.pagerDetail = null;
    target.bookingPreferenceMessage = null;
    target.listViewWellness = null;
    target.listViewMedical = null;
    target.listViewHealth = null;
    target.deleteSection = null;
    target.btnUpdate = null;
    target.llRelationship = null;
    target.btnSelectSubtype = null;
    target.overlayCameraIcon = null;
    target.medicalContainer = null;
    target.linkContainer = null;
    target.medicalDivider = null;
    target.btnMedical = null;
    target.btnManageLink = null;
    target.btnLink = null;
    target.txtObfuscatedId = null;
    target.txtWellness = null;
    target.txtHealth = null;
    target.txtMedical = null;

    // Detaching listeners drops each view's hold on the captured screen.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296328_2.setOnClickListener(null);
    view2131296328_2 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}

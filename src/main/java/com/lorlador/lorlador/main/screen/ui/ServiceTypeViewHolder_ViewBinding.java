/*
 * Binds the views of a service-type list row to fields of a ServiceTypeViewHolder and sends taps
 * on eight of them to handler methods on that holder. The constructor looks up each view by
 * resource id under the source view. Every lookup is required, so a missing id or a view of the
 * wrong type throws at construction, with a message naming the field or method. Clickable views
 * are also kept in private fields so unbind can detach their listeners. unbind may run only once:
 * it nulls the holder's fields, removes the listeners, and throws IllegalStateException if called
 * again.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class ServiceTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in here; unbind sets this to null and uses that null to detect
   * a second call.
   */
  private ServiceTypeViewHolder target;

  /**
   * The eight clickable views, kept so unbind can remove their listeners; removePackageView has no
   * matching field on the holder, so this is its only reference here.
   */
  private View moreView;
  private View selectPackageView;
  private View selectTestView;
  private View changePackageView;
  private View changeTestView;
  private View genderPreferencesButtonView;
  private View durationPreferencesButtonView;
  private View removePackageView;

  public ServiceTypeViewHolder_ViewBinding(final ServiceTypeViewHolder target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup can be stored on the holder,
    // kept in a private field and given a listener.
    View view;
    // findRequiredView throws if no view with this id exists under source; the string only names
    // the binding in that error message.
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.subTitle = Utils.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
    // findRequiredViewAsType also fails if the found view is not a TextView, rather than failing
    // later on a cast in the holder.
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagsView'", TextView.class);
    target.tagIconsView = Utils.findRequiredViewAsType(source, R.id.tagIcons, "field 'tagIconsView'", ViewGroup.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'moreButtonClicked'");
    target.more = view;
    moreView = view;
    // DebouncingOnClickListener drops rapid repeat taps and passes the rest to doClick, which
    // forwards to the holder's handler; every clickable view below uses the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter, so this listener keeps calling the same
        // holder even after this.target is cleared; that is why unbind removes the listener.
        target.moreButtonClicked();
      }
    });
    target.spacerMedicalButtons = Utils.findRequiredView(source, R.id.spacerMedicalButtons, "field 'spacerMedicalButtons'");
    view = Utils.findRequiredView(source, R.id.selectPackage, "field 'selectPackage' and method 'selectPackageButtonClicked'");
    target.selectPackage = view;
    selectPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectPackageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTest, "field 'selectTest' and method 'selectTestButtonClicked'");
    target.selectTest = view;
    selectTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTestButtonClicked();
      }
    });
    target.packageSelected = Utils.findRequiredView(source, R.id.packageSelected, "field 'packageSelected'");
    view = Utils.findRequiredView(source, R.id.changePackage, "field 'changePackage' and method 'changePackageButtonClicked'");
    target.changePackage = view;
    changePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePackageButtonClicked();
      }
    });
    target.packageIcon = Utils.findRequiredViewAsType(source, R.id.packageIcon, "field 'packageIcon'", ImageView.class);
    target.packageTitle = Utils.findRequiredViewAsType(source, R.id.packageTitle, "field 'packageTitle'", TextView.class);
    target.packageDescription = Utils.findRequiredViewAsType(source, R.id.packageDescription, "field 'packageDescription'", TextView.class);
    target.medicalTestSelected = Utils.findRequiredView(source, R.id.medicalTestSelected, "field 'medicalTestSelected'");
    view = Utils.findRequiredView(source, R.id.changeTest, "field 'changeTest' and method 'changeTestButtonClicked'");
    target.changeTest = view;
    changeTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeTestButtonClicked();
      }
    });
    target.testIcon = Utils.findRequiredViewAsType(source, R.id.testIcon, "field 'testIcon'", SVGImageView.class);
    target.medicalTestTitle = Utils.findRequiredViewAsType(source, R.id.medicalTestTitle, "field 'medicalTestTitle'", TextView.class);
    target.medicalTestDescription = Utils.findRequiredViewAsType(source, R.id.medicalTestDescription, "field 'medicalTestDescription'", TextView.class);
    target.durationControls = Utils.findRequiredView(source, R.id.durationControls, "field 'durationControls'");
    target.genderControls = Utils.findRequiredView(source, R.id.genderControls, "field 'genderControls'");
    view = Utils.findRequiredView(source, R.id.genderPreferencesButton, "field 'genderPreferencesButton' and method 'genderPreferencesButtonClicked'");
    // The view is found once and then checked with castView, so the holder gets a ViewGroup while
    // the plain View is kept for listener removal.
    target.genderPreferencesButton = Utils.castView(view, R.id.genderPreferencesButton, "field 'genderPreferencesButton'", ViewGroup.class);
    genderPreferencesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.genderPreferencesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.durationPreferencesButton, "field 'durationPreferencesButton' and method 'durationPreferencesButtonClicked'");
    target.durationPreferencesButton = Utils.castView(view, R.id.durationPreferencesButton, "field 'durationPreferencesButton'", ViewGroup.class);
    durationPreferencesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.durationPreferencesButtonClicked();
      }
    });
    // removePackage binds only a click handler, so unbind clears its listener but sets no holder
    // field for it.
    view = Utils.findRequiredView(source, R.id.removePackage, "method 'removePackageButtonClicked'");
    removePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.removePackageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypeViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every holder field set in the constructor; a field added to the constructor has to be
    // cleared here as well.
    target.main = null;
    target.subTitle = null;
    target.tagsView = null;
    target.tagIconsView = null;
    target.message = null;
    target.more = null;
    target.spacerMedicalButtons = null;
    target.selectPackage = null;
    target.selectTest = null;
    target.packageSelected = null;
    target.changePackage = null;
    target.packageIcon = null;
    target.packageTitle = null;
    target.packageDescription = null;
    target.medicalTestSelected = null;
    target.changeTest = null;
    target.testIcon = null;
    target.medicalTestTitle = null;
    target.medicalTestDescription = null;
    target.durationControls = null;
    target.genderControls = null;
    target.genderPreferencesButton = null;
    target.durationPreferencesButton = null;

    // Removing each listener stops later taps from reaching the holder's handlers through the
    // captured target.
    moreView.setOnClickListener(null);
    moreView = null;
    selectPackageView.setOnClickListener(null);
    selectPackageView = null;
    selectTestView.setOnClickListener(null);
    selectTestView = null;
    changePackageView.setOnClickListener(null);
    changePackageView = null;
    changeTestView.setOnClickListener(null);
    changeTestView = null;
    genderPreferencesButtonView.setOnClickListener(null);
    genderPreferencesButtonView = null;
    durationPreferencesButtonView.setOnClickListener(null);
    durationPreferencesButtonView = null;
    removePackageView.setOnClickListener(null);
    removePackageView = null;
  }
}

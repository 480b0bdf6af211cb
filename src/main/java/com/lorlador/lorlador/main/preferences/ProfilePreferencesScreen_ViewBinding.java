/*
 * Binds ProfilePreferencesScreen's views, including a ViewPager of buttons and the notes text,
 * into its fields, and connects two buttons: close to closeButtonClicked and new to
 * newButtonClicked. The same local view variable is reused for each clickable view, and each one
 * also gets its own field here for unbind. unbind clears the eight screen fields and both
 * listeners, and throws if it is called a second time.
 */
package com.lorlador.lorlador.main.preferences;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ProfilePreferencesScreen_ViewBinding implements Unbinder {
  private ProfilePreferencesScreen target;

  private View closeButtonView;

  private View newButtonView;

  public ProfilePreferencesScreen_ViewBinding(final ProfilePreferencesScreen target, View source) {
    this.target = target;

    View view;
    target.dialogBG = Utils.findRequiredView(source, R.id.dialogBG, "field 'dialogBG'");
    target.dialogBGColor = Utils.findRequiredView(source, R.id.dialogBGColor, "field 'dialogBGColor'");
    target.dialogText = Utils.findRequiredView(source, R.id.dialogText, "field 'dialogText'");
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'closeButtonClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClicked();
      }
    });
    // view is reassigned here, but closeButtonView still holds the close button, so its listener
    // can still be removed later.
    view = Utils.findRequiredView(source, R.id.newButton, "field 'newButton' and method 'newButtonClicked'");
    target.newButton = view;
    newButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.newButtonClicked();
      }
    });
    // buttons is bound last, so a missing or wrongly typed pager throws after both listeners are
    // already attached.
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfilePreferencesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBG = null;
    target.dialogBGColor = null;
    target.dialogText = null;
    target.notes = null;
    target.buttonsContainer = null;
    target.closeButton = null;
    target.newButton = null;
    target.buttons = null;

    // Both listeners are removed, each through its own saved view, because the screen's references
    // were nulled above.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    newButtonView.setOnClickListener(null);
    newButtonView = null;
  }
}

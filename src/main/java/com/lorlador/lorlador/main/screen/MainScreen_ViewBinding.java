/*
 * Binds a MainScreen's views from source: containers, summary holders, nested screens, overlay
 * textures, toolbar and tab parts, dialog views, and six clickable views whose debounced clicks
 * call the screen's handler methods. Four of the clickable views are also stored in screen fields,
 * while the dialog's proceed and close buttons are reached only through their listeners. Every
 * lookup is required, and typed lookups also check the view's class, so the constructor stops at
 * the first missing or mismatched id. unbind() nulls all twenty-eight fields, then detaches the
 * six listeners through the references the binding kept.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.GroupSummaryViewHolder;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.main.screen.ui.MyHealthTransitionView;
import com.lorlador.lorlador.main.screen.ui.ServiceSwapView;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.menu.medical.screen.HealthPassScreen;
import com.lorlador.lorlador.menu.medical.screen.MyHealthScreen;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;
import com.lorlador.lorlador.ui.widget.PopUpMessageView;

public class MainScreen_ViewBinding implements Unbinder {
  private MainScreen target;

  /**
   * These six view fields hold the clickable views so that unbind() can remove their listeners.
   * They are declared in a different order from the one in which the constructor fills them, which
   * has no effect.
   */
  private View view7f0a0084;

  private View view7f0a00a5;

  private View view7f0a0038;

  private View view7f0a00e2;

  private View view7f0a004f;

  private View view7f0a004d;

  public MainScreen_ViewBinding(MainScreen target, View source) {
    this.target = target;

    View view;
    // The id popup fills the field popUp. The custom view types used below make each typed lookup
    // throw if the layout puts a different class at that id.
    target.popUp = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popUp'", PopUpMessageView.class);
    target.serviceOptionsContainer = Utils.findRequiredViewAsType(source, R.id.serviceOptionsContainer, "field 'serviceOptionsContainer'", ViewGroup.class);
    target.singleOptionsContainer = Utils.findRequiredViewAsType(source, R.id.singleOptionsContainer, "field 'singleOptionsContainer'", ViewGroup.class);
    target.singleSummaryView = Utils.findRequiredViewAsType(source, R.id.singleSummaryView, "field 'singleSummaryView'", SingleSummaryViewHolder.class);
    // groupOptionsContainer is typed as ServiceSwapView, not as a plain ViewGroup like its
    // neighbours, so the layout must hold that class at this id.
    target.groupOptionsContainer = Utils.findRequiredViewAsType(source, R.id.groupOptionsContainer, "field 'groupOptionsContainer'", ServiceSwapView.class);
    target.groupSummaryContainer = Utils.findRequiredViewAsType(source, R.id.groupSummaryContainer, "field 'groupSummaryContainer'", ViewGroup.class);
    target.groupSummaryView = Utils.findRequiredViewAsType(source, R.id.groupSummaryView, "field 'groupSummaryView'", GroupSummaryViewHolder.class);
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.mapViewContainer, "field 'mapViewContainer'", ViewGroup.class);
    // The description names both the field and the handler because this one view fills
    // selectServiceHeader and also receives the click handler; a missing id reports both.
    view = Utils.findRequiredView(source, R.id.selectServiceHeader, "field 'selectServiceHeader' and method 'selectServiceOnClick'");
    target.selectServiceHeader = view;
    view7f0a00a5 = view;
    // The listener captures the constructor parameter target, so it keeps calling the screen until
    // unbind() removes it, even after this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectServiceOnClick();
      }
    });
    // menuScreen, myHealthScreen and healthPassScreen are screen classes that are bound here as
    // child views of source.
    target.menuScreen = Utils.findRequiredViewAsType(source, R.id.menuScreen, "field 'menuScreen'", MenuScreen.class);
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", MyHealthTransitionView.class);
    target.myHealthScreen = Utils.findRequiredViewAsType(source, R.id.myHealthScreen, "field 'myHealthScreen'", MyHealthScreen.class);
    target.healthPassScreen = Utils.findRequiredViewAsType(source, R.id.healthPassScreen, "field 'healthPassScreen'", HealthPassScreen.class);
    target.overlayImgBackground = Utils.findRequiredView(source, R.id.overlayImgBackground, "field 'overlayImgBackground'");
    // The three textures here and overlayTrianglifyView below are separate ids, each checked for
    // the TrianglifyView class.
    target.wellnessOverlayTexture = Utils.findRequiredViewAsType(source, R.id.wellnessOverlayTexture, "field 'wellnessOverlayTexture'", TrianglifyView.class);
    target.healthOverlayTexture = Utils.findRequiredViewAsType(source, R.id.healthOverlayTexture, "field 'healthOverlayTexture'", TrianglifyView.class);
    target.medicalOverlayTexture = Utils.findRequiredViewAsType(source, R.id.medicalOverlayTexture, "field 'medicalOverlayTexture'", TrianglifyView.class);
    target.overlayImgIcon = Utils.findRequiredViewAsType(source, R.id.overlayImgIcon, "field 'overlayImgIcon'", ImageView.class);
    target.sessionType = Utils.findRequiredViewAsType(source, R.id.sessionType, "field 'sessionType'", TextView.class);
    target.sessionTab = Utils.findRequiredViewAsType(source, R.id.sessionTab, "field 'sessionTab'", TabLayout.class);
    target.customToolbar = Utils.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    // Like selectServiceHeader, this view is both a screen field and a click target.
    view = Utils.findRequiredView(source, R.id.homeIndicator, "field 'homeIndicator' and method 'homeIndicatorClicked'");
    target.homeIndicator = view;
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeIndicatorClicked();
      }
    });
    // homeButton is bound from the id lorladorBtn, not from an id named homeButton.
    target.homeButton = Utils.findRequiredView(source, R.id.lorladorBtn, "field 'homeButton'");
    target.baseDialogMedicalIdRequired = Utils.findRequiredView(source, R.id.baseDialogMedicalIdRequired, "field 'baseDialogMedicalIdRequired'");
    // contDialog and its click handler share one view, as with selectServiceHeader. The two dialog
    // buttons below get a handler but no screen field.
    view = Utils.findRequiredView(source, R.id.contDialog, "field 'contDialog' and method 'contDialogClicked'");
    target.contDialog = view;
    view7f0a0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.contDialogClicked();
      }
    });
    target.triangleBackgroundSummary = Utils.findRequiredViewAsType(source, R.id.triangleBackgroundSummary, "field 'triangleBackgroundSummary'", ImageView.class);
    target.overlayTrianglifyView = Utils.findRequiredViewAsType(source, R.id.overlayTrianglifyView, "field 'overlayTrianglifyView'", TrianglifyView.class);
    view = Utils.findRequiredView(source, R.id.tutorialOverlay, "field 'tutorialOverlay' and method 'tutorialOverlayClicked'");
    target.tutorialOverlay = view;
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tutorialOverlayClicked();
      }
    });
    // Only view7f0a004f keeps this button, so unbind() relies on it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btnProceedMedicalIdRequired, "method 'btnProceedClicked'");
    view7f0a004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnProceedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDialogClose, "method 'btnDialogCloseClicked'");
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDialogCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainScreen target = this.target;
    // A second call finds this.target null and throws. The target is cleared before any of its
    // fields, so the check fails before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popUp = null;
    target.serviceOptionsContainer = null;
    target.singleOptionsContainer = null;
    target.singleSummaryView = null;
    target.groupOptionsContainer = null;
    target.groupSummaryContainer = null;
    target.groupSummaryView = null;
    target.mapViewContainer = null;
    target.selectServiceHeader = null;
    target.menuScreen = null;
    target.transitionView = null;
    target.myHealthScreen = null;
    target.healthPassScreen = null;
    target.overlayImgBackground = null;
    target.wellnessOverlayTexture = null;
    target.healthOverlayTexture = null;
    target.medicalOverlayTexture = null;
    target.overlayImgIcon = null;
    target.sessionType = null;
    target.sessionTab = null;
    target.customToolbar = null;
    target.homeIndicator = null;
    target.homeButton = null;
    target.baseDialogMedicalIdRequired = null;
    target.contDialog = null;
    target.triangleBackgroundSummary = null;
    target.overlayTrianglifyView = null;
    target.tutorialOverlay = null;

    // Listeners are detached in the same order the constructor attached them. This goes through
    // the binding's own references rather than the screen fields just nulled, which is why the
    // four dual-role views are also kept in view fields here.
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0038.setOnClickListener(null);
    view7f0a0038 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a004f.setOnClickListener(null);
    view7f0a004f = null;
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}

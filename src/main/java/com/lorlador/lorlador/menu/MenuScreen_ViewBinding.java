/*
 * Binds a MenuScreen to widgets inside its own hierarchy and hooks three click handlers. Nineteen
 * views are written into the screen's fields. swipeMyHealth and swipeHealthPass are both stored
 * and clickable, while iconNotification is only clickable. The click views are also cached here,
 * so unbind can null every screen field first and still reach the views to detach their listeners.
 * A second unbind throws.
 */
package com.lorlador.lorlador.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public class MenuScreen_ViewBinding implements Unbinder {
  private MenuScreen target;

  /**
   * Second references to the click views, held so unbind can clear their listeners after the
   * screen's fields are nulled.
   */
  private View swipeMyHealthClickView;

  private View swipeHealthPassClickView;

  private View iconNotificationView;

  /**
   * MenuScreen is passed as the View source, so every id must be found within the screen itself.
   */
  public MenuScreen_ViewBinding(MenuScreen target) {
    this(target, target);
  }

  public MenuScreen_ViewBinding(final MenuScreen target, View source) {
    this.target = target;

    View view;
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
    target.imgBannerCorp = Utils.findRequiredViewAsType(source, R.id.imgBannerCorp, "field 'imgBannerCorp'", ImageView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
    target.appBarLorlador = Utils.findRequiredViewAsType(source, R.id.appBarLorlador, "field 'appBarLorlador'", AppBarLayout.class);
    target.appBarCorp = Utils.findRequiredViewAsType(source, R.id.appBarCorp, "field 'appBarCorp'", AppBarLayout.class);
    target.featuredPager = Utils.findRequiredViewAsType(source, R.id.featuredPager, "field 'featuredPager'", RecyclerView.class);
    // The field name and the id differ here: servicesPager is filled from R.id.menuServicesPager,
    // so renaming either side must keep this pairing.
    target.servicesPager = Utils.findRequiredViewAsType(source, R.id.menuServicesPager, "field 'servicesPager'", RecyclerView.class);
    target.arcHeaderTriangleTextureLorlador = Utils.findRequiredViewAsType(source, R.id.arcHeaderTriangleTextureLorlador, "field 'arcHeaderTriangleTextureLorlador'", TrianglifyView.class);
    target.arcHeaderTriangleTextureTransitionViewLorlador = Utils.findRequiredViewAsType(source, R.id.arcHeaderTriangleTextureTransitionViewLorlador, "field 'arcHeaderTriangleTextureTransitionViewLorlador'", TrianglifyView.class);
    target.contentLorlador = Utils.findRequiredView(source, R.id.contentLorlador, "field 'contentLorlador'");
    target.contentCorp = Utils.findRequiredView(source, R.id.contentCorp, "field 'contentCorp'");
    target.corpServicesPager = Utils.findRequiredViewAsType(source, R.id.corpServicesPager, "field 'corpServicesPager'", RecyclerView.class);
    target.corpNewsPager = Utils.findRequiredViewAsType(source, R.id.corpNewsPager, "field 'corpNewsPager'", RecyclerView.class);
    target.bgCorpHeader = Utils.findRequiredView(source, R.id.bgCorpHeader, "field 'bgCorpHeader'");
    target.txtEmptyServices = Utils.findRequiredView(source, R.id.txtEmptyServices, "field 'txtEmptyServices'");
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tabMenu'", TabLayout.class);
    // The message names both the field and the method, so a missing id reports both bindings it
    // breaks.
    view = Utils.findRequiredView(source, R.id.swipeMyHealth, "field 'swipeMyHealth' and method 'swipeMyHealthClicked'");
    target.swipeMyHealth = view;
    swipeMyHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swipeMyHealthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.swipeHealthPass, "field 'swipeHealthPass' and method 'swipeHealthPassClicked'");
    target.swipeHealthPass = view;
    swipeHealthPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swipeHealthPassClicked();
      }
    });
    // Typed lookup: the view with id swLocation must be an RMSwitch, or construction fails with a
    // message naming the field.
    target.swLocation = Utils.findRequiredViewAsType(source, R.id.swLocation, "field 'swLocation'", RMSwitch.class);
    // The notification icon has a handler but no field on MenuScreen, so only this binding holds
    // the view.
    view = Utils.findRequiredView(source, R.id.iconNotification, "method 'iconNotificationClicked'");
    iconNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconNotificationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the screen's fields be cleared after this.target is nulled, which makes
    // any second unbind throw.
    MenuScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIcon = null;
    target.imgBannerCorp = null;
    target.txtProfileName = null;
    target.appBarLorlador = null;
    target.appBarCorp = null;
    target.featuredPager = null;
    target.servicesPager = null;
    target.arcHeaderTriangleTextureLorlador = null;
    target.arcHeaderTriangleTextureTransitionViewLorlador = null;
    target.contentLorlador = null;
    target.contentCorp = null;
    target.corpServicesPager = null;
    target.corpNewsPager = null;
    target.bgCorpHeader = null;
    target.txtEmptyServices = null;
    target.tabMenu = null;
    target.swipeMyHealth = null;
    target.swipeHealthPass = null;
    target.swLocation = null;

    // These run after target.swipeMyHealth is nulled, which works because the cached click views
    // still point at the same views.
    swipeMyHealthClickView.setOnClickListener(null);
    swipeMyHealthClickView = null;
    swipeHealthPassClickView.setOnClickListener(null);
    swipeHealthPassClickView = null;
    iconNotificationView.setOnClickListener(null);
    iconNotificationView = null;
  }
}

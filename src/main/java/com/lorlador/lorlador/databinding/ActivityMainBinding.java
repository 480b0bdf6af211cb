/*
 * Binds the activity_main layout, whose root is a DrawerLayout, so callers get its views as final
 * fields instead of looking them up each time. Callers either call inflate, which builds the
 * layout and then hands its root to bind, or call bind on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. rootLayout is not looked up at all: it is the root itself.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainOverlay;

  @NonNull
  public final FrameLayout notificationOverlay;

  /**
   * Holds the same DrawerLayout object as rootView, because bind casts the root rather than
   * searching for a child with this id.
   */
  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final FrameLayout sideBarMenu;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout mainOverlay,
      @NonNull FrameLayout notificationOverlay, @NonNull DrawerLayout rootLayout,
      @NonNull FrameLayout sideBarMenu) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainOverlay = mainOverlay;
    this.notificationOverlay = notificationOverlay;
    this.rootLayout = rootLayout;
    this.sideBarMenu = sideBarMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached, so it gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is always left to
    // the addView below. As a result, attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block keeps id set to the lookup that just failed, so one
    // shared error path can report it.
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainOverlay;
      FrameLayout mainOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mainOverlay == null) {
        break missingId;
      }

      id = R.id.notificationOverlay;
      FrameLayout notificationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationOverlay == null) {
        break missingId;
      }

      // Because the root is cast rather than found, a root that is not a DrawerLayout fails here
      // with ClassCastException instead of the missing-view message.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      id = R.id.sideBarMenu;
      FrameLayout sideBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideBarMenu == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, mainContainer, mainOverlay,
          notificationOverlay, rootLayout, sideBarMenu);
    }
    // For example, if mainContainer is found but mainOverlay is not, id still holds
    // R.id.mainOverlay, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_full_screen layout, a DrawerLayout root with a main container
 * and a side bar menu frame. bind finds mainContainer, takes the root itself as rootLayout, then
 * finds sideBarMenu. A missing child throws a NullPointerException naming its id. rootLayout and
 * getRoot return the same DrawerLayout.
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

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final FrameLayout sideBarMenu;

  /**
   * Private, so every instance passes through bind; rootView and rootLayout are always the same
   * object.
   */
  private ActivityFullScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull DrawerLayout rootLayout,
      @NonNull FrameLayout sideBarMenu) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.rootLayout = rootLayout;
    this.sideBarMenu = sideBarMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Taken by casting the root, since the child search covers only views beneath it. A root
      // that is not a DrawerLayout throws ClassCastException here, after mainContainer was found
      // and before sideBarMenu is checked.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      id = R.id.sideBarMenu;
      FrameLayout sideBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideBarMenu == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((DrawerLayout) rootView, mainContainer, rootLayout,
          sideBarMenu);
    }
    // Reached only by a break, with id holding the id of mainContainer or sideBarMenu, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

/**
 * Holds the views of R.layout.view_lorlador_menu_pagers so callers reach them without searching the
 * tree again. Both children are required.
 */
public final class ViewLorladorMenuPagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final LinearLayout contentLorlador;

  @NonNull
  public final RecyclerView menuServicesPager;

  private ViewLorladorMenuPagersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull LinearLayout contentLorlador,
      @NonNull RecyclerView menuServicesPager) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.contentLorlador = contentLorlador;
    this.menuServicesPager = menuServicesPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorladorMenuPagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorladorMenuPagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. Attaching happens below instead. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_lorlador_menu_pagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorladorMenuPagersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, with id still holding the first view not
    // found.
    missingId: {
      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      // contentLorlador is the root itself, so it and getRoot() are the same view. It can never be
      // missing, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLorlador = (LinearLayout) rootView;

      id = R.id.menuServicesPager;
      RecyclerView menuServicesPager = ViewBindings.findChildViewById(rootView, id);
      if (menuServicesPager == null) {
        break missingId;
      }

      return new ViewLorladorMenuPagersBinding((LinearLayout) rootView, categoryRecycler,
          contentLorlador, menuServicesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated screen_favorite_receive layout, whose root must be a RelativeLayout, with
 * typed references to nine required child views. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every child by id and constructs an instance only when all nine
 * are found. Callers read the public final fields and place getRoot in their own container.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenFavoriteReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView acceptButton;

  @NonNull
  public final AppTextView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final SpinView indicator;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final AppTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ScreenFavoriteReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView acceptButton, @NonNull AppTextView closeButton,
      @NonNull LinearLayout container, @NonNull AppTextView description,
      @NonNull SpinView indicator, @NonNull AppTextView name, @NonNull CircleImageView photo,
      @NonNull RelativeLayout progress, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.container = container;
    this.description = description;
    this.indicator = indicator;
    this.name = name;
    this.photo = photo;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoriteReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoriteReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it; attaching happens separately
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.screen_favorite_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoriteReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable so the code after the block can
      // name the absent child. If acceptButton and title are both missing, acceptButton is
      // reported because it is checked first.
      id = R.id.acceptButton;
      // The result is cast to the local's declared type, so a child with this id but another class
      // throws ClassCastException rather than yielding null.
      AppTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpinView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ScreenFavoriteReceiveBinding((RelativeLayout) rootView, acceptButton, closeButton,
          container, description, indicator, name, photo, progress, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

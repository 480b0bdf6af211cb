/*
 * Holds typed references to the views of the link request list item layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * eight required child ids in a fixed order and throws if any is absent, so every public field is
 * non-null once an instance exists. All fields are final and set only through the private
 * constructor, so every instance comes from bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderLinkRequestListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CardView, so a root of any other type fails
   * with ClassCastException before an instance is built.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppTextView dateCreated;

  @NonNull
  public final SVGImageView dots;

  @NonNull
  public final FrameLayout dragIndicator;

  @NonNull
  public final SVGImageView femaleIcon;

  @NonNull
  public final SVGImageView maleIcon;

  @NonNull
  public final CircleImageView myselfIcon;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView relationship;

  private ViewholderLinkRequestListItemBinding(@NonNull CardView rootView,
      @NonNull AppTextView dateCreated, @NonNull SVGImageView dots,
      @NonNull FrameLayout dragIndicator, @NonNull SVGImageView femaleIcon,
      @NonNull SVGImageView maleIcon, @NonNull CircleImageView myselfIcon,
      @NonNull AppTextView name, @NonNull AppTextView relationship) {
    this.rootView = rootView;
    this.dateCreated = dateCreated;
    this.dots = dots;
    this.dragIndicator = dragIndicator;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
    this.myselfIcon = myselfIcon;
    this.name = name;
    this.relationship = relationship;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLinkRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so layout attributes
    // declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLinkRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent;
    // a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.viewholder_link_request_list_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLinkRequestListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if both dots and name
      // are absent, the exception names dots only.
      id = R.id.dateCreated;
      AppTextView dateCreated = ViewBindings.findChildViewById(rootView, id);
      if (dateCreated == null) {
        break missingId;
      }

      id = R.id.dots;
      SVGImageView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      FrameLayout dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.female_icon;
      SVGImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.male_icon;
      SVGImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.myself_icon;
      CircleImageView myselfIcon = ViewBindings.findChildViewById(rootView, id);
      if (myselfIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relationship;
      AppTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // CardView.
      return new ViewholderLinkRequestListItemBinding((CardView) rootView, dateCreated, dots,
          dragIndicator, femaleIcon, maleIcon, myselfIcon, name, relationship);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a partly filled binding when the layout lacks any of
    // the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the booking profile list item, rooted at a CardView, to typed references for twelve child
 * views: five AppTextViews (name, relationship, options, options label and pending text), SVG
 * icons for dots, link, male and female, a CircleImageView, a FrameLayout drag indicator and the
 * LinearLayout that holds the link icon. A caller inflates through one of the inflate overloads or
 * passes an existing view to bind. bind resolves each id in a fixed order and either returns a
 * fully populated instance or throws at the first missing view. The public final fields are then
 * used directly by whatever displays the item.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderBookingProfileListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contIconLink;

  @NonNull
  public final SVGImageView dots;

  @NonNull
  public final FrameLayout dragIndicator;

  @NonNull
  public final SVGImageView femaleIcon;

  @NonNull
  public final SVGImageView iconLink;

  @NonNull
  public final SVGImageView maleIcon;

  @NonNull
  public final CircleImageView myselfIcon;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView options;

  @NonNull
  public final AppTextView optionsLabel;

  @NonNull
  public final AppTextView relationship;

  @NonNull
  public final AppTextView txtPending;

  /**
   * Takes all twelve views already resolved; bind is its only caller, so none of them arrives
   * null.
   */
  private ViewholderBookingProfileListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contIconLink, @NonNull SVGImageView dots,
      @NonNull FrameLayout dragIndicator, @NonNull SVGImageView femaleIcon,
      @NonNull SVGImageView iconLink, @NonNull SVGImageView maleIcon,
      @NonNull CircleImageView myselfIcon, @NonNull AppTextView name, @NonNull AppTextView options,
      @NonNull AppTextView optionsLabel, @NonNull AppTextView relationship,
      @NonNull AppTextView txtPending) {
    this.rootView = rootView;
    this.contIconLink = contIconLink;
    this.dots = dots;
    this.dragIndicator = dragIndicator;
    this.femaleIcon = femaleIcon;
    this.iconLink = iconLink;
    this.maleIcon = maleIcon;
    this.myselfIcon = myselfIcon;
    this.name = name;
    this.options = options;
    this.optionsLabel = optionsLabel;
    this.relationship = relationship;
    this.txtPending = txtPending;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, so callers needing card-specific setters can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ViewholderBookingProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes in the XML have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate step
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_booking_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingProfileListItemBinding bind(@NonNull View rootView) {
    // id holds the resource being looked up at every step, so a break leaves it naming the failed
    // view; for example, if contIconLink and dots are found but dragIndicator is not, the
    // exception names the dragIndicator resource and the later nine ids are never checked.
    int id;
    missingId: {
      id = R.id.contIconLink;
      LinearLayout contIconLink = ViewBindings.findChildViewById(rootView, id);
      if (contIconLink == null) {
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

      // The layout ids here mix snake_case (female_icon, male_icon, myself_icon, options_label)
      // with camelCase; each constant must match the id in the XML exactly, or the lookup returns
      // null and bind throws.
      id = R.id.female_icon;
      SVGImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.iconLink;
      SVGImageView iconLink = ViewBindings.findChildViewById(rootView, id);
      if (iconLink == null) {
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

      id = R.id.options;
      AppTextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_label;
      AppTextView optionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.relationship;
      AppTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.txtPending;
      AppTextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a different root type fails here
      // rather than at the lookups above.
      return new ViewholderBookingProfileListItemBinding((CardView) rootView, contIconLink, dots,
          dragIndicator, femaleIcon, iconLink, maleIcon, myselfIcon, name, options, optionsLabel,
          relationship, txtPending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name resolved
    // from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the screen_package_details layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up twenty-five child views by id in a fixed order and hands them, with the
 * root, to the private constructor. bind is therefore the only way to get an instance: it either
 * returns a binding whose every field is non-null or throws, naming the first id it could not
 * find. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenPackageDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as SlidingFrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppTextView author;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AppBarLayout background;

  @NonNull
  public final LinearLayout contHeader;

  @NonNull
  public final LinearLayout contTags;

  @NonNull
  public final FeaturedContentView contentDetails;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final ImageView iconDuration;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final ImageView iconPackage;

  @NonNull
  public final FrameLayout indDragBtm;

  @NonNull
  public final FrameLayout indDragTop;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppTextView note;

  @NonNull
  public final AppTextView occupation;

  @NonNull
  public final RelativeLayout quoteContainer;

  @NonNull
  public final CoordinatorLayout rootCont;

  @NonNull
  public final AppButton select;

  @NonNull
  public final AppTextView txtDescription;

  @NonNull
  public final AppTextView txtDuration;

  @NonNull
  public final AppTextView txtLabel;

  @NonNull
  public final AppTextView txtPrice;

  @NonNull
  public final AppTextView txtTitle;

  private ScreenPackageDetailsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppTextView author, @NonNull SVGImageView backButton,
      @NonNull AppBarLayout background, @NonNull LinearLayout contHeader,
      @NonNull LinearLayout contTags, @NonNull FeaturedContentView contentDetails,
      @NonNull LinearLayout durationLayout, @NonNull ImageView iconDuration,
      @NonNull CircleImageView iconImage, @NonNull ImageView iconLabel,
      @NonNull ImageView iconPackage, @NonNull FrameLayout indDragBtm,
      @NonNull FrameLayout indDragTop, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout nameContainer, @NonNull AppTextView note, @NonNull AppTextView occupation,
      @NonNull RelativeLayout quoteContainer, @NonNull CoordinatorLayout rootCont,
      @NonNull AppButton select, @NonNull AppTextView txtDescription,
      @NonNull AppTextView txtDuration, @NonNull AppTextView txtLabel,
      @NonNull AppTextView txtPrice, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.author = author;
    this.backButton = backButton;
    this.background = background;
    this.contHeader = contHeader;
    this.contTags = contTags;
    this.contentDetails = contentDetails;
    this.durationLayout = durationLayout;
    this.iconDuration = iconDuration;
    this.iconImage = iconImage;
    this.iconLabel = iconLabel;
    this.iconPackage = iconPackage;
    this.indDragBtm = indDragBtm;
    this.indDragTop = indDragTop;
    this.labelLayout = labelLayout;
    this.nameContainer = nameContainer;
    this.note = note;
    this.occupation = occupation;
    this.quoteContainer = quoteContainer;
    this.rootCont = rootCont;
    this.select = select;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtLabel = txtLabel;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to SlidingFrameLayout through a covariant
   * override, so callers can use the root's own methods without a cast.
   */
  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is left detached, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ScreenPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView;
   * a null parent with true throws NullPointerException there.
   */
  @NonNull
  public static ScreenPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build the root's layout params and
    // does not attach it. Attaching happens separately below, which lets bind receive the inflated
    // root itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.screen_package_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one inflated elsewhere. The root must be a
   * SlidingFrameLayout, or the cast at the end throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ScreenPackageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so they do not clash. Each step stores its id before
    // searching, so after a break id still holds the id that failed.
    missingId: {
      // Worked case: if author is present but backButton is not, id becomes R.id.backButton, the
      // lookup returns null and the break leaves id at that value. Later views are never checked,
      // so only the first missing one is reported.
      id = R.id.author;
      AppTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      AppBarLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contHeader;
      LinearLayout contHeader = ViewBindings.findChildViewById(rootView, id);
      if (contHeader == null) {
        break missingId;
      }

      id = R.id.contTags;
      LinearLayout contTags = ViewBindings.findChildViewById(rootView, id);
      if (contTags == null) {
        break missingId;
      }

      id = R.id.contentDetails;
      FeaturedContentView contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.iconDuration;
      ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDuration == null) {
        break missingId;
      }

      id = R.id.iconImage;
      CircleImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      ImageView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iconPackage;
      ImageView iconPackage = ViewBindings.findChildViewById(rootView, id);
      if (iconPackage == null) {
        break missingId;
      }

      id = R.id.indDragBtm;
      FrameLayout indDragBtm = ViewBindings.findChildViewById(rootView, id);
      if (indDragBtm == null) {
        break missingId;
      }

      id = R.id.indDragTop;
      FrameLayout indDragTop = ViewBindings.findChildViewById(rootView, id);
      if (indDragTop == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.note;
      AppTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      RelativeLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.rootCont;
      // rootCont is searched as a descendant like the others, so the SlidingFrameLayout root must
      // contain this CoordinatorLayout rather than be it.
      CoordinatorLayout rootCont = ViewBindings.findChildViewById(rootView, id);
      if (rootCont == null) {
        break missingId;
      }

      id = R.id.select;
      AppButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      AppTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded; the root's type is not checked
      // until this cast.
      return new ScreenPackageDetailsBinding((SlidingFrameLayout) rootView, author, backButton,
          background, contHeader, contTags, contentDetails, durationLayout, iconDuration, iconImage,
          iconLabel, iconPackage, indDragBtm, indDragTop, labelLayout, nameContainer, note,
          occupation, quoteContainer, rootCont, select, txtDescription, txtDuration, txtLabel,
          txtPrice, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number. It throws Resources.NotFoundException if the
    // id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on this path; the exception reports a view the layout was expected
    // to contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

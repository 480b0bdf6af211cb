/*
 * Holds typed references to the views of the screen_service_info layout, so callers can reach them
 * without doing their own id lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and hands the layout root to bind. bind looks up each required id beneath
 * that root. Only when every one is found does it pass them all to the private constructor. A
 * missing view stops the search at the first absent id and raises a NullPointerException naming
 * it, so a binding object never exists with a null field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

/**
 * Implements the ViewBinding contract with a root of type SlidingFrameLayout. Instances come only
 * from bind, directly or through inflate, because the constructor is private. Every public field
 * is final and annotated non-null, and that holds because bind refuses to build an object until
 * each lookup has returned a view. The object keeps nothing beyond these references, so it
 * reflects only the tree it was bound to; another tree needs its own bind call.
 */
public final class ScreenServiceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * SlidingFrameLayout, rather than a child found by id, so no R.id entry backs it.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  /**
   * First id checked in bind, so if the layout lacks it, the exception names backButton even when
   * other views are missing too.
   */
  @NonNull
  public final SVGImageView backButton;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppTextView bookingForLabel;

  @NonNull
  public final FrameLayout bottomSheetWaitlist;

  @NonNull
  public final SVGImageView btnAdd;

  @NonNull
  public final SVGImageView btnAddProfile;

  /**
   * AppButton here and for btnConfirm, while getEarlyAccessButton is typed as the platform Button.
   * A view inflated under any of these ids must be of the declared class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppButton btnCTA;

  @NonNull
  public final LinearLayout btnCart;

  @NonNull
  public final SVGImageView btnCartIcon;

  @NonNull
  public final SVGImageView btnChatLeft;

  @NonNull
  public final SVGImageView btnChatRight;

  @NonNull
  public final SVGImageView btnClose;

  @NonNull
  public final ImageView btnCloseWaitlistSheet;

  @NonNull
  public final AppButton btnConfirm;

  @NonNull
  public final SVGImageView btnMuteUnmute;

  @NonNull
  public final AppTextView btnSelectTest;

  @NonNull
  public final AppTextView btnUpload;

  @NonNull
  public final LinearLayout cart;

  @NonNull
  public final LinearLayout cartProfiles;

  /**
   * Typed as the androidx.legacy Space, not android.widget.Space. The same holds for
   * contentSpacer, so the layout must inflate that class under both ids.
   */
  @NonNull
  public final Space cartSpacer;

  @NonNull
  public final FrameLayout contCart;

  @NonNull
  public final FrameLayout contCartReview;

  @NonNull
  public final FrameLayout contChatLeft;

  @NonNull
  public final FrameLayout contChatRight;

  @NonNull
  public final LinearLayout contHeader;

  @NonNull
  public final ConstraintLayout contHeaderLayout;

  @NonNull
  public final LinearLayout contLabTestButtons;

  @NonNull
  public final FrameLayout contProfiles;

  @NonNull
  public final LinearLayout contTags;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as the app's own FeaturedContentView. bind only finds and casts it and sets nothing on
   * it.
   */
  @NonNull
  public final FeaturedContentView contentDetails;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space contentSpacer;

  @NonNull
  public final LinearLayout durationLayout;

  /**
   * A ConstraintLayout Guideline, bound like any other view. Only the id lookup in bind ties it to
   * the layout.
   */
  @NonNull
  public final Guideline expandGuideline;

  @NonNull
  public final Button getEarlyAccessButton;

  @NonNull
  public final ImageView headerPlaceholderImage;

  @NonNull
  public final ImageView iconDuration;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final FrameLayout indDragBtm;

  @NonNull
  public final FrameLayout indDragTop;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * RecyclerView references for listCartReview and listProfiles. bind sets neither an adapter nor
   * a layout manager on them, so whoever uses the binding must do that.
   */
  @NonNull
  public final RecyclerView listCartReview;

  @NonNull
  public final RecyclerView listProfiles;

  /**
   * Bound separately from waitlistOptions. bind checks each option by its own id and does not
   * check that it sits inside that group.
   */
  @NonNull
  public final RadioButton optionRingOnly;

  @NonNull
  public final RadioButton optionRingPlusProgram;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout rootCont;

  @NonNull
  public final AppScrollView scrollContent;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView txtCart;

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

  @NonNull
  public final AppTextView txtTotal;

  /**
   * A platform TextureView. bind only checks that it exists, not anything about its surface.
   */
  @NonNull
  public final TextureView videoBackground;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final RadioGroup waitlistOptions;

  /**
   * Plain TextView here and for waitlistTitle, unlike the AppTextView used for the other text
   * fields, so AppTextView methods are not available on these two.
   */
  @NonNull
  public final TextView waitlistSubtitle;

  @NonNull
  public final TextView waitlistTitle;

  /**
   * Last in bind's order, so it is checked only after every other id has been found.
   */
  @NonNull
  public final AppTextView lorladorLogoTv;

  /**
   * Stores each argument as it is, with no checks, relying on bind to have rejected nulls first.
   * The argument order must match the call in bind exactly. Many neighbours share a type, such as
   * the runs of AppTextView and FrameLayout, so a swap would still compile and would silently
   * point a field at the wrong view.
   */
  private ScreenServiceInfoBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView bookingForLabel, @NonNull FrameLayout bottomSheetWaitlist,
      @NonNull SVGImageView btnAdd, @NonNull SVGImageView btnAddProfile, @NonNull AppButton btnCTA,
      @NonNull LinearLayout btnCart, @NonNull SVGImageView btnCartIcon,
      @NonNull SVGImageView btnChatLeft, @NonNull SVGImageView btnChatRight,
      @NonNull SVGImageView btnClose, @NonNull ImageView btnCloseWaitlistSheet,
      @NonNull AppButton btnConfirm, @NonNull SVGImageView btnMuteUnmute,
      @NonNull AppTextView btnSelectTest, @NonNull AppTextView btnUpload, @NonNull LinearLayout cart,
      @NonNull LinearLayout cartProfiles, @NonNull Space cartSpacer, @NonNull FrameLayout contCart,
      @NonNull FrameLayout contCartReview, @NonNull FrameLayout contChatLeft,
      @NonNull FrameLayout contChatRight, @NonNull LinearLayout contHeader,
      @NonNull ConstraintLayout contHeaderLayout, @NonNull LinearLayout contLabTestButtons,
      @NonNull FrameLayout contProfiles, @NonNull LinearLayout contTags,
      @NonNull FrameLayout contentContainer, @NonNull FeaturedContentView contentDetails,
      @NonNull LinearLayout contentLayout, @NonNull Space contentSpacer,
      @NonNull LinearLayout durationLayout, @NonNull Guideline expandGuideline,
      @NonNull Button getEarlyAccessButton, @NonNull ImageView headerPlaceholderImage,
      @NonNull ImageView iconDuration, @NonNull ImageView iconLabel, @NonNull ImageView iconService,
      @NonNull FrameLayout indDragBtm, @NonNull FrameLayout indDragTop,
      @NonNull LinearLayout labelLayout, @NonNull RecyclerView listCartReview,
      @NonNull RecyclerView listProfiles, @NonNull RadioButton optionRingOnly,
      @NonNull RadioButton optionRingPlusProgram, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout rootCont, @NonNull AppScrollView scrollContent,
      @NonNull AppTextView titleTv, @NonNull AppTextView txtCart, @NonNull AppTextView txtDescription,
      @NonNull AppTextView txtDuration, @NonNull AppTextView txtLabel, @NonNull AppTextView txtPrice,
      @NonNull AppTextView txtTitle, @NonNull AppTextView txtTotal,
      @NonNull TextureView videoBackground, @NonNull FrameLayout videoFrameLayout,
      @NonNull RadioGroup waitlistOptions, @NonNull TextView waitlistSubtitle,
      @NonNull TextView waitlistTitle, @NonNull AppTextView lorladorLogoTv) {
    // The assignments carry no logic. rootView is the root itself, and every other field is a
    // descendant found by id.
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.bookingForLabel = bookingForLabel;
    this.bottomSheetWaitlist = bottomSheetWaitlist;
    this.btnAdd = btnAdd;
    this.btnAddProfile = btnAddProfile;
    this.btnCTA = btnCTA;
    this.btnCart = btnCart;
    this.btnCartIcon = btnCartIcon;
    this.btnChatLeft = btnChatLeft;
    this.btnChatRight = btnChatRight;
    this.btnClose = btnClose;
    this.btnCloseWaitlistSheet = btnCloseWaitlistSheet;
    this.btnConfirm = btnConfirm;
    this.btnMuteUnmute = btnMuteUnmute;
    this.btnSelectTest = btnSelectTest;
    this.btnUpload = btnUpload;
    this.cart = cart;
    this.cartProfiles = cartProfiles;
    this.cartSpacer = cartSpacer;
    this.contCart = contCart;
    this.contCartReview = contCartReview;
    this.contChatLeft = contChatLeft;
    this.contChatRight = contChatRight;
    this.contHeader = contHeader;
    this.contHeaderLayout = contHeaderLayout;
    this.contLabTestButtons = contLabTestButtons;
    this.contProfiles = contProfiles;
    this.contTags = contTags;
    this.contentContainer = contentContainer;
    this.contentDetails = contentDetails;
    this.contentLayout = contentLayout;
    this.contentSpacer = contentSpacer;
    this.durationLayout = durationLayout;
    this.expandGuideline = expandGuideline;
    this.getEarlyAccessButton = getEarlyAccessButton;
    this.headerPlaceholderImage = headerPlaceholderImage;
    this.iconDuration = iconDuration;
    this.iconLabel = iconLabel;
    this.iconService = iconService;
    this.indDragBtm = indDragBtm;
    this.indDragTop = indDragTop;
    this.labelLayout = labelLayout;
    this.listCartReview = listCartReview;
    this.listProfiles = listProfiles;
    this.optionRingOnly = optionRingOnly;
    this.optionRingPlusProgram = optionRingPlusProgram;
    this.relativeLayout = relativeLayout;
    this.rootCont = rootCont;
    this.scrollContent = scrollContent;
    this.titleTv = titleTv;
    this.txtCart = txtCart;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtLabel = txtLabel;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.videoBackground = videoBackground;
    this.videoFrameLayout = videoFrameLayout;
    this.waitlistOptions = waitlistOptions;
    this.waitlistSubtitle = waitlistSubtitle;
    this.waitlistTitle = waitlistTitle;
    this.lorladorLogoTv = lorladorLogoTv;
  }

  /**
   * Narrows ViewBinding's View return type to SlidingFrameLayout, so callers get that class's
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the root gets no
   * layout params from a parent, so whoever adds it later must supply them.
   */
  @NonNull
  public static ScreenServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates screen_service_info and binds it. When attachToParent is true, parent must be
   * non-null, because it is used directly for addView.
   */
  @NonNull
  public static ScreenServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With a parent, the inflater still
    // builds layout params for the root from it. With false it returns the layout root rather than
    // the parent, and the layout root is what bind needs as its search root.
    View root = inflater.inflate(R.layout.screen_service_info, parent, false);
    if (attachToParent) {
      // Attached before binding, so if bind then throws, the view stays added to parent.
      parent.addView(root);
    }
    // bind receives the layout root, so ids are searched beneath it rather than across all of
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds the required ids, not only one made by
   * inflate. Lookups run in the order of the fields, and the first absent id stops the search, so
   * one call reports only one missing view. A view that is present but of the wrong class throws
   * ClassCastException at its assignment instead. A root that is not a SlidingFrameLayout fails
   * only at the final constructor call, after every lookup has passed.
   */
  @NonNull
  public static ScreenServiceInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block lets each failed check jump straight to the error path with break. The
    // block ends with a return, so the code after it runs only through a break.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that was not
      // found.
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if backButton is found but this lookup returns null, id stays R.id.background,
      // and the exception message ends with that id's resource name.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bookingForLabel;
      AppTextView bookingForLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingForLabel == null) {
        break missingId;
      }

      id = R.id.bottomSheetWaitlist;
      FrameLayout bottomSheetWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWaitlist == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      SVGImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddProfile;
      SVGImageView btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      AppButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.btnCart;
      LinearLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnCartIcon;
      SVGImageView btnCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCartIcon == null) {
        break missingId;
      }

      id = R.id.btnChatLeft;
      SVGImageView btnChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnChatLeft == null) {
        break missingId;
      }

      id = R.id.btnChatRight;
      SVGImageView btnChatRight = ViewBindings.findChildViewById(rootView, id);
      if (btnChatRight == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SVGImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseWaitlistSheet;
      ImageView btnCloseWaitlistSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWaitlistSheet == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnMuteUnmute;
      SVGImageView btnMuteUnmute = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteUnmute == null) {
        break missingId;
      }

      id = R.id.btnSelectTest;
      AppTextView btnSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTest == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cart;
      LinearLayout cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cartProfiles;
      LinearLayout cartProfiles = ViewBindings.findChildViewById(rootView, id);
      if (cartProfiles == null) {
        break missingId;
      }

      id = R.id.cartSpacer;
      Space cartSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cartSpacer == null) {
        break missingId;
      }

      id = R.id.contCart;
      FrameLayout contCart = ViewBindings.findChildViewById(rootView, id);
      if (contCart == null) {
        break missingId;
      }

      id = R.id.contCartReview;
      FrameLayout contCartReview = ViewBindings.findChildViewById(rootView, id);
      if (contCartReview == null) {
        break missingId;
      }

      id = R.id.contChatLeft;
      FrameLayout contChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (contChatLeft == null) {
        break missingId;
      }

      id = R.id.contChatRight;
      FrameLayout contChatRight = ViewBindings.findChildViewById(rootView, id);
      if (contChatRight == null) {
        break missingId;
      }

      id = R.id.contHeader;
      LinearLayout contHeader = ViewBindings.findChildViewById(rootView, id);
      if (contHeader == null) {
        break missingId;
      }

      id = R.id.contHeaderLayout;
      ConstraintLayout contHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (contHeaderLayout == null) {
        break missingId;
      }

      id = R.id.contLabTestButtons;
      LinearLayout contLabTestButtons = ViewBindings.findChildViewById(rootView, id);
      if (contLabTestButtons == null) {
        break missingId;
      }

      id = R.id.contProfiles;
      FrameLayout contProfiles = ViewBindings.findChildViewById(rootView, id);
      if (contProfiles == null) {
        break missingId;
      }

      id = R.id.contTags;
      LinearLayout contTags = ViewBindings.findChildViewById(rootView, id);
      if (contTags == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentDetails;
      FeaturedContentView contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentSpacer;
      Space contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.expandGuideline;
      Guideline expandGuideline = ViewBindings.findChildViewById(rootView, id);
      if (expandGuideline == null) {
        break missingId;
      }

      // Assigned to a Button variable, so any Button subclass under this id also passes the cast.
      id = R.id.getEarlyAccessButton;
      Button getEarlyAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (getEarlyAccessButton == null) {
        break missingId;
      }

      id = R.id.headerPlaceholderImage;
      ImageView headerPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (headerPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.iconDuration;
      ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDuration == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      ImageView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iconService;
      ImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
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

      id = R.id.listCartReview;
      RecyclerView listCartReview = ViewBindings.findChildViewById(rootView, id);
      if (listCartReview == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      RecyclerView listProfiles = ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      // The radio options are looked up from rootView like every other view, not through
      // waitlistOptions, so their place in the tree does not matter to bind.
      id = R.id.optionRingOnly;
      RadioButton optionRingOnly = ViewBindings.findChildViewById(rootView, id);
      if (optionRingOnly == null) {
        break missingId;
      }

      id = R.id.optionRingPlusProgram;
      RadioButton optionRingPlusProgram = ViewBindings.findChildViewById(rootView, id);
      if (optionRingPlusProgram == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rootCont;
      ConstraintLayout rootCont = ViewBindings.findChildViewById(rootView, id);
      if (rootCont == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      AppScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.txtCart;
      AppTextView txtCart = ViewBindings.findChildViewById(rootView, id);
      if (txtCart == null) {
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

      id = R.id.txtTotal;
      AppTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      TextureView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoFrameLayout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.waitlistOptions;
      RadioGroup waitlistOptions = ViewBindings.findChildViewById(rootView, id);
      if (waitlistOptions == null) {
        break missingId;
      }

      id = R.id.waitlistSubtitle;
      TextView waitlistSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (waitlistSubtitle == null) {
        break missingId;
      }

      id = R.id.waitlistTitle;
      TextView waitlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitlistTitle == null) {
        break missingId;
      }

      // Final lookup. Getting past this check means every required view was found.
      id = R.id.lorladorLogoTv;
      AppTextView lorladorLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (lorladorLogoTv == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups. A root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new ScreenServiceInfoBinding((SlidingFrameLayout) rootView, backButton, background,
          bookingForLabel, bottomSheetWaitlist, btnAdd, btnAddProfile, btnCTA, btnCart,
          btnCartIcon, btnChatLeft, btnChatRight, btnClose, btnCloseWaitlistSheet, btnConfirm,
          btnMuteUnmute, btnSelectTest, btnUpload, cart, cartProfiles, cartSpacer, contCart,
          contCartReview, contChatLeft, contChatRight, contHeader, contHeaderLayout,
          contLabTestButtons, contProfiles, contTags, contentContainer, contentDetails,
          contentLayout, contentSpacer, durationLayout, expandGuideline, getEarlyAccessButton,
          headerPlaceholderImage, iconDuration, iconLabel, iconService, indDragBtm, indDragTop,
          labelLayout, listCartReview, listProfiles, optionRingOnly, optionRingPlusProgram,
          relativeLayout, rootCont, scrollContent, titleTv, txtCart, txtDescription, txtDuration,
          txtLabel, txtPrice, txtTitle, txtTotal, videoBackground, videoFrameLayout,
          waitlistOptions, waitlistSubtitle, waitlistTitle, lorladorLogoTv);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name in
    // package:type/entry form, so the message names the view, for example ending in id/backButton
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

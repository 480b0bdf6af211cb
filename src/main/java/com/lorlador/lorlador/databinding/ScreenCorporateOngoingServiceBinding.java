/*
 * Holds typed references to the root and the named descendants of the
 * screen_corporate_ongoing_service layout, so callers reach each view through a field instead of
 * repeated id lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind resolves each id under the root in a fixed order and passes the results to
 * the private constructor. bind stops at the first id it cannot find and throws, so an instance
 * exists only when all of its views were found. The instance keeps no other state, and its fields
 * never change after construction.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only the ids resolved in bind are exposed; any other view in the tree must still be looked up on
 * getRoot().
 */
public final class ScreenCorporateOngoingServiceBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot(); bind casts it to
   * ConstraintLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGImageView closeButton;

  @NonNull
  public final LinearLayout contentBg;

  @NonNull
  public final AppTextView corpName;

  @NonNull
  public final AppTextView date;

  @NonNull
  public final RelativeLayout dateCard;

  /**
   * Resolved from R.id.date_icon, a different id from the one behind iconDate, so keep the two
   * apart when editing the layout.
   */
  @NonNull
  public final SVGImageView dateIcon;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView detailDesc;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final FrameLayout detailIconLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final SVGImageView detailQRExpandArrow;

  @NonNull
  public final RelativeLayout detailQrCard;

  @NonNull
  public final CircleImageView detailQrProfilePic;

  @NonNull
  public final LinearLayout detailTimer;

  @NonNull
  public final AppTextView employeeNo;

  @NonNull
  public final AppTextView footerDesc;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppTextView footerNotice;

  @NonNull
  public final LinearLayout footerNoticeLayout;

  @NonNull
  public final LinearLayout fullBg;

  @NonNull
  public final LinearLayout headerBg;

  @NonNull
  public final LinearLayout headerCard;

  /**
   * Resolved from R.id.icon_date, not from date_icon; it is a separate view from dateIcon.
   */
  @NonNull
  public final SVGImageView iconDate;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView mainQR;

  @NonNull
  public final AppTextView mainQRDate;

  @NonNull
  public final AppTextView mainQRDescription;

  @NonNull
  public final AppTextView mainQREmployeeNo;

  @NonNull
  public final SVGImageView mainQRExpandArrow;

  @NonNull
  public final FrameLayout mainQrCard;

  @NonNull
  public final AppTextView mainQrName;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView onGoingService;

  @NonNull
  public final AppTextView onGoingServiceDesc;

  /**
   * A plain RecyclerView reference; bind attaches no adapter to it, so populating it is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView onGoingServiceRecycler;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatImageView qr;

  @NonNull
  public final AppTextView timer;

  @NonNull
  public final SVGImageView timerBg;

  @NonNull
  public final ProgressBar timerProgress;

  /**
   * Only stores its arguments, and bind supplies them in this parameter order. Adding a view means
   * changing this parameter list, the assignments below and the constructor call in bind together.
   */
  private ScreenCorporateOngoingServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGImageView closeButton, @NonNull LinearLayout contentBg,
      @NonNull AppTextView corpName, @NonNull AppTextView date, @NonNull RelativeLayout dateCard,
      @NonNull SVGImageView dateIcon, @NonNull AppTextView description,
      @NonNull AppTextView detailDesc, @NonNull AppCompatImageView detailIcon,
      @NonNull FrameLayout detailIconLayout, @NonNull LinearLayout detailLayout,
      @NonNull SVGImageView detailQRExpandArrow, @NonNull RelativeLayout detailQrCard,
      @NonNull CircleImageView detailQrProfilePic, @NonNull LinearLayout detailTimer,
      @NonNull AppTextView employeeNo, @NonNull AppTextView footerDesc,
      @NonNull AppCompatImageView footerIcon, @NonNull LinearLayout footerLayout,
      @NonNull AppTextView footerNotice, @NonNull LinearLayout footerNoticeLayout,
      @NonNull LinearLayout fullBg, @NonNull LinearLayout headerBg,
      @NonNull LinearLayout headerCard, @NonNull SVGImageView iconDate,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView mainQR,
      @NonNull AppTextView mainQRDate, @NonNull AppTextView mainQRDescription,
      @NonNull AppTextView mainQREmployeeNo, @NonNull SVGImageView mainQRExpandArrow,
      @NonNull FrameLayout mainQrCard, @NonNull AppTextView mainQrName, @NonNull AppTextView name,
      @NonNull AppTextView onGoingService, @NonNull AppTextView onGoingServiceDesc,
      @NonNull RecyclerView onGoingServiceRecycler, @NonNull CircleImageView profilePic,
      @NonNull AppCompatImageView qr, @NonNull AppTextView timer, @NonNull SVGImageView timerBg,
      @NonNull ProgressBar timerProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentBg = contentBg;
    this.corpName = corpName;
    this.date = date;
    this.dateCard = dateCard;
    this.dateIcon = dateIcon;
    this.description = description;
    this.detailDesc = detailDesc;
    this.detailIcon = detailIcon;
    this.detailIconLayout = detailIconLayout;
    this.detailLayout = detailLayout;
    this.detailQRExpandArrow = detailQRExpandArrow;
    this.detailQrCard = detailQrCard;
    this.detailQrProfilePic = detailQrProfilePic;
    this.detailTimer = detailTimer;
    this.employeeNo = employeeNo;
    this.footerDesc = footerDesc;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.footerNotice = footerNotice;
    this.footerNoticeLayout = footerNoticeLayout;
    this.fullBg = fullBg;
    this.headerBg = headerBg;
    this.headerCard = headerCard;
    this.iconDate = iconDate;
    this.mainLayout = mainLayout;
    this.mainQR = mainQR;
    this.mainQRDate = mainQRDate;
    this.mainQRDescription = mainQRDescription;
    this.mainQREmployeeNo = mainQREmployeeNo;
    this.mainQRExpandArrow = mainQRExpandArrow;
    this.mainQrCard = mainQrCard;
    this.mainQrName = mainQrName;
    this.name = name;
    this.onGoingService = onGoingService;
    this.onGoingServiceDesc = onGoingServiceDesc;
    this.onGoingServiceRecycler = onGoingServiceRecycler;
    this.profilePic = profilePic;
    this.qr = qr;
    this.timer = timer;
    this.timerBg = timerBg;
    this.timerProgress = timerProgress;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater builds no
   * LayoutParams for the root, so layout_ attributes on the root element have no effect until the
   * view is added to a container.
   */
  @NonNull
  public static ScreenCorporateOngoingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ScreenCorporateOngoingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching but still receives parent, which lets it create
    // LayoutParams for the root that match the parent's type. Attaching is done by hand below so
    // the result is the layout's own root; inflate would return the parent itself when asked to
    // attach.
    View root = inflater.inflate(R.layout.screen_corporate_ongoing_service, parent, false);
    // addView appends the root as the parent's last child, using the LayoutParams set during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, such as a root inflated elsewhere.
   * It throws NullPointerException naming the first missing id. It throws ClassCastException if
   * the root or a found view has an unexpected class.
   */
  @NonNull
  public static ScreenCorporateOngoingServiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each lookup, so after a break it names the
    // view that was missing.
    int id;
    // Labeled block used as an early exit. Every failed lookup breaks out to the throw below, and
    // reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the children of the root and their subtrees, so the root itself
      // is never matched, and it returns null when nothing has the id. The result is cast to
      // SVGImageView on assignment, so a view of another class with this id throws
      // ClassCastException here instead of returning null.
      SVGImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and later ids are not checked after a failure, so only the
      // first absent id is ever reported.
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentBg;
      LinearLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.corpName;
      AppTextView corpName = ViewBindings.findChildViewById(rootView, id);
      if (corpName == null) {
        break missingId;
      }

      id = R.id.date;
      AppTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateCard;
      RelativeLayout dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      // The resource id is date_icon while the field is dateIcon; a rename in the layout must be
      // matched here.
      id = R.id.date_icon;
      SVGImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailDesc;
      AppTextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      AppCompatImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detailIconLayout;
      FrameLayout detailIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailIconLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailQRExpandArrow;
      SVGImageView detailQRExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailQRExpandArrow == null) {
        break missingId;
      }

      id = R.id.detailQrCard;
      RelativeLayout detailQrCard = ViewBindings.findChildViewById(rootView, id);
      if (detailQrCard == null) {
        break missingId;
      }

      id = R.id.detailQrProfilePic;
      CircleImageView detailQrProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (detailQrProfilePic == null) {
        break missingId;
      }

      id = R.id.detailTimer;
      LinearLayout detailTimer = ViewBindings.findChildViewById(rootView, id);
      if (detailTimer == null) {
        break missingId;
      }

      id = R.id.employeeNo;
      AppTextView employeeNo = ViewBindings.findChildViewById(rootView, id);
      if (employeeNo == null) {
        break missingId;
      }

      id = R.id.footerDesc;
      AppTextView footerDesc = ViewBindings.findChildViewById(rootView, id);
      if (footerDesc == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerNotice;
      AppTextView footerNotice = ViewBindings.findChildViewById(rootView, id);
      if (footerNotice == null) {
        break missingId;
      }

      id = R.id.footerNoticeLayout;
      LinearLayout footerNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerNoticeLayout == null) {
        break missingId;
      }

      id = R.id.fullBg;
      LinearLayout fullBg = ViewBindings.findChildViewById(rootView, id);
      if (fullBg == null) {
        break missingId;
      }

      id = R.id.headerBg;
      LinearLayout headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.headerCard;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      // icon_date is looked up separately from date_icon above, and both must exist for bind to
      // succeed.
      id = R.id.icon_date;
      SVGImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      // The root is used as mainLayout directly, without a lookup. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, before the remaining ids are
      // checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainQR;
      AppCompatImageView mainQR = ViewBindings.findChildViewById(rootView, id);
      if (mainQR == null) {
        break missingId;
      }

      id = R.id.mainQRDate;
      AppTextView mainQRDate = ViewBindings.findChildViewById(rootView, id);
      if (mainQRDate == null) {
        break missingId;
      }

      id = R.id.mainQRDescription;
      AppTextView mainQRDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainQRDescription == null) {
        break missingId;
      }

      id = R.id.mainQREmployeeNo;
      AppTextView mainQREmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (mainQREmployeeNo == null) {
        break missingId;
      }

      id = R.id.mainQRExpandArrow;
      SVGImageView mainQRExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainQRExpandArrow == null) {
        break missingId;
      }

      id = R.id.mainQrCard;
      FrameLayout mainQrCard = ViewBindings.findChildViewById(rootView, id);
      if (mainQrCard == null) {
        break missingId;
      }

      id = R.id.mainQrName;
      AppTextView mainQrName = ViewBindings.findChildViewById(rootView, id);
      if (mainQrName == null) {
        break missingId;
      }

      id = R.id.name;
      // name and mainQrName, like employeeNo and mainQREmployeeNo, are distinct views resolved
      // from separate ids.
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onGoingService;
      AppTextView onGoingService = ViewBindings.findChildViewById(rootView, id);
      if (onGoingService == null) {
        break missingId;
      }

      id = R.id.onGoingServiceDesc;
      AppTextView onGoingServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (onGoingServiceDesc == null) {
        break missingId;
      }

      id = R.id.onGoingServiceRecycler;
      RecyclerView onGoingServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onGoingServiceRecycler == null) {
        break missingId;
      }

      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.qr;
      AppCompatImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.timer;
      AppTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerBg;
      SVGImageView timerBg = ViewBindings.findChildViewById(rootView, id);
      if (timerBg == null) {
        break missingId;
      }

      // Last lookup; reaching the return below requires every lookup above to have found its view.
      id = R.id.timerProgress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many arguments share
      // the AppTextView type, so swapping two of them would still compile and bind the wrong views
      // to the fields.
      return new ScreenCorporateOngoingServiceBinding((ConstraintLayout) rootView, closeButton,
          contentBg, corpName, date, dateCard, dateIcon, description, detailDesc, detailIcon,
          detailIconLayout, detailLayout, detailQRExpandArrow, detailQrCard, detailQrProfilePic,
          detailTimer, employeeNo, footerDesc, footerIcon, footerLayout, footerNotice,
          footerNoticeLayout, fullBg, headerBg, headerCard, iconDate, mainLayout, mainQR,
          mainQRDate, mainQRDescription, mainQREmployeeNo, mainQRExpandArrow, mainQrCard,
          mainQrName, name, onGoingService, onGoingServiceDesc, onGoingServiceRecycler, profilePic,
          qr, timer, timerBg, timerProgress);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message. If
    // the id is unknown to the root's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

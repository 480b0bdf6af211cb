/*
 * Binds one inflated history-detail row layout to typed references for its child views, so callers
 * reach each widget through a field instead of looking it up by id. Data flows one way: inflate
 * turns the layout resource into a view tree, bind walks that tree and collects the views, and the
 * private constructor stores them in final fields. A binding exists only if every lookup in bind
 * succeeded, so no field is ever null. No state is shared beyond these references and the root,
 * and nothing in the class changes after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance holds references into exactly one view tree, the one passed to bind, so a row that
 * is inflated again needs a new binding rather than reuse of an old one.
 */
public final class ViewholderHistoryDetailServiceBinding implements ViewBinding {
  /**
   * The outer container of the row, kept private and exposed only through getRoot, which returns
   * it as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; the annotation holds because
   * bind refuses to build a binding while any of these views is absent.
   */
  @NonNull
  public final AppTextView amount;

  @NonNull
  public final LinearLayout bookingFeeContainer;

  @NonNull
  public final AppTextView bookingFeeText;

  /**
   * Declared as plain View, so any widget type placed under R.id.divider is accepted; every other
   * field fixes a concrete type that the layout must match.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppTextView duration;

  @NonNull
  public final LinearLayout durationContainer;

  /**
   * Bound from R.id.end_time, so a rename in the layout changes the id in bind, not this field
   * name.
   */
  @NonNull
  public final AppTextView endTime;

  @NonNull
  public final AppTextView extension;

  @NonNull
  public final LinearLayout extensionContainer;

  /**
   * extraView1 to extraView3 are three separate ImageView fields, each tied to its own id, so code
   * that treats them as a set has to name each one.
   */
  @NonNull
  public final ImageView extraView1;

  @NonNull
  public final ImageView extraView2;

  @NonNull
  public final ImageView extraView3;

  @NonNull
  public final LinearLayout extrasContainer;

  @NonNull
  public final AppTextView extrasText;

  @NonNull
  public final AppTextView lblDiscount;

  @NonNull
  public final AppTextView lblFor;

  @NonNull
  public final AppTextView lblLocation;

  @NonNull
  public final AppTextView lblPayment;

  @NonNull
  public final AppTextView lblPromo;

  @NonNull
  public final AppTextView lblProvider;

  @NonNull
  public final AppTextView lblRating;

  @NonNull
  public final AppTextView lblStatus;

  @NonNull
  public final AppTextView lblSubtotal;

  @NonNull
  public final AppTextView lblTime;

  @NonNull
  public final AppTextView lblTotal;

  /**
   * Bound from R.id.massage_type, with the neighbouring massageTypeIcon bound from
   * R.id.massage_type_icon.
   */
  @NonNull
  public final AppTextView massageType;

  @NonNull
  public final ImageView massageTypeIcon;

  @NonNull
  public final AppTextView numberProfile;

  @NonNull
  public final LinearLayout packageContainer;

  @NonNull
  public final AppTextView packageText;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final FrameLayout paymentIconSection;

  @NonNull
  public final AppTextView paymentMethod;

  @NonNull
  public final RecyclerView paymentRecycler;

  @NonNull
  public final SVGImageView plusIcon;

  @NonNull
  public final AppTextView promo;

  /**
   * Bound from R.id.providerIcon, while providerIcon1 below comes from R.id.provider_icon; the two
   * ids differ only in spelling, and both views are required.
   */
  @NonNull
  public final CircleImageView providerIcon;

  /**
   * The suffix 1 separates this field from providerIcon; its id is R.id.provider_icon, and mixing
   * the two up would update the wrong image.
   */
  @NonNull
  public final CircleImageView providerIcon1;

  @NonNull
  public final AppTextView providerName;

  /**
   * Bound from R.id.provider_name, a separate view from providerName, which is bound from
   * R.id.providerName.
   */
  @NonNull
  public final AppTextView providerName1;

  @NonNull
  public final AppTextView providerRating;

  /**
   * rating1 to rating5 are five independent SVGImageView references, one per id, held in separate
   * fields and not in an array.
   */
  @NonNull
  public final SVGImageView rating1;

  @NonNull
  public final SVGImageView rating2;

  @NonNull
  public final SVGImageView rating3;

  @NonNull
  public final SVGImageView rating4;

  @NonNull
  public final SVGImageView rating5;

  @NonNull
  public final AppTextView serviceFormatName;

  @NonNull
  public final CircleImageView serviceIcon;

  @NonNull
  public final AppTextView serviceName;

  @NonNull
  public final AppTextView sessionForProfile;

  @NonNull
  public final AppTextView sessionLocation;

  @NonNull
  public final AppTextView sessionPromo;

  @NonNull
  public final AppTextView sessionStatus;

  @NonNull
  public final AppTextView sessionTime;

  /**
   * Bound from R.id.start_time, counterpart of endTime.
   */
  @NonNull
  public final AppTextView startTime;

  @NonNull
  public final AppTextView tip;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final AppTextView transactionDiscount;

  @NonNull
  public final AppTextView transactionSubtotal;

  @NonNull
  public final AppTextView transactionTotal;

  /**
   * Private so that bind is the only way to create a binding, which is what guarantees that every
   * argument was found and is non-null.
   */
  private ViewholderHistoryDetailServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView amount, @NonNull LinearLayout bookingFeeContainer,
      @NonNull AppTextView bookingFeeText, @NonNull View divider, @NonNull AppTextView duration,
      @NonNull LinearLayout durationContainer, @NonNull AppTextView endTime,
      @NonNull AppTextView extension, @NonNull LinearLayout extensionContainer,
      @NonNull ImageView extraView1, @NonNull ImageView extraView2, @NonNull ImageView extraView3,
      @NonNull LinearLayout extrasContainer, @NonNull AppTextView extrasText,
      @NonNull AppTextView lblDiscount, @NonNull AppTextView lblFor,
      @NonNull AppTextView lblLocation, @NonNull AppTextView lblPayment,
      @NonNull AppTextView lblPromo, @NonNull AppTextView lblProvider,
      @NonNull AppTextView lblRating, @NonNull AppTextView lblStatus,
      @NonNull AppTextView lblSubtotal, @NonNull AppTextView lblTime,
      @NonNull AppTextView lblTotal, @NonNull AppTextView massageType,
      @NonNull ImageView massageTypeIcon, @NonNull AppTextView numberProfile,
      @NonNull LinearLayout packageContainer, @NonNull AppTextView packageText,
      @NonNull RelativeLayout paymentContainer, @NonNull AppCompatImageView paymentIcon,
      @NonNull FrameLayout paymentIconSection, @NonNull AppTextView paymentMethod,
      @NonNull RecyclerView paymentRecycler, @NonNull SVGImageView plusIcon,
      @NonNull AppTextView promo, @NonNull CircleImageView providerIcon,
      @NonNull CircleImageView providerIcon1, @NonNull AppTextView providerName,
      @NonNull AppTextView providerName1, @NonNull AppTextView providerRating,
      @NonNull SVGImageView rating1, @NonNull SVGImageView rating2, @NonNull SVGImageView rating3,
      @NonNull SVGImageView rating4, @NonNull SVGImageView rating5,
      @NonNull AppTextView serviceFormatName, @NonNull CircleImageView serviceIcon,
      @NonNull AppTextView serviceName, @NonNull AppTextView sessionForProfile,
      @NonNull AppTextView sessionLocation, @NonNull AppTextView sessionPromo,
      @NonNull AppTextView sessionStatus, @NonNull AppTextView sessionTime,
      @NonNull AppTextView startTime, @NonNull AppTextView tip,
      @NonNull LinearLayout tipContainer, @NonNull AppTextView transactionDiscount,
      @NonNull AppTextView transactionSubtotal, @NonNull AppTextView transactionTotal) {
    // Plain field assignments with no checks; correctness rests on bind passing each argument in
    // the same position as this parameter list.
    this.rootView = rootView;
    this.amount = amount;
    this.bookingFeeContainer = bookingFeeContainer;
    this.bookingFeeText = bookingFeeText;
    this.divider = divider;
    this.duration = duration;
    this.durationContainer = durationContainer;
    this.endTime = endTime;
    this.extension = extension;
    this.extensionContainer = extensionContainer;
    this.extraView1 = extraView1;
    this.extraView2 = extraView2;
    this.extraView3 = extraView3;
    this.extrasContainer = extrasContainer;
    this.extrasText = extrasText;
    this.lblDiscount = lblDiscount;
    this.lblFor = lblFor;
    this.lblLocation = lblLocation;
    this.lblPayment = lblPayment;
    this.lblPromo = lblPromo;
    this.lblProvider = lblProvider;
    this.lblRating = lblRating;
    this.lblStatus = lblStatus;
    this.lblSubtotal = lblSubtotal;
    this.lblTime = lblTime;
    this.lblTotal = lblTotal;
    this.massageType = massageType;
    this.massageTypeIcon = massageTypeIcon;
    this.numberProfile = numberProfile;
    this.packageContainer = packageContainer;
    this.packageText = packageText;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentIconSection = paymentIconSection;
    this.paymentMethod = paymentMethod;
    this.paymentRecycler = paymentRecycler;
    this.plusIcon = plusIcon;
    this.promo = promo;
    this.providerIcon = providerIcon;
    this.providerIcon1 = providerIcon1;
    this.providerName = providerName;
    this.providerName1 = providerName1;
    this.providerRating = providerRating;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.serviceFormatName = serviceFormatName;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
    this.sessionForProfile = sessionForProfile;
    this.sessionLocation = sessionLocation;
    this.sessionPromo = sessionPromo;
    this.sessionStatus = sessionStatus;
    this.sessionTime = sessionTime;
    this.startTime = startTime;
    this.tip = tip;
    this.tipContainer = tipContainer;
    this.transactionDiscount = transactionDiscount;
    this.transactionSubtotal = transactionSubtotal;
    this.transactionTotal = transactionTotal;
  }

  /**
   * Returns the same root view object that bind received, typed as LinearLayout, so callers can
   * hand it to a ViewHolder or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach; with a null parent,
   * LayoutInflater cannot resolve the root's layout_ attributes against a container, so the caller
   * has to supply layout parameters when adding the root later.
   */
  @NonNull
  public static ViewholderHistoryDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from being dereferenced in the attach branch below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and binds it; parent, when given, supplies layout parameters, and
   * attachToParent decides whether the root is added to it right away.
   */
  @NonNull
  public static ViewholderHistoryDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned root is the row itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.viewholder_history_detail_service, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it and
    // a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, such as a root inflated elsewhere; the
   * root must be a LinearLayout and must contain every required child id, or an exception is
   * thrown and nothing is returned.
   */
  @NonNull
  public static ViewholderHistoryDetailServiceBinding bind(@NonNull View rootView) {
    // Looks up every required child view in order and stops at the first one that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error code
    // after the block; id keeps the last id tried, which is the one that was missing.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that could not be
      // found; for example, if amount is absent, id is still R.id.amount when the block ends.
      id = R.id.amount;
      AppTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bookingFeeContainer;
      LinearLayout bookingFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingFeeContainer == null) {
        break missingId;
      }

      id = R.id.bookingFeeText;
      AppTextView bookingFeeText = ViewBindings.findChildViewById(rootView, id);
      if (bookingFeeText == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so the declared local type acts as an unchecked cast at this
      // assignment; a widget of a different type under a required id throws ClassCastException
      // here instead of the missing-view error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      AppTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationContainer;
      LinearLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.extension;
      AppTextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.extensionContainer;
      LinearLayout extensionContainer = ViewBindings.findChildViewById(rootView, id);
      if (extensionContainer == null) {
        break missingId;
      }

      id = R.id.extraView1;
      ImageView extraView1 = ViewBindings.findChildViewById(rootView, id);
      if (extraView1 == null) {
        break missingId;
      }

      id = R.id.extraView2;
      ImageView extraView2 = ViewBindings.findChildViewById(rootView, id);
      if (extraView2 == null) {
        break missingId;
      }

      id = R.id.extraView3;
      ImageView extraView3 = ViewBindings.findChildViewById(rootView, id);
      if (extraView3 == null) {
        break missingId;
      }

      id = R.id.extrasContainer;
      LinearLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasContainer == null) {
        break missingId;
      }

      id = R.id.extrasText;
      AppTextView extrasText = ViewBindings.findChildViewById(rootView, id);
      if (extrasText == null) {
        break missingId;
      }

      id = R.id.lblDiscount;
      AppTextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lblFor;
      AppTextView lblFor = ViewBindings.findChildViewById(rootView, id);
      if (lblFor == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      AppTextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblPayment;
      AppTextView lblPayment = ViewBindings.findChildViewById(rootView, id);
      if (lblPayment == null) {
        break missingId;
      }

      id = R.id.lblPromo;
      AppTextView lblPromo = ViewBindings.findChildViewById(rootView, id);
      if (lblPromo == null) {
        break missingId;
      }

      id = R.id.lblProvider;
      AppTextView lblProvider = ViewBindings.findChildViewById(rootView, id);
      if (lblProvider == null) {
        break missingId;
      }

      id = R.id.lblRating;
      AppTextView lblRating = ViewBindings.findChildViewById(rootView, id);
      if (lblRating == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      AppTextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      AppTextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.lblTime;
      AppTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      AppTextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.massage_type;
      AppTextView massageType = ViewBindings.findChildViewById(rootView, id);
      if (massageType == null) {
        break missingId;
      }

      id = R.id.massage_type_icon;
      ImageView massageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (massageTypeIcon == null) {
        break missingId;
      }

      id = R.id.numberProfile;
      AppTextView numberProfile = ViewBindings.findChildViewById(rootView, id);
      if (numberProfile == null) {
        break missingId;
      }

      id = R.id.packageContainer;
      LinearLayout packageContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageContainer == null) {
        break missingId;
      }

      id = R.id.packageText;
      AppTextView packageText = ViewBindings.findChildViewById(rootView, id);
      if (packageText == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentIconSection;
      FrameLayout paymentIconSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconSection == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      AppTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentRecycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      SVGImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.promo;
      AppTextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.providerIcon;
      CircleImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      // This lookup and R.id.providerIcon above are distinct ids; if the layout kept only one of
      // them, bind would stop at the missing one and report it.
      id = R.id.provider_icon;
      CircleImageView providerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon1 == null) {
        break missingId;
      }

      id = R.id.providerName;
      AppTextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.provider_name;
      AppTextView providerName1 = ViewBindings.findChildViewById(rootView, id);
      if (providerName1 == null) {
        break missingId;
      }

      id = R.id.providerRating;
      AppTextView providerRating = ViewBindings.findChildViewById(rootView, id);
      if (providerRating == null) {
        break missingId;
      }

      id = R.id.rating1;
      SVGImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      SVGImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      SVGImageView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      SVGImageView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      SVGImageView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.serviceFormatName;
      AppTextView serviceFormatName = ViewBindings.findChildViewById(rootView, id);
      if (serviceFormatName == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      CircleImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceName;
      AppTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.sessionForProfile;
      AppTextView sessionForProfile = ViewBindings.findChildViewById(rootView, id);
      if (sessionForProfile == null) {
        break missingId;
      }

      id = R.id.sessionLocation;
      AppTextView sessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sessionLocation == null) {
        break missingId;
      }

      id = R.id.sessionPromo;
      AppTextView sessionPromo = ViewBindings.findChildViewById(rootView, id);
      if (sessionPromo == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      AppTextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      AppTextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tip;
      AppTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.transactionDiscount;
      AppTextView transactionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscount == null) {
        break missingId;
      }

      id = R.id.transactionSubtotal;
      AppTextView transactionSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtotal == null) {
        break missingId;
      }

      id = R.id.transactionTotal;
      AppTextView transactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (transactionTotal == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast makes the root's type a
      // requirement as well: a root that is not a LinearLayout throws ClassCastException here,
      // after all child lookups have succeeded.
      return new ViewholderHistoryDetailServiceBinding((LinearLayout) rootView, amount,
          bookingFeeContainer, bookingFeeText, divider, duration, durationContainer, endTime,
          extension, extensionContainer, extraView1, extraView2, extraView3, extrasContainer,
          extrasText, lblDiscount, lblFor, lblLocation, lblPayment, lblPromo, lblProvider,
          lblRating, lblStatus, lblSubtotal, lblTime, lblTotal, massageType, massageTypeIcon,
          numberProfile, packageContainer, packageText, paymentContainer, paymentIcon,
          paymentIconSection, paymentMethod, paymentRecycler, plusIcon, promo, providerIcon,
          providerIcon1, providerName, providerName1, providerRating, rating1, rating2, rating3,
          rating4, rating5, serviceFormatName, serviceIcon, serviceName, sessionForProfile,
          sessionLocation, sessionPromo, sessionStatus, sessionTime, startTime, tip, tipContainer,
          transactionDiscount, transactionSubtotal, transactionTotal);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.lorlador.lorlador:id/amount, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first failure; if both
    // amount and tip are absent, the message names amount, which is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views shared by the therapist-waiting screens (therapist card, service and add-on
 * cards, referral, in-app messaging, call and cancel controls) onto a TherapistWaitingScreen and
 * wires their taps to its handler methods. It extends BaseAppointmentScreen_ViewBinding, and the
 * en-route and prep bindings extend it in turn; each constructor calls its parent first, and each
 * unbind clears its own level before calling its parent. Some in-app views are optional and may be
 * null for a given layout; the others are required and make construction throw when absent. After
 * unbind, target is null and a second call throws.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class TherapistWaitingScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  /**
   * Holds the same object the base binding holds, with this level's type; it is nulled in unbind
   * to mark the binding spent.
   */
  private TherapistWaitingScreen target;

  /**
   * This field is set only when the layout has an inAppMessageButton, so unbind must null-check
   * it.
   */
  private View inAppMessageButtonClickView;

  private View therapistIconClickView;

  private View inAppButtonClickView;

  private View callButtonClickView;

  /**
   * This field is optional in the same way: it stays null when the layout lacks
   * inAppMessageCloseButton.
   */
  private View inAppMessageCloseButtonClickView;

  private View iconCaretClickView;

  private View referButtonClickView;

  public TherapistWaitingScreen_ViewBinding(final TherapistWaitingScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain findViewById makes these views optional: the fields are null when the layout does not
    // include them, and nothing throws.
    target.inAppButtonWarning = source.findViewById(R.id.inAppButtonWarning);
    target.inAppMessageWarning = source.findViewById(R.id.inAppMessageWarning);
    // The same view serves as both a field and a click source, so the field and the listener come
    // from a single lookup.
    view = source.findViewById(R.id.inAppMessageButton);
    target.inAppMessageButton = view;
    // A listener is attached only when the button exists, so layouts without in-app messaging
    // simply have no handler.
    if (view != null) {
      inAppMessageButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.inAppMessageButtonClicked();
        }
      });
    }
    // Optional typed lookups yield null when the id is missing, but still throw when a view with
    // that id has a different type.
    target.inAppMessageText = Utils.findOptionalViewAsType(source, R.id.inAppMessageText, "field 'inAppMessageText'", TextView.class);
    target.inAppMessageTherapistIcon = Utils.findOptionalViewAsType(source, R.id.inAppMessageTherapistIcon, "field 'inAppMessageTherapistIcon'", ImageView.class);
    target.caret = Utils.findRequiredViewAsType(source, R.id.caret, "field 'caret'", ImageView.class);
    // The view is looked up once as required; castView then checks it is an ImageView before it is
    // stored, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.therapistIcon, "field 'therapistIcon' and method 'therapistIconClicked'");
    target.therapistIcon = Utils.castView(view, R.id.therapistIcon, "field 'therapistIcon'", ImageView.class);
    therapistIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therapistIconClicked();
      }
    });
    target.therapistName = Utils.findRequiredViewAsType(source, R.id.therapistName, "field 'therapistName'", TextView.class);
    target.therapistType = Utils.findRequiredViewAsType(source, R.id.therapistType, "field 'therapistType'", TextView.class);
    target.ratingLabelFormat = Utils.findRequiredViewAsType(source, R.id.ratingLabelFormat, "field 'ratingLabelFormat'", TextView.class);
    target.inAppButton = Utils.findRequiredView(source, R.id.inAppButton, "field 'inAppButton'");
    // The view is also kept in its own field because unbind nulls target.inAppButton before it
    // removes this listener.
    inAppButtonClickView = target.inAppButton;
    target.inAppButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inAppButtonClicked();
      }
    });
    target.callButton = Utils.findRequiredView(source, R.id.callButton, "field 'callButton'");
    callButtonClickView = target.callButton;
    target.callButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callButtonClicked();
      }
    });
    // cancelButton and supportButton are bound as fields only; the subclass bindings attach their
    // click listeners.
    target.cancelButton = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton'");
    target.supportButton = Utils.findRequiredView(source, R.id.supportButton, "field 'supportButton'");
    target.cardServiceType = Utils.findRequiredView(source, R.id.cardServiceType, "field 'cardServiceType'");
    target.bgServiceType = Utils.findRequiredView(source, R.id.bgServiceType, "field 'bgServiceType'");
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txtServiceType, "field 'txtServiceType'", TextView.class);
    target.txtServiceType2 = Utils.findRequiredViewAsType(source, R.id.txtServiceType2, "field 'txtServiceType2'", TextView.class);
    target.imgServiceType = Utils.findRequiredViewAsType(source, R.id.imgServiceType, "field 'imgServiceType'", ImageView.class);
    target.cardPreparationsService = Utils.findRequiredView(source, R.id.cardPreparationsService, "field 'cardPreparationsService'");
    target.imgPreparationsService = Utils.findRequiredViewAsType(source, R.id.imgPreparationsService, "field 'imgPreparationsService'", ImageView.class);
    target.cardAddOnType = Utils.findRequiredView(source, R.id.cardAddOnType, "field 'cardAddOnType'");
    target.bgAddOnType = Utils.findRequiredView(source, R.id.bgAddOnType, "field 'bgAddOnType'");
    target.txtAddOnType = Utils.findRequiredViewAsType(source, R.id.txtAddOnType, "field 'txtAddOnType'", TextView.class);
    target.txtAddOnType2 = Utils.findRequiredViewAsType(source, R.id.txtAddOnType2, "field 'txtAddOnType2'", TextView.class);
    target.imgAddOnType = Utils.findRequiredViewAsType(source, R.id.imgAddOnType, "field 'imgAddOnType'", ImageView.class);
    target.cardPreparationsAddOn = Utils.findRequiredView(source, R.id.cardPreparationsAddOn, "field 'cardPreparationsAddOn'");
    target.imgPreparationsAddOn = Utils.findRequiredViewAsType(source, R.id.imgPreparationsAddOn, "field 'imgPreparationsAddOn'", ImageView.class);
    target.cardReferral = Utils.findRequiredView(source, R.id.cardReferral, "field 'cardReferral'");
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.txtPromoCode, "field 'txtPromoCode'", TextView.class);
    view = source.findViewById(R.id.inAppMessageCloseButton);
    if (view != null) {
      inAppMessageCloseButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.inAppMessageCloseButtonClicked();
        }
      });
    }
    // iconCaret and referButton are required, but bound only for their handlers, so the screen
    // holds no field for either.
    view = Utils.findRequiredView(source, R.id.iconCaret, "method 'iconCaretClicked'");
    iconCaretClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconCaretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referButton, "method 'referButtonClicked'");
    referButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TherapistWaitingScreen target = this.target;
    // A second unbind call, or a call on a subclass binding whose own target is already cleared,
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target fields are nulled first; listener removal below therefore relies on the saved
    // click views, not on these fields.
    target.inAppButtonWarning = null;
    target.inAppMessageWarning = null;
    target.inAppMessageButton = null;
    target.inAppMessageText = null;
    target.inAppMessageTherapistIcon = null;
    target.caret = null;
    target.therapistIcon = null;
    target.therapistName = null;
    target.therapistType = null;
    target.ratingLabelFormat = null;
    target.inAppButton = null;
    target.callButton = null;
    target.cancelButton = null;
    target.supportButton = null;
    target.cardServiceType = null;
    target.bgServiceType = null;
    target.txtServiceType = null;
    target.txtServiceType2 = null;
    target.imgServiceType = null;
    target.cardPreparationsService = null;
    target.imgPreparationsService = null;
    target.cardAddOnType = null;
    target.bgAddOnType = null;
    target.txtAddOnType = null;
    target.txtAddOnType2 = null;
    target.imgAddOnType = null;
    target.cardPreparationsAddOn = null;
    target.imgPreparationsAddOn = null;
    target.cardReferral = null;
    target.txtPromoCode = null;

    // The null check covers a layout without the optional message button, where no listener was
    // ever attached.
    if (inAppMessageButtonClickView != null) {
      inAppMessageButtonClickView.setOnClickListener(null);
      inAppMessageButtonClickView = null;
    }
    // Required click views are always set by the constructor, so they are cleared without a check.
    therapistIconClickView.setOnClickListener(null);
    therapistIconClickView = null;
    inAppButtonClickView.setOnClickListener(null);
    inAppButtonClickView = null;
    callButtonClickView.setOnClickListener(null);
    callButtonClickView = null;
    // The optional close button gets the same guard, since its listener exists only when the view
    // was found.
    if (inAppMessageCloseButtonClickView != null) {
      inAppMessageCloseButtonClickView.setOnClickListener(null);
      inAppMessageCloseButtonClickView = null;
    }
    iconCaretClickView.setOnClickListener(null);
    iconCaretClickView = null;
    referButtonClickView.setOnClickListener(null);
    referButtonClickView = null;

    // The base binding is cleared last, the reverse of construction, after every field at this
    // level is released.
    super.unbind();
  }
}

/*
 * Binds a ScheduledConsultationViewHolder to views found under a given root. The constructor
 * stores each view in the holder's package-private fields. It attaches debounced click listeners
 * to the reschedule, delete and attachment views, each calling the matching holder method. unbind
 * nulls every field and removes all three listeners, and it may be called once. Every id looked up
 * here must be in the layout, or construction throws.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScheduledConsultationViewHolder_ViewBinding implements Unbinder {
  private ScheduledConsultationViewHolder target;

  /**
   * These three views are kept only so unbind can detach their listeners after the holder's own
   * fields are nulled.
   */
  private View view2131297104;

  private View view2131297079;

  private View view2131296435;

  public ScheduledConsultationViewHolder_ViewBinding(final ScheduledConsultationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing or the view has the
    // wrong type.
    target.iconService = Utils.findRequiredViewAsType(source, R.id.iconService, "field 'iconService'", ImageView.class);
    target.iconAddOn = Utils.findRequiredViewAsType(source, R.id.iconAddOn, "field 'iconAddOn'", ImageView.class);
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.imgProvider, "field 'imgProvider'", ImageView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txtServiceType, "field 'txtServiceType'", TextView.class);
    target.txtStatusRight = Utils.findRequiredViewAsType(source, R.id.txtStatusRight, "field 'txtStatusRight'", TextView.class);
    target.txtStatusLeft = Utils.findRequiredViewAsType(source, R.id.txtStatusLeft, "field 'txtStatusLeft'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", TextView.class);
    target.txtBookingProfile = Utils.findRequiredViewAsType(source, R.id.txtBookingProfile, "field 'txtBookingProfile'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", TextView.class);
    target.cardContainer = Utils.findRequiredView(source, R.id.cardContainer, "field 'cardContainer'");
    target.edgeContainer = Utils.findRequiredView(source, R.id.edgeContainer, "field 'edgeContainer'");
    target.providerInfo = Utils.findRequiredView(source, R.id.providerInfo, "field 'providerInfo'");
    target.buttonsContainer = Utils.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsContainer'");
    // Untyped lookups, so any view type with these ids is accepted.
    target.bookingPrefContainer = Utils.findRequiredView(source, R.id.bookingPrefContainer, "field 'bookingPrefContainer'");
    target.providerInfoContainer = Utils.findRequiredView(source, R.id.providerInfoContainer, "field 'providerInfoContainer'");
    // One lookup both fills the field through a cast and is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iconReschedule, "field 'iconReschedule' and method 'iconRescheduleClicked'");
    target.iconReschedule = Utils.castView(view, R.id.iconReschedule, "field 'iconReschedule'", ViewGroup.class);
    view2131297104 = view;
    // Debounced: further clicks on any debounced view are ignored until a posted re-enable task
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconRescheduleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconDelete, "field 'iconDelete' and method 'iconDeleteClicked'");
    target.iconDelete = Utils.castView(view, R.id.iconDelete, "field 'iconDelete'", ViewGroup.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconDeleteClicked(p0);
      }
    });
    // The attachment area is stored uncast and is also the click target that calls onAttachments.
    view = Utils.findRequiredView(source, R.id.attachmentContainer, "field 'attachmentContainer' and method 'onAttachments'");
    target.attachmentContainer = view;
    view2131296435 = view;
    // All debounced listeners share that disable window, so tapping delete right after the
    // attachment area is ignored until the re-enable task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachments(p0);
      }
    });
    // Bound last, with no listener.
    target.txtAttachments = Utils.findRequiredViewAsType(source, R.id.txtAttachments, "field 'txtAttachments'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduledConsultationViewHolder target = this.target;
    // A second call throws, because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the view tree alive.
    target.iconService = null;
    target.iconAddOn = null;
    target.imgProvider = null;
    target.imgFavorite = null;
    target.txtServiceType = null;
    target.txtStatusRight = null;
    target.txtStatusLeft = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtBookingProfile = null;
    target.txtAmount = null;
    target.txtProviderName = null;
    target.cardContainer = null;
    target.edgeContainer = null;
    target.providerInfo = null;
    target.buttonsContainer = null;
    target.bookingPrefContainer = null;
    target.providerInfoContainer = null;
    target.iconReschedule = null;
    target.iconDelete = null;
    target.attachmentContainer = null;
    target.txtAttachments = null;

    // Uses the saved views, because the matching holder fields were nulled above.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}

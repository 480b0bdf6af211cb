/*
 * ButterKnife binding for ConsultationPrescriptionViewHolder: the constructor looks up the six
 * annotated views in the inflated row and assigns them to the holder's fields, and unbind clears
 * them again.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationPrescriptionViewHolder_ViewBinding implements Unbinder {
  private ConsultationPrescriptionViewHolder target;

  public ConsultationPrescriptionViewHolder_ViewBinding(
      ConsultationPrescriptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.llHmoCoverage = Utils.findRequiredViewAsType(source, R.id.llHmoCoverage, "field 'llHmoCoverage'", LinearLayout.class);
    target.tvHmoCoverageLabel = Utils.findRequiredViewAsType(source, R.id.tvHmoCoverageLabel, "field 'tvHmoCoverageLabel'", TextView.class);
    target.ivHmoPartnerLogo = Utils.findRequiredViewAsType(source, R.id.ivHmoPartnerLogo, "field 'ivHmoPartnerLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsultationPrescriptionViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtDetail = null;
    target.txtStatus = null;
    target.llHmoCoverage = null;
    target.tvHmoCoverageLabel = null;
    target.ivHmoPartnerLogo = null;
  }
}

/*
 * Fills one row of a consultation prescription with its label, a multi-line detail text, a colored
 * status badge and an HMO coverage row with a partner logo. updateObject does all the binding from
 * one ConsultationPrescriptionData. The two private helpers map the status category string to a
 * text color and a background drawable, and both fall back to the pending text on gray. The HMO
 * partner is given once to the constructor and is shared by every row this holder binds, so each
 * row gets the same logo.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionData;
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionHmoPartner;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.Iterator;

public class ConsultationPrescriptionViewHolder extends ViewHolder<ConsultationPrescriptionData> {

    @BindView(R.id.txtLabel)
    TextView txtLabel;

    @BindView(R.id.txtDetail)
    TextView txtDetail;

    @BindView(R.id.txtStatus)
    TextView txtStatus;

    @BindView(R.id.llHmoCoverage)
    LinearLayout llHmoCoverage;

    @BindView(R.id.tvHmoCoverageLabel)
    TextView tvHmoCoverageLabel;

    @BindView(R.id.ivHmoPartnerLogo)
    ImageView ivHmoPartnerLogo;

    /**
     * Partner whose banner URL is loaded into the logo; when it is null, no logo is requested.
     */
    private PrescriptionHmoPartner hmoPartner;

    ConsultationPrescriptionViewHolder(PrescriptionHmoPartner hmoPartner) {
        super();
        this.hmoPartner = hmoPartner;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_consultation_prescription;
    }

    @Override
    public void updateObject(ConsultationPrescriptionData data) {

        txtLabel.setText(data.getLabel());

        StringBuilder stringBuilder = new StringBuilder();

        // Each detail becomes a "label: value" line, and a newline is added only when another item
        // follows. Two details A=1 and B=2 give "A: 1\nB: 2" with no trailing break.
        Iterator<ResultLabelValueData> data2display = data.getDetails().iterator();

        while (data2display.hasNext()) {
            ResultLabelValueData item = data2display.next();

            stringBuilder.append(item.getLabel())
                    .append(": ")
                    .append(item.getValue());

            if (data2display.hasNext()) {
                stringBuilder.append("\n");
            }
        }

        // Because the text is trimmed, an empty detail list or one that yields only whitespace
        // hides the detail view instead of showing an empty block.
        if (stringBuilder.toString().trim().length() > 0) {
            txtDetail.setText(stringBuilder.toString());
        } else {
            txtDetail.setVisibility(View.GONE);
        }

        // A missing status label hides the badge. A category equal to NONE, compared ignoring
        // case, hides it too, and any other category takes its colors from the helpers below.
        if (data.getStatusLabel() != null) {
            if (data.getStatusCategory().equalsIgnoreCase(PrescriptionStatus.NONE.name())) {
                txtStatus.setVisibility(View.GONE);
            } else {
                txtStatus.setText(data.getStatusLabel());
                Drawable bgStatus = getBgDrawableByStatus(data.getStatusCategory());
                int textColor = getTextColorByStatus(data.getStatusCategory());
                txtStatus.setTextColor(textColor);
                txtStatus.setBackground(bgStatus);
            }
        } else {
            txtStatus.setVisibility(View.GONE);
        }

        // PARTIAL and FULL show the coverage row with their own caption; NONE and any other
        // coverage type hide it.
        switch (data.getHmoCoverageType()) {
            case PARTIAL: {
                llHmoCoverage.setVisibility(View.VISIBLE);
                tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_partial);
            }
            break;
            case FULL: {
                llHmoCoverage.setVisibility(View.VISIBLE);
                tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_full);
            }
            break;
            case NONE:
            default: {
                llHmoCoverage.setVisibility(View.GONE);
            }
            break;
        }

        // The logo is requested only when coverage is not NONE, a partner exists and its banner
        // URL is non-empty. noFade makes Picasso show the image without its fade-in.
        if (data.getHmoCoverageType() != HmoCoverageType.NONE) {
            if (hmoPartner != null) {
                if (hmoPartner.getBannerUrl() != null && !hmoPartner.getBannerUrl().isEmpty()) {
                    Picasso.with(ivHmoPartnerLogo.getContext())
                            .load(hmoPartner.getBannerUrl())
                            .noFade()
                            .into(ivHmoPartnerLogo);
                }
            }
        }
    }

    /**
     * Parses the category by upper-casing it and calling valueOf, so "done" maps to DONE and the
     * done text color. A name that matches no constant throws IllegalArgumentException and is
     * treated as pending, as is any constant without its own case.
     */
    private int getTextColorByStatus(String statusCategory) {

        PrescriptionStatus status;

        try {
            status = PrescriptionStatus.valueOf(statusCategory.toUpperCase());
        } catch (IllegalArgumentException ex) {
            return (getContext().getResources().getColor(R.color.status_pending_text));
        }

        switch (status) {

            case PARTIAL: {
                return (getContext().getResources().getColor(R.color.status_partial_text));
            }
            case DONE: {
                return (getContext().getResources().getColor(R.color.status_done_text));
            }
            case REJECTED: {
                return (getContext().getResources().getColor(R.color.status_rejected_text));
            }
            default: {
                return (getContext().getResources().getColor(R.color.status_pending_text));
            }

        }
    }

    /**
     * Uses the same parsing as getTextColorByStatus and returns the matching rounded background,
     * so badge color and text color come from the same case. Unknown names and unlisted constants
     * get the light gray background.
     */
    private Drawable getBgDrawableByStatus(String statusCategory) {

        PrescriptionStatus status;

        try {
            status = PrescriptionStatus.valueOf(statusCategory.toUpperCase());
        } catch (IllegalArgumentException ex) {
            return (ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray));
        }

        switch (status) {

            case PARTIAL: {
                // purple
                return (ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_purple));
            }
            case DONE: {
                // green
                return (ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_green));
            }
            case REJECTED: {
                // pink
                return (ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_pink));
            }
            default: {
                return (ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray));
            }

        }
    }

}

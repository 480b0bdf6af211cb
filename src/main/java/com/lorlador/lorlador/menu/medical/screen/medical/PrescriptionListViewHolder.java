/*
 * Binds one row of the prescription list: name, optional sub-label, date added, a status badge and
 * an HMO coverage row with the partner logo. Unlike the consultation holder, it takes the partner
 * from each PrescriptionData. The logo is reset before every bind because the adapter reuses
 * holders. The two private helpers turn the status category string into a text color and a rounded
 * background, and default to pending text on gray.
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
import com.lorlador.lorlador.menu.medical.api.data.PrescriptionData;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrescriptionListViewHolder extends ViewHolder<PrescriptionData> {

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.txtSubLabel)
    TextView txtSubLabel;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtPrescriptionStatus)
    TextView txtPrescriptionStatus;

    @BindView(R.id.llHmoCoverage)
    LinearLayout llHmoCoverage;

    @BindView(R.id.tvHmoCoverageLabel)
    TextView tvHmoCoverageLabel;

    @BindView(R.id.ivHmoPartnerLogo)
    ImageView ivHmoPartnerLogo;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_prescription_list;
    }

    @Override
    public void updateObject(PrescriptionData data) {

        txtName.setText(data.getLabel());

        txtSubLabel.setText(data.getSubLabel());

        // The sub-label shows only when its text is non-blank after trimming, so a null or
        // whitespace-only value hides it.
        txtSubLabel.setVisibility(txtSubLabel.getText().toString().trim().length() > 0
                ? View.VISIBLE
                : View.GONE);

        // Gives month, day and four-digit year, each zero-padded and separated by slashes. The US
        // locale keeps the digits and order from following the device settings.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        txtDate.setText(format.format(data.getDateAdded()));

        // A null label or a NONE category, compared ignoring case, hides the badge. Otherwise the
        // badge is made visible again, since a reused row may have hidden it, and is filled with
        // the label and colors.
        if (data.getStatusLabel() != null) {
            if (data.getStatusCategory().equalsIgnoreCase(PrescriptionStatus.NONE.name())) {
                txtPrescriptionStatus.setVisibility(View.GONE);
            } else {
                txtPrescriptionStatus.setVisibility(View.VISIBLE);
                txtPrescriptionStatus.setText(data.getStatusLabel());
                Drawable bgStatus = getBgDrawableByStatus(data.getStatusCategory());
                int textColor = getTextColorByStatus(data.getStatusCategory());
                txtPrescriptionStatus.setTextColor(textColor);
                txtPrescriptionStatus.setBackground(bgStatus);
            }
        } else {
            txtPrescriptionStatus.setVisibility(View.GONE);
        }

        // PARTIAL and FULL show the coverage row with their caption; NONE and anything else hide
        // it.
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

        // Cancelling the pending load and clearing the image first keeps a reused row from
        // showing, or later receiving, the logo of the row it displayed before.
        Picasso.with(ivHmoPartnerLogo.getContext()).cancelRequest(ivHmoPartnerLogo);
        ivHmoPartnerLogo.setImageDrawable(null);
        // A new load starts only for covered rows whose partner has a non-empty banner URL.
        if (data.getHmoCoverageType() != HmoCoverageType.NONE) {
            if (data.getHmoPartner() != null) {
                if (data.getHmoPartner().getBannerUrl() != null && !data.getHmoPartner().getBannerUrl().isEmpty()) {
                    Picasso.with(ivHmoPartnerLogo.getContext())
                            .load(data.getHmoPartner().getBannerUrl())
                            .noFade()
                            .into(ivHmoPartnerLogo);
                }
            }
        }
    }

    /**
     * Upper-cases the category and looks it up with valueOf, so "rejected" gives REJECTED and the
     * rejected color. A name with no matching constant throws and falls back to the pending color,
     * as do constants without a case.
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
     * Uses the same parsing as the color helper so the badge background and text agree. Unknown or
     * unlisted statuses get the light gray background.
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

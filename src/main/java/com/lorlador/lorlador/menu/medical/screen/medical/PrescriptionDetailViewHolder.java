/*
 * Binds one prescription result item into the consultation prescription layout. It shows the
 * label, the details as "label: value" lines, a colored status badge and an HMO coverage row with
 * the partner's banner. The HMO partner is fixed at construction and used for every item bound
 * through the holder. Two switch helpers map PrescriptionStatus to the badge's text color and
 * background, and any status they do not list gets the pending color and the gray background.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderConsultationPrescriptionBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;
import com.lorlador.lorlador.menu.medical.db.PrescriptionHmoPartner;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultItem;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.Iterator;

public class PrescriptionDetailViewHolder extends ViewHolder<PrescriptionResultItem> {
    /**
     * May be null; in that case no partner banner is loaded.
     */
    private PrescriptionHmoPartner hmoPartner;

    PrescriptionDetailViewHolder(PrescriptionHmoPartner hmoPartner) {
        this.hmoPartner = hmoPartner;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_consultation_prescription;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return ViewholderConsultationPrescriptionBinding.bind(view);
    }

    @Override
    public void updateObject(PrescriptionResultItem object) {
        // initializeViewBinding returns this binding type, so the cast matches what the base
        // ViewHolder stores.
        ViewholderConsultationPrescriptionBinding layout = (ViewholderConsultationPrescriptionBinding) binding;

        layout.txtLabel.setText(object.getLabel());

        StringBuilder detailBuilder = new StringBuilder();
        // A newline goes between entries but not after the last. For example, details (a, 1) and
        // (b, 2) give "a: 1\nb: 2".
        Iterator<ResultLabelValueData> iterator = object.getDetails().iterator();
        while (iterator.hasNext()) {
            ResultLabelValueData value = iterator.next();

            detailBuilder.append(value.getLabel()).append(": ").append(value.getValue());
            if (iterator.hasNext()) {
                detailBuilder.append("\n");
            }
        }
        // When there are no details, or the built text is only whitespace, the detail view is
        // hidden rather than left empty.
        if (detailBuilder.toString().trim().length() > 0) {
            layout.txtDetail.setText(detailBuilder.toString());
        } else {
            layout.txtDetail.setVisibility(View.GONE);
        }

        // The badge is hidden when the status label is null or the category is NONE. Otherwise it
        // gets the label text plus the color and background chosen by the helpers below.
        if (object.getStatusLabel() != null) {
            if (object.getStatusCategory() == PrescriptionStatus.NONE) {
                layout.txtStatus.setVisibility(View.GONE);
            } else {
                layout.txtStatus.setText(object.getStatusLabel());

                Drawable bgDrawable = getBgDrawableByStatus(object.getStatusCategory());
                int textColor = getTextColorByStatus(object.getStatusCategory());

                layout.txtStatus.setTextColor(textColor);
                layout.txtStatus.setBackground(bgDrawable);
            }
        } else {
            layout.txtStatus.setVisibility(View.GONE);
        }

        // PARTIAL and FULL show the coverage row with their own label string; NONE and any other
        // value hide it.
        switch (object.getHmoCoverageType()) {
            case PARTIAL:
                layout.llHmoCoverage.setVisibility(View.VISIBLE);
                layout.tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_partial);
                break;
            case FULL:
                layout.llHmoCoverage.setVisibility(View.VISIBLE);
                layout.tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_full);
                break;
            case NONE:
            default:
                layout.llHmoCoverage.setVisibility(View.GONE);
                break;
        }

        // The banner is loaded only when coverage is not NONE and the partner has a non-empty
        // banner URL. If not, the logo view is not touched.
        if (object.getHmoCoverageType() != HmoCoverageType.NONE) {
            if (hmoPartner != null && hmoPartner.getBannerUrl() != null && !hmoPartner.getBannerUrl().isEmpty()) {
                Picasso instance = Picasso.with(layout.ivHmoPartnerLogo.getContext());

                instance.load(hmoPartner.getBannerUrl())
                        .noFade()
                        .into(layout.ivHmoPartnerLogo);
            }
        }
    }

    /**
     * PARTIAL, REJECTED and DONE each have their own text color; every other status, NONE
     * included, gets the pending color.
     */
    private int getTextColorByStatus(PrescriptionStatus statusCategory) {
        switch (statusCategory) {
            case PARTIAL:
                return getContext().getResources().getColor(R.color.status_partial_text);
            case REJECTED:
                return getContext().getResources().getColor(R.color.status_rejected_text);
            case DONE:
                return getContext().getResources().getColor(R.color.status_done_text);
            default:
                return getContext().getResources().getColor(R.color.status_pending_text);
        }
    }

    /**
     * This follows the same cases as getTextColorByStatus, so a badge's background and text color
     * always come from the same status.
     */
    private Drawable getBgDrawableByStatus(PrescriptionStatus statusCategory) {
        switch (statusCategory) {
            case PARTIAL:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_purple);
            case REJECTED:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_pink);
            case DONE:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_green);
            default:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray);
        }
    }
}

/*
 * Fills one reusable list row from a PrescriptionResult: label, sub-label, date, status badge, HMO
 * coverage strip and partner logo. Rows are recycled, so each view is set to visible or gone on
 * every path. Any pending logo load is cancelled and the image cleared before a new load may
 * start, so a row never keeps the previous item's state.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderPrescriptionListBinding;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.menu.medical.db.PrescriptionStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrescriptionResultListItemViewHolder extends ViewHolder<PrescriptionResult> {

    /**
     * A fixed US-locale pattern with two-digit month and day and a four-digit year, so the output
     * does not depend on the device locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_prescription_list;
    }

    @Override
    protected ViewBinding initializeViewBinding(View v) {
        return ViewholderPrescriptionListBinding.bind(v);
    }

    @Override
    public void updateObject(PrescriptionResult result) {
        // The base class keeps the binding as a plain ViewBinding, so it is cast to the type
        // returned by initializeViewBinding.
        ViewholderPrescriptionListBinding binding = (ViewholderPrescriptionListBinding) this.binding;
        binding.txtName.setText(result.getLabel());
        binding.txtSubLabel.setText(result.getSubLabel());
        // The check reads the text after it is set and trims it, so a null, empty or
        // whitespace-only sub-label such as "  " has length 0 and the view is hidden.
        binding.txtSubLabel.setVisibility((binding.txtSubLabel.getText().toString().trim().length() > 0) ? View.VISIBLE : View.GONE);
        binding.txtDate.setText(dateFormat.format(result.getDateAdded()));

        if (result.getStatusLabel() != null) {
             // Unlike the detail screen, this branch also sets VISIBLE explicitly, because a
             // recycled row may have hidden the badge earlier.
             if (result.getStatusCategory() == PrescriptionStatus.NONE) {
                 binding.txtPrescriptionStatus.setVisibility(View.GONE);
             } else {
                 binding.txtPrescriptionStatus.setVisibility(View.VISIBLE);
                 binding.txtPrescriptionStatus.setText(result.getStatusLabel());

                 Drawable bgDrawable = getBgDrawableByStatus(result.getStatusCategory());
                 int textColor = getTextColorByStatus(result.getStatusCategory());

                 binding.txtPrescriptionStatus.setTextColor(textColor);
                 binding.txtPrescriptionStatus.setBackground(bgDrawable);
             }
        } else {
            binding.txtPrescriptionStatus.setVisibility(View.GONE);
        }

        // PARTIAL and FULL show the coverage strip with their own label; NONE and any other value
        // hide it.
        switch (result.getHmoCoverageType()) {
            case PARTIAL:
                binding.llHmoCoverage.setVisibility(View.VISIBLE);
                binding.tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_partial);
                break;
            case FULL:
                binding.llHmoCoverage.setVisibility(View.VISIBLE);
                binding.tvHmoCoverageLabel.setText(R.string.str_hmo_coverage_label_full);
                break;
            case NONE:
            default:
                binding.llHmoCoverage.setVisibility(View.GONE);
                break;
        }

        // Cancelling the earlier request and clearing the image comes first, so a slow load for a
        // previous item cannot land in this recycled row.
        Picasso.with(binding.ivHmoPartnerLogo.getContext()).cancelRequest(binding.ivHmoPartnerLogo);
        binding.ivHmoPartnerLogo.setImageDrawable(null);
        // The logo loads only when coverage is not NONE, a partner exists and its banner URL is
        // non-empty; otherwise the image stays cleared.
        if (result.getHmoCoverageType() != HmoCoverageType.NONE && result.getHmoPartner() != null) {
            if (result.getHmoPartner().getBannerUrl() != null && !result.getHmoPartner().getBannerUrl().isEmpty()) {
                Picasso.with(binding.ivHmoPartnerLogo.getContext())
                        .load(result.getHmoPartner().getBannerUrl())
                        .noFade()
                        .into(binding.ivHmoPartnerLogo);
            }
        }
    }

    /**
     * PARTIAL, REJECTED and DONE have their own colours; PENDING and everything else share the
     * pending colour.
     */
    private int getTextColorByStatus(PrescriptionStatus status) {
        switch (status) {
            case PARTIAL:
                return getContext().getResources().getColor(R.color.status_partial_text);
            case REJECTED:
                return getContext().getResources().getColor(R.color.status_rejected_text);
            case DONE:
                return getContext().getResources().getColor(R.color.status_done_text);
            case PENDING:
            default:
                return getContext().getResources().getColor(R.color.status_pending_text);
        }
    }

    /**
     * Same category mapping as the text colour: purple, pink and green backgrounds, with gray for
     * PENDING and everything else.
     */
    private Drawable getBgDrawableByStatus(PrescriptionStatus status) {
        switch (status) {
            case PARTIAL:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_purple);
            case REJECTED:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_pink);
            case DONE:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_green);
            case PENDING:
            default:
                return ContextCompat.getDrawable(getContext(), R.drawable.bg_round_rect_light_gray);
        }
    }
}

/*
 * Binds one MedicalClaim to a row of the claims list. getResourceId and initializeViewBinding
 * supply the layout and its binding. updateObject writes the title, LOA id and dates, then hides
 * each optional section whose value is null. A final pass handles claims with no provider: if the
 * status is also missing, the status line shows a styled pending message, and in either case the
 * status section is made visible.
 */
package com.lorlador.lorlador.menu.medical.screen.maxicare;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMaxicareClaimsBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaim;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.AppTypeFaceSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MaxicareClaimsViewHolder extends ViewHolder<MedicalClaim> {

    /**
     * Two-digit month and day with a four-digit year; each holder keeps its own formatter
     * instances.
     */
    private DateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * The same date plus 12-hour time and an AM/PM marker, in the US locale so the marker does not
     * follow the device language.
     */
    private DateFormat DATETIME_FORMAT = new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_maxicare_claims;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return ViewholderMaxicareClaimsBinding.bind(view);
    }

    @Override
    public void updateObject(MedicalClaim medicalClaim) {
        // The base class stores the result of initializeViewBinding, so this cast matches what
        // bind returned.
        ViewholderMaxicareClaimsBinding binding = (ViewholderMaxicareClaimsBinding) this.binding;
        binding.txtLoaLabel.setText(medicalClaim.getTitle());
        binding.txtLoaId.setText("LOA " + medicalClaim.getLoaId());
        // The issued and expiration dates go straight to the formatter; only the fields below are
        // treated as optional.
        binding.txtDateIssued.setText(DATE_FORMAT.format(medicalClaim.getDateIssued()));
        binding.txtExpirationDate.setText(DATE_FORMAT.format(medicalClaim.getDateExpired()));

        // Each optional field either fills its text or hides its whole section.
        if (medicalClaim.getDateScheduled() != null) {
            binding.txtScheduleDate.setText(DATETIME_FORMAT.format(medicalClaim.getDateScheduled()));
        } else {
            binding.scheduledDateView.setVisibility(View.GONE);
        }

        if (medicalClaim.getDateAdministered() != null) {
            binding.txtAdministeredDate.setText(DATETIME_FORMAT.format(medicalClaim.getDateAdministered()));
        } else {
            binding.administeredDateView.setVisibility(View.GONE);
        }

        if (medicalClaim.getProvider() != null) {
            binding.txtAdministeredBy.setText(medicalClaim.getProvider().getFullName());
        } else {
            binding.administeredByView.setVisibility(View.GONE);
        }

        if (medicalClaim.getStatus() != null) {
            // String.valueOf renders the status through its toString.
            binding.txtStatus.setText(String.valueOf(medicalClaim.getStatus()));
        } else {
            binding.bookingStatusView.setVisibility(View.GONE);
        }

        // With no provider the status section ends up visible, which overrides the GONE set above
        // when the status is also null.
        if (medicalClaim.getProvider() == null) {
            if (medicalClaim.getStatus() == null) {
                // Regular and italic faces are loaded from the assets for the two parts of the
                // message.
                Typeface brandonFace = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/BrandonG-Regular.otf");
                Typeface brandonItFace = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/BrandonG-RegularIt.otf");
                // The message is 39 characters long. The first span covers indices 0 to 8
                // ("Pending " with its space) in the pending color, and the second covers 8 to 39,
                // the note in parentheses, in italic with the normal item text color.
                SpannableStringBuilder ssb = new SpannableStringBuilder("Pending (Not yet matched to a provider)");
                ssb.setSpan(new AppTypeFaceSpan("", brandonFace, ResourcesCompat.getColor(view.getContext().getResources(), R.color.maxicare_claims_status_pending, null)), 0, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.setSpan(new AppTypeFaceSpan("", brandonItFace, ResourcesCompat.getColor(view.getContext().getResources(), R.color.maxicare_claims_item_text_color, null)), 8, "Pending (Not yet matched to a provider)".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.txtStatus.setText(ssb);
            }
            binding.bookingStatusView.setVisibility(View.VISIBLE);
        } else {
            binding.txtAdministeredBy.setText(medicalClaim.getProvider().getFullName());
            // Reached only with a provider; the administered date is formatted only when present.
            if (medicalClaim.getDateAdministered() != null) {
                binding.txtAdministeredDate.setText(DATETIME_FORMAT.format(medicalClaim.getDateAdministered()));
            }
        }
    }
}

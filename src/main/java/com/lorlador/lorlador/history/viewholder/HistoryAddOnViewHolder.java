/*
 * Binds one add-on entry from an appointment's history detail to its row layout.
 * initializeViewBinding stores the binding that updateObject writes into, so it must run before
 * any update. updateObject reads the AddOnTransaction carried by a HistoryDetailItem and fills in
 * the title, times and amount, reusing the status and time formatting from HistoryViewHolder. It
 * then builds two matching newline-separated columns of option labels and option values.
 */
package com.lorlador.lorlador.history.viewholder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderHistoryDetailAddOnBinding;
import com.lorlador.lorlador.history.db.AddOnOptionTransaction;
import com.lorlador.lorlador.history.db.AddOnTransaction;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.List;

public class HistoryAddOnViewHolder extends ViewHolder<HistoryDetailItem> {
    private ViewholderHistoryDetailAddOnBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_history_detail_add_on;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderHistoryDetailAddOnBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(HistoryDetailItem object) {
        // Items built from an appointment carry a null addOnTransaction, so this holder should
        // only receive add-on items.
        final AddOnTransaction addOnTransaction = object.addOnTransaction;

        // The status goes through HistoryViewHolder.formatStatus, so a "finished" add-on labelled
        // "Oil" reads "ADD-ON: Oil - COMPLETED".
        binding.addOnFormatName.setText(String.format("ADD-ON: %s - %s", addOnTransaction.getAddOnLabel(), HistoryViewHolder.formatStatus(addOnTransaction.getStatus())));
        binding.startTime.setText(HistoryViewHolder.timeFormat.format(addOnTransaction.getStartDate()));
        binding.endTime.setText(HistoryViewHolder.timeFormat.format(addOnTransaction.getEndDate()));
        binding.amount.setText(CurrencyUtils.formatExactAmount(addOnTransaction.getAddOnAmount()));

        StringBuilder options = new StringBuilder();
        StringBuilder choices = new StringBuilder();

        final List<AddOnOptionTransaction> addOnOptions = addOnTransaction.getAddOnOptions();

        // Allow for no add on options
        if (addOnOptions != null && addOnOptions.size() > 0) {
            binding.options.setVisibility(View.VISIBLE);
            binding.choices.setVisibility(View.VISIBLE);

            for (AddOnOptionTransaction addOnOptionTransaction : addOnOptions) {
                // Labels are upper-cased but values are not. Line n of options pairs with line n
                // of choices, so the two views read as aligned columns.
                options.append(String.format("%s\n", addOnOptionTransaction.getOptionLabel()).toUpperCase());
                choices.append(String.format("%s\n", addOnOptionTransaction.getOptionValue()));
            }

            // Remove the extra line break at the end
            options.deleteCharAt(options.length() - 1);
            // This trim is safe because the size check guarantees at least one pass, and each pass
            // adds a newline. For example, "A\nB\n" becomes "A\nB".
            choices.deleteCharAt(choices.length() - 1);

            binding.options.setText(options);
            binding.choices.setText(choices);
        } else {
            // The views are hidden rather than cleared, so text left over from a recycled row
            // stays in them but is not shown.
            binding.options.setVisibility(View.GONE);
            binding.choices.setVisibility(View.GONE);
        }
    }
}

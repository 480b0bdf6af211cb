/*
 * Builds the add-on page from subclass-held state. initializeViewBinding wires the add toggle and
 * the icon once. updateObject binds an add-on type and calls reloadOption, which rebuilds every
 * choice row on each call. Every click writes through the abstract setAdded or setChoice and then
 * redraws, so the subclass state is the only source of truth. The optionsEnabled flag lives on the
 * holder and carries across rebinds.
 */
package com.lorlador.lorlador.main.preferences.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderAddOnOptionBinding;
import com.lorlador.lorlador.databinding.ViewholderAddOnTypeBinding;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page of the add-on picker: icon, title and description of an add-on type, an add toggle, and
 * a row per choice of each option. Where the added state and choices live is up to the subclass.
 * Options are locked in once the add-on is added.
 */
public abstract class AddOnTypeViewHolder extends ViewHolder<BookingAddOn> {

    /**
     * Set in initializeViewBinding, so updateObject must not run before it.
     */
    private ViewholderAddOnTypeBinding binding;
    /**
     * Null until the first updateObject, and the listeners ignore clicks until then.
     */
    private BookingAddOn addOnType;
    /**
     * updateObject does not reset this, so a recycled holder keeps the last value set by
     * enableOptions or by the toggle.
     */
    private boolean optionsEnabled = true;

    /**
     * reloadOption calls getChoiceId on the result without a null check, so this must not return
     * null for a type that has options.
     */
    protected abstract AddOnTypeOptions getTypeOptions(BookingAddOn addOnType);

    protected abstract boolean isAdded(BookingAddOn addOnType);

    protected abstract void setAdded(BookingAddOn addOnType, boolean isAdded);

    protected abstract void setChoice(AddOnTypeOptions addOnTypeOptions, BookingAddOn addOnType, AddOnOption addOn, AddOnChoice addOnChoice);

    protected abstract void onIconClicked(ImageView imageView, BookingAddOn addOnType);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_add_on_type;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderAddOnTypeBinding.bind(view);
        // Turning the add-on off leaves optionsEnabled as it was, and only turning it on forces it
        // true.
        binding.addIndicator.setOnClickListener(v -> {
            if (addOnType == null) return;
            boolean added = !isAdded(addOnType);
            setAdded(addOnType, added);
            // Adding confirms the add-on, so its choices open up.
            if (added) optionsEnabled = true;
            reloadOption();
        });
        binding.icon.setOnClickListener(v -> {
            if (addOnType != null) onIconClicked(binding.icon, addOnType);
        });
        return binding;
    }

    @Override
    public void updateObject(BookingAddOn object) {
        addOnType = object;
        binding.title.setText(object.getLabel());
        binding.message.setText(object.getDescription());
        // A missing or empty URL cancels any pending Picasso load, so a recycled view does not
        // later receive the previous item's icon.
        if (object.getIconUrl() != null && !object.getIconUrl().isEmpty()) {
            Picasso.with(binding.icon.getContext()).load(object.getIconUrl()).noFade().into(binding.icon);
        } else {
            Picasso.with(binding.icon.getContext()).cancelRequest(binding.icon);
            binding.icon.setImageDrawable(null);
        }
        reloadOption();
    }

    /**
     * Redraws the add toggle and a row per choice from the current added state and choices.
     */
    public void reloadOption() {
        if (binding == null || addOnType == null) return;
        boolean added = isAdded(addOnType);
        binding.addIndicator.setActivated(added);
        binding.addIndicator.setSelected(added);

        AddOnTypeOptions typeOptions = getTypeOptions(addOnType);
        List<AddOnOption> options = addOnType.getOptions();
        // Rows are rebuilt from scratch on each redraw, so without this call they would pile up.
        binding.options.removeAllViews();
        binding.optionsTitle.setVisibility(options == null || options.isEmpty() ? View.GONE : View.VISIBLE);
        // The title is hidden before this return, so a null option list shows nothing.
        if (options == null) return;
        LayoutInflater inflater = LayoutInflater.from(binding.options.getContext());
        for (AddOnOption option : options) {
            // With several options, the title ends up showing the label of the last one.
            binding.optionsTitle.setText(option.getLabel());
            List<AddOnChoice> choices = option.getChoices();
            // No choice made yet means the first one.
            long choiceId = typeOptions.getChoiceId(option.getId());
            // A getChoiceId result of 0 means none. With choices 7 and 9, choice 7 is drawn as
            // chosen but is not saved until a row is clicked.
            if (choiceId == 0 && choices.size() > 0) choiceId = choices.get(0).getId();
            for (AddOnChoice choice : choices) {
                // Passing true attaches each inflated row to the options container.
                ViewholderAddOnOptionBinding row = ViewholderAddOnOptionBinding.inflate(inflater, binding.options, true);
                boolean chosen = choice.getId() == choiceId;
                row.name.setText(choice.getLabel());
                row.cost.setText(CurrencyUtils.formatPrice(choice.getCost()));
                row.statusActive.setVisibility(chosen ? View.VISIBLE : View.GONE);
                row.statusInactive.setVisibility(chosen ? View.GONE : View.VISIBLE);
                row.getRoot().setEnabled(optionsEnabled);
                // Rows that cannot be used are dimmed to 40% opacity.
                row.getRoot().setAlpha(optionsEnabled ? 1f : 0.4f);
                row.getRoot().setOnClickListener(v -> {
                    if (!optionsEnabled) return;
                    setChoice(typeOptions, addOnType, option, choice);
                    // Choosing a row also adds the add-on, which makes isLocked true.
                    if (!isAdded(addOnType)) setAdded(addOnType, true);
                    reloadOption();
                });
            }
        }
    }

    /**
     * Redraws at once so the rows' enabled look follows the flag.
     */
    public void enableOptions(boolean enabled) {
        optionsEnabled = enabled;
        reloadOption();
    }

    /**
     * An add-on that is added keeps its choices; the picker then no longer asks to confirm it.
     */
    public boolean isLocked() {
        return addOnType != null && isAdded(addOnType);
    }
}

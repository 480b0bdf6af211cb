/*
 * Pairs one requested add-on, as the server sent it (an id plus chosen option and choice ids),
 * with the add-on type definition that holds its labels, icons and options. setAddOnTypeData must
 * run before the delegating getters, because they read the attached type. It also turns the chosen
 * ids into option and choice objects for getOptionChoices.
 */
package com.lorlador.lorlador.booking.api.data;

import android.util.Pair;

import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.services.api.data.AddOnTypeData;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOnTypeOptionChoicesData implements AddOnTypeOptionChoices {

    public long addon_id = 0;
    public List<ServiceAddOnOrderOptionData> options;
    /**
     * Marked transient so JSON serialization skips them. Both are filled only through
     * setAddOnTypeData.
     */
    private transient AddOnTypeData addOnTypeData;
    private transient List<Pair<AddOnOption, AddOnChoice>> optionChoices = new ArrayList<>();

    /**
     * The chosen ids go into a map keyed by option id, and a repeated option id keeps its last
     * choice. The type's options are then walked in their own order. An option is kept only if it
     * has a chosen id that getChoice resolves. Example: options {3→7} checked against type options
     * 3 and 5 give one pair, option 3 with choice 7. The existing list is cleared and refilled, so
     * lists returned earlier by getOptionChoices change too. options must be non-null.
     */
    public void setAddOnTypeData(AddOnTypeData newData) {
        addOnTypeData = newData;

        Map<Long, Long> chosenOptionIds = new HashMap<Long, Long>();
        for (ServiceAddOnOrderOptionData option : options)
            chosenOptionIds.put(option.option_id, option.choice_id);

        List<Pair<AddOnOption, AddOnChoice>> newOptionChoices = optionChoices;
        newOptionChoices.clear();
        for (AddOnOption option : addOnTypeData.getOptions()) {
            Long chosenChoiceId = chosenOptionIds.get(option.getId());
            if (chosenChoiceId == null) continue;

            AddOnChoice choice = option.getChoice(chosenChoiceId);
            if (choice == null) continue;

            newOptionChoices.add(new Pair<AddOnOption, AddOnChoice>(option, choice));
        }
    }

    /**
     * Package-private. AppointmentData calls it to tell whether type data has been attached yet.
     */
    AddOnTypeData getAddOnTypeData() {
        return addOnTypeData;
    }

    @Override
    public long getId() {
        return addon_id;
    }

    @Override
    public String getLabel() {
        return addOnTypeData.getLabel();
    }

    @Override
    public String getName() {
        return addOnTypeData.getName();
    }

    @Override
    public String getIconUrl() {
        return addOnTypeData.getIconUrl();
    }

    @Override
    public String getDescription() {
        return addOnTypeData.getDescription();
    }

    @Override
    public String getDescription2() {
        return addOnTypeData.getDescription2();
    }

    @Override
    public List<AddOnOption> getOptions() {
        return addOnTypeData.getOptions();
    }

    @Override
    public List<Pair<AddOnOption, AddOnChoice>> getOptionChoices() {
        return optionChoices;
    }

    @Override
    public int getOrdering() {
        return addOnTypeData.getOrdering();
    }

    @Override
    public String getPreparationUrl() {
        return addOnTypeData.getPreparationUrl();
    }
}

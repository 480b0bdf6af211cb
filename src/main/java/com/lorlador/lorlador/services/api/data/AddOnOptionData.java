/*
 * Holds one option of an add-on with its choices, and finds a choice by id with a linear scan.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;

import java.util.List;

public class AddOnOptionData implements AddOnOption {
    public long id = 0;
    public String label = "";
    public String name = "";
    public List<AddOnChoiceData> choices;

    @Override
    public long getId() { return id; }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<AddOnChoice> getChoices() { return (List)choices; }

    @Override
    public AddOnChoice getChoice (long id) {
        if (getChoices () != null) {
            for (AddOnChoice o : getChoices ()) {
                if (o.getId() == id) {
                    return o;
                }
            }
        }

        return null;
    }
}

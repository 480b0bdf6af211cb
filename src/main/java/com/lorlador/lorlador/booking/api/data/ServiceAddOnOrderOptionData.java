/*
 * Pairs an add-on option id with the chosen choice id; both default to 0 when unset.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.ServiceAddOnOrderOption;

public class ServiceAddOnOrderOptionData implements ServiceAddOnOrderOption {
    public long option_id = 0;

    @Override
    public long getOptionId() {
        return this.option_id;
    }

    public long choice_id = 0;

    @Override
    public long getChoiceId() {
        return this.choice_id;
    }
}

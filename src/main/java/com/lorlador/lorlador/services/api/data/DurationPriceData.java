/*
 * Pairs a duration with its fee and cancellation fee; only the two fees are exposed through Price,
 * so duration is read from the field directly.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.Price;

public class DurationPriceData implements Price {
    public long duration = 0;
    public double fee = 0.0d;
    public double cancellation_fee = 0.0d;

    @Override
    public double getFee() {
        return fee;
    }

    @Override
    public double getCancellationFee() {
        return cancellation_fee;
    }
}

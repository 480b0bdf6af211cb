/*
 * A fee together with the fee charged on cancellation.
 */
package com.lorlador.lorlador.services.db;

public interface Price {

    double getFee();

    double getCancellationFee();

}

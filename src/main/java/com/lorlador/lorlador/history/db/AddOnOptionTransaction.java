/*
 * Read-only view of an add-on option's label and value.
 */
package com.lorlador.lorlador.history.db;

public interface AddOnOptionTransaction {

    String getOptionValue();

    String getOptionLabel();

}

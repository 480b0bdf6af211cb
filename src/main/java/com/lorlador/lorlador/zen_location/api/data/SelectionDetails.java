/*
 * Records when a selection was made: the constructor sets lastUpdated to the current time.
 */
package com.lorlador.lorlador.zen_location.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class SelectionDetails implements Serializable {

    @Expose
    public Date lastUpdated;

    public SelectionDetails() {
        lastUpdated = new Date();
    }
}

/*
 * Holds a single public boolean, first_time, with no logic of its own.
 */
package com.lorlador.lorlador.account.api.data;

public class FirstTimeData {

    public boolean first_time;

}

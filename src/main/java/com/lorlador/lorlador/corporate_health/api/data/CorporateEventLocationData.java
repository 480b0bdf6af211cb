/*
 * Location of an event, read through CorporateEventData.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEventLocationData {

    public long id;

    public String label;

    public String address;

    public float latitude;

    public float longitude;

}

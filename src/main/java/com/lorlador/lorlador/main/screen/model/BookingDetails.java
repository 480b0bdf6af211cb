/*
 * Immutable row model for a booking summary. Each of the three constructors fills one shape: a
 * service row, an add-on row, or an entry flagged for adding an add-on. Fields a constructor does
 * not set are left null, false or 0, so a reader checks serviceType, addOnType or addOnAdd to tell
 * the shapes apart.
 */
package com.lorlador.lorlador.main.screen.model;

import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;

public class BookingDetails
{
    public final ServiceOptions options;
    public final BookingService serviceType;
    public final BookingAddOn addOnType;
    public final String header;
    public final String subHeader;
    public final String profileGender;
    public final String text;
    public final float cost;
    public final boolean addOnAdd;
    public final boolean showCost;

    public BookingDetails(ServiceOptions options, BookingService serviceType,
                          String header, String subHeader, String profileGender, String text, float cost, boolean showCost)
    {
        this.options = options;
        this.serviceType = serviceType;
        this.addOnType = null;
        this.header = header;
        this.subHeader = subHeader;
        this.profileGender = profileGender;
        this.text = text;
        this.cost = cost;
        this.addOnAdd = false;
        this.showCost = showCost;
    }

    /**
     * Add-on row: there is no header, subheader or profile gender, and serviceType stays null.
     */
    public BookingDetails(ServiceOptions options, BookingAddOn addOnType, String text, float cost, boolean showCost)
    {
        this.options = options;
        this.serviceType = null;
        this.addOnType = addOnType;
        this.header = null;
        this.subHeader = null;
        this.profileGender = null;
        this.text = text;
        this.cost = cost;
        this.addOnAdd = false;
        this.showCost = showCost;
    }

    /**
     * Marker entry carrying only the options. addOnAdd is true only here, and cost is never shown.
     */
    public BookingDetails(ServiceOptions options)
    {
        this.options = options;
        this.serviceType = null;
        this.addOnType = null;
        this.header = null;
        this.subHeader = null;
        this.profileGender = null;
        this.text = null;
        this.cost = 0;
        this.addOnAdd = true;
        this.showCost = false;
    }
}

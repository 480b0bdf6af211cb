/*
 * Turns a path list and a query map into navigation flags for the services screen, and can be
 * passed between components as a Parcelable. The Parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.lorlador.lorlador.main.screen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class MainRouting implements Parcelable
{
    public boolean showServices = false;
    public boolean showSingle = false;
    public boolean showGroup = false;
    public String showServiceType = null;
    public String showServiceTypeLabel = null;

    public MainRouting() {}

    /**
     * The first path element is not examined. For example, paths [x, "services", "group"] with
     * name=n in the map set showServices and showGroup, and showServiceType becomes n. A second
     * element other than "services" leaves every field at its default.
     */
    public MainRouting(List<String> paths, Map<String, String> getMap) {
        if (paths.size() <= 1) {
            return;
        }
        if ("services".equals(paths.get(1))) {
            showServices = true;
            if (paths.size() <= 2) {
                return;
            }
            if ("single".equals(paths.get(2))) {
                showSingle = true;
            }
            else if ("group".equals(paths.get(2))) {
                showGroup = true;
            }
            // Set for any third element, even one that is neither "single" nor "group". Keys
            // missing from the map leave these fields null.
            showServiceType = getMap.get("name");
            showServiceTypeLabel = getMap.get("label");
        }
    }

    /* Begin Parcelable Implementation */

    public static final Creator<MainRouting> CREATOR = new Creator<MainRouting>() {
        @Override
        public MainRouting createFromParcel(Parcel in) {
            return new MainRouting(in);
        }

        @Override
        public MainRouting[] newArray(int size) {
            return new MainRouting[size];
        }
    };

    protected MainRouting(Parcel in) {
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        showServices = in.readByte() != 0;
        showSingle = in.readByte() != 0;
        showGroup = in.readByte() != 0;
        // readString returns the null that writeString accepted, so absent values survive the
        // round trip.
        showServiceType = in.readString();
        showServiceTypeLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showServices ? 1 : 0));
        dest.writeByte((byte) (showSingle ? 1 : 0));
        dest.writeByte((byte) (showGroup ? 1 : 0));
        dest.writeString(showServiceType);
        dest.writeString(showServiceTypeLabel);
    }

    /* End Parcelable Implementation */
}

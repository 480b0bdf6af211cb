/*
 * Holds a source label and a map of context data, and turns them into JSON in two shapes.
 * getDataRaw encodes only the data map. toRaw wraps both under "source" and "data" keys. For
 * Parcelable transport, writeToParcel writes the source and then the data JSON. The Parcel
 * constructor reads them back in that same order and parses the data back into a
 * SupportChatContextData through setDataRaw.
 */
package com.lorlador.lorlador.chat.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlador.lorlador.util.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class SupportChatContext implements Parcelable {

    private String source;
    /**
     * Declared as a plain Map, but every setter here stores a SupportChatContextData.
     */
    private Map<String, Object> data;

    public SupportChatContext() {
        // Do nothing
    }

    public SupportChatContext(String source, SupportChatContextData data) {
        super();
        setSource(source);
        setData(data);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(SupportChatContextData data) {
        // Stores the given instance itself, so later changes to that map are visible through this
        // context.
        this.data = data;
    }

    public String getDataRaw() {
        return DataUtil.objectToJson(data, "{}");
    }

    public void setDataRaw(String json) {
        // Parses the JSON into a SupportChatContextData. A new empty instance is passed to
        // DataUtil as the default value.
        this.data = DataUtil.jsonToObject(json, SupportChatContextData.class, new SupportChatContextData());
    }

    public String toRaw() {
        Map<String, Object> map = new HashMap<>();
        // A null source or null data is left out of the map rather than written as a null entry,
        // so an empty context encodes as an empty object.
        if (source != null) {
            map.put("source", source);
        }
        if (data != null) {
            map.put("data", data);
        }
        return DataUtil.objectToJson(map, "{}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        // The write order must match the reads in the Parcel constructor: source first, then the
        // data JSON.
        dest.writeString(getDataRaw());
    }

    protected SupportChatContext(Parcel in) {
        source = in.readString();
        setDataRaw(in.readString());
    }

    public static final Parcelable.Creator<SupportChatContext> CREATOR = new Creator<SupportChatContext>() {
        @Override
        public SupportChatContext createFromParcel(Parcel source) {
            return new SupportChatContext(source);
        }

        @Override
        public SupportChatContext[] newArray(int size) {
            return new SupportChatContext[size];
        }
    };
}

/*
 * Records which choice is picked for each option of one add-on type, along with a priority, and
 * can be passed between Android components as a Parcelable. The type itself is not stored. getType
 * looks it up by typeId in the shared ServicesManager cache on each call. getDuration walks that
 * type's options and adds up a number read from each picked choice's label. The Parcel constructor
 * and writeToParcel must read and write the same fields in the same order.
 */
package com.lorlador.lorlador.main.screen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.manager.ServicesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOnTypeOptions implements Parcelable
{
    long typeId = 0;
    int priority = 0;
    /**
     * Keyed by option id, valued by choice id. Options with no entry are resolved to their first
     * choice by getDuration.
     */
    Map<Long, Long> optionToChoiceMap = new HashMap<>();

    public AddOnTypeOptions() { }

    /**
     * Builds a new HashMap so that changing choices on the copy leaves the original's map
     * untouched.
     */
    public AddOnTypeOptions(AddOnTypeOptions other) {
        typeId = other.getTypeId();
        priority = other.getPriority();
        optionToChoiceMap = new HashMap<>(other.getOptionToChoiceMap());
    }

    /**
     * Resolved from the ServicesManager cache on every call, so the result follows whatever the
     * cache holds for typeId at that moment and may be null.
     */
    public BookingAddOn getType() {
        return ServicesManager.getSharedInstance().getCachedAddOnType(typeId);
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Map<Long, Long> getOptionToChoiceMap() {
        return optionToChoiceMap;
    }

    /**
     * Returns 0 when no choice is recorded for the option.
     */
    public long getChoiceId(long optionId) {
        Long choiceId = optionToChoiceMap.get(optionId);
        return choiceId != null ? choiceId : 0;
    }

    public void putChoiceId(long optionId, long choiceId) {
        optionToChoiceMap.put(optionId, choiceId);
    }

    /**
     * For each option it uses the recorded choice, or the first choice when option.getChoice finds
     * none. It then takes the first whitespace-separated token of the label that parses as a long,
     * or 30 if no token parses. For example, "45 min" gives 45, "Extra pressure" gives 30, and "1
     * hour 30" gives 1. Options with no choices add nothing, and a null type gives 0.
     */
    public long getDuration() {
        AddOnType addOnType = getType();
        long duration = 0;
        if (addOnType != null) {
            for (AddOnOption option : addOnType.getOptions()) {
                List<AddOnChoice> choices = option.getChoices();
                AddOnChoice choice = option.getChoice(getChoiceId(option.getId()));
                if (choice == null && choices.size() > 0) {
                    choice = choices.get(0);
                }
                if (choice != null) {
                    long optDuration = 30;
                    // A label with leading whitespace yields an empty first token, which fails to
                    // parse and is skipped.
                    String[] parts = choice.getLabel().split("\\s+");
                    for (String str : parts) {
                        try {
                            optDuration = Long.parseLong(str);
                            break;
                        }
                        catch(Exception e) {
                            // Do nothing
                        }
                    }
                    duration += optDuration;
                }
            }
        }
        return duration;
    }

    @Override
    public int hashCode() {
        // Depends only on typeId, so priority and picked choices do not affect the hash.
        return Long.valueOf(typeId).hashCode();
    }

    /* Begin Parcelable Implementation */

    public static final Creator<AddOnTypeOptions> CREATOR = new Creator<AddOnTypeOptions>() {
        @Override
        public AddOnTypeOptions createFromParcel(Parcel in) {
            return new AddOnTypeOptions(in);
        }

        @Override
        public AddOnTypeOptions[] newArray(int size) {
            return new AddOnTypeOptions[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: typeId, priority, pair count, then key and
     * value for each pair.
     */
    protected AddOnTypeOptions(Parcel in) {
        typeId = in.readLong();
        priority = in.readInt();
        int size = in.readInt();
        optionToChoiceMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            Long key = (Long)in.readValue(Long.class.getClassLoader());
            Long val = (Long)in.readValue(Long.class.getClassLoader());
            optionToChoiceMap.put(key, val);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(typeId);
        dest.writeInt(priority);
        // The count is written first so the reader knows how many key/value pairs follow.
        dest.writeInt(optionToChoiceMap.size());
        for (Map.Entry<Long, Long> entry : optionToChoiceMap.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }

    /* End Parcelable Implementation */
}

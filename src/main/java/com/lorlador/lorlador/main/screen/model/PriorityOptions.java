/*
 * Stores an Integer priority per Long key in an inner map, with one inner map per service type id.
 * The whole object is persisted as JSON under one SharedPreferences key through DataUtil. Changes
 * made through getAddOnPriorityMap stay only in memory until cacheOptions is called with this
 * instance.
 */
package com.lorlador.lorlador.main.screen.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlador.lorlador.util.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class PriorityOptions
{
    Map<Long, Map<Long, Integer>> serviceAddOnPriorityMap = new HashMap<>();

    public PriorityOptions() { }

    /**
     * Creates and stores an empty inner map on first use. The returned map is the live one, so
     * entries put into it belong to this object.
     */
    public Map<Long, Integer> getAddOnPriorityMap(long serviceTypeId) {
        Map<Long, Integer> addOnMap = serviceAddOnPriorityMap.get(serviceTypeId);
        if (addOnMap == null) {
            addOnMap = new HashMap<>();
            serviceAddOnPriorityMap.put(serviceTypeId, addOnMap);
        }
        return addOnMap;
    }

    /* Begin Static Collection Functionality */

    public static PriorityOptions cachedOptions(Context context) {
        // Never hands back null when the key is missing, because a fresh instance is returned
        // instead. When JSON exists, a fresh instance is also passed to jsonToObject as its third
        // argument.
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("cache_priority_options", null);
        return json == null ? new PriorityOptions() : DataUtil.jsonToObject(json, PriorityOptions.class, new PriorityOptions());
    }

    public static void cacheOptions(Context context, PriorityOptions opt) {
        // A null argument removes the cached key. apply() commits the edit asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (opt != null) {
            editor.putString("cache_priority_options", DataUtil.objectToJson(opt)).apply();
        } else {
            editor.remove("cache_priority_options").apply();
        }
    }

    public static void clearOptions(Context context) {
        cacheOptions(context, null);
    }

    /* End Static Collection Functionality */
}

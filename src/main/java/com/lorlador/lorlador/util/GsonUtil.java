package com.lorlador.lorlador.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Date;

/**
 * The Gson the app parses and writes server JSON with. Dates travel as the server's UTC text
 * (DateUtil's formats).
 */
public final class GsonUtil {

    private GsonUtil() {
    }

    public static Gson createInstance() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                        json.isJsonNull() ? null : DateUtil.fromString(json.getAsString()))
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                        new JsonPrimitive(DateUtil.toStandardString(date)))
                .create();
    }
}

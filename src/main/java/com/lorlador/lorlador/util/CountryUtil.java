/*
 * Loads the country list from the bundled "countrylist.json" asset when the single shared instance
 * is created. Each entry is kept both in a list, in file order, and in a map keyed by its code.
 * Lookups upper-case the key, so an entry is found only if its code is upper-case in the file. Two
 * strings, a locale code and a current code, start empty and are stored for callers to set and
 * read back.
 */
package com.lorlador.lorlador.util;

import android.util.JsonReader;

import com.lorlador.lorlador.app.LorladorApp;
import com.lorlador.lorlador.settings.data.Country;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryUtil {

    Map<String, Country> countryMap = new HashMap<>();
    List<Country> countryList = new ArrayList<>();
    private String countryLocale = "";
    private String current = "";

    private static CountryUtil ourInstance = new CountryUtil();

    public static CountryUtil getInstance() { return ourInstance; }

    private CountryUtil() {
        loadJSONFromAsset();
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public Country getCountry(String key) {
        // A null key is passed on as null instead of being upper-cased, which avoids a
        // NullPointerException.
        return countryMap.get(key == null ? null : key.toUpperCase());
    }

    public void setCountryLocale(String code) {
        countryLocale = code;
    }

    public void setCurrent(String code) {
        current = code;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public String getCurrent() {
        return current;
    }

    public void loadJSONFromAsset() {
        try {
            InputStream is = LorladorApp.getAppContext().getAssets().open("countrylist.json");

            JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                Country country = new Country();
                while (reader.hasNext()) {
                    String name = reader.nextName();

                    if( name.equals("name") ){
                        country.setName(reader.nextString());
                    }

                    if( name.equals("dial_code") ){
                        country.setDialCode(reader.nextString());
                    }

                    if( name.equals("code") ){
                        country.setCode(reader.nextString());
                    }

                }
                // If a code appears twice, the later entry replaces the earlier one in the map,
                // while the list keeps both.
                countryMap.put(country.code, country);
                countryList.add(country);
                reader.endObject();
            }
            reader.endArray();
            reader.close();

        } catch (IOException e) {
            // If reading fails partway, the list and map keep the entries that were added before
            // the failure.
            e.printStackTrace();
        }
    }

}

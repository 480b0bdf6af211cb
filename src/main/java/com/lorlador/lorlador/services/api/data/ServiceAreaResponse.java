/*
 * Holds the served city names and a map string that starts empty.
 */
package com.lorlador.lorlador.services.api.data;

import java.util.List;

public class ServiceAreaResponse {
    public List<String> cities;
    public String map = "";
}

/*
 * Holds a client's locations as a list that starts empty.
 */
package com.lorlador.lorlador.zen_location.api.data;

import java.util.ArrayList;
import java.util.List;

public class ClientLocationListData {
    public List<ClientLocationData> list = new ArrayList<>();
}

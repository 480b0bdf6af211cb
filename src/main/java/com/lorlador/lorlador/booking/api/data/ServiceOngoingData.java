/*
 * Holds the list of ongoing-service categories; the list stays null unless it is set.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.List;

public class ServiceOngoingData {
    public List<ServiceOngoingCategoryData> categories;
}

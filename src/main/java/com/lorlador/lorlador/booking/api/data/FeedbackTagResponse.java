/*
 * Wrapper for a list of feedback tags; the list stays null unless it is set.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.List;

public class FeedbackTagResponse {
    public List<FeedbackTagData> list;
}

/*
 * Wraps a list of CardItem objects in one public field.
 */
package com.lorlador.lorlador.payment.api.data;

import java.util.List;

public class CardItemList extends Object {

    // list of CardItem
    public List<CardItem> list;

}

/*
 * Read-only view of a bookable package. It exposes identity and ordering, display colours and
 * icon, a booking type and amount, and tags. It also exposes quote fields (author, quote,
 * occupation), separate card and header presentation fields, the package's category items and its
 * featured content.
 */
package com.lorlador.lorlador.medical.db;

import com.lorlador.lorlador.featured.model.FeaturedBookingTag;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.medical.api.data.BookingType;

import java.util.List;

public interface ExtPackage {
    long getId();
    String getLabel();

    String getStartColor();
    String getEndColor();
    String getTextColor();
    String getIconUrl();
    int getOrdering();
    BookingType getBookingType();
    double getAmount();
    String getDescription();
    List<FeaturedBookingTag> getTags();
    String getAuthor();
    String getQuote();
    String getOccupation();
    String getCardLabel();
    String getCardDescription();
    String getHeaderDescription();
    String getHeaderIconUrl();
    String getHeaderStartColor();
    String getHeaderEndColor();
    String getHeaderTextColor();
    List<CategoryItem> getCategoryList();
    FeaturedContent getFeaturedContent();
}

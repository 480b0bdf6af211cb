/*
 * Models one external package as Gson-mapped fields and implements ExtPackage by returning them
 * directly. The fee is widened to a double, and each call to getCategoryList turns the item ids
 * into CategoryItemData objects. Annotated fields take the JSON key named in @SerializedName; the
 * rest, such as item_ids, start_color and fee, depend on the field name matching the key.
 * ExtPackageResponse wraps one of these objects and reads the same fields.
 */
package com.lorlador.lorlador.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedBookingTag;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.medical.db.CategoryItem;
import com.lorlador.lorlador.medical.db.CategoryItemData;
import com.lorlador.lorlador.medical.db.ExtPackage;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageData implements ExtPackage {
    public int id;
    public String label;
    public String description;

    @SerializedName("booking_type")
    public BookingType bookingType;

    @SerializedName("card_label")
    public String cardLabel;

    @SerializedName("card_description")
    public String cardDescription;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("header_start_color")
    public String headerStartColor;

    @SerializedName("header_end_color")
    public String headerEndColor;

    @SerializedName("header_icon_url")
    public String headerIconUrl;

    @SerializedName("header_description")
    public String headerDescription;

    @SerializedName("header_text_color")
    public String headerTextColor;

    @SerializedName("featured_content")
    public FeaturedContent featuredContent;
    public List<FeaturedBookingTag> tags;

    public String author;
    public String occupation;
    public String quote;
    public int ordering;

    /**
     * Stored as a whole number and returned as a double by getAmount, so an amount such as 12
     * comes back as 12.0 and no fraction can be kept.
     */
    public int fee;

    public List<Integer> item_ids;

    public String start_color;
    public String end_color;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public BookingType getBookingType() {
        return bookingType;
    }

    @Override
    public String getCardLabel() {
        return cardLabel;
    }

    @Override
    public String getCardDescription() {
        return cardDescription;
    }

    @Override
    public double getAmount() {
        return fee;
    }

    @Override
    public String getStartColor() {
        return start_color;
    }

    @Override
    public String getEndColor() {
        return end_color;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getHeaderStartColor() {
        return headerStartColor;
    }

    @Override
    public String getHeaderEndColor() {
        return headerEndColor;
    }

    @Override
    public String getHeaderIconUrl() {
        return headerIconUrl;
    }

    @Override
    public String getHeaderDescription() {
        return headerDescription;
    }

    @Override
    public String getHeaderTextColor() {
        return headerTextColor;
    }

    @Override
    public List<FeaturedBookingTag> getTags() {
        return tags;
    }

    @Override
    public FeaturedContent getFeaturedContent() {
        return featuredContent;
    }

    @Override
    public List<CategoryItem> getCategoryList() {
        // Returns null, not an empty list, when item_ids is null or empty. Otherwise it returns a
        // new list with one CategoryItemData per id, in order; for example, [4, 7] gives two items
        // set to 4 and 7. Each call builds new objects, and a null element in item_ids throws
        // NullPointerException when it is unboxed to int.
        final List<CategoryItem> categoryList = new ArrayList<>();

        if (item_ids != null && item_ids.size() > 0) {
            List<Integer> categoryItemIds = item_ids;
            List<CategoryItem> list = new ArrayList<>();
            for (final int categoryItemId : categoryItemIds) {
                CategoryItemData categoryItemData = new CategoryItemData();
                categoryItemData.setCategoryItem(categoryItemId);
                list.add(categoryItemData);
            }

            if (list.size() > 0) {
                categoryList.addAll(list);
                return categoryList;
            } else
                return null;
        }
        return null;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getOccupation() {
        return occupation;
    }

    @Override
    public String getQuote() {
        return quote;
    }

    @Override
    public int getOrdering() {
        // Defaults to 0 when the key is absent, as every int field here does.
        return ordering;
    }
}

/*
 * Adapts a response whose "package" object is read into an ExtPackageData, and answers every
 * ExtPackage getter by reading that one nested object. The nested object is the only state, so a
 * response without that key leaves it null and every getter throws NullPointerException. Category
 * items are built as anonymous CategoryItem wrappers around the raw ids.
 */
package com.lorlador.lorlador.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedBookingTag;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.medical.db.CategoryItem;
import com.lorlador.lorlador.medical.db.ExtPackage;

import java.util.ArrayList;
import java.util.List;

public class ExtPackageResponse implements ExtPackage {
    /**
     * package is a Java keyword, so the key is mapped to a field with a different name; the field
     * is package-private, not public.
     */
    @SerializedName("package")
    ExtPackageData extPackageData;

    @Override
    public long getId() {
        return extPackageData.id;
    }

    @Override
    public String getLabel() {
        return extPackageData.label;
    }

    @Override
    public String getDescription() {
        return extPackageData.description;
    }

    @Override
    public BookingType getBookingType() {
        return extPackageData.bookingType;
    }

    @Override
    public String getCardLabel() {
        return extPackageData.cardLabel;
    }

    @Override
    public String getCardDescription() {
        // Calls the getter instead of reading the field, which returns the same cardDescription
        // value.
        return extPackageData.getCardDescription();
    }

    @Override
    public double getAmount() {
        // The int fee is widened to a double, as in ExtPackageData.getAmount.
        return extPackageData.fee;
    }

    @Override
    public String getStartColor() {
        return extPackageData.start_color;
    }

    @Override
    public String getEndColor() {
        return extPackageData.end_color;
    }

    @Override
    public String getIconUrl() {
        return extPackageData.iconUrl;
    }

    @Override
    public String getTextColor() {
        return extPackageData.textColor;
    }

    @Override
    public String getHeaderStartColor() {
        return extPackageData.headerStartColor;
    }

    @Override
    public String getHeaderEndColor() {
        return extPackageData.headerEndColor;
    }

    @Override
    public String getHeaderIconUrl() {
        return extPackageData.headerIconUrl;
    }

    @Override
    public String getHeaderDescription() {
        return extPackageData.headerDescription;
    }

    @Override
    public String getHeaderTextColor() {
        return extPackageData.headerTextColor;
    }

    @Override
    public List<FeaturedBookingTag> getTags() {
        return extPackageData.tags;
    }

    @Override
    public FeaturedContent getFeaturedContent() {
        return extPackageData.featuredContent;
    }

    @Override
    public List<CategoryItem> getCategoryList() {
        // Unlike ExtPackageData.getCategoryList, this never returns null: an empty item_ids gives
        // an empty list, while a null item_ids throws NullPointerException. Each id, for example
        // 3, becomes an anonymous CategoryItem whose getCategoryItem returns 3. A null id fails
        // only when that method unboxes it.
        final List<CategoryItem> categoryList = new ArrayList<>();
            List<Integer> categoryItemIds = extPackageData.item_ids;
            List<CategoryItem> list = new ArrayList<>();
            for (final Integer categoryItemId : categoryItemIds) {
                CategoryItem data = new CategoryItem() {
                    @Override
                    public int getCategoryItem() {
                        return categoryItemId;
                    }
                };
                list.add(data);
            }
            categoryList.addAll(list);

        return categoryList;
    }

    @Override
    public String getAuthor() {
        return extPackageData.author;
    }

    @Override
    public String getOccupation() {
        return extPackageData.occupation;
    }

    @Override
    public String getQuote() {
        return extPackageData.quote;
    }

    @Override
    public int getOrdering() {
        return extPackageData.ordering;
    }
}

/*
 * Describes a service type and resolves its gender-specific presentation. Raw strings for pricing,
 * sub-pricing, category and visibility are turned into enums on each call, and the tags string is
 * split on commas. Icon, description, overlay URL, tag icons and colour each take the male variant
 * when GenderUtil.cleanGender yields "male" and the default variant otherwise. getDisplayName and
 * getColorGender supply fallbacks when fields are missing or cannot be parsed.
 */
package com.lorlador.lorlador.services.api.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorlador.lorlador.account.util.GenderUtil;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.db.TagIcon;
import com.lorlador.lorlador.util.AppTextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ServiceTypeData implements ServiceType {
    public long id = 0;
    public String pricing = "";
    public String pricing_sub;
    public String name = "";
    /**
     * label has no default and may be null; getDisplayName relies on that to fall back to name.
     */
    public String label;
    public String sublabel;
    public String icon_url = "";
    public String icon_url_male = "";
    public String description = "";
    public String description_male = "";
    public String prepping_instructions_url = "";
    public List<AddOnTypeData> extras;

    public String tags;
    public List<TagIconData> tag_icons;
    public List<TagIconData> tag_icons_male;
    public String color;
    public String color_male;

    public int ordering = 0;
    public boolean is_new_service = false;
    public boolean is_intro_price = false;

    public String category;
    public List<String> category_visibility;
    public String overlay_html_url;
    public String overlay_html_url_male;

    @Override
    public long getId() { return id; }

    @Override
    public Pricing getPricing() {
        return Pricing.fromRaw(pricing);
    }

    @Override
    public PricingSub getPricingSub() {
        return PricingSub.fromRaw(pricing_sub);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() { return label; }

    /**
     * Both a null and an empty sublabel come back as "".
     */
    @Override
    public String getSubLabel() { return !TextUtils.isEmpty(sublabel) ? sublabel : ""; }

    /**
     * The male variant is returned even when it is empty, so a blank icon_url_male does not fall
     * back to icon_url; the description and overlay getters choose the same way.
     */
    @Override
    public String getIconUrlGender(String userGender) {
        return "male".equals(GenderUtil.cleanGender(userGender))
                ? icon_url_male
                : icon_url;
    }

    @Override
    public String getDescriptionGender(String userGender) {
        return "male".equals(GenderUtil.cleanGender(userGender))
                ? description_male
                : description;
    }

    @Override public String getPreparation() {
        return prepping_instructions_url;
    }

    @Override
    public List<? extends AddOnType> getExtras() { return extras; }

    /**
     * Prefers label; otherwise capitalizes the last dot-separated part of name through
     * AppTextUtils.capitalize. For name "spa.massage" the split gives ["spa", "massage"] and
     * "massage" is capitalized. For name "." split drops trailing empty strings and returns no
     * parts, so the whole name is used; a null name gives "".
     */
    @Override
    public String getDisplayName () {
        String label = getLabel();
        if (label != null) {
            return label;
        }

        String name = getName();
        if (name == null) {
            return "";
        }

        String[] parts = name.split ("\\.");
        return AppTextUtils.capitalize (parts.length > 0 ? parts[parts.length - 1] : name);
    }

    @Override
    public String getOverlayHtmlUrlGender (String userGender) {
        return "male".equals(GenderUtil.cleanGender(userGender))
                ? overlay_html_url_male
                : overlay_html_url;
    }

    @Override
    public List<String> getTags() {
        // "a,b" gives ["a", "b"]; parts are not trimmed, so "a, b" gives " b". The asList result
        // is fixed-size, while the empty case is a modifiable ArrayList.
        return TextUtils.isEmpty(tags)
            ? new ArrayList<> (0)
            : Arrays.asList(tags.split (","));
    }

    @Override
    public List<TagIcon> getTagIconsGender(String userGender) {
        // A null list for the chosen gender gives a new empty list; otherwise a copy is returned,
        // so callers cannot change the stored icons.
        List<TagIconData> items = "male".equals(GenderUtil.cleanGender(userGender))
                ? tag_icons_male
                : tag_icons;

        return items == null ? new ArrayList<>(0) : new ArrayList<>(items);
    }

    @Override
    public String getColor () {
        return color;
    }

    @Override
    public int getColorGender(String userGender) {
        // A colour such as "ff0000" is formatted as "#ff0000" and parsed. When the chosen colour
        // is null, or parseColor rejects the string, the method falls through to the fixed
        // default; a null color_male does not fall back to color.
        try {
            String color = this.color;
            if ("male".equals(GenderUtil.cleanGender(userGender))) {
                color = this.color_male;
            }

            if (color != null) {
                return Color.parseColor(String.format(Locale.US, "#%s", color));
            }
        } catch (Exception e) {
            // DO NOTHING
        }

        return 0xff86cac7;
    }

    @Override
    public int getOrdering() { return ordering; }

    @Override
    public boolean isNewService () {
        return is_new_service;
    }

    @Override
    public boolean isIntroPrice () {
        return is_intro_price;
    }

    @Override
    public Category getCategory () {
        return Category.fromRaw(category);
    }

    @Override
    public Set<Category> getCategoryVisibility () {
        return Category.fromRaw(category_visibility);
    }

    private static final Comparator<AddOnType> ExtrasComparator = (AddOnType thisOne, AddOnType thatOne) -> {
        int result = Integer.compare(thisOne.getOrdering(), thatOne.getOrdering());
        if (result == 0) {
            result = Long.compare(thisOne.getId(), thatOne.getId());
        }

        return result;
    };
}

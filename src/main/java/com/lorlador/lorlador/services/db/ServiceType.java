/*
 * Declares the read-only shape of a service type, plus three enums that turn raw strings into
 * constants. Each enum fills a static map from raw string to constant. Its fromRaw resolves
 * unknown or null strings to the first declared constant, so a lookup never returns null.
 */
package com.lorlador.lorlador.services.db;

import com.lorlador.lorlador.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ServiceType {

    long getId();
    String getName();
    String getDisplayName();
    String getSubLabel();
    Category getCategory();
    String getLabel();
    Pricing getPricing();
    PricingSub getPricingSub();
    int getOrdering();
    boolean isNewService();
    boolean isIntroPrice();
    String getColor();
    String getPreparation();
    String getDescriptionGender(String gender);
    String getIconUrlGender(String gender);
    String getOverlayHtmlUrlGender(String gender);
    int getColorGender(String gender);
    List<TagIcon> getTagIconsGender(String gender);
    List<String> getTags();
    List<? extends AddOnType> getExtras();
    Set<Category> getCategoryVisibility();

    enum Category {
        Health("HEALTH", "Health", R.color.health_80),
        Wellness("WELLNESS", "Wellness", R.color.wellness_80),
        Medical("MEDICAL", "Medical", R.color.medical_80);

        /**
         * The static block below fills this map after every constant is constructed. Keys are the
         * raw strings and are matched case-sensitively.
         */
        private static final Map<String, Category> map = new HashMap<>();

        static {
            for (Category category: Category.values()) {
                map.put(category.raw, category);
            }
        }

        public final String raw;
        public final String label;
        public final int colorRes;

        Category(String raw, String label, int colorRes) {
            this.raw = raw;
            this.label = label;
            this.colorRes = colorRes;
        }

        /**
         * Unknown, null or differently cased input falls back to values()[0], which is Health. For
         * example, "medical" gives Health, not Medical. Reordering the constants changes this
         * fallback.
         */
        public static Category fromRaw(String raw) {
            Category category = map.get(raw);
            return category == null ? Category.values()[0] : category;
        }

        /**
         * Resolves each string with fromRaw and collects the results into a set, so duplicates
         * collapse and every unrecognised entry becomes Health. Example: ["MEDICAL", "x",
         * "HEALTH"] yields {Medical, Health}. A null collection gives an empty set.
         */
        public static Set<Category> fromRaw(Collection<String> raw) {
            Set<Category> categories = new HashSet<>(raw != null ? raw.size() : 0);

            if (raw != null) {
                for (String rawItem : raw) {
                    categories.add(Category.fromRaw(rawItem));
                }
            }

            return categories;
        }

        /**
         * Returns the color resource id given to the constructor, not a resolved color value.
         */
        public int getColor() {
            return colorRes;
        }
    }

    enum Pricing {
        Duration("duration"),
        ExtPackage("extended_package"),
        Package("package"),
        Selection("selection"),
        Test("test");

        private static final Map<String, Pricing> map = new HashMap<>();

        static {
            for (Pricing pricing: Pricing.values()) {
                map.put(pricing.raw, pricing);
            }
        }

        public final String raw;

        Pricing(String raw) {
            this.raw = raw;
        }

        /**
         * Unmatched or null input falls back to Duration, the first constant.
         */
        public static Pricing fromRaw(String raw) {
            Pricing pricing = map.get(raw);
            return pricing == null ? Pricing.values()[0] : pricing;
        }
    }

    enum PricingSub {
        Default("default"),
        SingleSelect("single_selection");

        private static final Map<String, PricingSub> map = new HashMap<>();

        static {
            for (PricingSub pricingSub: PricingSub.values()) {
                map.put(pricingSub.raw, pricingSub);
            }
        }

        public final String raw;

        PricingSub(String raw) {
            this.raw = raw;
        }

        /**
         * Unmatched or null input falls back to Default, the first constant.
         */
        public static PricingSub fromRaw(String raw) {
            PricingSub pricingSub = map.get(raw);
            return pricingSub == null ? PricingSub.values()[0] : pricingSub;
        }
    }

}

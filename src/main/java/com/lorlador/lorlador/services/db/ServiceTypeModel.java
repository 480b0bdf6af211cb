/*
 * Holds one bookable service type as a Realm object and presents it through the BookingService
 * interface. Stored raw strings for pricing, pricing sub, category and availability are turned
 * into enum values on every read through their fromRaw methods. The gender-aware getters pick the
 * male variant when the cleaned gender equals "male" and that variant is present; otherwise they
 * use the default field. Tag icons are kept as JSON strings and decoded on first use into plain
 * List fields. List getters return new or sorted lists and fall back to empty lists when the Realm
 * list is null, while each persisted field is read and written through its realmGet$/realmSet$
 * pair.
 */
package com.lorlador.lorlador.services.db;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorlador.lorlador.account.util.GenderUtil;
import com.lorlador.lorlador.medical.db.DescriptionSlide;
import com.lorlador.lorlador.medical.db.DescriptionSlideModel;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.db.ExtPackageItemsModel;
import com.lorlador.lorlador.medical.db.ExtPackageModel;
import com.lorlador.lorlador.services.api.data.TagIconData;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.ListUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ServiceTypeModelRealmProxyInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Callers use the BookingService getters, such as the enum and gender views, rather than the raw
 * strings and Realm lists that the setters fill.
 */
public class ServiceTypeModel extends RealmObject implements BookingService, ServiceTypeModelRealmProxyInterface {

    private long id;
    /**
     * Raw pricing string that getPricing converts to ServiceType.Pricing on each call; nothing is
     * cached.
     */
    private String pricingRaw;
    private String pricingSub;
    private String name;
    private String label;
    private String subLabel;
    private String iconUrl;
    private String iconUrlMale;
    private String description;
    private String descriptionMale;
    /**
     * Backs getPreparation and setPreparation; the public accessors use the name preparation while
     * the field keeps this name.
     */
    private String prepping_instructions_url;
    private RealmList<PriceModel> priceModels;
    private RealmList<PackagePriceModel> packagePriceModels;
    private RealmList<AddOnTypeModel> extraModels;
    private double baseFee;
    private String overlayHtmlUrl;
    private String overlayHtmlUrlMale;
    /**
     * Comma-separated tag names that getTags splits on every call.
     */
    private String rawTags;
    /**
     * JSON array of tag icons, decoded into tagIcons through the TagIconsList type.
     */
    private String rawTagIcons;
    private String rawTagIconsMale;
    /**
     * Colour text without a leading '#'; getColorGender adds the '#' before parsing.
     */
    private String color;
    private String colorMale;
    private int ordering;
    private boolean newService;
    private boolean introPrice;
    private String categoryRaw;
    private RealmList<CategoryVisibilityModel> categoryVisibilityModels;
    private String availabilityTypeRaw;
    private String availabilityNotes;
    private RealmList<ExtPackageModel> extPackageModels;
    private RealmList<ExtPackageCategoriesModel> extPackageCategoriesModels;
    private RealmList<ExtPackageItemsModel> extPackageItemsModels;
    private RealmList<DescriptionSlideModel> descriptionSlideModels;

    /**
     * Decoded copy of rawTagIcons, null until a decode succeeds or setTagIcons runs; tagIconsMale
     * plays the same role for rawTagIconsMale.
     */
    private List<TagIconData> tagIcons;
    private List<TagIconData> tagIconsMale;

    /**
     * Sets the core string fields to "" so that getters for name, label, sub label, icons,
     * descriptions and preparation return empty rather than null on a new object; pricingSub,
     * overlays, tags, colours, category and availability stay null.
     */
    public ServiceTypeModel() {
        setId(0);
        setPricingRaw("");
        setName("");
        setLabel("");
        setSubLabel("");
        setIconUrl("");
        setIconUrlMale("");
        setDescription("");
        setDescriptionMale("");
        // setPreparation writes prepping_instructions_url, so this clears the preparation link.
        setPreparation("");
        setOrdering(0);
        setNewService(false);
        setIntroPrice(false);
        setBaseFee(0);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getPricingRaw() {
        return realmGet$pricingRaw();
    }

    public void setPricingRaw(String pricingRaw) {
        realmSet$pricingRaw(pricingRaw);
    }

    @Override
    public ServiceType.Pricing getPricing() {
        return ServiceType.Pricing.fromRaw(getPricingRaw());
    }

    public String getPricingSubRaw() {
        return realmGet$pricingSub();
    }

    public void setPricingSubRaw(String pricingSub) {
        realmSet$pricingSub(pricingSub);
    }

    @Override
    public ServiceType.PricingSub getPricingSub() {
        // Like getPricing, this re-parses the raw string on every call, so a change made through
        // setPricingSubRaw shows up at once.
        return ServiceType.PricingSub.fromRaw(getPricingSubRaw());
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    @Override
    public String getSubLabel() {
        return realmGet$subLabel();
    }

    public void setSubLabel(String subLabel) {
        realmSet$subLabel(subLabel);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getIconUrlMale() {
        return realmGet$iconUrlMale();
    }

    public void setIconUrlMale(String iconUrlMale) {
        realmSet$iconUrlMale(iconUrlMale);
    }

    @Override
    public String getIconUrlGender(String gender) {
        // The male icon wins only when the cleaned gender is exactly "male" and iconUrlMale is
        // non-empty; for example, gender "male" with iconUrlMale "" still returns iconUrl.
        return "male".equals(GenderUtil.cleanGender(gender))
                && !TextUtils.isEmpty(getIconUrlMale())
                ? getIconUrlMale() : getIconUrl();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDescriptionMale() {
        return realmGet$descriptionMale();
    }

    public void setDescriptionMale(String descriptionMale) {
        realmSet$descriptionMale(descriptionMale);
    }

    @Override
    public String getDescriptionGender(String gender) {
        // Uses the same rule as the icon: an empty or null male description falls back to the
        // default description.
        return "male".equals(GenderUtil.cleanGender(gender))
                && !TextUtils.isEmpty(getDescriptionMale())
                ? getDescriptionMale() : getDescription();
    }

    @Override
    public String getPreparation() {
        return realmGet$prepping_instructions_url();
    }

    public void setPreparation(String prepping_instructions_url) {
        realmSet$prepping_instructions_url(prepping_instructions_url);
    }

    public RealmList<PriceModel> getPriceModels() {
        return realmGet$priceModels();
    }

    public void setPriceModels(RealmList<PriceModel> priceModels) {
        realmSet$priceModels(priceModels);
    }

    public RealmList<PackagePriceModel> getPackagePriceModels() {
        return realmGet$packagePriceModels();
    }

    public void setPackagePriceModels(RealmList<PackagePriceModel> packagePriceModels) {
        realmSet$packagePriceModels(packagePriceModels);
    }

    public RealmList<AddOnTypeModel> getExtraModels() {
        return realmGet$extraModels();
    }

    public void setExtraModels(RealmList<AddOnTypeModel> extraModels) {
        realmSet$extraModels(extraModels);
    }

    @Override
    public List<BookingAddOn> getExtras() {
        // A null Realm list gives a new empty list instead of null, so callers can iterate without
        // checks.
        final RealmList<AddOnTypeModel> extraModels = getExtraModels();
        if (extraModels == null) return new ArrayList<>(0);
        return ListUtil.toSorted(extraModels, new Comparator<BookingAddOn>() {
            public int compare(BookingAddOn o1, BookingAddOn o2) {
                // Sorts by ordering first and breaks ties with id, so equal orderings still come
                // out in a fixed order; for example, (ordering 2, id 5), (1, 9), (1, 3) yields ids
                // 3, 9, 5.
                int r = Integer.compare(o1.getOrdering(), o2.getOrdering());
                return r != 0 ? r : Long.compare(o1.getId(), o2.getId());
            }
        });
    }

    public void setBaseFee(double baseFee) {
        realmSet$baseFee(baseFee);
    }

    @Override
    public double getBaseFee() {
        return realmGet$baseFee();
    }

    @Override
    public String getDisplayName() {
        String label = getLabel();
        // A null or empty label counts as unset. This covers the "" the constructor sets, so the
        // name fallback runs whenever no label was given.
        if (!TextUtils.isEmpty(label)) return label;
        String name = getName();
        if (name == null) return "";
        // The dot is escaped because split takes a regex, so the name is cut at literal dots and
        // the last piece is capitalized; for example, "spa.massage" gives capitalize("massage").
        // The length check covers names like ".", where split drops the trailing empty strings and
        // returns an empty array, so the whole name is used.
        String[] nameParts = name.split("\\.");
        return AppTextUtils.capitalize(nameParts.length > 0
                ? nameParts[nameParts.length - 1] : name);
    }

    public String getOverlayHtmlUrl() {
        return realmGet$overlayHtmlUrl();
    }

    public void setOverlayHtmlUrl(String overlayHtmlUrl) {
        realmSet$overlayHtmlUrl(overlayHtmlUrl);
    }

    public String getOverlayHtmlUrlMale() {
        return realmGet$overlayHtmlUrlMale();
    }

    public void setOverlayHtmlUrlMale(String overlayHtmlUrlMale) {
        realmSet$overlayHtmlUrlMale(overlayHtmlUrlMale);
    }

    @Override
    public String getOverlayHtmlUrlGender(String gender) {
        // Uses the same selection rule as getIconUrlGender, with overlayHtmlUrl as the fallback.
        return "male".equals(GenderUtil.cleanGender(gender))
                && !TextUtils.isEmpty(getOverlayHtmlUrlMale())
                ? getOverlayHtmlUrlMale() : getOverlayHtmlUrl();
    }

    public String getRawTags() {
        return  realmGet$rawTags();
    }

    public void setRawTags(String rawTags) {
        realmSet$rawTags(rawTags);
    }

    @Override
    public List<String> getTags() {
        String rawTags = getRawTags();
        // Splits on bare commas without trimming, so "a, b" yields "a" and " b". A null or empty
        // raw value returns a new modifiable list, while Arrays.asList gives a fixed-size list
        // that rejects add and remove.
        return TextUtils.isEmpty(rawTags) ? new ArrayList<String>() : Arrays.asList(rawTags.split(","));
    }

    /**
     * Gives Gson a concrete class whose generic supertype names TagIconData, so the decoded
     * elements are TagIconData objects rather than generic maps.
     */
    static class TagIconsList extends ArrayList<TagIconData> {
    }

    public String getRawTagIcons() {
        return  realmGet$rawTagIcons();
    }

    public void setRawTagIcons(String rawTagIcons) {
        // Writing the raw JSON here leaves a tagIcons list that was already decoded unchanged, so
        // getTagIcons keeps returning the old list until setTagIcons is called.
        realmSet$rawTagIcons(rawTagIcons);
    }

    public String getRawTagIconsMale() {
        return  realmGet$rawTagIconsMale();
    }

    public void setRawTagIconsMale(String rawTagIconsMale) {
        realmSet$rawTagIconsMale(rawTagIconsMale);
    }

    public List<TagIconData> getTagIcons() {
        // Decodes only while the cache is null. A null raw string makes Gson return null, and a
        // parse failure is swallowed, so in both cases the cache stays null and the decode is
        // tried again on the next call.
        if (tagIcons == null) {
            try {
                Gson gson = new Gson();
                tagIcons = gson.fromJson(getRawTagIcons(), TagIconsList.class);
            } catch (Exception e) {
                //ignore
            }
        }
        return tagIcons;
    }

    public void setTagIcons(List<TagIconData> icons) {
        // Updates the cache and the stored JSON together. A null argument stores the JSON of an
        // empty list but leaves the cache null, so the next getTagIcons decodes that JSON into an
        // empty list.
        tagIcons = icons;
        Gson gson = new Gson();
        setRawTagIcons(gson.toJson(icons != null ? icons : new TagIconsList()));
    }

    public List<TagIconData> getTagIconsMale() {
        if (tagIconsMale == null) {
            try {
                Gson gson = new Gson();
                tagIconsMale = gson.fromJson(getRawTagIconsMale(), TagIconsList.class);
            } catch (Exception e) {
                //ignore
            }
        }
        return tagIconsMale;
    }

    public void setTagIconsMale(List<TagIconData> icons) {
        // Follows the same pairing of cache and JSON as setTagIcons, for the male variant.
        tagIconsMale = icons;
        Gson gson = new Gson();
        setRawTagIconsMale(gson.toJson(icons != null ? icons : new TagIconsList()));
    }

    @Override
    public List<TagIcon> getTagIconsGender(String gender) {
        List<TagIconData> icons = getTagIcons();
        // Unlike the string getters, this picks the male list whenever it decoded to non-null, so
        // a male list stored as an empty JSON array hides the default icons.
        if ("male".equals(GenderUtil.cleanGender(gender))
                && getTagIconsMale() != null) {
            icons = getTagIconsMale();
        }
        // Copies into a new list typed as TagIcon, so callers can change the result without
        // touching the cached list.
        return icons != null ? new ArrayList<TagIcon>(icons) : new ArrayList<TagIcon>();
    }

    @Override
    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getColorMale() {
        return realmGet$colorMale();
    }

    public void setColorMale(String colorMale) {
        realmSet$colorMale(colorMale);
    }

    @Override
    public int getColorGender(String gender) {
        // Picks the colour string with the same male/default rule as the other gender getters.
        String color = "male".equals(GenderUtil.cleanGender(gender))
                && !TextUtils.isEmpty(getColorMale())
                ? getColorMale() : getColor();
        if (color != null)
            try {
                // Color.parseColor accepts #RRGGBB or #AARRGGBB; for example, "FF0000" becomes
                // "#FF0000" and parses to 0xFFFF0000. Malformed text throws
                // IllegalArgumentException, which is caught here.
                return Color.parseColor(String.format(Locale.US, "#%s", color));
            } catch (Exception e) {
                //ignore
            }
        // Returned when the chosen colour is null or fails to parse; the alpha byte FF makes it
        // fully opaque.
        return 0xFF86CAC7; //default colour
    }

    @Override
    public int getOrdering() {
        return realmGet$ordering();
    }

    public void setOrdering(int ordering) {
        realmSet$ordering(ordering);
    }

    @Override
    public boolean isNewService() {
        return realmGet$newService();
    }

    public void setNewService(boolean newService) {
        realmSet$newService(newService);
    }

    /**
     * The field is written through setIntroPrice, which sits further down the class.
     */
    @Override
    public boolean isIntroPrice() {
        return realmGet$introPrice();
    }

    public void setCategoryRaw(String categoryRaw) {
        realmSet$categoryRaw(categoryRaw);
    }

    public String getCategoryRaw() {
        return realmGet$categoryRaw();
    }

    @Override
    public ServiceType.Category getCategory() {
        // Re-parsed on each call from the raw category string, as getPricing does.
        return ServiceType.Category.fromRaw(getCategoryRaw());
    }

    public void setCategoryVisibilityModels(RealmList<CategoryVisibilityModel> categoryVisibilityModels) {
        realmSet$categoryVisibilityModels(categoryVisibilityModels);
    }

    public RealmList<CategoryVisibilityModel> getCategoryVisibilityModels() {
        return realmGet$categoryVisibilityModels();
    }

    @Override
    public Set<ServiceType.Category> getCategoryVisibility() {
        // Each stored category string is parsed with fromRaw, and the set merges repeats, so two
        // models with the same category add only one entry.
        Set<ServiceType.Category> set = new HashSet<>(getCategoryVisibilityModels().size());
        for (CategoryVisibilityModel model : getCategoryVisibilityModels())
            set.add(ServiceType.Category.fromRaw(model.getCategory()));
        return set;
    }

    public void setIntroPrice(boolean introPrice) {
        realmSet$introPrice(introPrice);
    }

    public String getAvailabilityTypeRaw() {
        return realmGet$availabilityTypeRaw();
    }

    public void setAvailabilityTypeRaw(String availabilityTypeRaw) { realmSet$availabilityTypeRaw(availabilityTypeRaw); }

    @Override
    public AvailabilityType getAvailabilityType() {
        // Parsed on each call from the raw string; isAvailable depends on this value.
        return AvailabilityType.fromRaw(getAvailabilityTypeRaw());
    }

    public void setAvailabilityType(AvailabilityType availabilityType) {
        // Stores the constant's name() text, and null clears the raw value; getAvailabilityType
        // reads it back through AvailabilityType.fromRaw.
        setAvailabilityTypeRaw(availabilityType != null ? availabilityType.name() : null);
    }

    @Override
    public boolean isAvailable() {
        // Delegates to the AvailabilityType parsed from the stored string, so a change to the raw
        // value alters availability at once.
        return getAvailabilityType().isAvailable();
    }

    @Override
    public String getAvailabilityNotes() {
        return realmGet$availabilityNotes();
    }

    public void setAvailabilityNotes(String availabilityNotes) { realmSet$availabilityNotes(availabilityNotes); }

    public RealmList<ExtPackageModel> getExtPackageModels() {
        return realmGet$extPackageModels();
    }

    public void setExtPackageModels(RealmList<ExtPackageModel> extPackageModels) {
        realmSet$extPackageModels(extPackageModels);
    }

    public RealmList<ExtPackageCategoriesModel> getExtPackageCategoriesModels() {
        return realmGet$extPackageCategoriesModels();
    }

    public void setExtPackageCategoriesModels(RealmList<ExtPackageCategoriesModel> extPackageCategoriesModels) {
        realmSet$extPackageCategoriesModels(extPackageCategoriesModels);
    }

    public RealmList<ExtPackageItemsModel> getExtPackageItemsModels() {
        return realmGet$extPackageItemsModels();
    }

    public void setExtPackageItemsModels(RealmList<ExtPackageItemsModel> extPackageItemsModels) {
        realmSet$extPackageItemsModels(extPackageItemsModels);
    }

    public RealmList<DescriptionSlideModel> getDescriptionSlideModels() {
        return realmGet$descriptionSlideModels();
    }

    public void setDescriptionSlideModels(RealmList<DescriptionSlideModel> descriptionSlideModels) {
        realmSet$descriptionSlideModels(descriptionSlideModels);
    }

    @Override
    public List<ExtPackage> getExtPackages() {
        final RealmList<ExtPackageModel> extPackageModels = getExtPackageModels();
        if (extPackageModels == null)
            return new ArrayList<>(0);
        // Sorts by ordering alone, with no id tie-break unlike getExtras, so packages with equal
        // ordering come out in whatever order ListUtil.toSorted leaves them.
        return ListUtil.toSorted(extPackageModels, new Comparator<ExtPackage>() {
            @Override
            public int compare(ExtPackage lhs, ExtPackage rhs) {
                return Integer.compare(lhs.getOrdering(), rhs.getOrdering());
            }
        });
    }

    @Override
    public List<ExtPackageCategory> getExtPackageCategories() {
        final RealmList<ExtPackageCategoriesModel> extPackageCategoriesModels = getExtPackageCategoriesModels();
        // Copies in stored order without sorting; changing the returned list does not change the
        // Realm list.
        return extPackageCategoriesModels == null
            ? new ArrayList<ExtPackageCategory>(0)
            : new ArrayList<ExtPackageCategory>(extPackageCategoriesModels);
    }

    @Override
    public List<ExtPackageItem> getExtPackageItems() {
        final RealmList<ExtPackageItemsModel> extPackageItemsModels = getExtPackageItemsModels();
        // Uses the same null-to-empty copy as getExtPackageCategories, for package items.
        return extPackageItemsModels == null
            ? new ArrayList<ExtPackageItem>(0)
            : new ArrayList<ExtPackageItem>(extPackageItemsModels);
    }

    @Override
    public List<DescriptionSlide> getDescriptionSlides() {
        final RealmList<DescriptionSlideModel> descriptionSlideModels = getDescriptionSlideModels();
        // Returns description slides in stored order, or a new empty list when none are set.
        return descriptionSlideModels == null
            ? new ArrayList<DescriptionSlide>(0)
            : new ArrayList<DescriptionSlide>(descriptionSlideModels);
    }

    // Realm proxy accessors

    @Override
    public String realmGet$availabilityNotes() {
        // On a plain instance each realmGet$ below returns its field as is, with no defaulting, so
        // a stored null reaches the public getters unchanged.
        return availabilityNotes;
    }

    @Override
    public String realmGet$availabilityTypeRaw() {
        return availabilityTypeRaw;
    }

    @Override
    public double realmGet$baseFee() {
        return baseFee;
    }

    @Override
    public String realmGet$categoryRaw() {
        return categoryRaw;
    }

    @Override
    public RealmList realmGet$categoryVisibilityModels() {
        // Returns a raw RealmList; the typed public getter receives it through an unchecked
        // conversion.
        return categoryVisibilityModels;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$colorMale() {
        return colorMale;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$descriptionMale() {
        return descriptionMale;
    }

    @Override
    public RealmList realmGet$descriptionSlideModels() {
        return descriptionSlideModels;
    }

    @Override
    public RealmList realmGet$extPackageCategoriesModels() {
        return extPackageCategoriesModels;
    }

    @Override
    public RealmList realmGet$extPackageItemsModels() {
        return extPackageItemsModels;
    }

    @Override
    public RealmList realmGet$extPackageModels() {
        return extPackageModels;
    }

    @Override
    public RealmList realmGet$extraModels() {
        return extraModels;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public String realmGet$iconUrlMale() {
        return iconUrlMale;
    }

    @Override
    public long realmGet$id() {
        // This id also breaks ties in getExtras, and getId reports it to BookingService callers.
        return id;
    }

    @Override
    public boolean realmGet$introPrice() {
        return introPrice;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$newService() {
        return newService;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    @Override
    public String realmGet$overlayHtmlUrl() {
        return overlayHtmlUrl;
    }

    @Override
    public String realmGet$overlayHtmlUrlMale() {
        return overlayHtmlUrlMale;
    }

    @Override
    public RealmList realmGet$packagePriceModels() {
        return packagePriceModels;
    }

    @Override
    public String realmGet$prepping_instructions_url() {
        return prepping_instructions_url;
    }

    @Override
    public RealmList realmGet$priceModels() {
        return priceModels;
    }

    @Override
    public String realmGet$pricingRaw() {
        return pricingRaw;
    }

    @Override
    public String realmGet$pricingSub() {
        return pricingSub;
    }

    @Override
    public String realmGet$rawTagIcons() {
        // Returns the stored JSON only; the decoded tagIcons cache is separate and is not read
        // here.
        return rawTagIcons;
    }

    @Override
    public String realmGet$rawTagIconsMale() {
        return rawTagIconsMale;
    }

    @Override
    public String realmGet$rawTags() {
        return rawTags;
    }

    @Override
    public String realmGet$subLabel() {
        return subLabel;
    }

    @Override
    public void realmSet$availabilityNotes(String availabilityNotes) {
        this.availabilityNotes = availabilityNotes;
    }

    @Override
    public void realmSet$availabilityTypeRaw(String availabilityTypeRaw) {
        this.availabilityTypeRaw = availabilityTypeRaw;
    }

    @Override
    public void realmSet$baseFee(double baseFee) {
        this.baseFee = baseFee;
    }

    @Override
    public void realmSet$categoryRaw(String categoryRaw) {
        this.categoryRaw = categoryRaw;
    }

    @Override
    public void realmSet$categoryVisibilityModels(RealmList categoryVisibilityModels) {
        // Keeps the reference passed in; the list is not copied.
        this.categoryVisibilityModels = categoryVisibilityModels;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$colorMale(String colorMale) {
        this.colorMale = colorMale;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$descriptionMale(String descriptionMale) {
        this.descriptionMale = descriptionMale;
    }

    @Override
    public void realmSet$descriptionSlideModels(RealmList descriptionSlideModels) {
        this.descriptionSlideModels = descriptionSlideModels;
    }

    @Override
    public void realmSet$extPackageCategoriesModels(RealmList extPackageCategoriesModels) {
        this.extPackageCategoriesModels = extPackageCategoriesModels;
    }

    @Override
    public void realmSet$extPackageItemsModels(RealmList extPackageItemsModels) {
        this.extPackageItemsModels = extPackageItemsModels;
    }

    @Override
    public void realmSet$extPackageModels(RealmList extPackageModels) {
        this.extPackageModels = extPackageModels;
    }

    @Override
    public void realmSet$extraModels(RealmList extraModels) {
        this.extraModels = extraModels;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$iconUrlMale(String iconUrlMale) {
        this.iconUrlMale = iconUrlMale;
    }

    @Override
    public void realmSet$id(long id) {
        // Plain field write; the constructor sets 0 through setId.
        this.id = id;
    }

    @Override
    public void realmSet$introPrice(boolean introPrice) {
        this.introPrice = introPrice;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$newService(boolean newService) {
        this.newService = newService;
    }

    @Override
    public void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public void realmSet$overlayHtmlUrl(String overlayHtmlUrl) {
        this.overlayHtmlUrl = overlayHtmlUrl;
    }

    @Override
    public void realmSet$overlayHtmlUrlMale(String overlayHtmlUrlMale) {
        this.overlayHtmlUrlMale = overlayHtmlUrlMale;
    }

    @Override
    public void realmSet$packagePriceModels(RealmList packagePriceModels) {
        this.packagePriceModels = packagePriceModels;
    }

    @Override
    public void realmSet$prepping_instructions_url(String prepping_instructions_url) {
        this.prepping_instructions_url = prepping_instructions_url;
    }

    @Override
    public void realmSet$priceModels(RealmList priceModels) {
        this.priceModels = priceModels;
    }

    @Override
    public void realmSet$pricingRaw(String pricingRaw) {
        this.pricingRaw = pricingRaw;
    }

    @Override
    public void realmSet$pricingSub(String pricingSub) {
        this.pricingSub = pricingSub;
    }

    @Override
    public void realmSet$rawTagIcons(String rawTagIcons) {
        // Changes only the raw JSON; tagIcons keeps any list decoded earlier.
        this.rawTagIcons = rawTagIcons;
    }

    @Override
    public void realmSet$rawTagIconsMale(String rawTagIconsMale) {
        // Changes only the male raw JSON; tagIconsMale keeps any list decoded earlier.
        this.rawTagIconsMale = rawTagIconsMale;
    }

    @Override
    public void realmSet$rawTags(String rawTags) {
        this.rawTags = rawTags;
    }

    @Override
    public void realmSet$subLabel(String subLabel) {
        this.subLabel = subLabel;
    }
}

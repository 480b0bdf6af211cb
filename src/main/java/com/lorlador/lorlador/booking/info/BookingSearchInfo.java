/*
 * Immutable description of how a booking searches for a provider. It holds either a search option
 * or one expected provider, and the static factories build one or the other. Comparison treats a
 * missing provider as id 0. Display labels prefer the provider's name, then the option's label,
 * and then the Anyone label when both are null.
 */
package com.lorlador.lorlador.booking.info;

import com.lorlador.lorlador.services.api.data.ProviderMin;

public class BookingSearchInfo {

    private final BookingSearchOption option;
    private final ProviderMin expectedProvider;

    public BookingSearchInfo(BookingSearchOption option, ProviderMin expectedProvider) {
        this.option = option;
        this.expectedProvider = expectedProvider;
    }

    public BookingSearchOption getOption() {
        return option;
    }

    public ProviderMin getExpectedProvider() {
        return expectedProvider;
    }

    /**
     * Zero stands for no expected provider, so comparisons can treat a missing provider like any
     * other id.
     */
    public long getExpectedProviderId() {
        return getExpectedProvider() != null ?
                getExpectedProvider().getId() :
                0;
    }

    /**
     * Returns false for null. Otherwise the options must be the same constant and the provider ids
     * equal. For example, two option-only FavoritesOnly infos match because both ids are 0, but an
     * Anyone info does not match a FavoritesFirst one.
     */
    public boolean isSameAsOther(BookingSearchInfo other) {
        return other != null &&
                getOption() == other.getOption() &&
                getExpectedProviderId() == other.getExpectedProviderId();
    }

    /**
     * A provider's full name wins over the option. A null option falls back to the Anyone label,
     * so the result is never taken from a missing option.
     */
    public String getDisplayLabel() {
        return getExpectedProvider() != null ?
                getExpectedProvider().getFullName() :
                getOption() != null ?
                        getOption().getLabel() :
                        BookingSearchOption.Anyone.getLabel();
    }

    /**
     * Follows the same precedence as getDisplayLabel. With no provider and a FavoritesOnly option,
     * the result is "Book Favorites Only".
     */
    public String getBookDisplayLabel() {
        return getExpectedProvider() != null ?
                getExpectedProvider().getFullName() :
                getOption() != null ?
                        getOption().getBookLabel() :
                        BookingSearchOption.Anyone.getBookLabel();
    }

    public static BookingSearchInfo asAnyone() {
        return new BookingSearchInfo(BookingSearchOption.Anyone, null);
    }

    public static BookingSearchInfo asFavoritesFirst() {
        return new BookingSearchInfo(BookingSearchOption.FavoritesFirst, null);
    }

    public static BookingSearchInfo asFavoritesOnly() {
        return new BookingSearchInfo(BookingSearchOption.FavoritesOnly, null);
    }

    /**
     * A null option is accepted here. The labels then show Anyone, and the option comparison
     * matches only other infos whose option is also null.
     */
    public static BookingSearchInfo asOption(BookingSearchOption option) {
        return new BookingSearchInfo(option, null);
    }

    public static BookingSearchInfo asExpectedProvider(ProviderMin expectedProvider) {
        return new BookingSearchInfo(null, expectedProvider);
    }

    /**
     * A non-null provider takes precedence and the option is dropped. Only when the provider is
     * null does the option get used.
     */
    public static BookingSearchInfo asEvaluated(ProviderMin expectedProvider, BookingSearchOption option) {
        if (expectedProvider != null) {
            return asExpectedProvider(expectedProvider);
        }

        return asOption(option);
    }
}

/*
 * Callbacks that child menu fragments in this package call on their parent fragment when the user
 * opens a menu section, taps a featured booking card, picks a service category or follows the shop
 * link.
 */
package com.lorlador.lorlador.menu.screen;

import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.services.db.ServiceType;

public interface ChildMenuListener {
    void onAddCityClicked();
    void onProfileFrameClicked();
    void onHealthPassOpened();
    void onCorporateHealthOpened();
    void onMyHealthOpened();
    void onHealthCheckingOpened();
    void onHealthNewsOpened();
    void handleFeatureBooking(FeaturedBooking featuredBooking, boolean asCorporate, FeaturedCategoryData category);
    void onCategorySelected(ServiceType.Category category);
    void onShopLinkSelected();
}

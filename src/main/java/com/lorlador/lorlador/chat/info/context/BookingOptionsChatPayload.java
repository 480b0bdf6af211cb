/*
 * Flattens booking choices into the "Booking Options" payload. The top level holds the promo code,
 * payment token, location id and coordinates. A "services" list follows, with one map per service
 * holding its profile, search option, gender, type, duration and package ids. Each service map
 * also has an "addons" list, one map per add-on type, each carrying option and choice id pairs.
 * Group sessions take their services from getOtherServiceOptions; every other session type uses
 * the single getServiceOptions.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookingOptionsChatPayload extends SupportChatPayload {

    public BookingOptionsChatPayload(BookingOptions options, PromoInfo promoOptions) {
        super(NameBookingOptions, new SupportChatContextData());

        if (promoOptions != null) {
            this.details.withEntry("promo_code", promoOptions.getCode());
        }
        if (options.getPaymentMethodToken() != null) {
            this.details.withEntry("payment_method_token", options.getPaymentMethodToken());
        }
        // A location id of 0 counts as unset, so the key is left out.
        if (options.getMassageLocationId() != 0) {
            this.details.withEntry("location_id", options.getMassageLocationId());
        }
        // Coordinates are added without a check; withEntry drops them only if they are null.
        this.details.withEntry("lat", options.getLatitude());
        this.details.withEntry("lng", options.getLongitude());

        //ADD SERVICES

        List<ServiceOptions> serviceOpts = new ArrayList<>();

        // For a Group session, every other-service option is included. Otherwise the one service
        // is wrapped in a list, so "services" has exactly one entry.
        if (options.getSessionType() == SessionType.Group) {
            serviceOpts.addAll(options.getOtherServiceOptions());
        } else {
            serviceOpts.add(options.getServiceOptions());
        }

        List<SupportChatContextData> services = new ArrayList<>();

        for (ServiceOptions serviceOptions: serviceOpts) {
            SupportChatContextData service = new SupportChatContextData();
            service.withEntry("profile_id", serviceOptions.getBookingProfile().getId())
                    .withEntry("search_option", serviceOptions.getSearchOption().getCode())
                    .withEntry("gender", serviceOptions.getGenderType().serverStr)
                    .withEntry("type_id", serviceOptions.getTypeId())
                    .withEntry("duration", serviceOptions.getDurationType().value);

            // Holds at most one package id. An empty list is still written when no package is
            // chosen.
            List<Long> pkgIds = new ArrayList<>();

            if (serviceOptions.getServicePackage() != null) {
                pkgIds.add(serviceOptions.getServicePackage().getId());
            }
            service.withEntry("package_ids", pkgIds);
            // A null ext-package id list or item id list is dropped by withEntry rather than
            // written as empty.
            service.withEntry("ext_package_ids", serviceOptions.getExtPackageIds());
            service.withEntry("ext_package_item_ids", serviceOptions.getExtPackageItemIds());

            List<SupportChatContextData> addOns = new ArrayList<>();
            for (AddOnTypeOptions addOn: serviceOptions.getAddOns()) {
                SupportChatContextData type = new SupportChatContextData();
                type.withEntry("type_id", addOn.getTypeId());

                List<SupportChatContextData> optionList = new ArrayList<>();
                // Adds one map per option-to-choice mapping, in the map's iteration order. For
                // example, a mapping of 5 to 9 becomes {option_id: 5, choice_id: 9}.
                for (Map.Entry<Long, Long> optionChoice: addOn.getOptionToChoiceMap().entrySet()) {
                    SupportChatContextData option = new SupportChatContextData()
                            .withEntry("option_id", optionChoice.getKey())
                            .withEntry("choice_id", optionChoice.getValue());
                    optionList.add(option);
                }
                // The options list is written even when it is empty, as is the addons list.
                type.withEntry("options", optionList);
                addOns.add(type);
            }
            service.withEntry("addons", addOns);
            services.add(service);
        }

        this.details.withEntry("services", services);
    }
}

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

    /**
     * options must be non-null. A null promoOptions just leaves out "promo_code".
     */
    public BookingOptionsChatPayload(BookingOptions options, PromoInfo promoOptions) {
        super(NameBookingOptions, new SupportChatContextData());

        if (promoOptions != null) {
            this.details.withEntry("promo_code", promoOptions.getCode());
        }
        if (options.getPaymentMethodToken() != null) {
            this.details.withEntry("payment_method_token", options.getPaymentMethodToken());
        }
        // A location id of 0 counts as unset and is left out.
        if (options.getMassageLocationId() != 0) {
            this.details.withEntry("location_id", options.getMassageLocationId());
        }
        // lat and lng are added without a check, but withEntry still drops a null value.
        this.details.withEntry("lat", options.getLatitude());
        this.details.withEntry("lng", options.getLongitude());

        //ADD SERVICES

        List<ServiceOptions> serviceOpts = new ArrayList<>();

        // Group sessions send every entry of getOtherServiceOptions. Any other session type sends
        // exactly one service.
        if (options.getSessionType() == SessionType.Group) {
            serviceOpts.addAll(options.getOtherServiceOptions());
        } else {
            serviceOpts.add(options.getServiceOptions());
        }

        List<SupportChatContextData> services = new ArrayList<>();

        for (ServiceOptions o: serviceOpts) {
            SupportChatContextData service = new SupportChatContextData();
            // Each getter here is dereferenced, so profile, search option, gender type and
            // duration type must all be set.
            service.withEntry("profile_id", o.getBookingProfile().getId())
                    .withEntry("search_option", o.getSearchOption().getCode())
                    .withEntry("gender", o.getGenderType().serverStr)
                    .withEntry("type_id", o.getTypeId())
                    .withEntry("duration", o.getDurationType().value);

            // Always stored as a list, which is empty when no package is chosen and holds at most
            // one id.
            List<Long> pkgIds = new ArrayList<>();

            if (o.getServicePackage() != null) {
                pkgIds.add(o.getServicePackage().getId());
            }
            service.withEntry("package_ids", pkgIds);
            service.withEntry("ext_package_ids", o.getExtPackageIds());
            service.withEntry("ext_package_item_ids", o.getExtPackageItemIds());

            List<SupportChatContextData> addOns = new ArrayList<>();
            for (AddOnTypeOptions i: o.getAddOns()) {
                SupportChatContextData type = new SupportChatContextData();
                type.withEntry("type_id", i.getTypeId());

                List<SupportChatContextData> options2 = new ArrayList<>();
                // Each option-to-choice entry becomes one {option_id, choice_id} item, in the
                // map's iteration order.
                for (Map.Entry<Long, Long> j: i.getOptionToChoiceMap().entrySet()) {
                    SupportChatContextData option = new SupportChatContextData()
                            .withEntry("option_id", j.getKey())
                            .withEntry("choice_id", j.getValue());
                    options2.add(option);
                }
                type.withEntry("options", options2);
                addOns.add(type);
            }
            service.withEntry("addons", addOns);
            services.add(service);
        }

        this.details.withEntry("services", services);
    }
}

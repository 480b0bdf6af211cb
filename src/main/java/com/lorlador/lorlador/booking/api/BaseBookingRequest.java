/*
 * Builds the JSON body shared by booking requests from a BookingInfo. getParams collects the
 * booking-wide fields into a flat map. getJSONObject turns that map into a JSONObject and adds
 * per-service data, merged into the top level for a single session or as one object per service
 * under "group" for a group session. Each service's data holds an ordered "service_addon_order"
 * list in which the service itself sits between the add-ons placed before and after it. Optional
 * fields from the setters are sent only once they have been set.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBookingRequest extends BaseRequest {
    protected final BookingInfo info;
    protected final SessionType sessionType;
    protected PromoInfo promo;
    protected final long userId;
    /**
     * Boxed so that null means never set: getParams then omits the key, while a value set to false
     * is still sent.
     */
    protected Boolean shouldCheckForScreening;
    protected Boolean shouldCheckForMedicalId;

    public BaseBookingRequest(long clientId, BookingInfo info, ApiRequestListener listener) {
        super(listener);

        userId = clientId;
        this.info = info;
        sessionType = info.getSessionType();
    }

    /**
     * When set, getParams adds its code and its promo type's serverStr as code_type.
     */
    public void setPromo(PromoInfo promo) {
        this.promo = promo;
    }

    public void setShouldCheckForScreening(boolean shouldCheckForScreening) {
        this.shouldCheckForScreening = shouldCheckForScreening;
    }

    public void setShouldCheckForMedicalId(boolean shouldCheckForMedicalId) {
        this.shouldCheckForMedicalId = shouldCheckForMedicalId;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        if (info.getLorladorBookingId() != null) {
            params.put("lorlador_booking_id", info.getLorladorBookingId());
        }
        // Sent as true on every request, whether or not a booking id is present.
        params.put("lorlador_booking_id_enabled", true);

        params.put("lat", info.getLatitude());
        params.put("lng", info.getLongitude());

        params.put("location_id", info.getMassageLocationId());

        params.put("payment_method_token", info.getPaymentMethodToken());
        params.put("address", info.getAddress());

        params.put("notes", info.getNotes());

        if (promo != null) {
            params.put("code", promo.getCode());
            params.put("code_type", promo.getPromoType().serverStr);
        }

        // A loa_id of zero or less is left out.
        if (info.getLoaId()> 0) {
            params.put("loa_id", info.getLoaId());
        }

        if (shouldCheckForScreening != null)
            params.put("should_check_for_screening", shouldCheckForScreening.booleanValue());

        if (shouldCheckForMedicalId != null)
            params.put("should_check_for_medical_id", shouldCheckForMedicalId.booleanValue());

        params.put("options", info.getOptions());
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // The map from getParams becomes the top-level object, so for single sessions the service
        // fields below sit beside the booking fields.
        JSONObject obj = new JSONObject(getParams());
        if (sessionType == SessionType.Group) {
            JSONArray groupData = new JSONArray();
            // Uses getOtherServiceInfos rather than getServiceInfo; each entry becomes its own
            // object in the "group" array.
            for (ServiceInfo serviceInfo : info.getOtherServiceInfos()) {
                JSONObject json = new JSONObject();
                populateServiceOptionData(json, serviceInfo);
                groupData.put(json);
            }
            try {
                obj.putOpt("group", groupData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            populateServiceOptionData(obj, info.getServiceInfo());
        }
        return obj;
    }

    protected static void populateServiceOptionData(JSONObject json, ServiceInfo serviceInfo) {
        try {
            // putOpt leaves out a key whose value is null, so absent optional fields, such as a
            // null gender, are simply not sent.
            if (serviceInfo.getOldRequestId() != null) {
                json.putOpt("old_service_request_id", serviceInfo.getOldRequestId());
            }
            if (serviceInfo.getCorporatePartnerId() > 0) {
                json.putOpt("corporate", serviceInfo.getCorporatePartnerId());
            }
            if (serviceInfo.getClinicPartnerId() > 0) {
                json.putOpt("clinic", serviceInfo.getClinicPartnerId());
            }
            if (serviceInfo.getSearchInfo() != null) {
                if (serviceInfo.getSearchInfo().getExpectedProvider() != null)
                    json.putOpt("provider_id", serviceInfo.getSearchInfo().getExpectedProviderId());
                if (serviceInfo.getSearchInfo().getOption() != null)
                    json.putOpt("booking_option", serviceInfo.getSearchInfo().getOption().getCode());
            }

            json.putOpt("type", serviceInfo.getTypeId());
            List<Long> packageIds = serviceInfo.getPackageIds();
            // Duration wins: packages are sent only when there is no duration and the id list is
            // non-empty.
            if (serviceInfo.getDuration() != null) {
                json.putOpt("duration", serviceInfo.getDuration());
            } else if (packageIds != null && packageIds.size() > 0) {
                json.putOpt("packages", new JSONArray(packageIds));
            }

            List<Long> extPackageIds = serviceInfo.getExtPackageIds();
            List<Long> extPackageItemIds = serviceInfo.getExtPackageItemIds();
            if (extPackageIds != null && extPackageIds.size() > 0) {
                json.putOpt("extended_packages", new JSONArray(extPackageIds));
            }
            if (extPackageItemIds != null && extPackageItemIds.size() > 0) {
                json.putOpt("extended_package_items", new JSONArray(extPackageItemIds));
            }

            json.putOpt("gender", serviceInfo.getGender());
            Long profileId = serviceInfo.getBookingProfileId();
            if (profileId != null && profileId > 0L) {
                json.putOpt("profile_id", profileId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<AddOnTypeOptions> aocs = new ArrayList<AddOnTypeOptions>(serviceInfo.getAddOns());
        // Sort service add-ons
        Collections.sort(aocs, (addOnTypeOption1, addOnTypeOption2) -> {
            int diff = addOnTypeOption1.getPriority() - addOnTypeOption2.getPriority();
            return diff == 0 ? (int) (addOnTypeOption1.getTypeId() - addOnTypeOption2.getTypeId()) : diff;
        });

        // Ends as the index of the last negative-priority add-on, or -1 when there is none; the
        // loop stops at the first non-negative priority.
        int numAddOnsBeforeService = -1;
        for (AddOnTypeOptions aoc : aocs) {
            if (aoc.getPriority() < 0) {
                numAddOnsBeforeService += 1;
            } else break;
        }

        try {
            JSONArray aocJsonArray = new JSONArray();
            // Negative-priority add-ons are written in reverse sorted order, then the service,
            // then the rest, and each priority is its 1-based position. Example: priorities -2,
            // -1, 3 give numAddOnsBeforeService 1, so -1 gets 1, -2 gets 2, the service 3, and the
            // priority-3 add-on 4.
            for (int i = numAddOnsBeforeService; i >= 0; --i) {
                JSONObject aocJson = getAddOnData(aocs.get(i), aocJsonArray.length()+1);
                aocJsonArray.put(aocJson);
            }

            // service
            JSONObject serviceAocJson = new JSONObject();
            serviceAocJson.put("service_addon_id", serviceInfo.getTypeId());
            serviceAocJson.put("type", "service");
            serviceAocJson.put("priority", aocJsonArray.length() + 1);
            aocJsonArray.put(serviceAocJson);

            for (int i = numAddOnsBeforeService+1; i < aocs.size(); ++i) {
                JSONObject aocJson = getAddOnData(aocs.get(i), aocJsonArray.length()+1);
                aocJsonArray.put(aocJson);
            }
            json.put("service_addon_order", aocJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected static JSONObject getAddOnData(AddOnTypeOptions aoc, int priority) throws JSONException {
        JSONArray choiceJsonArry = new JSONArray();
        // Each option-to-choice pair becomes one {option_id, choice_id} object, in the map's
        // iteration order.
        for (Map.Entry<Long, Long> opt2choice : aoc.getOptionToChoiceMap().entrySet()) {
            JSONObject choiceJson = new JSONObject();
            choiceJson.put("option_id", opt2choice.getKey());
            choiceJson.put("choice_id", opt2choice.getValue());
            choiceJsonArry.put(choiceJson);
        }

        JSONObject aocJson = new JSONObject();
        aocJson.put("service_addon_id", aoc.getTypeId());
        aocJson.put("type", "addon");
        aocJson.put("priority", priority);
        aocJson.put("options", choiceJsonArry);
        return aocJson;
    }
}

/*
 * Builds the JSON POST that creates a single consultation request for a client. getParams gathers
 * the top-level fields: client id, booking id and its flag, payment token and an optional promo.
 * getJSONObject starts from those fields, adds coordinates, and serialises the items through
 * populateItemsData. It keeps only the first item, under "single". setPromo has to be called
 * before the body is built for the promo to appear, both at top level and on the item. The nested
 * Listener merges success and detailed errors into one callback.
 */
package com.lorlador.lorlador.telemed.api;

import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.db.ConsultRequirement;
import com.lorlador.lorlador.telemed.model.ConsultRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddConsultRequest extends BaseRequest {

    private final long userId;
    private final ConsultationInfo info;

    /**
     * Optional. When null, no promo fields appear anywhere in the body.
     */
    private PromoInfo promo;

    public AddConsultRequest(long userId, ConsultationInfo info, Listener l) {
        super(l);
        this.userId = userId;
        this.info = info;
    }

    public void setPromo(PromoInfo promo) {
        this.promo = promo;
    }

    @Override
    public String getUrl() {
        return "https://api.telehealth.example/api/1/consults/create_single";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the map BaseRequest supplies and adds to it.
        Map<String, Object> result = super.getParams();

        result.put("client", userId);
        // The booking id is left out when null, but lorlador_booking_id_enabled is always sent as
        // true.
        if (info.getLorladorBookingId() != null) {
            result.put("lorlador_booking_id", info.getLorladorBookingId());
        }
        result.put("lorlador_booking_id_enabled", true);
        result.put("payment_method_token", info.getPaymentMethodToken());

        // The top-level promo fields read the code and type directly. populateItemsData instead
        // replaces nulls with empty strings.
        if (promo != null) {
            result.put("code", promo.getCode());
            result.put("code_type", promo.getPromoType().serverStr);
        }

        return result;
    }

    @Override
    public JSONObject getJSONObject() {
        // The body is built from getParams, so every top-level field is in place before
        // coordinates and the item are added.
        JSONObject result = new JSONObject(getParams());

        try {
            // Coordinates are sent only when both values are non-zero. For example, lat 0.0 with
            // lng 10.5 sends no "coordinates" object.
            if (info.getLatitude() != 0 && info.getLongitude() != 0) {
                JSONObject coordsObj = new JSONObject();
                coordsObj.put("lat", info.getLatitude());
                coordsObj.put("lng", info.getLongitude());
                result.put("coordinates", coordsObj);
            }

            // Every item is serialised, but only index 0 reaches the body. With two items, the
            // second is dropped.
            JSONArray itemsArr = new JSONArray();
            for (ConsultationItemInfo item : info.getItems()) {
                JSONObject jItem = new JSONObject();

                populateItemsData(jItem, item, promo);

                itemsArr.put(jItem);
            }

            // With no items, get(0) throws JSONException. The catch below handles it, and the body
            // is returned without "single".
            result.putOpt("single", itemsArr.get(0));
        } catch(JSONException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Public and static so other code can serialise an item the same way. It writes into jItem in
     * place. A JSONException stops at the failing field and leaves the keys already written.
     */
    public static void populateItemsData(
            JSONObject jItem,
            ConsultationItemInfo item,
            PromoInfo promoInfo) {
        try {
            if (item.getOldConsultId() != null) {
                jItem.putOpt("old_consult_request", item.getOldConsultId());
            }
            // An id of zero or below counts as unset and is omitted. The same rule applies to
            // corporate partner, clinic and assessment.
            if (item.getProfileId() > 0) {
                jItem.putOpt("profile", item.getProfileId());
            }
            if (item.getSearchInfo() != null) {
                // The provider id is sent only when an expected provider object is present.
                if (item.getSearchInfo().getExpectedProvider() != null) {
                    jItem.putOpt("provider_id", item.getSearchInfo().getExpectedProviderId());
                }
                if (item.getSearchInfo().getOption() != null) {
                    jItem.putOpt("booking_option", item.getSearchInfo().getOption().getCode());
                }
            }
            jItem.putOpt("type", item.getTypeId());
            if (item.getCorporatePartnerId() > 0) {
                jItem.putOpt("corporate_affiliation", item.getCorporatePartnerId());
            }
            if (item.getClinicPartnerId() > 0) {
                jItem.putOpt("clinic", item.getClinicPartnerId());
            }
            if (item.getAssessmentId() > 0) {
                jItem.putOpt("assessment", item.getAssessmentId());
            }

            // Null and empty requirement lists are both omitted, so no empty array is ever sent.
            // Documents follow the same rule.
            if (item.getRequirements() != null && !item.getRequirements().isEmpty()) {
                JSONArray arr = new JSONArray();
                for (ConsultRequirement req : item.getRequirements()) {
                    arr.put(req.getId());
                }
                jItem.putOpt("requirements", arr);
            }

            List<MedicalDocument> documents = item.getMedicalDocuments();
            if (documents != null && !documents.isEmpty()) {
                JSONArray arr = new JSONArray();
                for (MedicalDocument doc : documents) {
                    arr.put(doc.id);
                }
                jItem.putOpt("documents", arr);
            }

            // The promo is repeated on the item. A null code or type becomes an empty string here.
            if (promoInfo != null) {
                jItem.putOpt("code", promoInfo.getCode() != null ? promoInfo.getCode() : "");
                jItem.putOpt("code_type", promoInfo.getPromoType() != null
                        ? promoInfo.getPromoType().serverStr
                        : "");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Success delivers the parsed ConsultRequest with a null error. A detailed error delivers a
     * null request with the ResponseErrorData, so implementers handle both outcomes in one method.
     */
    static public abstract class Listener extends BaseObj2RequestListener<ConsultRequest> {
        public Listener() { super(ConsultRequest.class); }

        @Override
        public void onResponse(ApiRequest req, ConsultRequest consultRequest) {
            onResponse(consultRequest, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((ConsultRequest) null, error);
        }

        public abstract void onResponse(ConsultRequest consultRequest, ResponseErrorData error);

    }
}

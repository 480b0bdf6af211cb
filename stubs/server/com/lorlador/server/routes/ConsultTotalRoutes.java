// Replacement of the app's backend (test scope): the price of a consult (scheduling/api
// ConsultCalculateRequest, shown by telemed's ConsultPaymentDialog).
package com.lorlador.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

/**
 * Each item's fee is its consult type's fee in the seed "consult_fees" (type id -> fee). A promo
 * code the caller has active (AccountRoutes' active_promo) takes off its amount or percent.
 */
public class ConsultTotalRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.post("/api/1/consults/calculate", call -> {
            JsonObject user = AccountRoutes.caller(store, call);
            double subTotal = 0;
            if (call.json().has("items")) {
                for (JsonElement item : call.json().getAsJsonArray("items")) {
                    subTotal += consultFee(store, String.valueOf(AccountRoutes.text(item.getAsJsonObject(), "type")));
                }
            }
            double discount = 0;
            JsonObject promo = user.has("active_promo") && user.get("active_promo").isJsonObject()
                    ? user.getAsJsonObject("active_promo") : null;
            String code = call.param("code");
            if (promo != null && code != null && code.equalsIgnoreCase(AccountRoutes.text(promo, "code"))) {
                discount = promo.has("discount_percent") && promo.get("discount_percent").getAsDouble() > 0
                        ? subTotal * promo.get("discount_percent").getAsDouble()
                        : promo.has("discount_amount") ? promo.get("discount_amount").getAsDouble() : 0;
                discount = Math.min(discount, subTotal);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("sub_total", subTotal);
            answer.addProperty("discount", discount);
            answer.addProperty("total", subTotal - discount);
            return answer;
        });
    }

    /** What a consult of that type is charged: its fee in the seed's consult_fees, 0 without one. */
    static double consultFee(Store store, String typeId) {
        JsonObject fees = store.seedObject("consult_fees");
        return fees.has(typeId) ? fees.get(typeId).getAsDouble() : 0;
    }
}

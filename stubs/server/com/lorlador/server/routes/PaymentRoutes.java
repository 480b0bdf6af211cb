// Replacement of the app's backend (test scope): payment methods, the gateway's client token, the
// accepted cards, BIN warnings and eligible promos, for the requests of payment/api and
// interstitials/eligible/api (PaymentManager, EligiblePromosManager). Billing stays unpaid: nothing
// here charges or marks anything paid.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Tables: "payment_methods" (user_id, token, type "card" or "paypal", label, is_default, gateway_type,
 * nonce), "client_tokens" (user_id, gateway_type, token). Seed (seed/payment.json): "accepted_cards"
 * (label, image_url, notes, type, color: its image's), "eligible_promos" (promo_code, method_type, dialog_*).
 */
public class PaymentRoutes implements Routes {

    static final String METHODS = "payment_methods";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/payments/methods", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            JsonObject answer = new JsonObject();
            answer.add("list", methodList(methods(store, userId)));
            return answer;
        });

        server.post("/api/1/payments/methods", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            String nonce = call.require("nonce");
            List<JsonObject> mine = methods(store, userId);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("token", "pm_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            // The Braintree stand-in's PayPal nonces start with "paypal"; anything else is a card.
            row.addProperty("type", nonce.toLowerCase().contains("paypal") ? "paypal" : "card");
            row.addProperty("label", call.param("label") == null ? "" : call.param("label"));
            row.addProperty("nonce", nonce);
            row.addProperty("gateway_type", call.param("gateway_type"));
            // The first method becomes the default whatever the flag says.
            boolean isDefault = "1".equals(call.param("is_default")) || mine.isEmpty();
            if (isDefault) {
                mine.forEach(m -> m.addProperty("is_default", false));
            }
            row.addProperty("is_default", isDefault);
            store.insert(METHODS, row);
            return methodJson(row);
        });

        server.delete("/api/1/payments/methods", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            for (JsonObject row : methods(store, userId)) {
                store.remove(METHODS, number(row, "id"));
            }
            return new JsonObject();
        });

        server.put("/api/1/payments/methods/{token}", call -> {
            JsonObject row = ownMethod(store, call.pathVar("token"), AccountRoutes.callerId(store, call));
            String label = call.param("label");
            if (label != null) {
                row.addProperty("label", label);
            }
            String nonce = call.param("nonce");
            if (nonce != null && !nonce.isEmpty()) {
                row.addProperty("nonce", nonce);
            }
            return methodJson(row);
        });

        server.delete("/api/1/payments/methods/{token}", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            JsonObject row = ownMethod(store, call.pathVar("token"), userId);
            store.remove(METHODS, number(row, "id"));
            // The oldest remaining method takes over as default.
            List<JsonObject> rest = methods(store, userId);
            if (row.get("is_default").getAsBoolean() && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", true);
            }
            return new JsonObject();
        });

        server.put("/api/1/payments/methods/{token}/default", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            JsonObject row = ownMethod(store, call.pathVar("token"), userId);
            methods(store, userId).forEach(m -> m.addProperty("is_default", false));
            row.addProperty("is_default", true);
            if (call.param("label") != null) {
                row.addProperty("label", call.param("label"));
            }
            return methodJson(row);
        });

        server.get("/api/1/payments/token", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            String gateway = call.param("gateway_type") == null ? "braintree" : call.param("gateway_type");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("gateway_type", gateway);
            // Adyen's client-side encryption takes an RSA public key as "exponent|modulus" in hex.
            row.addProperty("token", "adyen".equalsIgnoreCase(gateway) ? rsaPublicKey()
                    : "local_" + userId + "_" + UUID.randomUUID().toString().replace("-", ""));
            store.insert("client_tokens", row);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", AccountRoutes.text(row, "token"));
            return answer;
        });

        server.get("/api/1/cards", call -> {
            JsonObject answer = new JsonObject();
            answer.add("list", store.seedArray("accepted_cards"));
            return answer;
        });

        // A card's image: a plain placeholder in the card's seed colour.
        server.get("/api/1/cards/{name}", call -> {
            String type = call.pathVar("name").replaceAll("\\.png$", "");
            for (JsonElement card : store.seedArray("accepted_cards")) {
                if (type.equals(AccountRoutes.text(card.getAsJsonObject(), "type"))) {
                    return new ApiServer.Raw("image/png", png(AccountRoutes.text(card.getAsJsonObject(), "color")));
                }
            }
            throw ApiError.notFound("The card " + type);
        });

        server.get("/api/1/payments/bins/status", call -> {
            long userId = number(AccountRoutes.caller(store, call), "id");
            ownMethod(store, call.require("token"), userId);
            // Tokenized cards carry no BIN here, so no BIN is known to be unsupported: no warning.
            JsonObject answer = new JsonObject();
            answer.addProperty("dialog_icon_url", "");
            answer.addProperty("dialog_title", "");
            answer.addProperty("dialog_message", "");
            return answer;
        });

        server.get("/api/1/clients/{id}/promos/eligible", call -> {
            JsonObject user = AccountRoutes.caller(store, call);
            long userId = number(user, "id");
            String only = call.param("payment_method_token");
            String active = user.has("active_promo") ? AccountRoutes.text(user.getAsJsonObject("active_promo"), "code") : null;
            JsonArray list = new JsonArray();
            for (JsonElement item : store.seedArray("eligible_promos")) {
                JsonObject promo = item.getAsJsonObject();
                if (AccountRoutes.text(promo, "promo_code").equalsIgnoreCase(String.valueOf(active))) {
                    continue;
                }
                // A promo is offered for each of the user's methods of its type.
                JsonArray tokens = new JsonArray();
                for (JsonObject m : methods(store, userId)) {
                    String token = AccountRoutes.text(m, "token");
                    if (AccountRoutes.text(promo, "method_type").equalsIgnoreCase(AccountRoutes.text(m, "type"))
                            && (only == null || only.isEmpty() || only.equals(token))) {
                        tokens.add(token);
                    }
                }
                if (tokens.size() > 0) {
                    JsonObject answer = promo.deepCopy();
                    answer.remove("method_type");
                    answer.add("payment_method_tokens", tokens);
                    list.add(answer);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }

    static List<JsonObject> methods(Store store, long userId) {
        return store.find(METHODS, r -> number(r, "user_id") == userId);
    }

    private static JsonObject ownMethod(Store store, String token, long userId) {
        for (JsonObject row : methods(store, userId)) {
            if (token.equals(AccountRoutes.text(row, "token"))) {
                return row;
            }
        }
        throw new ApiError(404, "PAYMENT_METHOD_NOT_FOUND", "This payment method was not found.");
    }

    private static JsonArray methodList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(r -> list.add(methodJson(r)));
        return list;
    }

    /** The row as PaymentMethod reads it (card type, last4 and expiry are not known here). */
    static JsonObject methodJson(JsonObject row) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"token", "type", "label", "email"}) {
            json.addProperty(key, AccountRoutes.text(row, key) == null ? "" : AccountRoutes.text(row, key));
        }
        json.addProperty("is_default", row.has("is_default") && row.get("is_default").getAsBoolean());
        return json;
    }

    /** A plain 86x54 PNG of one colour (also the assessment results' pictures). */
    static byte[] png(String color) {
        BufferedImage image = new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 86, 54);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String rsaPublicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
            return key.getPublicExponent().toString(16).toUpperCase() + "|"
                    + new BigInteger(1, key.getModulus().toByteArray()).toString(16).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long number(JsonObject row, String key) {
        return AccountRoutes.number(row, key);
    }
}

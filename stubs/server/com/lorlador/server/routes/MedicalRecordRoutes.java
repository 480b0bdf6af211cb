// Replacement of the app's backend (test scope): a medical ID's records (menu/medical/api requests):
// lab results, consults with their certificates, prescriptions and uploaded prescription requests,
// vaccination results, their emails and PDF downloads; HMO letters of authority.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Records are rows of the tables below, each with the "medical_id" of the medical ID (personal
 * info) it belongs to; a row is answered as stored. The clinic writes them (no app here): the
 * first time a medical ID's records are read, the seed's "medical_history" is filed for it, and
 * tests may insert more. An upload becomes a prescription request (type REQUEST, PENDING) that
 * keeps the file; a download is a PDF made from the record's text.
 */
public class MedicalRecordRoutes implements Routes {

    static final String LABS = "medical_lab_results";
    static final String CONSULTS = "medical_consults";
    static final String PRESCRIPTIONS = "medical_prescriptions";
    static final String VAX = "medical_vax_results";
    static final String CERTIFICATES = "medical_certificates";
    static final String UPLOADS = "medical_uploads";
    static final String EMAILS = "medical_emails";
    static final String FILED = "medical_history_filed";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/medical/patients/{medical}/lab_results", call -> {
            List<JsonObject> rows = records(store, LABS, call.pathId("medical"));
            int offset = number(call.param("page_offset"), 0);
            int size = number(call.param("page_size"), rows.size());
            return list(rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size())));
        });
        server.get("/api/1/medical/lab_results/{id}/details", call -> labDetail(store, call.pathId("id")));
        server.post("/api/1/medical/lab_results/{id}/email", call ->
                email(store, call, "RESULT", labDetail(store, call.pathId("id"))));
        server.get("/api/1/medical/lab_results/{id}/download", call ->
                pdf("RESULT", labDetail(store, call.pathId("id"))));

        server.get("/api/1/medical/patients/{medical}/consults", call ->
                list(records(store, CONSULTS, call.pathId("medical"))));
        server.get("/api/1/medical/consults/{id}/details", call -> consultDetail(store, call.pathId("id")));
        server.post("/api/1/medical/certificates/{id}/email", call ->
                email(store, call, "CERTIFICATE", certificate(store, call.pathId("id"))));
        server.get("/api/1/medical/certificates/{id}/download", call ->
                pdf("CERTIFICATE", certificate(store, call.pathId("id"))));

        server.get("/api/1/medical/patients/{medical}/prescriptions", call -> {
            boolean requests = "true".equals(call.param("include_requests"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : records(store, PRESCRIPTIONS, call.pathId("medical"))) {
                if (requests || !"REQUEST".equals(text(row, "type"))) {
                    rows.add(row);
                }
            }
            return list(rows);
        });
        server.get("/api/1/medical/prescriptions/{id}/details", call -> prescription(store, call.pathId("id")));
        server.post("/api/1/medical/prescriptions/{id}/email", call ->
                email(store, call, "PRESCRIPTION", prescription(store, call.pathId("id"))));
        server.get("/api/1/medical/prescriptions/{id}/download", call ->
                pdf("PRESCRIPTION", prescription(store, call.pathId("id"))));
        server.post("/api/1/medical/prescriptions/request", call -> upload(store, call));
        server.get("/api/1/medical/uploads/{id}", call -> {
            JsonObject kept = store.get(UPLOADS, call.pathId("id"));
            if (kept == null) {
                throw ApiError.notFound("The uploaded file");
            }
            return new ApiServer.Raw(text(kept, "content_type"), Base64.getDecoder().decode(text(kept, "data")));
        });
        server.put("/api/1/medical/prescription_requests/{id}/cancel", call -> {
            for (JsonObject row : store.find(PRESCRIPTIONS, r -> r.has("request_id")
                    && r.get("request_id").getAsLong() == call.pathId("id"))) {
                if (!"PENDING".equals(text(row, "status_category"))) {
                    throw new ApiError(400, "NOT_CANCELLABLE", "This request is already " + text(row, "status_label") + ".");
                }
                // A cancelled request leaves the list; its upload stays kept
                return store.remove(PRESCRIPTIONS, row.get("id").getAsLong());
            }
            throw ApiError.notFound("The prescription request");
        });

        server.get("/api/1/medical/patients/{medical}/vax_results", call ->
                list(records(store, VAX, call.pathId("medical"))));
        server.get("/api/1/medical/vax_results/{id}/details", call -> {
            JsonObject row = store.get(VAX, call.pathId("id"));
            if (row == null) {
                throw ApiError.notFound("The vaccination record");
            }
            return withOwner(store, row);
        });
        registerOlder(server, store);
    }

    /** The older requests (api.medapp.example) and the HMO letters of authority: the same records. */
    private static void registerOlder(ApiServer server, Store store) {
        server.get("/api/1/medical/patients/{medical}/vaccinations", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : records(store, VAX, call.pathId("medical"))) {
                JsonObject copy = row.deepCopy();
                copy.add("date_created", row.get("date_added"));
                rows.add(copy);
            }
            return list(rows);
        });
        server.get("/api/1/medical/lab_results/{id}/covid_details", call -> {
            JsonObject detail = labDetail(store, call.pathId("id"));
            detail.addProperty("has_pdf_download", true);
            return detail;
        });
        server.get("/api/1/medical/lab_results/{id}/download_pdf", call ->
                pdf("RESULT", labDetail(store, call.pathId("id"))));
        server.get("/api/1/medical/prescriptions/{id}/download_pdf", call ->
                pdf("PRESCRIPTION", prescription(store, call.pathId("id"))));

        // Letters of authority are issued by the HMO (no app here): rows of "hmo_loas" and
        // "hmo_notifications" with the customer's "user_id".
        server.get("/api/1/hmo/customers/{user}/loas", call -> {
            long userId = call.pathId("user");
            return list(store.find("hmo_loas", r -> r.has("user_id") && r.get("user_id").getAsLong() == userId
                    && matches(r, "claimed", call.param("claimed")) && matches(r, "expired", call.param("expired"))));
        });
        server.get("/api/1/hmo/customers/{user}/notifications", call -> {
            long userId = call.pathId("user");
            return list(store.find("hmo_notifications", r -> r.has("user_id") && r.get("user_id").getAsLong() == userId));
        });
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted == null || wanted.equals(String.valueOf(row.has(key) && row.get(key).getAsBoolean()));
    }

    /** A medical ID's rows of a table, newest first; files the clinic's history on first read. */
    static List<JsonObject> records(Store store, String table, long medicalId) {
        if (store.find(FILED, r -> r.get("medical_id").getAsLong() == medicalId).isEmpty()) {
            JsonObject filed = new JsonObject();
            filed.addProperty("medical_id", medicalId);
            store.insert(FILED, filed);
            fileHistory(store, medicalId);
        }
        List<JsonObject> rows = store.find(table, r -> r.has("medical_id") && r.get("medical_id").getAsLong() == medicalId);
        rows.sort((a, b) -> text(b, "date_added").compareTo(text(a, "date_added")));
        return rows;
    }

    /** Copies the seed's "medical_history" into the tables for one medical ID (links kept by index). */
    private static void fileHistory(Store store, long medicalId) {
        JsonObject history = store.seedObject("medical_history");
        List<Long> prescriptionIds = new ArrayList<>();
        for (JsonObject row : rows(history, "prescriptions")) {
            prescriptionIds.add(file(store, PRESCRIPTIONS, row, medicalId).get("id").getAsLong());
        }
        for (JsonObject row : rows(history, "consults")) {
            JsonArray certificates = row.has("certificates") ? row.remove("certificates").getAsJsonArray() : new JsonArray();
            for (String key : new String[] {"prescription_index", "lab_prescription_index"}) {
                if (row.has(key)) {
                    row.addProperty(key.replace("_index", "_id"), prescriptionIds.get(row.remove(key).getAsInt()));
                }
            }
            JsonObject consult = file(store, CONSULTS, row, medicalId);
            for (JsonElement certificate : certificates) {
                JsonObject copy = certificate.getAsJsonObject().deepCopy();
                copy.addProperty("consult_id", consult.get("id").getAsLong());
                store.insert(CERTIFICATES, copy);
            }
        }
        for (JsonObject row : rows(history, "lab_results")) {
            file(store, LABS, row, medicalId);
        }
        for (JsonObject row : rows(history, "vax_results")) {
            file(store, VAX, row, medicalId);
        }
    }

    private static List<JsonObject> rows(JsonObject history, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (history.has(key)) {
            for (JsonElement row : history.getAsJsonArray(key)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    private static JsonObject file(Store store, String table, JsonObject row, long medicalId) {
        row.addProperty("medical_id", medicalId);
        if (!row.has("date_added")) {
            row.addProperty("date_added", ProfileRecords.now());
        }
        return store.insert(table, row);
    }

    private static JsonObject labDetail(Store store, long id) {
        JsonObject row = store.get(LABS, id);
        if (row == null) {
            throw ApiError.notFound("The lab result");
        }
        return withOwner(store, row);
    }

    private static JsonObject prescription(Store store, long id) {
        JsonObject row = store.get(PRESCRIPTIONS, id);
        if (row == null) {
            throw ApiError.notFound("The prescription");
        }
        JsonObject detail = withOwner(store, row);
        // A lab order is booked for the booking profile that holds the medical ID.
        JsonObject info = store.get("personal_infos", row.get("medical_id").getAsLong());
        if (detail.has("lab_test_booking") && info != null && info.has("profile_id")) {
            detail.getAsJsonObject("lab_test_booking").add("profile_id", info.get("profile_id"));
        }
        return detail;
    }

    private static JsonObject certificate(Store store, long id) {
        JsonObject row = store.get(CERTIFICATES, id);
        if (row == null) {
            throw ApiError.notFound("The medical certificate");
        }
        return row;
    }

    /** A consult with its prescriptions and certificates. */
    private static JsonObject consultDetail(Store store, long id) {
        JsonObject row = store.get(CONSULTS, id);
        if (row == null) {
            throw ApiError.notFound("The consult");
        }
        JsonObject detail = withOwner(store, row);
        if (row.has("prescription_id")) {
            detail.add("prescription", prescription(store, row.get("prescription_id").getAsLong()));
        }
        if (row.has("lab_prescription_id")) {
            detail.add("lab_prescription", prescription(store, row.get("lab_prescription_id").getAsLong()));
        }
        JsonArray certificates = new JsonArray();
        for (JsonObject certificate : store.find(CERTIFICATES, r -> r.has("consult_id") && r.get("consult_id").getAsLong() == id)) {
            certificates.add(certificate);
        }
        detail.add("certificates", certificates);
        return detail;
    }

    /** A copy of a record with its owner: the medical ID's stored personal info, when there is one. */
    private static JsonObject withOwner(Store store, JsonObject row) {
        JsonObject copy = row.deepCopy();
        JsonObject info = row.has("medical_id") ? store.get("personal_infos", row.get("medical_id").getAsLong()) : null;
        if (info != null) {
            JsonObject owner = new JsonObject();
            for (String key : new String[] {"id", "first_name", "middle_name", "last_name", "gender", "birthday", "photo_url"}) {
                if (info.has(key)) {
                    owner.add(key, info.get(key));
                }
            }
            copy.add("owner", owner);
        }
        return copy;
    }

    /** An uploaded prescription: kept, and filed as a pending prescription request. */
    private static JsonObject upload(Store store, ApiCall call) {
        long medicalId = Long.parseLong(call.require("owner_info"));
        byte[] file = call.file("file");
        if (file == null || file.length == 0) {
            throw ApiError.badRequest("The field file is required.");
        }
        String type = call.fileType("file") != null ? call.fileType("file") : "application/octet-stream";
        if (!type.equals("application/pdf") && !type.startsWith("image/")) {
            throw new ApiError(400, "UNSUPPORTED_FILE", "Upload a PNG, JPEG or PDF file.");
        }
        String name = call.fileName("file") != null ? call.fileName("file") : "prescription";
        JsonObject kept = new JsonObject();
        kept.addProperty("medical_id", medicalId);
        kept.addProperty("file_name", name);
        kept.addProperty("content_type", type);
        kept.addProperty("data", Base64.getEncoder().encodeToString(file));
        long uploadId = store.insert(UPLOADS, kept).get("id").getAsLong();

        records(store, PRESCRIPTIONS, medicalId);
        JsonObject row = new JsonObject();
        row.addProperty("label", "Uploaded prescription");
        row.addProperty("sub_label", name);
        row.addProperty("type", "REQUEST");
        row.addProperty("status_category", "PENDING");
        row.addProperty("status_label", "For review");
        row.addProperty("hmo_coverage_type", "NONE");
        row.addProperty("request_id", uploadId);
        JsonArray attachments = new JsonArray();
        JsonObject attachment = new JsonObject();
        attachment.addProperty("file_name", name);
        attachment.addProperty("file_url", "https://api.health-app.example/api/1/medical/uploads/" + uploadId);
        attachment.addProperty("content_type", type);
        attachments.add(attachment);
        row.add("attachment_details", attachments);
        return withOwner(store, file(store, PRESCRIPTIONS, row, medicalId));
    }

    /** Sends a document by email (kept in the store); its PDF opens with the answered code. */
    private static JsonObject email(Store store, ApiCall call, String kind, JsonObject record) {
        String email = call.require("email");
        if (!email.contains("@")) {
            throw ApiError.badRequest("The email address " + email + " is not valid.");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("filename", fileName(kind, record));
        sent.addProperty("email", email);
        sent.addProperty("code", String.format(Locale.US, "%06d", Math.floorMod((kind + record.get("id")).hashCode(), 1000000)));
        if (call.param("notes") != null) {
            sent.addProperty("notes", call.param("notes"));
        }
        store.insert(EMAILS, sent.deepCopy());
        return sent;
    }

    private static String fileName(String kind, JsonObject record) {
        return kind + "_" + record.get("id").getAsLong() + ".pdf";
    }

    /** A one-page PDF holding the record's label and its text fields, one a line. */
    static ApiServer.Raw pdf(String kind, JsonObject record) {
        List<String> lines = new ArrayList<>();
        lines.add(kind + " " + text(record, "label"));
        addText(lines, "", record);
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 780 Td 14 TL\n");
        for (String line : lines.subList(0, Math.min(lines.size(), 50))) {
            content.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new ApiServer.Raw("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The record's text: each "label"/"value" pair and each other text field, depth first. */
    private static void addText(List<String> lines, String prefix, JsonObject object) {
        if (object.has("label") && object.has("value")) {
            lines.add(prefix + text(object, "label") + ": " + text(object, "value"));
            return;
        }
        for (String key : object.keySet()) {
            JsonElement value = object.get(key);
            if (value.isJsonObject()) {
                addText(lines, prefix, value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        addText(lines, prefix + "  ", item.getAsJsonObject());
                    }
                }
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && !key.equals("data")) {
                lines.add(prefix + key + ": " + value.getAsString());
            }
        }
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.add("list", array);
        return answer;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

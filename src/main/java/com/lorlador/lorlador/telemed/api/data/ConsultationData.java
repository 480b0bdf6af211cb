/*
 * Wraps one consultation record as its public fields and exposes it through the Consultation
 * interface, mostly by returning fields unchanged. The status arrives as a plain string and is
 * turned into the nested Status enum by a lookup on each getStatus call. Sessions are kept in
 * arrival order, and the last one counts as the current session. Unknown status strings do not
 * fail; they fall back to the first enum constant.
 */
package com.lorlador.lorlador.telemed.api.data;

import com.lorlador.lorlador.profiles.db.LorladorUser;
import com.lorlador.lorlador.telemed.model.ConsultRequest;
import com.lorlador.lorlador.telemed.model.Consultation;
import com.lorlador.lorlador.telemed.model.ConsultationSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationData implements Consultation {
    public long id;
    public String status;
    public String cancel_reason;
    public LorladorUser cancelled_by;
    public Date start_date;
    public Date end_date;
    public Date session_start_date;
    public boolean provider_ready;
    public boolean client_ready;
    public List<ConsultationSessionData> sessions;
    public ConsultRequest request;
    public boolean has_result;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return Status.fromString(status);
    }

    @Override
    public String getCancelReason() {
        return cancel_reason;
    }

    @Override
    public LorladorUser getCancelledBy() {
        return cancelled_by;
    }

    @Override
    public Date getStartDate() {
        return start_date;
    }

    @Override
    public Date getEndDate() {
        return end_date;
    }

    @Override
    public Date getSessionStartDate() {
        return session_start_date;
    }

    @Override
    public boolean isProviderReady() {
        return provider_ready;
    }

    @Override
    public boolean isClientReady() {
        return client_ready;
    }

    @Override
    public List<ConsultationSession> getSessions() {
        // A new list is built on every call, so callers that add or remove entries never change
        // the sessions field; a null sessions field gives an empty list, never null.
        return sessions != null ?
                new ArrayList<ConsultationSession>(sessions) :
                new ArrayList<ConsultationSession>();
    }

    @Override
    public ConsultationSession getCurrentSession() {
        // The current session is the last element; with three sessions this returns index 2, and a
        // null or empty list returns null.
        return sessions != null && sessions.size() > 0 ?
                sessions.get(sessions.size() -1) :
                null;
    }

    @Override
    public ConsultRequest getRequest() {
        return request;
    }

    @Override
    public boolean getHasResult() {
        return has_result;
    }

    public enum Status {
        WAITING,
        STARTED,
        RATING,
        ENDED,
        CANCELLED;

        /**
         * Filled once in the static block below, after all constants exist, keyed by each
         * constant's serverStr.
         */
        private static final Map<String, Status> map = new HashMap<>();

        static {
            for(Status entry: Status.values()) {
                map.put(entry.serverStr, entry);
            }
        }
        public final String serverStr;
        /**
         * serverStr is simply the constant name, so the string "STARTED" maps to STARTED.
         */
        Status() {
            this.serverStr = this.name();
        }
        public static Status fromString(String str) {
            Status status = map.get(str);
            // Any string not in the map, including null, falls back to values()[0], which is
            // WAITING; for example "PAUSED" yields WAITING.
            return status != null ? status : Status.values()[0];
        }
    }
}

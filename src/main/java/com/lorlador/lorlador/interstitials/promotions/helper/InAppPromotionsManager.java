/*
 * Keeps a first-in, first-out queue of interstitial promotion messages built from incoming
 * bundles, and shows the head of the queue as a dialog picked by the message's type. The queue is
 * saved as JSON in the default SharedPreferences after every change, so it survives restarts.
 * initialize must run before any queue method, because it sets prefs and loads the saved list.
 * enqueueMessage adds a message through runOnMain and posts MessageReceived on this manager's own
 * EventBus. showLatestMessage shows the head, removes it, and chains to the next message when a
 * dialog is cancelled.
 */
package com.lorlador.lorlador.interstitials.promotions.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.interstitials.promotions.screen.GenericPromotionDialog;
import com.lorlador.lorlador.interstitials.promotions.screen.Graphic1PromotionDialog;
import com.lorlador.lorlador.interstitials.promotions.screen.Graphic2PromotionDialog;
import com.lorlador.lorlador.interstitials.promotions.screen.PromoPromotionDialog;
import com.lorlador.lorlador.interstitials.promotions.screen.ReferralPromotionDialog;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A helper class for managing in-app promotions (i.e., modal popups).
 */
public final class InAppPromotionsManager extends BaseManager {

    /**
     * The shared instance.
     */
    private static InAppPromotionsManager smSharedInstance = new InAppPromotionsManager();

    /**
     * Preference key that holds the JSON array of queued messages.
     */
    private static String PrefsKey = "InAppPromotionsHelper_info_list";

    public static InAppPromotionsManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * A private bus, separate from EventBus's default one. Subscribers must register on
     * getEventBus() to receive MessageReceived or the promotion dialogs' action events.
     */
    private EventBus eventBus = new EventBus();

    /**
     * Index 0 is the next message to show. The list is empty until initialize replaces it with the
     * saved queue.
     */
    private List<MessageImpl> infoList = new ArrayList<>();

    private SharedPreferences prefs;

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        infoList = cachedInfoList();
    }

    /**
     * A null list removes the key, while an empty list is stored as "[]". Both read back as an
     * empty queue.
     */
    private void cacheInfoList(List<MessageImpl> messages) {
        if (messages != null) {
            String value = (new Gson()).toJson(messages);
            prefs.edit().putString(PrefsKey, value).apply();
        } else {
            prefs.edit().remove(PrefsKey).apply();
        }
    }

    /**
     * A missing, empty or unparseable value yields a new empty list, so a corrupt cache drops the
     * queued messages instead of making initialize fail.
     */
    private List<MessageImpl> cachedInfoList() {
        String value = prefs.getString(PrefsKey, "");
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }

        try {
            // Parsing into MessageList gives Gson the element type MessageImpl at runtime, which a
            // plain List could not supply because of type erasure.
            return (new Gson()).fromJson(value, MessageList.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private InAppPromotionsManager() {
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Empties the in-memory queue and writes the empty array to preferences.
     */
    public void clearQueue() {
        infoList.clear();
        cacheInfoList(infoList);
    }

    /**
     * Rejects the bundle, returning false, unless "type" is exactly INTERSTITIAL_MESSAGE and
     * "mp_message" is non-empty. Calling equals on the constant also covers a missing "type" key.
     * It returns true before the Runnable runs, so the message may not be in the list yet.
     */
    public boolean enqueueMessage(Bundle bundle) {
        if (!"INTERSTITIAL_MESSAGE".equals(bundle.getString("type"))) {
            return false;
        }

        if (TextUtils.isEmpty(bundle.getString("mp_message"))) {
            return false;
        }

        // Bundle parsing happens on the calling thread. Only the list change and the save go
        // through runOnMain.
        final MessageImpl message = new MessageImpl(bundle);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                infoList.add(message);
                cacheInfoList(infoList);

                // The event is posted after saving, so a subscriber that calls getLatestMessage
                // already finds the new message in the queue.
                getEventBus().post(new MessageReceived());
            }
        });
        return true;
    }

    /**
     * Removes the head and saves the queue. It returns false, changing nothing, when the queue is
     * empty.
     */
    private boolean dequeueMessage() {
        if (infoList.size() > 0) {
            infoList.remove(0);
            cacheInfoList(infoList);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the head without removing it, and returns null when the queue is empty.
     */
    public Message getLatestMessage() {
        if (infoList.size() > 0) {
            return infoList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when the queue is empty.
     */
    public void showLatestMessage(FragmentManager fragmentManager, String tag) {
        Message infoMessage = getLatestMessage();
        if (infoMessage == null) {
            return;
        }

        BaseInterstitialDialog fragment = null;
        // A missing or unknown "d" value resolves to Default in getDialogType, which falls through
        // to GenericPromotionDialog.
        if (infoMessage.getDialogType() == Message.DialogType.Referrals) {
            fragment = ReferralPromotionDialog.newInstance(infoMessage);
        } else if (infoMessage.getDialogType() == Message.DialogType.Promos) {
            fragment = PromoPromotionDialog.newInstance(infoMessage);
        } else if (infoMessage.getDialogType() == Message.DialogType.Graphic1) {
            fragment = Graphic1PromotionDialog.newInstance(infoMessage);
        } else if (infoMessage.getDialogType() == Message.DialogType.Graphic2) {
            fragment = Graphic2PromotionDialog.newInstance(infoMessage);
        } else {
            fragment = GenericPromotionDialog.newInstance(infoMessage);
        }

        try {
            if (fragment != null) {
                // When a dialog is cancelled, show the next queued message
                fragment.setCancelListener(() -> showLatestMessage(fragmentManager, tag));
                fragment.showSafe(fragmentManager, tag);
                // The head is removed only after showSafe returns. If it throws
                // IllegalStateException, the message stays queued for the next call. When the
                // dialog is later cancelled, the listener reads the new head, which is the
                // following message.
                dequeueMessage();
            } else {
                dequeueMessage();
                showLatestMessage(fragmentManager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static class MessageReceived {
    }

    /**
     * Gson serializes these fields to save the queue and restores them on load. The Bundle
     * constructor is used only for newly received messages.
     */
    private static class MessageImpl implements Message {

        String dialogType;

        String title;

        String message;

        Map<String, String> extras;

        MessageImpl(Bundle bundle) {
            // "d" picks the dialog type, and "mp_message" holds the body, which enqueueMessage has
            // already checked is non-empty.
            dialogType = bundle.getString("d");
            title = bundle.getString("title");
            message = bundle.getString("mp_message");

            extras = new HashMap<>();
            // Extras arrive either as a nested bundle or as a JSON string
            Bundle extBundle = bundle.getBundle("ext");
            if (extBundle != null) {
                for (String key : extBundle.keySet()) {
                    // Android's Bundle.getString returns null for non-string values, so such
                    // extras are stored as null.
                    extras.put(key, extBundle.getString(key));
                }
            } else {
                // If "ext" is missing or is not valid JSON, the exception is swallowed and extras
                // stays empty.
                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("ext"));

                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        extras.put(key, jsonObject.getString(key));
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public DialogType getDialogType() {
            try {
                // valueOf is case-sensitive and throws on null or unknown names, and both cases
                // fall back to Default. For example, "Promos" yields Promos, while "promos" yields
                // Default.
                return DialogType.valueOf(dialogType);
            } catch (Exception e) {
                return DialogType.Default;
            }
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public Map<String, String> getExtras() {
            return extras;
        }
    }

    /**
     * A concrete subclass that fixes the element type for Gson deserialization.
     */
    private static class MessageList extends ArrayList<MessageImpl> {
    }

}

package com.lorlador.lorlador.messages.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.messages.api.GetConversationRequest;
import com.lorlador.lorlador.messages.api.GetMessageListRequest;
import com.lorlador.lorlador.messages.api.GetUnreadCountRequest;
import com.lorlador.lorlador.messages.api.SendMessageRequest;
import com.lorlador.lorlador.messages.api.data.ConversationData;
import com.lorlador.lorlador.messages.api.data.CountData;
import com.lorlador.lorlador.messages.api.data.MessageData;
import com.lorlador.lorlador.messages.api.data.UserData;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.db.ConversationModel;
import com.lorlador.lorlador.messages.db.Message;
import com.lorlador.lorlador.messages.db.MessageModel;
import com.lorlador.lorlador.util.DateUtil;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessagesManager extends BaseManager {

    private static final String Realm_Name = "MessagesManager.realm";
    private static final int Realm_Version = 1;

    @RealmModule(classes = { ConversationModel.class, MessageModel.class })
    private static class MessagesManagerModule {

    }

    private static MessagesManager smSharedInstance = new MessagesManager();
    public static MessagesManager getSharedInstance() {
        return smSharedInstance;
    }
    private MessagesManager() {

    }

    private EventBus mEventBus = new EventBus();
    private Realm mRealm;
    private String receivedBackgroundPushAppointmentId;
    private Set<Long> runningConversationQueue = new HashSet<>();
    private Map<String, String> receivedPushMessage = new HashMap<>();
    private Map<String, String> receivedPushTimestamp = new HashMap<>();

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .name(Realm_Name)
                .schemaVersion(Realm_Version)
                .modules(new MessagesManagerModule())
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void reset() {
        mRealm.beginTransaction();
        mRealm.delete(MessageModel.class);
        mRealm.delete(ConversationModel.class);
        mRealm.commitTransaction();

        clearReceivedBackgroundPush();

        receivedPushMessage.clear();
        receivedPushTimestamp.clear();
    }

    public long getUnreadCount(String appointmentId, Conversation.Type type) {
        Conversation cachedConversation = getCachedConversation(appointmentId, type);
        return cachedConversation != null ? cachedConversation.getUnreadCount() : 0;
    }

    public Conversation getCachedConversation(String appointmentId, Conversation.Type type) {
        return cachedConversation(appointmentId, type.raw);
    }

    private ConversationModel cachedConversation(String appointmentId, String type) {
        return mRealm.where(ConversationModel.class)
                .equalTo("appointmentId", appointmentId).equalTo("rawType", type).findFirst();
    }
    private ConversationModel cachedConversation(long conversationId) {
        return mRealm.where(ConversationModel.class).equalTo("id", conversationId).findFirst();
    }

    public void reloadConversation(final String appointmentId, final Conversation.Type type, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetConversationRequest.Listener listener = new GetConversationRequest.Listener() {
            @Override
            public void onResponse(final ConversationData conversationData, final String message) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (conversationData != null) {
                            Realm realm = mRealm;
                            realm.beginTransaction();

                            ConversationModel model = cachedConversation(conversationData.appointment_id,
                                    conversationData.type);

                            if (model != null && model.getId() != conversationData.id) {
                                model.deleteFromRealm();
                                model = null;
                            }

                            if (model == null) {
                                model = realm.createObject(ConversationModel.class, conversationData.id);
                            }

                            model.setAppointmentId(conversationData.appointment_id);
                            model.setRawType(conversationData.type);
                            model.setUnreadCount(0);

                            realm.copyToRealmOrUpdate(model);

                            realm.commitTransaction();
                        }

                        fCallback.onFinish(conversationData != null, message);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetConversationRequest(appointmentId, type, listener));
    }

    public void reloadUnreadCount(final long conversationId, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetUnreadCountRequest.Listener listener = new GetUnreadCountRequest.Listener() {
            @Override
            public void onResponse(final CountData countData, final String message) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (countData != null) {
                            ConversationModel model = cachedConversation(conversationId);

                            if (model != null) {
                                if (model.getUnreadCount() != countData.count) {
                                    Realm realm = mRealm;
                                    realm.beginTransaction();
                                    model.setUnreadCount(countData.count);
                                    realm.commitTransaction();

                                    getEventBus().post(new UnreadCountUpdated(
                                            model.getId(), model.getAppointmentId()));
                                }

                                if (countData.latest_message != null && countData.timestamp != null) {
                                    String appointmentId = model.getAppointmentId();
                                    String timestamp = receivedPushTimestamp.get(appointmentId);
                                    if (timestamp == null || timestamp.compareTo(countData.timestamp) < 0) {
                                        receivedPushTimestamp.put(appointmentId, countData.timestamp);
                                        receivedPushMessage.put(appointmentId, countData.latest_message);
                                        getEventBus().post(new PushMessageReceived());
                                    }
                                }
                            }
                        }

                        fCallback.onFinish(countData != null, message);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetUnreadCountRequest(conversationId, null, listener));
    }

    public List<Message> getCachedMessages(long conversationId) {
        return new ArrayList<Message>(cachedMessages(conversationId).findAll()
                .sort("date", Sort.ASCENDING, "localDate", Sort.ASCENDING));
    }

    private RealmQuery<MessageModel> cachedMessages(long conversationId) {
        return mRealm.where(MessageModel.class).equalTo("conversationId", conversationId);
    }
    private long getNextLocalId() {
        RealmResults<MessageModel> queuedMessages = mRealm.where(MessageModel.class).findAll()
                .sort("localId", Sort.DESCENDING);
        return queuedMessages.size() > 0 ? queuedMessages.first().getLocalId() + 1 : 1;
    }

    private void messageModelFromData(MessageModel model, MessageData data) {
        model.setId(data.id);
        model.setContent(data.content);
        model.setDate(DateUtil.fromString(data.timestamp));
        model.setLocalDate(DateUtil.fromString(data.local_timestamp));
        model.setStatusRaw(Message.Status.Sent.name());

        UserData user;
        if (data.client != null) {
            model.setUserTypeRaw(Message.UserType.Client.name());
            user = data.client;
        } else if (data.provider != null) {
            model.setUserTypeRaw(Message.UserType.Therapist.name());
            user = data.provider;
        } else if (data.driver != null) {
            model.setUserTypeRaw(Message.UserType.Driver.name());
            user = data.driver;
        } else {
            model.setUserTypeRaw(Message.UserType.Admin.name());
            user = data.admin != null ? data.admin : new UserData();
        }

        model.setUserId(user.id);
        model.setUserFirstName(user.first_name);
        model.setUserLastName(user.last_name);
        model.setUserAvatarUrl(user.avatar_url);
    }

    public interface ReloadCallback {
        void onFinish(boolean success, boolean hasMessages, String message);
    }

    public void reloadMessages(final long conversationId, ReloadCallback callback) {
        final ReloadCallback fCallback = callback != null ? callback : new ReloadCallback() {
            @Override
            public void onFinish(boolean success, boolean hasMessages, String message) {

            }
        };

        RealmResults<MessageModel> cachedMessages = cachedMessages(conversationId)
                .notEqualTo("statusRaw", Message.Status.Sending.name())
                .findAll().sort("date", Sort.DESCENDING);
        String cachedEndDate = cachedMessages.size() > 0 ?
                DateUtil.toStandardString(cachedMessages.first().getDate()) : null;

        GetMessageListRequest.Listener listener = new GetMessageListRequest.Listener() {
            @Override
            public void onResponse(final List<MessageData> messageDataList, final String message) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (messageDataList != null && messageDataList.size() > 0) {
                            Realm realm = mRealm;
                            realm.beginTransaction();

                            long nextLocalId = getNextLocalId();
                            for (MessageData messageData : messageDataList) {
                                MessageModel formerMessageData = cachedMessages(conversationId)
                                        .equalTo("id", messageData.id).findFirst();
                                if (formerMessageData == null) {
                                    formerMessageData = realm.createObject(MessageModel.class, nextLocalId);
                                    formerMessageData.setConversationId(conversationId);
                                    nextLocalId++;
                                }

                                messageModelFromData(formerMessageData, messageData);
                            }

                            ConversationModel model = cachedConversation(conversationId);
                            if (model != null) {
                                model.setUnreadCount(0);
                            }

                            realm.commitTransaction();
                        }

                        fCallback.onFinish(messageDataList != null,
                                messageDataList != null && messageDataList.size() > 0, message);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetMessageListRequest(conversationId, cachedEndDate, listener));
    }

    private void sendMessage(MessageModel model, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        final long conversationId = model.getConversationId();
        final long localId = model.getLocalId();
        final Date localDate = model.getLocalDate();
        String content = model.getContent();
        final String finalContent = TextUtils.isEmpty(content) ? "-" : content;

        SendMessageRequest.Listener listener = new SendMessageRequest.Listener() {
            @Override
            public void onResponse(final MessageData messageData, final String message) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        boolean didUpdateMessage = false;
                        if (messageData != null) {
                            MessageModel model = cachedMessages(conversationId)
                                    .equalTo("localId", localId).findFirst();
                            if (model != null) {
                                Realm realm = mRealm;
                                realm.beginTransaction();

                                messageModelFromData(model, messageData);

                                realm.commitTransaction();

                                didUpdateMessage = true;
                            }
                        }

                        fCallback.onFinish(messageData != null, message);

                        if (didUpdateMessage) {
                            getEventBus().post(new MessageStatusUpdated(conversationId, localId));
                        }
                    }
                });
            }
        };

        String localTimestamp = DateUtil.toMillisString(localDate);

        Networking.getInstance().enqueueRequest(new SendMessageRequest(conversationId, localTimestamp, finalContent, listener));
    }

    private void runQueue(final long conversationId) {
        if (!AccountManager.getSharedInstance().isLoggedIn()) {
            return;
        }

        if (runningConversationQueue.contains(conversationId)) {
            return;
        }

        RealmQuery<MessageModel> cachedMessages = cachedMessages(conversationId)
                .equalTo("statusRaw", Message.Status.Sending.name());
        if (cachedMessages.count() == 0) {
            return;
        }

        MessageModel nextMessage = cachedMessages.findAll().sort("date", Sort.ASCENDING).first();

        runningConversationQueue.add(conversationId);

        sendMessage(nextMessage, new FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                // retry after two seconds on failure
                long delay = success ? 0 : 2000;

                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runningConversationQueue.remove(conversationId);
                        runQueue(conversationId);
                    }
                }, delay);
            }
        });
    }

    public void queueMessage(long conversationId, String content) {
        User loggedInUser = AccountManager.getSharedInstance().getCurrentUser();
        if (loggedInUser == null) {
            return;
        }

        RealmQuery<MessageModel> cachedMessages = cachedMessages(conversationId)
                .notEqualTo("statusRaw", Message.Status.Sending.name());

        Date date = cachedMessages.count() > 0 ? cachedMessages.findAll()
                .sort("date", Sort.DESCENDING).first().getDate() : null;
        if (date == null) {
            date = new Date(0);
        }

        Realm realm = mRealm;
        realm.beginTransaction();

        MessageModel model = realm.createObject(MessageModel.class, getNextLocalId());

        model.setId(0);
        model.setConversationId(conversationId);
        model.setDate(date);
        model.setLocalDate(new Date());
        model.setContent(content);
        model.setStatusRaw(Message.Status.Sending.name());
        model.setUserId(loggedInUser.getUserId());
        model.setUserFirstName(loggedInUser.getFirstName());
        model.setUserLastName(loggedInUser.getLastName());
        model.setUserAvatarUrl(loggedInUser.getPhotoUrl());
        model.setUserTypeRaw(Message.UserType.Client.name());

        realm.commitTransaction();

        runQueue(conversationId);
    }

    public List<Message> getCachedMessages(String appointmentId, Conversation.Type type) {
        ConversationModel model = cachedConversation(appointmentId, type.raw);
        if (model == null) {
            return new ArrayList<Message>();
        }
        return getCachedMessages(model.getId());
    }

    public void reloadUnreadCount(final String appointmentId, final Conversation.Type type, final FinishCallback callback) {
        ConversationModel model = cachedConversation(appointmentId, type.raw);
        if (model == null) {
            reloadConversation(appointmentId, type, new FinishCallback() {
                @Override
                public void onFinish(boolean success, String message) {
                    if (success) {
                        ConversationModel model = cachedConversation(appointmentId, type.raw);
                        if (model != null) {
                            reloadUnreadCount(model.getId(), callback);
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onFinish(success, message);
                    }
                }
            });
        } else {
            reloadUnreadCount(model.getId(), callback);
        }
    }

    public void reloadMessages(final String appointmentId, final Conversation.Type type, final ReloadCallback callback) {
        ConversationModel model = cachedConversation(appointmentId, type.raw);
        if (model == null) {
            reloadConversation(appointmentId, type, new FinishCallback() {
                @Override
                public void onFinish(boolean success, String message) {
                    if (success) {
                        ConversationModel model = cachedConversation(appointmentId, type.raw);
                        if (model != null) {
                            reloadMessages(model.getId(), callback);
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onFinish(success, false, message);
                    }
                }
            });
        } else {
            reloadMessages(model.getId(), callback);
        }
    }

    public boolean queueMessage(String appointmentId, Conversation.Type type, String content) {
        if (!AccountManager.getSharedInstance().isLoggedIn()) {
            return false;
        }

        ConversationModel model = cachedConversation(appointmentId, type.raw);
        if (model != null) {
            queueMessage(model.getId(), content);
        }
        return model != null;
    }

    public boolean runQueue(String appointmentId, Conversation.Type type) {
        if (!AccountManager.getSharedInstance().isLoggedIn()) {
            return false;
        }

        ConversationModel model = cachedConversation(appointmentId, type.raw);
        if (model != null) {
            runQueue(model.getId());
        }
        return model != null;
    }

    public void notifyGCMMessage(final String appointmentId, final Conversation.Type type, final String messageBody) {
        if (TextUtils.isEmpty(appointmentId)) {
            return;
        }

        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!AndroidApp.isApplicationInForeground()) {
                    receivedBackgroundPushAppointmentId = appointmentId;
                }

                reloadUnreadCount(appointmentId, type, null);
            }
        });
    }

    public String getReceivedBackgroundPushAppointmentId() {
        return receivedBackgroundPushAppointmentId;
    }
    public void clearReceivedBackgroundPush() {
        receivedBackgroundPushAppointmentId = null;
    }

    public String getReceivedPushMessage(String appointmentId) {
        return receivedPushMessage.get(appointmentId);
    }
    public void clearReceivedPushMessage(String appointmentId) {
        receivedPushMessage.remove(appointmentId);
    }

    public static class UnreadCountUpdated {
        public final long conversationId;
        public final String appointmentId;

        public UnreadCountUpdated(long conversationId, String appointmentId) {
            this.conversationId = conversationId;
            this.appointmentId = appointmentId;
        }
    }

    public static class PushMessageReceived {

    }

    public static class MessageStatusUpdated {
        public final long conversationId;
        public final long localId;

        public MessageStatusUpdated(long conversationId, long localId) {
            this.conversationId = conversationId;
            this.localId = localId;
        }
    }
}

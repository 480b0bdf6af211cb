/*
 * Declares a realmGet$/realmSet$ accessor pair for each stored field of a message record, so Realm
 * can route reads and writes by these method names instead of through plain Java fields. Sender
 * details are stored flat on each message (user id, first and last name, avatar URL, type). They
 * sit beside content, the conversation id, two Date values and two long ids.
 */
package io.realm;

import java.util.Date;

public interface com_lorlador_lorlador_messages_db_MessageModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$content();

    public void realmSet$content(String value);

    public Date realmGet$date();

    public void realmSet$date(Date value);

    public long realmGet$conversationId();

    public void realmSet$conversationId(long value);

    public long realmGet$userId();

    public void realmSet$userId(long value);

    public String realmGet$userAvatarUrl();

    public void realmSet$userAvatarUrl(String value);

    public String realmGet$userFirstName();

    public void realmSet$userFirstName(String value);

    public String realmGet$userLastName();

    public void realmSet$userLastName(String value);

    /**
     * The Raw-suffixed values are plain Strings at this level; any conversion to richer types
     * happens outside this interface.
     */
    public String realmGet$userTypeRaw();

    public void realmSet$userTypeRaw(String value);

    public Date realmGet$localDate();

    public void realmSet$localDate(Date value);

    public String realmGet$statusRaw();

    public void realmSet$statusRaw(String value);

    public long realmGet$localId();

    public void realmSet$localId(long value);
}

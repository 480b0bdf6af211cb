package io.realm;

/**
 * The name the model implements; its realmGet$/realmSet$ pairs are those of the older,
 * shorter-named UserModelRealmProxyInterface.
 */
public interface com_lorlador_lorlador_account_db_UserModelRealmProxyInterface extends UserModelRealmProxyInterface {
}

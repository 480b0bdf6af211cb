package io.realm;

/**
 * The name the model implements; its realmGet$/realmSet$ pairs are those of the older,
 * shorter-named TestResultModelRealmProxyInterface.
 */
public interface com_lorlador_lorlador_menu_medical_db_TestResultModelRealmProxyInterface extends TestResultModelRealmProxyInterface {
}

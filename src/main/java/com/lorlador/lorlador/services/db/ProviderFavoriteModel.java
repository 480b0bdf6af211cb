/*
 * Realm-stored favorite record that implements ProviderFavorite. It holds only ids, a rank and a
 * sharedBy string; the profile, provider and service type are referenced by id, not by linked
 * objects. Every accessor passes through realmGet$/realmSet$, so a Realm proxy subclass can swap
 * the plain fields for database reads and writes.
 */
package com.lorlador.lorlador.services.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lorlador_lorlador_services_db_ProviderFavoriteModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProviderFavoriteModel extends RealmObject implements ProviderFavorite,
        com_lorlador_lorlador_services_db_ProviderFavoriteModelRealmProxyInterface {

    /**
     * Primary key. The constructor sets it to 0, so each record needs its own id before it is
     * stored, or records collide on key 0.
     */
    @PrimaryKey
    private long id;

    private long profileId;

    private long providerId;

    private long serviceTypeId;

    private long rank;

    private String sharedBy;

    public ProviderFavoriteModel() {
        // Context is injected before the setters below so that, on a proxy, they act on the
        // managed object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Numeric fields are reset to 0, but sharedBy is left untouched. An unmanaged instance
        // therefore returns null from getSharedBy until it is set.
        this.setId(0);
        this.setProfileId(0);
        this.setProviderId(0);
        this.setServiceTypeId(0);
        this.setRank(0);
    }

    @Override
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    @Override
    public long getProfileId() {
        return this.realmGet$profileId();
    }

    public void setProfileId(long profileId) {
        this.realmSet$profileId(profileId);
    }

    @Override
    public long getProviderId() {
        return this.realmGet$providerId();
    }

    public void setProviderId(long providerId) {
        this.realmSet$providerId(providerId);
    }

    @Override
    public long getServiceTypeId() {
        return this.realmGet$serviceTypeId();
    }

    public void setServiceTypeId(long serviceTypeId) {
        this.realmSet$serviceTypeId(serviceTypeId);
    }

    @Override
    public long getRank() {
        return this.realmGet$rank();
    }

    public void setRank(long rank) {
        this.realmSet$rank(rank);
    }

    @Override
    public String getSharedBy() {
        return this.realmGet$sharedBy();
    }

    public void setSharedBy(String sharedBy) {
        this.realmSet$sharedBy(sharedBy);
    }

    /**
     * Raw field read. On a managed object the proxy overrides this method, so reading the id field
     * directly would bypass the database; the public getter goes through here instead.
     */
    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public long realmGet$profileId() {
        return this.profileId;
    }

    @Override
    public long realmGet$providerId() {
        return this.providerId;
    }

    @Override
    public long realmGet$rank() {
        return this.rank;
    }

    @Override
    public long realmGet$serviceTypeId() {
        return this.serviceTypeId;
    }

    @Override
    public String realmGet$sharedBy() {
        return this.sharedBy;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$profileId(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public void realmSet$providerId(long providerId) {
        this.providerId = providerId;
    }

    @Override
    public void realmSet$rank(long rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$serviceTypeId(long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public void realmSet$sharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }

}

/*
 * Declares Realm accessor pairs for a favorite entry. It links a profile, a provider and a service
 * type by long ids, with a long rank and a sharedBy String.
 */
package io.realm;

public interface com_lorlador_lorlador_services_db_ProviderFavoriteModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public long realmGet$profileId();

    public void realmSet$profileId(long value);

    public long realmGet$providerId();

    public void realmSet$providerId(long value);

    public long realmGet$serviceTypeId();

    public void realmSet$serviceTypeId(long value);

    /**
     * The rank is a long and is never null; no ordering or uniqueness rule is declared here.
     */
    public long realmGet$rank();

    public void realmSet$rank(long value);

    public String realmGet$sharedBy();

    public void realmSet$sharedBy(String value);
}

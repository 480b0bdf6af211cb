package com.lorlador.lorlador.services.db;

/**
 * Read-only accessors for a shared service: provider name, service name and who shared it.
 */
public interface ShareInfo {

    String getProviderName();
    long getSharedById();
    String getSharedBy();
    String getServiceName();


}

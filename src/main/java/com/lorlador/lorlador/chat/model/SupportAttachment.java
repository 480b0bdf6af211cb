/*
 * Named attachment exposing a full URL and a separate preview URL.
 */
package com.lorlador.lorlador.chat.model;

public interface SupportAttachment {
    public String getName();
    public String getUrl();
    public String getPreviewUrl();
}

/*
 * Describes a stored document. isImage is true when content_type contains "image", for example
 * image/png.
 */
package com.lorlador.lorlador.scheduling.api.data;

import java.util.Date;

public class MedicalDocument {
    public String id;
    public String file_name;
    public String content_type;

    public Date date_created;

    public Boolean isImage() {
        return content_type.contains("image");
    }
}

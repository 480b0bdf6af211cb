/*
 * Wraps a list of personal-info link requests in one public field.
 */
package com.lorlador.lorlador.personal_info.api.data;

import java.util.List;

public class GetLinkRequestResponse {
    public List<PersonalInfoLinkRequestData> list;
}

/*
 * Wraps the list of personal info link requests from one response.
 */
package com.lorlador.lorlador.personal_info.api.data;

import java.util.List;

public class PersonalInfoLinkRequestListData {

    public List<PersonalInfoLinkRequestData> list;

}

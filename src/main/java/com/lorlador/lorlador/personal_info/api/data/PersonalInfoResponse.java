/*
 * Wraps a single PersonalInfoData object in a public info field.
 */
package com.lorlador.lorlador.personal_info.api.data;

public class PersonalInfoResponse {

    public PersonalInfoData info;

}

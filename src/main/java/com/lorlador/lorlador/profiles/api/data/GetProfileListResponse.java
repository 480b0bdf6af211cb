/*
 * Holds the profile entries of a profile-list response in one list.
 */
package com.lorlador.lorlador.profiles.api.data;

import java.util.List;

public class GetProfileListResponse {
    public List<ProfileData> list;
}

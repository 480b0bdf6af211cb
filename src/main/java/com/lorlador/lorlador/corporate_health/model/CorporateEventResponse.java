/*
 * Result of an event query. CorporateEventScreen shows only the first entry of getEvents, together
 * with getPersonalInfo.
 */
package com.lorlador.lorlador.corporate_health.model;

import com.lorlador.lorlador.corporate_health.api.data.CorporateEventData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventPersonalInfoData;

import java.util.List;

public interface CorporateEventResponse {
	String getState();
	List<CorporateEventData> getEvents();
	CorporateEventPersonalInfoData getPersonalInfo();
}

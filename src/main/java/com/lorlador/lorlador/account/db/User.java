/*
 * Extends UserDetail with an age range, birthday, app-opened time and referral count.
 */
package com.lorlador.lorlador.account.db;

import java.util.Date;

public interface User  extends UserDetail {
    int getAgeMax();

    int getAgeMin();

    Date getAppOpened();

    String getBirthday();

    int getReferralCount();

}

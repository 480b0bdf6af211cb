/*
 * Read-only view of an add-on on a past transaction, implemented by both TransactionAddOnData and
 * HistoryAddOnModel.
 */
package com.lorlador.lorlador.history.db;

import java.util.Date;
import java.util.List;

public interface AddOnTransaction {

    Date getStartDate();

    Date getEndDate();

    String getStatus();

    String getAddOnLabel();

    String getAddOnIconUrl();

    List<AddOnOptionTransaction> getAddOnOptions();

    double getAddOnAmount();

}

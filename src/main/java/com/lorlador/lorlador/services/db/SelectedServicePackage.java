/*
 * A chosen service package together with the items selected from it.
 */
package com.lorlador.lorlador.services.db;

import java.util.List;

public interface SelectedServicePackage {

    ServicePackage getPackage();

    List<SelectedServicePackageItem> getItems();

}

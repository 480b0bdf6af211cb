/*
 * Extends an add-on type with the pairs of AddOnOption and AddOnChoice selected for it.
 */
package com.lorlador.lorlador.booking.db;

import android.util.Pair;

import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AddOnType;

import java.util.List;

public interface AddOnTypeOptionChoices extends AddOnType {
    List<Pair<AddOnOption, AddOnChoice>> getOptionChoices();
}

/*
 * Read-only view of an add-on option with its choices, plus lookup of one choice by id.
 */
package com.lorlador.lorlador.services.db;

import java.util.List;

public interface AddOnOption {

    long getId();

    String getName();

    String getLabel();

    List<AddOnChoice> getChoices();

    AddOnChoice getChoice(long id);

}

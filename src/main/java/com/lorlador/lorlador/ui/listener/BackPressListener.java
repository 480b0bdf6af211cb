/*
 * Declares one back-press callback that answers with a boolean.
 */
package com.lorlador.lorlador.ui.listener;

public interface BackPressListener {
    boolean onBackPressed();
}

/*
 * Builds an alert dialog with the given title and message and one OK positive button.
 */
package com.lorlador.lorlador.ui.dialog;

public class LorladorErrorDialog {
    public static LorladorAlertDialog createBasicErrorMessage(String title, String message) {
        return new LorladorAlertDialog()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK");
    }
}

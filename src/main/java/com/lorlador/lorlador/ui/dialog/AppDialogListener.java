/*
 * Joins click and cancel callbacks so one object serves every button and item.
 */
package com.lorlador.lorlador.ui.dialog;

import android.content.DialogInterface;

public interface AppDialogListener extends DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
}

/*
 * Callback that receives a text message raised for one adapter position.
 */
package com.lorlador.lorlador.ui.adapter;

public interface OnAdapterMessage {

  void onAdapterMessage(Object adapter, int position, String message);
}

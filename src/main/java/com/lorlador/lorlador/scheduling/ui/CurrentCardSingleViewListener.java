package com.lorlador.lorlador.scheduling.ui;

/**
 * Callbacks a single-booking card raises for user actions.
 */
public interface CurrentCardSingleViewListener {

  /**
   * When the view requests rescheduling.
   */
  void onReschedule();

  /**
   * When the view requests cancelation.
   */
  void onCancel();

  /**
   * When the view requests displaying attachments.
   */
  void onTappedAttachments();
}

package com.lorlador.lorlador.ui.viewholder;

/**
 * A callback method for proxying events from a view class to a presenter.
 */
public interface OnEventCallback {
    /**
     * The sender lets one callback serve many holders. The message is a free-form string chosen by
     * the holder.
     */
    void onViewMessage(ViewHolder sender, String message);
}

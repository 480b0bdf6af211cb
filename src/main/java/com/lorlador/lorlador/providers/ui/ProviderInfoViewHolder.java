package com.lorlador.lorlador.providers.ui;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.providers.db.ProviderInfo;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

/**
 * Basic viewholder that just inflates the layout of itself.
 */
public class ProviderInfoViewHolder extends ViewHolder<ProviderInfo> {

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_provider_info;
    }

    /**
     * Does nothing with object, so every row looks the same whatever ProviderInfo it holds.
     */
    @Override
    public void updateObject(ProviderInfo object) {
        // this is a basic viewholder that just inflates the layout of itself ...
    }

}

/*
 * Shows one SearchedLocation as a two-line list row. It inflates the verify-item layout, writes
 * the location's name into the first line and writes its address into the second.
 */
package com.lorlador.lorlador.zen_location.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.zen_location.db.SearchedLocation;

public class LocationSearchViewHolder extends ViewHolder<SearchedLocation> {
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.address2)
    TextView address2;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_location_add_verify_item;
    }

    @Override
    public void updateObject(SearchedLocation item) {
        // A null item throws here, because getName is called on it directly.
        address1.setText(item.getName());
        address2.setText(item.getAddress());
    }
}

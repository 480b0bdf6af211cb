/*
 * Base for certificate rows. Binding shows the certificate type's label, and the row's button
 * hands the holder to the subclass's onDownload, which can switch the row into a downloading state
 * and back.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.api.data.MedicalCertificateData;

public abstract class MyHealthConsultationViewHolder extends RecyclerView.ViewHolder {
    public MedicalCertificateData data;
    LinearLayout button;
    TextView title;
    TextView label;

    public MyHealthConsultationViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.button);
        title = itemView.findViewById(R.id.title);
        label = itemView.findViewById(R.id.label);
        // The holder itself is passed, not just the data, so the subclass can read data and call
        // setDownloading on the same row.
        button.setOnClickListener(view -> {
            onDownload(this);
        });
    }

    /**
     * While downloading, the button is disabled, the label is hidden and the title shows a
     * downloading string. data must already be bound, because the idle branch reads its type
     * label.
     */
    public void setDownloading(boolean downloading) {
        button.setEnabled(!downloading);
        label.setVisibility( (!downloading) ? View.VISIBLE : View.GONE);
        if (!downloading) {
            title.setText(data.getMedicalCertificateType().getLabel());
        } else {
            title.setText(R.string.str_downloading);
        }
    }

    /**
     * Resets the row to the idle state, so a reused holder never keeps a previous item's
     * downloading look.
     */
    public void bind(MedicalCertificateData data) {
        this.data = data;
        setDownloading(false);
    }

    public abstract void onDownload(MyHealthConsultationViewHolder holder);
}

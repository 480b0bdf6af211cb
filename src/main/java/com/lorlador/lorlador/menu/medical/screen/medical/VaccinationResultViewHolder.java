/*
 * Fills one list row with the details of a vaccination result. updateObject loads the image from
 * Picasso's cache and writes each text field, using an empty string for missing values. It formats
 * dates as month and year. It then rebuilds the nested contents rows from scratch with
 * DetailListViewHolder.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.medical.screen.ui.DetailListViewHolder;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class VaccinationResultViewHolder extends ViewHolder<VaccinationResult> {

    @BindView(R.id.txtVaccine)
    TextView txtVaccine;
    @BindView(R.id.imgVaccine)
    CircleImageView imgVaccine;
    @BindView(R.id.txtBrandName)
    TextView txtBrandName;
    @BindView(R.id.txtDosage)
    TextView txtDosage;
    @BindView(R.id.txtManufacturedDate)
    TextView txtManufacturedDate;
    @BindView(R.id.txtExpirationDate)
    TextView txtExpirationDate;
    @BindView(R.id.txtBatchNumber)
    TextView txtBatchNumber;
    @BindView(R.id.txtManufacturer)
    TextView txtManufacturer;
    @BindView(R.id.txtVaccDate)
    TextView txtVaccDate;
    @BindView(R.id.txtAdministeredBy)
    TextView txtAdministeredBy;
    @BindView(R.id.contContents)
    LinearLayout contContents;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_vaccination_result;
    }


    /**
     * Only the month and year are kept, as a two-digit month, a dash and a four-digit year.
     * Locale.US keeps the output the same whatever the device locale is.
     */
    private DateFormat DATE_FORMAT = new SimpleDateFormat("MM-yyyy", Locale.US);


    @Override
    public void updateObject(VaccinationResult vaccinationResult) {

        // A null or empty url skips loading, so the image view keeps whatever it showed before.
        // NetworkPolicy.OFFLINE makes Picasso serve the image only from its cache, so an image
        // that is not cached is not fetched here.
        if(!TextUtils.isEmpty(vaccinationResult.getImageUrl())) {
            Picasso.with(imgVaccine.getContext()).load(vaccinationResult.getImageUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(imgVaccine);
        }

        txtVaccine.setText(vaccinationResult.getLabel());
        txtBrandName.setText(vaccinationResult.getBrandName());
        txtDosage.setText(vaccinationResult.getDosageText());
        txtManufacturedDate.setText(vaccinationResult.getManufacturedDate()!=null ? DATE_FORMAT.format(vaccinationResult.getManufacturedDate()) : "");
        txtExpirationDate.setText(vaccinationResult.getExpiryDate()!=null ? DATE_FORMAT.format(vaccinationResult.getExpiryDate()) : "");
        txtBatchNumber.setText(vaccinationResult.getBatchNumber()!=null ? vaccinationResult.getBatchNumber() : "");
        txtManufacturer.setText(vaccinationResult.getManufacturer()!=null ? vaccinationResult.getManufacturer() : "");
        txtVaccDate.setText(vaccinationResult.getAdministeredDate()!=null ? DATE_FORMAT.format(vaccinationResult.getAdministeredDate()) : "");
        // Only getAdministeredBy decides whether this line has text. When it does, the type
        // follows after a comma, so name A and type B give "A, B".
        txtAdministeredBy.setText(vaccinationResult.getAdministeredBy()!=null ? vaccinationResult.getAdministeredBy() + ", " + vaccinationResult.getAdministeredByType() : "");

        // Clears the rows from any earlier bind so that rebinding does not add to them or keep
        // them for a result with no contents.
        contContents.removeAllViews();

        if(vaccinationResult.getContents()!=null) {

            // Each content item gets a fresh DetailListViewHolder whose view is created, filled
            // and appended in list order.
            for (int i = 0; i < vaccinationResult.getContents().size(); i++) {
                DetailListViewHolder detailListViewHolder = new DetailListViewHolder();
                detailListViewHolder.createAndHoldView(getContext());
                detailListViewHolder.updateObject(vaccinationResult.getContents().get(i));
                contContents.addView(detailListViewHolder.getView());
            }
        }


    }
}

/*
 * Turns a list of provider detail entries into vertical rows, each showing a title, an optional
 * remote icon and the entry's values as lines of text. The adapter holds the list by reference,
 * not a copy, and reads it on every size and bind call; each holder looks up its three views on
 * every bind rather than caching them.
 */
package com.lorlador.lorlador.telemed.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.telemed.model.ProviderDetailData;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import java.util.List;

public class ProviderDetailViewAdapter extends RecyclerView.Adapter<ProviderDetailViewAdapter.DetailsDataViewHolder> {

    private List<ProviderDetailData> detailsList;
    private Context context;

    public ProviderDetailViewAdapter(List<ProviderDetailData> detailsList, Context context) {
        this.detailsList = detailsList;
        this.context = context;
    }

    @Override
    public DetailsDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView take the layout params
        // and add the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_doctor_details, parent, false);
        return new DetailsDataViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(DetailsDataViewHolder holder, int position) {
        holder.bind(detailsList.get(position));
    }

    @Override
    public int getItemCount() {
        return detailsList.size();
    }

    public static class DetailsDataViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public Context context;

        public DetailsDataViewHolder(View itemView, Context context) {
            super(itemView);
            this.view = itemView;
            this.context = context;
        }

        public void bind(ProviderDetailData providerDetailData){
            TextView textViewLabel = view.findViewById(R.id.tvLabel);
            TextView textViewDetails = view.findViewById(R.id.tvDetails);
            SVGImageView imageView = view.findViewById(R.id.ivIcon);

            textViewLabel.setText(providerDetailData.getTitle());
            // The icon loads only for a non-empty URL. Otherwise any pending load is cancelled and
            // the image is cleared.
            if(providerDetailData.getIconUrl() != null && !providerDetailData.getIconUrl().isEmpty()){
                Picasso.with(imageView.getContext())
                        .load(providerDetailData.getIconUrl())
                        .into(imageView);
            } else {
                // A recycled holder may still have a load queued for an earlier item; cancelling
                // it stops that old icon from landing after the clear.
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            // Values are joined with a newline between entries and none after the last: two values
            // "A" and "B" become "A", a newline, then "B"; one value prints alone, and an empty
            // list leaves the text blank.
            StringBuilder formattedString = new StringBuilder();
            int size = providerDetailData.getValues().size();
            for (int i = 0; i < size; i++) {
                String value = providerDetailData.getValues().get(i);
                formattedString.append(value);
                if (i < size - 1) {
                    formattedString.append("\n");
                }
            }
            textViewDetails.setText(formattedString.toString());
        }
    }
}

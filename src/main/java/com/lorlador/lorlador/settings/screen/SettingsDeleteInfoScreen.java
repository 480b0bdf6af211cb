/*
 * First screen of account deletion: shows the client's name, email and phone and the removal notes
 * from the FetchInfoResponse that ProfileSettingsScreen fetched. On agree it passes that
 * response's removal reasons to SettingsDeleteConfirmationScreen. Close goes back one step, while
 * cancel finishes the whole activity.
 */
package com.lorlador.lorlador.settings.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenSettingsDeleteInfoBinding;
import com.lorlador.lorlador.databinding.ViewholderRemovalNotesBinding;
import com.lorlador.lorlador.settings.data.FetchInfoResponse;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.List;

public class SettingsDeleteInfoScreen extends AppScreen {

    /**
     * Set only by newInstance. When null, createView fills nothing and agree does nothing.
     */
    private FetchInfoResponse data;
    private ScreenSettingsDeleteInfoBinding binding;

    public static SettingsDeleteInfoScreen newInstance(FetchInfoResponse data){
        SettingsDeleteInfoScreen screen = new SettingsDeleteInfoScreen();
        screen.data = data;

        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_settings_delete_info;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenSettingsDeleteInfoBinding.bind(view);

        // App bar set up
        binding.appBar.appBarOnOffSetChange(binding.title);


        if(data != null ){
            setClientInfo();
            setRemovalInfo();
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Delete Account - Info");

        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());

        // Agree moves on only when there is at least one removal reason; otherwise the tap is
        // ignored.
        binding.agree.setOnClickListener(v -> {
            if(data != null && data.removalReasons != null && data.removalReasons.size() > 0){
                Transition.nextScreen(this, SettingsDeleteConfirmationScreen.newInstance(data.removalReasons));
            }
        });

        binding.cancel.setOnClickListener(v -> requireActivity().finish());

    }

    /**
     * Each client field falls back to an empty string when null. With no client at all, the
     * layout's own texts stay.
     */
    private void setClientInfo(){
        if(data.getClient() != null){
            binding.name.setText(data.getClient().getFullName() != null ? data.getClient().getFullName() : "");
            binding.email.setText(data.getClient().getEmail() != null ? data.getClient().getEmail() : "");
            binding.phone.setText(data.getClient().getMobileNumber() != null ? data.getClient().getMobileNumber() : "");
        }
    }

    /**
     * The notes list gets an adapter only when there is at least one note; otherwise it stays
     * blank.
     */
    private void setRemovalInfo(){
        if(data.getRemovalNotes() != null && data.getRemovalNotes().size() > 0){
            binding.notesRecycler.setAdapter(new RemovalNotesAdapter(requireContext(), data.getRemovalNotes()));
        }
    }

    /**
     * Shows one removal note string per row, taken in order from the list it was given.
     */
    class RemovalNotesAdapter extends RecyclerView.Adapter<RemovalNotesAdapter.ViewHolder>{

        private LayoutInflater inflater;
        private List<String> notes;

        private RemovalNotesAdapter(Context context, List<String> notes){
            this.inflater = LayoutInflater.from(context);
            this.notes = notes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.viewholder_removal_notes, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(notes.get(position));
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }

        void updateList(List<String> notes){
            this.notes.clear();
            this.notes.addAll(notes);

            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ViewholderRemovalNotesBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ViewholderRemovalNotesBinding.bind(itemView);
            }

            void bind(String note){
                binding.note.setText(note);
            }
        }
    }
}

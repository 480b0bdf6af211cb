/*
 * Fragment that lists the user's claims loaded with the Completed filter. It inflates its layout,
 * shows the progress indicator and requests claims from MedicalManager. The callback either binds
 * the claims to InternalAdapter or reveals the empty-state view, and then hides the indicator. The
 * binding is valid only between onCreateView and onDestroyView, which is why the callback tests it
 * first. newInstance also stores each instance it creates in a static field.
 */
package com.lorlador.lorlador.menu.medical.screen.maxicare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthCompletedClaimsBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaim;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimFilterType;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompletedClaimsScreen extends Fragment {

    private ScreenMyHealthCompletedClaimsBinding binding;

    private InternalAdapter internalAdapter;

    /**
     * Overwritten by every newInstance call, so it holds the latest instance created, which need
     * not be the one on screen.
     */
    private static CompletedClaimsScreen claimsScreen;

    @NonNull
    public static CompletedClaimsScreen newInstance() {
        final Bundle arguments = new Bundle();

        claimsScreen = new CompletedClaimsScreen();
        claimsScreen.setArguments(arguments);

        return claimsScreen;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned root, hence false for attachToRoot.
        binding = ScreenMyHealthCompletedClaimsBinding.inflate(inflater, container, false);

        /* Analytics */
        LorladorAnalytics.getSharedInstance().trackScreen("Active Claims");
        internalAdapter = new InternalAdapter();

        binding.listRecords.setAdapter(internalAdapter);
        binding.progressBar.setVisibility(View.VISIBLE);

        // The callback may run after the user has left the screen; the binding check below covers
        // that case.
        MedicalManager.getSharedInstance().getMaxicareLoas(MedicalClaimFilterType.Completed, new MedicalManager.MaxicareLoaCallback() {
            @Override
            public void onFinish(@Nullable List<MedicalClaim> data, @Nullable String errorMessage) {
                // A null binding means the view was destroyed in the meantime, so nothing is
                // updated.
                if(binding == null) {
                    return;
                }
                if(data != null) {
                    // Zero items make the empty state visible, and any items hide it.
                    binding.llEmptyState.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    internalAdapter.updateList(data);
                    // Without this notification the list keeps showing its old rows.
                    internalAdapter.notifyDataSetChanged();
                } else {
                    // Null data leaves whatever the adapter already holds and only reveals the
                    // empty state.
                    binding.llEmptyState.setVisibility(View.VISIBLE);
                }
                // Runs for both outcomes, so the spinner is hidden once a response arrives.
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        // Shows the full name in the header, first then last, separated by one space.
        binding.headerName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));

        /* Setup Event Listeners */
        binding.btnBack.setOnClickListener(view -> backButtonPressed());

        return binding.getRoot();
    }

    public void display(@Nullable FragmentManager fm, @IdRes final int id, @NonNull String tag) {
        // A matching tag means this screen is already in the manager, so the call does nothing.
        if(fm != null && fm.findFragmentByTag(tag) == null) {
            try {
                // Replaces the container's content and records a back-stack entry: the first
                // animation pair plays going forward and the second pair on pop.
                fm.beginTransaction()
                        .setCustomAnimations(
                                R.animator.enter_from_left,
                                R.animator.exit_to_right,
                                R.animator.enter_from_right,
                                R.animator.exit_to_left
                        )
                        .replace(id, this, tag)
                        .addToBackStack(tag)
                        .commit();
            } catch (IllegalStateException e) {
                // commit throws this after state saving; the exception is logged and the
                // transaction is dropped.
                e.printStackTrace();
            }
        }
    }

    void backButtonPressed() {
        // Triggers the activity's back handling, which unwinds the transaction made in display.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The callback's null check depends on this reset.
        binding = null;
    }

    private class InternalAdapter extends ViewHolderArrayAdapter<MedicalClaim> {

        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from the claim ids, which gives the list stable ids.
            return getItem(position).getId();
        }

        @Override
        public ViewHolder<MedicalClaim> getNewViewHolder(int type) {
            return new MaxicareClaimsViewHolder();
        }
    }
}

/*
 * Fragment that lists the user's claims requested with the Expired filter. A progress indicator
 * shows while MedicalManager loads the claims asynchronously. The callback then binds the claims
 * to InternalAdapter or shows the empty-state view, and hides the indicator in either case. Views
 * are reachable only through the binding, which is set in onCreateView and cleared in
 * onDestroyView, and the callback returns early once it is cleared. display shows the screen with
 * animations and a back-stack entry, and the back button reverses it.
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
import com.lorlador.lorlador.databinding.ScreenMyHealthExpiredClaimsBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaim;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimFilterType;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpiredClaimsScreen extends Fragment {

    /**
     * Replaced on every view creation and bound to that view's list.
     */
    private InternalAdapter internalAdapter;

    private ScreenMyHealthExpiredClaimsBinding binding;

    @NonNull
    public static ExpiredClaimsScreen newInstance() {
        final Bundle arguments = new Bundle();

        final ExpiredClaimsScreen screen = new ExpiredClaimsScreen();
        screen.setArguments(arguments);

        return screen;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false for attachToRoot, because the fragment manager inserts the root into the
        // container.
        binding = ScreenMyHealthExpiredClaimsBinding.inflate(inflater, container, false);

         /* Analytics */
        LorladorAnalytics.getSharedInstance().trackScreen("Expired Claims");
        internalAdapter = new InternalAdapter();
        binding.listRecords.setAdapter(internalAdapter);
        binding.progressBar.setVisibility(View.VISIBLE);

        // The result arrives later through onFinish, possibly after the view is gone.
        MedicalManager.getSharedInstance().getMaxicareLoas(MedicalClaimFilterType.Expired, new MedicalManager.MaxicareLoaCallback() {
            @Override
            public void onFinish(@Nullable List<MedicalClaim> data, @Nullable String errorMessage) {
                // Prevents a late response from writing into views that onDestroyView has
                // released.
                if(binding == null) {
                    return;
                }
                if(data != null) {
                    // Size zero shows the empty state; one or more claims hide it.
                    binding.llEmptyState.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    internalAdapter.updateList(data);
                    // Needed after updateList so the list view rebinds its rows to the new data.
                    internalAdapter.notifyDataSetChanged();
                } else {
                    // A null list shows the empty state and keeps the adapter's earlier data; the
                    // error text is not used.
                    binding.llEmptyState.setVisibility(View.VISIBLE);
                }

                // Hides the indicator whether or not data came back.
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        final User user = AccountManager.getSharedInstance().getCurrentUser();
        // The name is formatted as first and last joined by a single space; a null part prints as
        // "null".
        binding.headerName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));

        /* Setup Event Listeners */
        binding.btnBack.setOnClickListener(view -> backButtonPressed());

        return binding.getRoot();
    }

    public void display(@Nullable FragmentManager fm, @IdRes final int id, @NonNull String tag) {
        // The tag check keeps a second copy of this screen from being added while one is
        // registered under the same tag.
        if(fm != null && fm.findFragmentByTag(tag) == null) {
            try {
                // Custom animations apply to both the forward replace and the pop that undoes it.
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
                // Raised when committing after the state is saved; the screen is then simply not
                // displayed.
                e.printStackTrace();
            }
        }
    }

    void backButtonPressed() {
        // Delegates to the activity, which pops the back-stack entry added in display.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view tree; the load callback sees null here and stops.
        binding = null;
    }

    /**
     * Backed by an initially empty list that updateList fills; the claim id serves as each row's
     * id.
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<MedicalClaim> {

        private InternalAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public ViewHolder<MedicalClaim> getNewViewHolder(int type) {
            return new MaxicareClaimsViewHolder();
        }
    }
}

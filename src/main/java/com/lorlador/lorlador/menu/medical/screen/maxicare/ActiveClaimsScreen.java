/*
 * Fragment that lists the current user's claims fetched with the Active filter. onCreateView
 * inflates the layout, shows a progress indicator and asks MedicalManager for the claims. The
 * callback then fills InternalAdapter, or shows the empty-state view when the result is empty or
 * null, and hides the indicator. The binding lives from onCreateView until onDestroyView clears
 * it, so the callback checks it before touching views. display pushes the screen onto the back
 * stack and the back button pops it.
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
import com.lorlador.lorlador.databinding.ScreenMyHealthActiveClaimsBinding;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaim;
import com.lorlador.lorlador.menu.medical.api.data.MedicalClaimFilterType;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActiveClaimsScreen extends Fragment {

    /**
     * Rebuilt in each onCreateView, so it always belongs to the current view tree.
     */
    private InternalAdapter internalAdapter;

    private ScreenMyHealthActiveClaimsBinding binding;

    @NonNull
    public static ActiveClaimsScreen newInstance() {
        final Bundle arguments = new Bundle();

        final ActiveClaimsScreen screen = new ActiveClaimsScreen();
        screen.setArguments(arguments);

        return screen;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScreenMyHealthActiveClaimsBinding.inflate(inflater, container, false);

         /* Analytics */
        LorladorAnalytics.getSharedInstance().trackScreen("Active Claims");

        internalAdapter = new InternalAdapter();

        binding.listRecords.setAdapter(internalAdapter);
        binding.progressBar.setVisibility(View.VISIBLE);

        // The request is asynchronous; until onFinish runs, the list stays empty behind the
        // progress indicator.
        MedicalManager.getSharedInstance().getMaxicareLoas(MedicalClaimFilterType.Active, new MedicalManager.MaxicareLoaCallback() {
            @Override
            public void onFinish(@Nullable List<MedicalClaim> data, @Nullable String errorMessage) {
                // onDestroyView nulls the binding, so a result that arrives after the view is torn
                // down is ignored here.
                if(binding == null) {
                    return;
                }
                if(data != null) {
                    // An empty list shows the empty-state view and a non-empty one hides it; the
                    // adapter is refreshed in both cases.
                    binding.llEmptyState.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    internalAdapter.updateList(data);
                    // updateList only swaps the backing data; the list view redraws its rows after
                    // this notification.
                    internalAdapter.notifyDataSetChanged();
                } else {
                    // A null result leaves the adapter's current contents in place and only shows
                    // the empty state; errorMessage is not displayed.
                    binding.llEmptyState.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        // The header reads first name, a space, then last name; String.format renders a null part
        // as the text "null".
        final User user = AccountManager.getSharedInstance().getCurrentUser();
        binding.headerName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));

        /* Setup Event Listeners */
        binding.btnBack.setOnClickListener(view -> backButtonPressed());

        return binding.getRoot();
    }

    public void display(@Nullable FragmentManager fm, @IdRes final int id, @NonNull String tag) {
        // Nothing happens when there is no manager or a fragment with this tag is already
        // registered, which keeps the same screen from being stacked twice.
        if(fm != null && fm.findFragmentByTag(tag) == null) {
            try {
                // The back-stack entry is named by the tag, so back reverses this replace and
                // plays the last two animations.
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
                // commit throws this once the activity state is saved; the error is logged and the
                // screen is not shown.
                e.printStackTrace();
            }
        }
    }

    void backButtonPressed() {
        // Uses the activity's back handling, which pops the entry added in display.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops view references so the fragment does not hold a destroyed view tree.
        binding = null;
    }

    /**
     * Starts from an empty list; MaxicareClaimsViewHolder binds the rows and each row is
     * identified by its claim id.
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

/*
 * Header fragment for the corporate menu. It colours its background from the corporate partner in
 * the work detail held by the shared CorporateManager. Taps on the health-pass control are
 * forwarded to the parent fragment, which must implement ChildMenuListener. The parent can call
 * reloadedCorporateWorkDetails and setSwipeHealthPassVisibility to refresh the header, but only
 * while the view binding exists, between onCreateView and onDestroyView.
 */
package com.lorlador.lorlador.menu.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.databinding.ViewCorporateMenuHeaderBinding;

public class CorporateHeaderScreen extends Fragment {

    private ChildMenuListener listener;
    private ViewCorporateMenuHeaderBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casting null succeeds, so with no parent fragment the listener stays null and
            // nothing is thrown; only a parent of the wrong type fails here.
            listener = (ChildMenuListener) getParentFragment();
        }catch (ClassCastException e) {
            throw new ClassCastException("Parent must implement ChildMenuListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = ViewCorporateMenuHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The colours come from whatever work detail is cached when the view is created; later
        // changes need another call to reloadedCorporateWorkDetails.
        reloadedCorporateWorkDetails();

        binding.swipeHealthPass.setOnClickListener(v -> swipeHealthPassClicked());
    }

    /**
     * Update views based on corporate work detail data
     */
    public void reloadedCorporateWorkDetails() {
        CorporateWorkDetail corp = CorporateManager.getSharedInstance().getWorkDetail();
        // With no work detail, or one without a partner, the background keeps its layout default.
        if(corp == null ) return;

        if(corp.getCorporatePartner() != null) {
            updateCorporateView(corp);
        }
    }

    private void updateCorporateView(CorporateWorkDetail corp) {
        CorporatePartner partner = corp.getCorporatePartner();
        if (partner == null) return;

        if (partner.getBackgroundColor() != null) {
            // Only a null colour falls back to swedishBackground; a non-null string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            binding.bgCorpHeader.setBackgroundColor(Color.parseColor(partner.getBackgroundColor()));
        } else {
            binding.bgCorpHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.swedishBackground));
        }
    }

    public void setSwipeHealthPassVisibility(CorporateWorkDetail corp) {
        // The control shows only when a corporate setting exists and its showHealthPass() returns
        // true; otherwise it is GONE. corp itself must not be null.
        binding.swipeHealthPass.setVisibility(corp.getCorporateSetting() != null && corp.getCorporateSetting().showHealthPass()? View.VISIBLE: View.GONE);
    }

    private void swipeHealthPassClicked() {
        // A tap does nothing unless the control is currently visible.
        if(binding.swipeHealthPass.getVisibility() != View.VISIBLE) return;

        listener.onHealthPassOpened();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is dropped; any method that touches
        // binding must not run after this.
        binding = null;
    }
}

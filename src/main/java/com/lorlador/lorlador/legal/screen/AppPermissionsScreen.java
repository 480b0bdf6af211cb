/*
 * Fills the app-permissions page shown inside AppPermissionsActivity: it inflates its layout,
 * wires the privacy-policy button to open the policy link, and during toolbar setup pushes the
 * page title and a left-arrow close icon into the host's collapsing header. Because that setup
 * casts the host, this screen only works inside an AppPermissionsActivity.
 */
package com.lorlador.lorlador.legal.screen;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.util.LorladorLink;
import com.lorlador.lorlador.databinding.ScreenLegalAppPermissionsBinding;
import com.lorlador.lorlador.legal.AppPermissionsActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class AppPermissionsScreen extends AppScreen {

    @Override
    public int getLayoutId() {
        return R.layout.screen_legal_app_permissions;
    }

    /**
     * 뷰 바인딩 초기화
     */
    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated with attachToParent false so the base screen decides where the root view goes;
        // the listener is set here because this binding is not kept in a field.
        ScreenLegalAppPermissionsBinding binding = ScreenLegalAppPermissionsBinding.inflate(inflater, viewGroup, false);

        binding.privacyPolicyBtn.setOnClickListener(view -> privacyPolicyBtnOnClick());
        return binding;
    }

    /**
     * 툴바 초기화
     */
    @Override
    protected void initializeToolbar(Toolbar toolbar) {
        ((AppPermissionsActivity) getAppActivity()).setTitle(getResources().getString(R.string.app_permissions));
        ((AppPermissionsActivity) getAppActivity()).setCloseIcon("LorladorStyleKit/icon_arrow_left_dark.svg");
    }

    /**
     * 개인 정보 처리 방침 버튼 클릭
     */
    void privacyPolicyBtnOnClick() {
        LorladorLink.PRIVACY_POLICY.open(this);
    }
}

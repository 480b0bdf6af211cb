/*
 * Lists the legal documents: four buttons open LorladorLink pages (terms, privacy, refund, and the
 * data-sharing button, which opens the patient agreement) and the fifth launches
 * AppPermissionsActivity. Toolbar setup casts the host to LegalActivity to set the header title,
 * so this screen only works inside that activity.
 */
package com.lorlador.lorlador.legal.screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.util.LorladorLink;
import com.lorlador.lorlador.databinding.ScreenLegalBinding;
import com.lorlador.lorlador.legal.AppPermissionsActivity;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class LegalScreen extends AppScreen {

    private ScreenLegalBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.screen_legal;
    }

    /**
     * 툴바 초기화
     */
    @Override
    protected void initializeToolbar(Toolbar toolbar) {
        ((LegalActivity) getAppActivity()).setTitle(getResources().getString(R.string.legal));
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        // Binds to the view already inflated from getLayoutId instead of inflating again, and
        // keeps that binding in a field.
        binding = ScreenLegalBinding.bind(view);

        binding.btnTos.setOnClickListener(clickView -> btnTosOnCliCk());
        binding.btnPrivacy.setOnClickListener(clickView -> btnPrivacyOnClick());
        binding.btnRefund.setOnClickListener(clickView -> btnRefundOnClick());
        binding.btnDataSharing.setOnClickListener(clickView -> btnDataSharingOnClick());
        binding.btnAppPermissions.setOnClickListener(clickView -> btnAppPermissionsOnClick());
    }

    /**
     * 이용 약관 버튼 클릭
     */
    void btnTosOnCliCk() {
        LorladorLink.TERMS_OF_SERVICE.open(this);
    }

    /**
     * 개인 정보 처리 방침 버튼 클릭
     */
    void btnPrivacyOnClick() {
        LorladorLink.PRIVACY_POLICY.open(this);
    }

    /**
     * 환불 정책 버튼 클릭
     */
    void btnRefundOnClick() {
        LorladorLink.REFUND_POLICY.open(this);
    }

    /**
     * 데이터 공유 버튼 클릭
     */
    void btnDataSharingOnClick() {
        LorladorLink.PATIENT_AGREEMENT.open(this);
    }

    /**
     * 앱 권한 버튼 클릭
     */
    void btnAppPermissionsOnClick() {
        // Starts a separate activity on top of the host, so finishing the permissions page returns
        // to this list.
        AppPermissionsActivity.launch(getAppActivity());
    }
}

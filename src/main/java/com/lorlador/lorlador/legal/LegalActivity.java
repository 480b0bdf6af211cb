package com.lorlador.lorlador.legal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ActivityCollapsingHeaderToolbarBinding;
import com.lorlador.lorlador.legal.screen.LegalScreen;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

import java.util.Objects;

/**
 * Uses the same collapsing-header layout as AppPermissionsActivity, but hosts LegalScreen. That
 * screen casts getAppActivity() to this class to call setTitle.
 */
public class LegalActivity extends AppActivity {

    public static void launch(Activity activity) {
        Intent myIntent = new Intent(activity, LegalActivity.class);
        activity.startActivity(myIntent);
    }

    private TextView title;
    private LorladorAppBarLayout appBar;

    private ActivityCollapsingHeaderToolbarBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collapsing_header_toolbar;
    }

    @Override
    protected void initializeViewBinding() {
        // Sets the base-class field and this field to one binding, so both refer to the same
        // views.
        super.binding = binding = ActivityCollapsingHeaderToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 크리에이트 콘텐츠
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // setTitle depends on title being cached here. Calling it before onCreateContent throws a
        // NullPointerException on the null field.
        appBar = binding.appBar;
        title = binding.title;

        // 엑션바의 제목을 표시하지 않는다.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // 엑션바의 변화에 대한 리스너
        appBarOnOffSetChange();

        // 닫기 버튼 액션
        binding.closeButton.setOnClickListener(view -> finish());

        // 만약, 처음 호출이라면, 프래그먼트를 만들어 표시한다.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().
                add(R.id.fragmentContainer, getFragment()).commit();

    }

    /**
     *  리걸 프레그먼트 인스턴스 가져오기
     */
    public AppScreen getFragment() {

        return new LegalScreen();
    }

    /**
     *  앱 바 오프셋 변화 처리
     */
    private void appBarOnOffSetChange() {

        // 어빕 인스턴스가 null 아닌 경우, 일 때 엑션 바에 대한 리스너 호출
        if (appBar != null) appBar.appBarOnOffSetChange(title);
    }

    /**
     *  전달받은 제목을 앱바의 제목으로 세팅
     */
    public void setTitle(String str) {
        // Writes to the title view that appBarOnOffSetChange was given, so the collapsing header
        // shows this text.
        title.setText(str);
    }
}

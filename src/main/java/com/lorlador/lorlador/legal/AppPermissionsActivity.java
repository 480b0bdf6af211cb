package com.lorlador.lorlador.legal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ActivityCollapsingHeaderToolbarBinding;
import com.lorlador.lorlador.legal.screen.AppPermissionsScreen;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.Objects;

/**
 * Hosts AppPermissionsScreen in the collapsing-header layout. The screen casts getAppActivity() to
 * this class to call setTitle and setCloseIcon, so it must be hosted here.
 */
public class AppPermissionsActivity extends AppActivity {

    /**
     * Takes no extras; the screen to show is fixed by getFragment.
     */
    public static void launch(Activity activity) {
        Intent myIntent = new Intent(activity, AppPermissionsActivity.class);
        activity.startActivity(myIntent);
    }

    private ActivityCollapsingHeaderToolbarBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collapsing_header_toolbar;
    }

    @Override
    protected void initializeViewBinding() {
        // Sets the base-class field and this field to one binding, so both refer to the same
        // views. setContentView then uses its root view.
        super.binding = binding = ActivityCollapsingHeaderToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 크리에이트 콘텐츠
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // 엑션바의 제목을 표시하지 않는다.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // 엑션바의 변화에 대한 리스너
        appBarOnOffSetChange();

        // 만약, 처음 호출이라면, 프래그먼트를 만들어 표시한다.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().
                add(R.id.fragmentContainer, getFragment()).commit();

        // 닫기 버튼 액션
        binding.closeButton.setOnClickListener(v -> closeButtonOnClick());

    }

    /**
     *  앱 퍼미션 프레그먼트 클래스 가져오기
     */
    public AppScreen getFragment() {

        return new AppPermissionsScreen();
    }

    /**
     *  앱 바 오프셋 변화 처리
     */
    private void appBarOnOffSetChange() {

        // 어빕 인스턴스가 null 아닌 경우, 일 때 엑션 바에 대한 리스너 호출
        if (binding.appBar != null) binding.appBar.appBarOnOffSetChange(binding.title);
    }

    /**
     *  전달받은 제목을 앱바의 제목으로 세팅
     */
    public void setTitle(String title) {
        binding.title.setText(title);
    }
    /**
     *  전달받은 아이콘을 닫기 버튼의 아이콘으로 세팅
     */
    public void setCloseIcon(String icon) {
        // The icon is an asset path string, such as "LorladorStyleKit/icon_arrow_left_dark.svg" from
        // AppPermissionsScreen.
        binding.closeBtnIcon.setSvgSrc(icon);
    }

    /**
     *  닫기 버튼 클릭 리스너
     */
    void closeButtonOnClick() {

        // Closing only finishes this activity, which returns to the activity that launched it.
        finish();
    }
}

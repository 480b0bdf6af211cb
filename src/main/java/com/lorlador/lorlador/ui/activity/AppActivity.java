package com.lorlador.lorlador.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionSource;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for all activities. Subclasses hook onCreateContent and onDestroyContent rather than the
 * raw lifecycle callbacks; the content view is set before onCreateContent runs.
 */
public abstract class AppActivity extends AppCompatActivity implements AppPermissionSource, Transition.Container {

    /**
     * Receives every activity result of the host activity.
     */
    public interface ActivityResultObserver {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    protected ViewBinding binding;

    private final List<ActivityResultObserver> observers = new ArrayList<>();
    private KProgressHUD progressHud;
    private Toolbar toolbar;
    private ViewGroup titleView;
    private TextView centerTitle;

    /**
     * Layout used by the default initializeViewBinding.
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * Sets the content view. Overrides assign super.binding and call setContentView themselves.
     */
    protected void initializeViewBinding() {
        setContentView(getLayoutId());
    }

    @CallSuper
    public void onCreateContent(@Nullable Bundle savedInstanceState) {

    }

    @CallSuper
    public void onDestroyContent() {

    }

    /**
     * Called with the starting intent after onCreateContent and with each new intent.
     */
    public void processIntent(Intent intent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeViewBinding();
        initializeToolbar();
        onCreateContent(savedInstanceState);
        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processIntent(intent);
    }

    @Override
    protected void onDestroy() {
        onDestroyContent();
        hideActivityIndicator();
        super.onDestroy();
    }

    // The toolbar is looked up once, before any screen adds its own views with the same ids.
    private void initializeToolbar() {
        View view = findViewById(R.id.toolbar);
        if (!(view instanceof Toolbar)) {
            return;
        }
        toolbar = (Toolbar) view;
        titleView = toolbar.findViewById(R.id.toolbarTitleView);
        centerTitle = toolbar.findViewById(R.id.centerTitle);
        // A theme with its own action bar keeps it; the toolbar then only carries the titles.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null && centerTitle != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    // Toolbar

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Nullable
    public ViewGroup getTitleView() {
        return titleView;
    }

    /**
     * Removes the views screens added to the title view and clears the centered title.
     */
    public void clearTitleView() {
        if (titleView != null) {
            titleView.removeAllViews();
        }
        if (centerTitle != null) {
            centerTitle.setText(null);
        }
    }

    public void setCenterTitle(String title) {
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
    }

    @Override
    public int getMainContainerId() {
        return R.id.fragmentContainer;
    }

    // Activity indicator

    public void showActivityIndicator() {
        showActivityIndicator(null);
    }

    public void showActivityIndicator(@Nullable String message) {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.4f);
        }
        progressHud.setLabel(message);
        progressHud.show();
    }

    public void hideActivityIndicator() {
        if (progressHud != null) {
            try {
                progressHud.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
            progressHud = null;
        }
    }

    public void dismissKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // Activity results

    public void registerObserver(ActivityResultObserver observer) {
        observers.add(observer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultObserver observer : new ArrayList<>(observers)) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }

    // AppPermissionSource: an activity is its own context and fragment host.

    @Override
    public Context requireContext() {
        return this;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return getSupportFragmentManager();
    }
}

/*
 * Collects first, middle and last name for the medical profile wizard. Next stays disabled until
 * first and last name are both non-empty, while the middle name may be left empty. Names reach the
 * parent wizard only when Next is tapped, and refreshView refills the fields from the shared data
 * object. Stepping back and forward therefore restores the last submitted names.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileNameBinding;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalProfileNameScreen extends AppScreen {
    private ScreenMedicalProfileNameBinding binding;
    private NewProfileInfo data;

    private MedicalProfileCreationListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    public void setData(NewProfileInfo data) {
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_name;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {

        binding = ScreenMedicalProfileNameBinding.bind(v);

        LorladorAnalytics.getSharedInstance().trackScreen("Medical ID - Edit (Name)");

        // Shared by all three fields: after any edit it enables Next only when first and last name
        // are both non-empty. It returns early if the view has been destroyed.
        TextWatcher checker = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (binding == null) {
                    return;
                }

                if (binding.txtFirstName.getText().toString().equals("") ||
                    binding.txtLastName.getText().toString().equals("")) {
                    setBtnNextEnabled(false);
                } else {
                    setBtnNextEnabled(true);
                }
            }
        };
        binding.txtFirstName.addTextChangedListener(checker);
        binding.txtMiddleName.addTextChangedListener(checker);
        binding.txtLastName.addTextChangedListener(checker);

        // On focus, smoothly scrolls the scroll view to the focused field's top offset; the middle
        // and last name fields do the same.
        binding.txtFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding == null) {
                    return;
                }

                if (hasFocus) {
                    binding.scrollView.smoothScrollTo(0, v.getTop());
                }
            }
        });
        binding.txtMiddleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding == null) {
                    return;
                }

                if (hasFocus) {
                    binding.scrollView.smoothScrollTo(0, v.getTop());
                }
            }
        });
        binding.txtLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding == null) {
                    return;
                }

                if (hasFocus) {
                    binding.scrollView.smoothScrollTo(0, v.getTop());
                }
            }
        });

        binding.btnNext.setOnClickListener(v1 -> btnNextOnClick());

        refreshView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window resizes for the soft keyboard, so the scroll view shrinks and the focus
        // scrolling can reach each field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setBtnNextEnabled(boolean enabled){
        binding.btnNext.setEnabled(enabled);
    }

    /**
     * Names are reported before onNext because in Update mode onNext saves at once and must see
     * them in the shared data. Empty strings are passed on as they are.
     */
    void btnNextOnClick() {
        dismissKeyboard();

        listener.onFirstNameChange(binding.txtFirstName.getText().toString());
        listener.onMiddleNameChange(binding.txtMiddleName.getText().toString());
        listener.onLastNameChange(binding.txtLastName.getText().toString());
        listener.onNext();
    }

    /**
     * Null names are shown as empty fields. When data is null, the fields and the Next button are
     * left unchanged.
     */
    public void refreshView(){

        if (binding == null) {
            return;
        }

        if (data != null) {
            binding.txtFirstName.setText(data.getFirstName() != null ? data.getFirstName() : "");
            binding.txtMiddleName.setText(data.getMiddleName() != null ? data.getMiddleName() : "");
            binding.txtLastName.setText(data.getLastName() != null ? data.getLastName() : "");

            // The middle name is optional, as in the text watcher
            if (!binding.txtFirstName.getText().toString().equals("") &&
                !binding.txtLastName.getText().toString().equals("")) {
                setBtnNextEnabled(true);
            } else {
                setBtnNextEnabled(false);
            }
        }

    }
}

/*
 * Shows the full detail of one lab result for a medical profile. newInstance stores the result
 * type, result id and profile id in the arguments. Each onResume asks MedicalManager for the
 * LabResultDetail; when it arrives, the detail is kept in resultDetail and a fixed chain of load
 * methods fills or hides each section of the bound layout. The two inner RecyclerView adapters
 * read that same field, so they show rows only after it is set and they are notified. Tapping a
 * downloadable opens a choice dialog that leads to a permission-gated download or an email dialog.
 * The book and consult-findings buttons open further screens from the stored detail.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMyHealthLabResultsBinding;
import com.lorlador.lorlador.menu.medical.api.data.PostResultConsult;
import com.lorlador.lorlador.menu.medical.api.data.ResultImageURLData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.menu.medical.db.LabResultConsultRequirement;
import com.lorlador.lorlador.menu.medical.db.LabResultDetail;
import com.lorlador.lorlador.menu.medical.db.LabResultDownloadable;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.ui.COVIDImageInterpretationViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDPatientDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDProductDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDResultDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.COVIDTestDetailViewHolder;
import com.lorlador.lorlador.menu.medical.ui.MedicalResultReferenceChartView;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.ReadWriteFilePermissionRule;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public class ResultScreen extends AppScreen {

    /**
     * Set in createView and used by every load method, so those methods can only run after the
     * view has been created.
     */
    private ScreenMyHealthLabResultsBinding binding;
    /**
     * Built once in initializeData with the medical-download file rule; downloadFile starts a
     * download only from inside this helper's evaluate callback.
     */
    private AppPermissionsHelper downloadPermissionsHelper;

    /* Model data */
    private LabResultDetail resultDetail;

    /* Subviews */
    private ClinicalResultsAdapter medicalResultsAdapter;
    /**
     * Both adapters are rebuilt by initResults on every non-COVID reload. The COVID path never
     * creates them, so they stay unset when the type is COVID_TEST.
     */
    private DownloadablesAdapter downloadablesAdapter;

    /**
     * Each value goes into the arguments bundle rather than a field, and the getters below read it
     * back on demand. The type is stored by enum name so that getType can rebuild it with fromRaw.
     */
    public static ResultScreen newInstance(LabResult.LabResultType type, long resultId, long medicalId) {
        ResultScreen screen = new ResultScreen();
        screen.getSafeArguments().putString("type", type.name());
        screen.getSafeArguments().putLong("resultId", resultId);
        screen.getSafeArguments().putLong("medicalId", medicalId);
        return screen;
    }

    /**
     * Decoded again on each call from the stored name. What fromRaw returns for a name it doesn't
     * know is decided by LabResultType.
     */
    protected LabResult.LabResultType getType() {
        return LabResult.LabResultType.fromRaw(getSafeArguments().getString("type"));
    }

    protected long getResultId() {
        return getSafeArguments().getLong("resultId");
    }

    /**
     * Used for the cached header name in createView, and as the fallback id when opening consult
     * findings for a result that has no owner.
     */
    protected long getMedicalId() {
        return getSafeArguments().getLong("medicalId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_health_lab_results;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // The permission rule is fixed to medical downloads; only downloadFile uses this helper.
        downloadPermissionsHelper =
                new AppPermissionsHelper(this, ReadWriteFilePermissionRule.forMedicalDownload());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenMyHealthLabResultsBinding.bind(view);

        // Set up the header title
        PersonalInfo profile = MedicalProfilesManager.getSharedInstance()
                .getCachedMedicalInfoById(getMedicalId());
        if (profile != null) {
            binding.headerName.setText(profile.getFullName());
        } else {
            // Passing null clears any text left in the header when the profile isn't cached.
            binding.headerName.setText(null);
        }

        // The handlers read resultDetail. The load methods make these buttons visible only after a
        // detail has been stored.
        binding.btnBook.setOnClickListener(v -> btnBookClick());
        binding.btnViewConsultFindings.setOnClickListener(v -> btnViewConsultFindingsClicked());
        binding.backButton.setOnClickListener(v -> backButtonClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume fetches the detail again each time the screen comes back to
        // the foreground, for example after returning from the consult screen.
        reload();
    }

    private void reload() {
        // A COVID_TEST result also loads the interpretation section. Every other type goes through
        // initResults, which additionally attaches the two list adapters.
        if (getType() == LabResult.LabResultType.COVID_TEST) {
            loadCOVIDResultDetails();
        } else {
            initResults();
        }
    }

    /* VIEW SETTING AND INITIATOR METHODS */
    private void initResults() {
        // While loading, the progress indicator replaces the contents; the callback reverses this.
        setLoading(true);
        // New adapters are attached before the request. Because they read resultDetail directly,
        // they count zero rows on the first load, or the previous detail's rows on a reload, until
        // loadDetails notifies them.
        binding.listResults.setAdapter(medicalResultsAdapter = new ClinicalResultsAdapter());
        binding.listResults.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listDownloadables.setAdapter(downloadablesAdapter = new DownloadablesAdapter());
        binding.listDownloadables.setLayoutManager(new LinearLayoutManager(getActivity()));
        MedicalManager.LabResultDetailCallback callback = (result, failureMessage) -> {
            // A null view means the fragment's view was destroyed while the request was in flight.
            // The answer is dropped before binding is touched, and setLoading is skipped too.
            if (getView() == null) return;

            if (result != null) {
                // The detail must be stored first: every load method and both adapters read this
                // field rather than taking a parameter.
                resultDetail = result;
                loadDetails();
                loadHeaderName();
                loadLabel();
                loadResultDetails();
                loadResultV2();
                loadPdfDownload();
                loadRecommendation();
                loadConsultFindingsBtn();
                loadComingSoon();
                loadPatientDetails();
                loadTestResultDetails();
                loadProductDetails();
                loadReferenceDetails();
            } else if (!TextUtils.isEmpty(failureMessage)) {
                Toast.makeText(getActivity(), failureMessage, Toast.LENGTH_LONG).show();
            }

            // Runs on success and on failure alike, so the spinner never stays up once an answer
            // has been handled.
            setLoading(false);
        };
        MedicalManager.getSharedInstance().loadLabResultDetail(getResultId(), callback);
    }

    private void loadDetails() {
        // Full refreshes, because the adapters hold no data of their own and simply re-read
        // resultDetail.
        medicalResultsAdapter.notifyDataSetChanged();
        downloadablesAdapter.notifyDataSetChanged();
    }

    private void loadCOVIDResultDetails() {
        setLoading(true);
        MedicalManager.getSharedInstance().loadLabResultDetail(getResultId(), (result, failureMessage) -> {
            // Same guard as the non-COVID path: drop the answer if the view is gone. Here the
            // loading state is cleared once the answer is handled.
            if (getView() == null) return;

            if (result != null) {
                resultDetail = result;

                // Unlike initResults, no adapters are attached and loadDetails isn't called;
                // loadInterpretation is the one extra section on this path.
                loadHeaderName();
                loadLabel();
                loadResultDetails();
                loadResultV2();
                loadInterpretation();
                loadPdfDownload();
                loadRecommendation();
                loadConsultFindingsBtn();
                loadComingSoon();
                loadPatientDetails();
                loadTestResultDetails();
                loadProductDetails();
                loadReferenceDetails();
            } else if (!TextUtils.isEmpty(failureMessage)) {
                Toast.makeText(getActivity(), failureMessage, Toast.LENGTH_LONG).show();
            }

            setLoading(false);
        });
    }

    private void loadHeaderName() {
        PersonalInfo medical = resultDetail.getOwner();
        // Without an owner, the header keeps whatever createView put there.
        if (medical != null) {
            binding.headerName.setText(medical.getFullName());
        }
    }

    private void loadLabel() {
        binding.txtTestLabel.setText(resultDetail.getLabel());

        // The subtitle is only ever made visible here, never hidden, so its hidden state comes
        // from the layout.
        if (resultDetail.getSubTitle() != null && !resultDetail.getSubTitle().isEmpty()) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(resultDetail.getSubTitle());
        }

        // The pattern uses a 12-hour clock with an AM/PM marker in the default locale, so a time
        // of 14:05 prints as "02:05 PM".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        formatter.setTimeZone(TimeZone.getDefault());
        // Any formatting exception is swallowed, and the date text is left as it was.
        try {
            if (resultDetail.getDateAdded() != null) {
                String date = formatter.format(resultDetail.getDateAdded());
                binding.txtTestDate.setText(date);
            }
        } catch (Exception ex) {

        }
    }

    private void loadResultDetails() {
        // The older results list is shown only when it is non-empty and no V2 results exist. For
        // example, with 3 results and 1 V2 result this section hides and loadResultV2 shows the V2
        // entry instead.
        if (resultDetail.getResults() != null && resultDetail.getResults().size() > 0
                && (resultDetail.getResultsV2() == null || resultDetail.getResultsV2().size() == 0)) {
            binding.resultLayout.setVisibility(View.VISIBLE);
            // The container is cleared before rows are added so that repeated reloads don't stack
            // duplicate rows.
            binding.contResults.removeAllViews();

            for (ResultLabelValueData data : resultDetail.getResults()) {
                COVIDResultDetailViewHolder holder = new COVIDResultDetailViewHolder();
                holder.createAndHoldView(getActivity());
                holder.updateObject(data);
                binding.contResults.addView(holder.getView());
            }
        } else {
            binding.resultLayout.setVisibility(View.GONE);
        }
    }

    private void loadResultV2() {
        // Only the first V2 entry, index 0, is displayed; any further entries are ignored.
        if (resultDetail.getResultsV2() != null && resultDetail.getResultsV2().size() > 0) {
            binding.resultV2Layout.setVisibility(View.VISIBLE);
            binding.value.setVisibility(resultDetail.getResultsV2().get(0).getValue() != null ? View.VISIBLE : View.GONE);
            binding.valueLabel.setVisibility(resultDetail.getResultsV2().get(0).getValueLabel() != null ? View.VISIBLE : View.GONE);
            // A pending result swaps the chart for the pending label; the two are always opposite.
            binding.chart.setVisibility(resultDetail.getResultsV2().get(0).isPending() ? View.GONE : View.VISIBLE);
            binding.pending.setVisibility(resultDetail.getResultsV2().get(0).isPending() ? View.VISIBLE : View.GONE);
            binding.minLabel.setVisibility(resultDetail.getResultsV2().get(0).getMinLabel() != null ? View.VISIBLE : View.GONE);
            binding.maxLabel.setVisibility(resultDetail.getResultsV2().get(0).getMaxLabel() != null ? View.VISIBLE : View.GONE);

            // The label is treated as HTML, so tags in it are rendered rather than shown as text.
            binding.testResultDesc.setText(Html.fromHtml(resultDetail.getResultsV2().get(0).getLabel()));
            binding.value.setText(resultDetail.getResultsV2().get(0).getValue() != null ? resultDetail.getResultsV2().get(0).getValue() : "");
            binding.valueLabel.setText(resultDetail.getResultsV2().get(0).getValueLabel() != null ? resultDetail.getResultsV2().get(0).getValueLabel() : "");

            // Two parallel arrays sized by the progress configs, where index i of the colors
            // matches index i of the percents. For example, configs ("#FF0000", 30) and
            // ("#00FF00", 70) give colors [red, green] and percents [30, 70].
            int[] configColors = new int[resultDetail.getResultsV2().get(0).getProgressConfigs().size()];
            float[] configPercents = new float[resultDetail.getResultsV2().get(0).getProgressConfigs().size()];

            for (int i = 0; i < resultDetail.getResultsV2().get(0).getProgressConfigs().size(); i++) {
                // Color.parseColor throws IllegalArgumentException on a string it can't parse, and
                // nothing in this method catches it.
                configColors[i] = Color.parseColor(resultDetail.getResultsV2().get(0).getProgressConfigs().get(i).getColorHex());
                configPercents[i] = resultDetail.getResultsV2().get(0).getProgressConfigs().get(i).getPercent();
            }

            // Chart data is set only when not pending, which matches the chart being hidden while
            // pending.
            if (!resultDetail.getResultsV2().get(0).isPending()) {
                binding.chart.setData(configColors, configPercents, resultDetail.getResultsV2().get(0).getValuePercent());
            }

            binding.minLabel.setText(resultDetail.getResultsV2().get(0).getMinLabel() != null ? resultDetail.getResultsV2().get(0).getMinLabel() : "");
            binding.maxLabel.setText(resultDetail.getResultsV2().get(0).getMaxLabel() != null ? resultDetail.getResultsV2().get(0).getMaxLabel() : "");
        } else {
            binding.resultV2Layout.setVisibility(View.GONE);
        }
    }

    private void loadInterpretation() {
        binding.txtInterpretation.setText(resultDetail.getInterpretation());

        // Visibility is decided from the text after it is set, so a null or empty interpretation
        // hides both the label and the text.
        binding.interpretationLabel.setVisibility(binding.txtInterpretation.length() > 0 ? View.VISIBLE : View.GONE);
        binding.txtInterpretation.setVisibility(binding.txtInterpretation.length() > 0 ? View.VISIBLE : View.GONE);

        // Each image item gets a holder whose listener opens the item's string as a URI with
        // ACTION_VIEW. The container is cleared first so that reloads don't duplicate items.
        if (resultDetail.getInterpretDetails() != null && resultDetail.getInterpretDetails().size() > 0) {
            binding.contImgInterpretation.setVisibility(View.VISIBLE);
            binding.contImgInterpretation.removeAllViews();

            for (ResultImageURLData data : resultDetail.getInterpretDetails()) {
                COVIDImageInterpretationViewHolder holder = new COVIDImageInterpretationViewHolder();
                holder.createAndHoldView(getActivity());
                holder.setListener(item -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item));
                    // requireActivity throws if the fragment is detached at the moment of the tap.
                    requireActivity().startActivity(intent);
                });
                holder.updateObject(data);
                binding.contImgInterpretation.addView(holder.getView());
            }
        } else {
            binding.contImgInterpretation.setVisibility(View.GONE);
        }
    }

    private void loadPdfDownload() {
        // The download button and the downloadables list always share the same visibility, driven
        // by hasPdfDownload.
        binding.btnDownload.setVisibility(resultDetail.hasPdfDownload() ? View.VISIBLE : View.GONE);
        binding.listDownloadables.setVisibility(!resultDetail.hasPdfDownload() ? View.GONE : View.VISIBLE);
    }

    private void loadRecommendation() {
        binding.txtRecommendation.setText(resultDetail.getRecommendation());

        // This uses the same length-based rule as the interpretation: an empty recommendation
        // hides both the text and its label.
        binding.txtRecommendation.setVisibility(binding.txtRecommendation.length() > 0 ? View.VISIBLE : View.GONE);
        binding.recommendationsLabel.setVisibility(binding.txtRecommendation.length() > 0 ? View.VISIBLE : View.GONE);

        if (resultDetail.getRecommendDetails() != null && resultDetail.getRecommendDetails().size() > 0) {
            binding.contImgRecommendation.setVisibility(View.VISIBLE);
            binding.contImgRecommendation.removeAllViews();

            for (ResultImageURLData data : resultDetail.getRecommendDetails()) {
                COVIDImageInterpretationViewHolder holder = new COVIDImageInterpretationViewHolder();
                holder.createAndHoldView(getActivity());
                holder.setListener(item -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item));
                    requireActivity().startActivity(intent);
                });
                holder.updateObject(data);
                binding.contImgRecommendation.addView(holder.getView());
            }
        } else {
            binding.contImgRecommendation.setVisibility(View.GONE);
        }

        LabResultConsultRequirement consultRequirement = resultDetail.getConsultRequirement();
        // Booking is offered only when a consult requirement exists and no post-result consult is
        // recorded. loadConsultFindingsBtn shows its button only when a consult is recorded, so
        // these two methods never both make their buttons visible.
        if (consultRequirement != null && resultDetail.getPostResultConsult() == null) {
            binding.btnBook.setVisibility(View.VISIBLE);
            binding.btnBookText.setText(R.string.speak_to_doctor);
            // Without a consult, the button stays visible with the generic text, and its icon and
            // description keep whatever they had.
            if (consultRequirement.getConsult() == null) return;

            if (consultRequirement.getConsult().getIconUrl() != null &&
                    !consultRequirement.getConsult().getIconUrl().isEmpty()) {
                // NetworkPolicy.OFFLINE makes Picasso read only from its cache. An icon that isn't
                // already cached is not fetched, and the image view is left as it was.
                Picasso.with(binding.btnBookIcon.getContext())
                        .load(consultRequirement.getConsult().getIconUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(binding.btnBookIcon);
            }

            if (consultRequirement.getConsult().getLabel() != null &&
                    !consultRequirement.getConsult().getLabel().isEmpty()) {
                // The label is inserted unescaped into the HTML, so any markup it contains is
                // rendered along with the added bold tags.
                String desc = "For your <b>" + consultRequirement.getConsult().getLabel() + "</b>";
                binding.btnBookDesc.setText(Html.fromHtml(desc));
            }
        } else {
            binding.btnBook.setVisibility(View.GONE);
        }
    }

    private void loadConsultFindingsBtn() {
        binding.btnViewConsultFindings.setVisibility(resultDetail.getPostResultConsult() != null ? View.VISIBLE : View.GONE);
    }

    private void loadComingSoon() {
        // "Coming soon" shows only for the LAB_IGG_QUANT_ANTIBODY subtype when V2 results exist.
        binding.commingSoon.setVisibility(resultDetail.getResultsV2() != null && resultDetail.getResultsV2().size() > 0 &&
                resultDetail.getSubType() == LabResult.LabResultSubType.LAB_IGG_QUANT_ANTIBODY ? View.VISIBLE : View.GONE);
    }

    private void loadPatientDetails() {
        // The container is cleared before the null check, so a later detail without patient
        // details empties the section. The container itself is never hidden here.
        binding.contPatientDetails.removeAllViews();

        if (resultDetail != null && resultDetail.getPatientDetails() != null) {
            for (ResultLabelValueData data : resultDetail.getPatientDetails()) {
                COVIDPatientDetailViewHolder holder = new COVIDPatientDetailViewHolder();
                holder.createAndHoldView(getActivity());
                holder.updateObject(data);
                binding.contPatientDetails.addView(holder.getView());
            }
        }
    }

    private void loadProductDetails() {
        // Follows the same clear-then-fill rule as the patient details: a detail without product
        // details leaves the section empty.
        binding.contProductDetails.removeAllViews();

        if (resultDetail != null && resultDetail.getProductDetails() != null) {
            for (ResultLabelValueData data : resultDetail.getProductDetails()) {
                COVIDProductDetailViewHolder holder = new COVIDProductDetailViewHolder();
                holder.createAndHoldView(getActivity());
                holder.updateObject(data);
                binding.contProductDetails.addView(holder.getView());
            }
        }
    }

    private void loadTestResultDetails() {
        // Follows the same clear-then-fill rule for the test details.
        binding.contTestDetails.removeAllViews();

        if (resultDetail != null && resultDetail.getTestDetails() != null) {
            for (ResultLabelValueData data : resultDetail.getTestDetails()) {
                COVIDTestDetailViewHolder holder = new COVIDTestDetailViewHolder();
                holder.createAndHoldView(getActivity());
                holder.updateObject(data);
                binding.contTestDetails.addView(holder.getView());
            }
        }
    }

    private void loadReferenceDetails() {
        // The section is cleared before the check so that reloads don't duplicate images. Each
        // image opens its URI through ACTION_VIEW, like the interpretation images.
        binding.contReferenceDetails.removeAllViews();

        if (resultDetail.getReferenceDetails() != null && resultDetail.getReferenceDetails().size() > 0) {
            for (ResultImageURLData data : resultDetail.getReferenceDetails()) {
                COVIDImageInterpretationViewHolder holder = new COVIDImageInterpretationViewHolder();
                holder.createAndHoldView(getActivity());
                holder.setListener(item -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item));
                    requireActivity().startActivity(intent);
                });
                holder.updateObject(data);
                binding.contReferenceDetails.addView(holder.getView());
            }
        }
    }

    public void display(FragmentManager manager, int containerViewId, String name) {
        // The tag check stops a second copy from being pushed, for example on a double tap. The
        // four animations cover entering, exiting, and the reverse pair used when the back stack
        // pops.
        if (manager != null && manager.findFragmentByTag(name) == null) {
            try {
                manager.beginTransaction()
                        .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right,
                                R.animator.enter_from_right, R.animator.exit_to_left)
                        .replace(containerViewId, this, name)
                        .addToBackStack(name)
                        .commit();
            } catch (IllegalStateException e) {
                // FragmentManager throws IllegalStateException when a commit comes after state has
                // been saved. In that case the error is printed and the screen simply isn't shown.
                e.printStackTrace();
            }
        }
    }

    void prepDownloadFile(LabResultDownloadable downloadable) {
        if (getView() == null) return;

        // Reached from a downloadable row's click. The item order in the list fixes the indexes
        // used below: 0 is PDF, 1 is image, 2 is email.
        AppAlertDialog.newInstance()
                .setTitle(downloadable.getLabel())
                .setNegativeButton("Cancel")
                .setItemsList(Arrays.asList(
                        "Download as PDF",
                        "Download as Image",
                        "Send PDF to Email"
                ))
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog buttons report negative constants, so only list taps with an
                        // index of 0 or more reach the branches. Reordering the items list
                        // requires changing these branches to match.
                        if (which < 0) return; // Cancel button

                        if (which == 0) {
                            downloadFile(downloadable, false);
                        } else if (which == 1) {
                            downloadFile(downloadable, true);
                        } else if (which == 2) {
                            sendFile(downloadable);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }).showSafe(getChildFragmentManager(), "DownloadSelect");
    }

    /* ACTION METHODS */

    private void btnBookClick() {
        // The consult requirement from the loaded detail is handed to a child dialog tagged
        // "consult".
        LabTestResultConsultScreen labFragment =
                LabTestResultConsultScreen.newInstance(resultDetail.getConsultRequirement());
        labFragment.showSafe(getChildFragmentManager(), "consult");
    }

    private void btnViewConsultFindingsClicked() {
        if (getActivity() == null) return;

        PostResultConsult consult = resultDetail.getPostResultConsult();
        // With no recorded consult the tap does nothing; normally the button is hidden in that
        // case.
        if (consult != null) {
            // Without an owner the screen's own medical id stands in.
            long medicalId = resultDetail.getOwner() != null ? resultDetail.getOwner().getId() : getMedicalId();
            ConsultationDetailActivity.launch(getActivity(), consult.getId(), medicalId);
        }
    }

    private void downloadFile(LabResultDownloadable downloadable, boolean isImage) {
        // The field is read once into a local; the same null check guards the whole download
        // request.
        LabResultDetail result = this.resultDetail;
        if (getView() == null || result == null) return;

        // The download link is generated only inside the permission callback, so nothing is
        // fetched until the rule is satisfied. isImage chooses between the image link and the PDF
        // link.
        downloadPermissionsHelper.evaluate(helper -> {
            MedicalManager.getSharedInstance()
                    .getDownloadHelper()
                    .smartDownload(getAppActivity(), downloadable.generateDownloadApiLink(isImage));
        });
    }

    private void sendFile(LabResultDownloadable downloadable) {
        // The local captures the detail present when the dialog opens, so the email lambda still
        // uses that id if a reload later replaces the field.
        LabResultDetail result = this.resultDetail;
        if (getView() == null || this.resultDetail == null) return;

        new MedicalDocumentEmailDialog().withListener((dialog1, email, callback) ->
                MedicalManager.getSharedInstance()
                        .labResultEmail(result.getId(), email, downloadable.getIdentifier(), callback))
                .show(getChildFragmentManager(), "EmailDocument");

        // Tracked when the email dialog opens, not when an email is actually sent.
        LorladorAnalytics.getSharedInstance()
                .trackScreen("Get Lab Result via Email");
    }

    private void backButtonClicked() {
        // Going back through the activity pops the back-stack entry that display added.
        requireActivity().onBackPressed();
    }

    /* OTHER METHODS */

    private void setLoading(boolean loading) {
        // The progress indicator and the contents always have opposite visibility.
        if (loading) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.contents.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.GONE);
            binding.contents.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rows come from resultDetail.getList(). getItemCount returns 0 while the detail or its
     * list is null, so onBindViewHolder is only asked for positions that exist.
     */
    class ClinicalResultsAdapter extends RecyclerView.Adapter<ClinicalResultsAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        public ClinicalResultsAdapter() {
            // The inflater is taken from the activity at construction, which happens in
            // initResults once the screen is attached.
            mInflater = LayoutInflater.from(getAppActivity());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView.
            View view = mInflater.inflate(R.layout.viewholder_my_health_lab_result_clinical_entry,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.updateView(resultDetail.getList().get(position));
        }

        @Override
        public int getItemCount() {
            if (resultDetail != null && resultDetail.getList() != null) {
                return resultDetail.getList().size();
            } else {
                return 0;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView entryName;
            TextView entryValue;
            TextView entryLabel;
            TextView entryCriteria;
            MedicalResultReferenceChartView referenceChartView;

            ViewHolder(View itemView) {
                super(itemView);
                entryName = itemView.findViewById(R.id.entryName);
                entryValue = itemView.findViewById(R.id.entryValue);
                entryLabel = itemView.findViewById(R.id.entryLabel);
                entryCriteria = itemView.findViewById(R.id.entryCriteria);
                referenceChartView = itemView.findViewById(R.id.referenceChartView);
            }

            /**
             * Recycled holders get a different result on each bind, so every field is overwritten
             * and the chart is invalidated to redraw for the new values.
             */
            void updateView(MedicalResult result) {
                entryName.setText(result.getResultLabel());
                entryValue.setText(result.getValueDisplay());
                entryLabel.setText(result.getValueLabel());
                entryCriteria.setText(result.getNotes());

                referenceChartView.setResult(result);
                referenceChartView.invalidate();
            }

        }

    }

    /**
     * Lists the detail's downloadables; a tap on a row leads to the outer screen's download choice
     * dialog.
     */
    class DownloadablesAdapter extends RecyclerView.Adapter<DownloadablesAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        public DownloadablesAdapter() {
            mInflater = LayoutInflater.from(getAppActivity());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_my_health_lab_result_downloadable,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.updateView(resultDetail.getDownloadables().get(position));
        }

        @Override
        public int getItemCount() {
            if (resultDetail != null && resultDetail.getDownloadables() != null) {
                return resultDetail.getDownloadables().size();
            } else {
                return 0;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * The formatter is fixed to the US locale with a 12-hour clock and no space before the
             * marker, so a 14:05 time prints as "2:05PM".
             */
            private final DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, h:mma", Locale.US);

            TextView label;
            TextView sublabel;

            /**
             * The bound item is kept so that a click acts on whatever this recycled row currently
             * shows.
             */
            private LabResultDownloadable downloadable;

            ViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.label);
                sublabel = itemView.findViewById(R.id.sublabel);
                itemView.setOnClickListener(v -> onClick());
            }

            void updateView(LabResultDownloadable downloadable) {
                this.downloadable = downloadable;
                label.setText(downloadable.getLabel());
                // A missing date clears the sublabel instead of leaving the previous row's text
                // behind.
                sublabel.setText(downloadable.getDateAdded() != null ? dateFormat.format(downloadable.getDateAdded()) : null);
            }

            void onClick() {
                // The click goes up to the outer screen, which guards against a destroyed view
                // before showing the dialog.
                prepDownloadFile(downloadable);
            }

        }

    }

}

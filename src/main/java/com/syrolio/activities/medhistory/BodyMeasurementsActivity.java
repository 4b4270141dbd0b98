/*
 * Presents a full-screen form for a patient's height and weight. Each measure is entered either in
 * metric, as one field, or in imperial, as two fields (feet and inches, or stone and pounds).
 * Paired toggles for each measure choose the unit, and the switchTo methods show one control, hide
 * and reset the other, and hide save. The patient id from the intent extras goes to
 * measurementService to load history once loaderManager is shown. hasValidMeasurements reports
 * whether both measures have values in some unit.
 */
package com.syrolio.activities.medhistory;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditTextImperialMeasurement;
import com.syrolio.customcontrols.DcaGreyEditTextMetricMeasurement;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.medhistory.BodyMeasurementsCallback;
import app.medhistory.BodyMeasurementsCloseClickListener;
import app.medhistory.BodyMeasurementsCurrentClickListener;
import app.medhistory.BodyMeasurementsNextClickListener;
import app.medhistory.BodyMeasurementsSubmitClickListener;
import app.medhistory.BodyMeasurementsSubmitListener;
import app.medhistory.BodyMeasurementsUnitsClickListener;
import app.appointment.model.FontFace;
import app.booking2.MedicalHistoryService;
import app.appointment.binding.TypefaceHelper;

public class BodyMeasurementsActivity extends BaseActivity implements DcaGreyEditTextMetricMeasurement.Listener, DcaGreyEditTextImperialMeasurement.Listener {

    // Constants.
    public final static int DEFAULT_MODE = 0;

    // Services.
    public MedicalHistoryService measurementService;

    // Data.
    public String patientId;

    // Views.
    public DcaGreyEditTextMetricMeasurement heightMetric;
    public DcaGreyEditTextMetricMeasurement weightMetric;
    public DcaGreyEditTextImperialMeasurement heightImperial;
    public DcaGreyEditTextImperialMeasurement weightImperial;
    public ToggleButton selectMetricHeightButton;
    public ToggleButton selectImperialHeightButton;
    public ToggleButton selectMetricWeightButton;
    public ToggleButton selectImperialWeightButton;
    /**
     * Every unit switch sets this to INVISIBLE, which keeps its layout space, unlike GONE.
     */
    public Button saveButton;

    // Load.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ADJUST_RESIZE shrinks the window while the keyboard is shown so the scroll view can
        // still reach lower fields, and ALWAYS_HIDDEN keeps the keyboard closed when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Extract the bundle data.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("patientId");
        }

        // Set up the layout.
        setContentView(R.layout.activity_body_measurements);

        // Set up the scroll view.
        DcaScrollView scrollView = (DcaScrollView) findViewById(R.id.scroll_view);

        // Set up the cancel button.
        Button cancelButton = (Button) findViewById(R.id.cancel_btn);
        // Cancel, save and unit toggle clicks are all handled by listener objects that receive
        // this activity.
        cancelButton.setOnClickListener(new BodyMeasurementsCloseClickListener(this));

        // Set up the save button.
        saveButton = (Button) findViewById(R.id.save_btn);
        // saveButton is assigned here, before the switchTo calls below, which set its visibility
        // and would otherwise dereference null.
        saveButton.setOnClickListener(new BodyMeasurementsSubmitListener(this));

        // Set up the height metric control.
        heightMetric = (DcaGreyEditTextMetricMeasurement) findViewById(R.id.height_metric);
        heightMetric.setSuffix(getResources().getString(R.string.med_history_centimeter));
        heightMetric.setEditTextHint(getResources().getString(R.string.med_history_enter_height_hint));
        heightMetric.setHeaderText(getResources().getString(R.string.med_history_height));
        // A null footer is passed for each of the four controls.
        heightMetric.setFooterText(null);
        // This activity receives the metric control's callbacks through
        // DcaGreyEditTextMetricMeasurement.Listener.
        heightMetric.setListener(this);

        // Set up the weight metric control.
        weightMetric = (DcaGreyEditTextMetricMeasurement) findViewById(R.id.weight_metric);
        weightMetric.setSuffix(getResources().getString(R.string.med_history_kilogram));
        weightMetric.setEditTextHint(getResources().getString(R.string.med_history_enter_weight_hint));
        weightMetric.setHeaderText(getResources().getString(R.string.med_history_weight));
        weightMetric.setFooterText(null);
        weightMetric.setListener(this);

        // Set up the height imperial control.
        heightImperial = (DcaGreyEditTextImperialMeasurement) findViewById(R.id.height_imperial);
        String footSuffix = getResources().getString(R.string.med_history_foot);
        String inchSuffix = getResources().getString(R.string.med_history_inch);
        // The imperial control exposes its two sub-fields directly, so each one gets its own unit
        // suffix.
        heightImperial.firstValueEditText.setSuffix(footSuffix);
        heightImperial.secondValueEditText.setSuffix(inchSuffix);
        // Both sub-fields share the same height hint text.
        heightImperial.setFirstEditTextHint(getResources().getString(R.string.med_history_enter_height_hint));
        heightImperial.setSecondEditTextHint(getResources().getString(R.string.med_history_enter_height_hint));
        heightImperial.setHeaderText(getResources().getString(R.string.med_history_height));
        heightImperial.setFooterText(null);
        // This activity receives the imperial control's callbacks through
        // DcaGreyEditTextImperialMeasurement.Listener.
        heightImperial.setListener(this);

        // Set up the weight imperial control.
        weightImperial = (DcaGreyEditTextImperialMeasurement) findViewById(R.id.weight_imperial);
        String stoneSuffix = getResources().getString(R.string.med_history_stone);
        String poundSuffix = getResources().getString(R.string.med_history_pound);
        // Stone goes in the first field and pounds in the second, matching the feet-then-inches
        // order used for height.
        weightImperial.firstValueEditText.setSuffix(stoneSuffix);
        weightImperial.secondValueEditText.setSuffix(poundSuffix);
        weightImperial.setFirstEditTextHint(getResources().getString(R.string.med_history_enter_weight_hint));
        weightImperial.setSecondEditTextHint(getResources().getString(R.string.med_history_enter_weight_hint));
        weightImperial.setHeaderText(getResources().getString(R.string.med_history_weight));
        weightImperial.setFooterText(null);
        weightImperial.setListener(this);

        // Configure the height controls to the same default position.
        selectMetricHeightButton = (ToggleButton) findViewById(R.id.select_metric_height_button);
        selectImperialHeightButton = (ToggleButton) findViewById(R.id.select_imperial_height_button);
        // Applies the MuseoSans300 face to the unit toggles.
        TypefaceHelper.applyToggleTypeface(selectMetricHeightButton, FontFace.MuseoSans300);
        TypefaceHelper.applyToggleTypeface(selectImperialHeightButton, FontFace.MuseoSans300);

        // Configure the weight controls to the same default position.
        selectMetricWeightButton = (ToggleButton) findViewById(R.id.select_metric_weight_button);
        selectImperialWeightButton = (ToggleButton) findViewById(R.id.select_imperial_weight_button);
        TypefaceHelper.applyToggleTypeface(selectMetricWeightButton, FontFace.MuseoSans300);
        TypefaceHelper.applyToggleTypeface(selectImperialWeightButton, FontFace.MuseoSans300);

        // Default height and weight configs.
        switchToMetricHeight();
        switchToMetricWeight();

        // Height listeners.
        selectMetricHeightButton.setOnClickListener(new BodyMeasurementsCurrentClickListener(this));
        selectImperialHeightButton.setOnClickListener(new BodyMeasurementsSubmitClickListener(this));

        // Weight listeners.
        selectMetricWeightButton.setOnClickListener(new BodyMeasurementsUnitsClickListener(this));
        selectImperialWeightButton.setOnClickListener(new BodyMeasurementsNextClickListener(this));

        //// Load up the patient's information.
        loaderManager.show(this);
        // loaderManager is shown before the request starts, and BodyMeasurementsCallback receives
        // this activity so it can act on the loaded history.
        measurementService.loadPatientHistory(patientId, new BodyMeasurementsCallback(this));
    }

    /**
     * Checks the metric height toggle, unchecks the imperial one, hides the imperial control and
     * calls reset on it. Save is then hidden until it is shown again elsewhere.
     */
    public final void switchToMetricHeight() {
        selectMetricHeightButton.setChecked(true);
        selectImperialHeightButton.setChecked(false);
        heightMetric.setVisibility(View.VISIBLE);
        heightImperial.setVisibility(View.GONE);
        heightImperial.reset();
        saveButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors switchToMetricHeight: shows the imperial height control, and hides and resets the
     * metric one.
     */
    public final void switchToImperialHeight() {
        selectMetricHeightButton.setChecked(false);
        selectImperialHeightButton.setChecked(true);
        heightImperial.setVisibility(View.VISIBLE);
        heightMetric.setVisibility(View.GONE);
        heightMetric.reset();
        saveButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Same steps as the height switch, applied to the weight toggles and controls.
     */
    public final void switchToMetricWeight() {
        selectMetricWeightButton.setChecked(true);
        selectImperialWeightButton.setChecked(false);
        weightMetric.setVisibility(View.VISIBLE);
        weightImperial.setVisibility(View.GONE);
        weightImperial.reset();
        saveButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the imperial weight control, then hides and resets the metric one.
     */
    public final void switchToImperialWeight() {
        selectMetricWeightButton.setChecked(false);
        selectImperialWeightButton.setChecked(true);
        weightImperial.setVisibility(View.VISIBLE);
        weightMetric.setVisibility(View.GONE);
        weightMetric.reset();
        saveButton.setVisibility(View.INVISIBLE);
    }

    // True if all of the metric or imperial values are present.
    public final boolean hasValidMeasurements() {
        // Height counts as present when the metric text is non-empty or the imperial control
        // reports isValid. The metric side checks only emptiness, so "170" passes whatever the
        // imperial fields hold.
        boolean validHeight = NavigationKt.isNotNullOrEmpty(heightMetric.editTextView.getText().toString()) || heightImperial.isValid();
        // The && short-circuits, so weight is only checked when height passed; both measures are
        // needed for a true result.
        return validHeight && (NavigationKt.isNotNullOrEmpty(weightMetric.editTextView.getText().toString()) || weightImperial.isValid());
    }
}

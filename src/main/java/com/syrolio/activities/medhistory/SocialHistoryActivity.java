/*
 * Edits a patient's smoking and alcohol answers and builds the update request that saving uses.
 * onCreate seeds DcaUpdateSocialHistory with the patient id, binds the buttons and styles the
 * guidelines text. onStart loads the option lists, replays any picker result that arrived early,
 * and only then requests the patient's history. Picker results reach onActivityResult, which
 * copies the chosen option's id into the request and its value onto the matching button. Each stop
 * cancels the history repository's outstanding requests.
 */
package com.syrolio.activities.medhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaSocialHistory;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.syrolio.webservice.entities.DcaUpdateSocialHistory;
import com.perkbox.medical.R;

import app.analytics.MedicalHistoryEvents;
import app.appointment.detail.SocialHistoryMapper;
import app.appointment.model.LifestyleFactor;
import app.network.rx.SingleViewObserver;
import app.booking2.AmplitudeTracker;
import app.booking2.MedicalHistoryService;
import app.booking2.SocialHistorySource;
import app.ui.appointment.text.SpannableTextHelper;
import app.medhistory.AlcoholClickListener;
import app.medhistory.EnterSocialHistoryClickListener;
import app.medhistory.ExitWithoutSavingListener;
import app.medhistory.SmokingClickListener;
import app.medhistory.SocialHistoryLoadCallback;
import app.medhistory.SocialHistorySaveListener;

import io.reactivex.Observable;

import java.util.List;

public class SocialHistoryActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public MedicalHistoryService historyRepository;
    public SocialHistorySource optionsRepository;

    public Button saveButton, smokingButton, alcoholButton;
    public String patientId, smokingValue, drinkingValue;
    public SocialHistoryMapper historyHelper;
    public DcaMedicalHistory medicalHistory;
    public DcaUpdateSocialHistory updateRequest;
    public List<DcaSocialHistoryOption> smokingOptions, drinkingOptions;
    public SpannableTextHelper guidelinesHelper;

    public AmplitudeTracker analyticsLogger;
    public MedicalHistoryEvents analyticsBuilder;

    /**
     * Holds a picker result that arrived before both option lists were loaded; the observer in
     * onStart replays it once and then clears it.
     */
    private Intent pendingPickerResult;

    /**
     * Acts only on request code 141 with RESULT_OK, and the returned index selects from the option
     * list that matches the returned type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 141 && resultCode == RESULT_OK) {

            // Bundle.getInt returns 0 when the index is absent, which selects the first option.
            int itemIndex = data.getExtras().getInt("socialHistoryItemIndex");
            LifestyleFactor type = (LifestyleFactor) data.getExtras().getSerializable("socialHistoryType");

            // A result that arrives before the options are loaded is applied once they arrive.
            if (smokingOptions == null || drinkingOptions == null) {
                pendingPickerResult = data;
                return;
            }

            // Each branch keeps four things in step: the button text, its selected state, the
            // option id in the request and the readable value field.
            switch (type) {

                case Smoking:
                    // For example, if index 2 holds the value "Never", the button reads "Smoking:
                    // Never" and the request receives that option's id, not its text.
                    smokingButton.setText(String.format("Smoking: %s", smokingOptions.get(itemIndex).getValue()));
                    smokingButton.setSelected(true);
                    updateRequest.setSmoking(smokingOptions.get(itemIndex).getId());
                    smokingValue = smokingOptions.get(itemIndex).getValue();
                    break;

                case Alcohol:
                    alcoholButton.setText(String.format("Alcohol: %s", drinkingOptions.get(itemIndex).getValue()));
                    alcoholButton.setSelected(true);
                    updateRequest.setDrinking(drinkingOptions.get(itemIndex).getId());
                    drinkingValue = drinkingOptions.get(itemIndex).getValue();
                    break;
            }

            // display save button when either smoking or drinking value is selected
            if (smokingButton.isSelected() || alcoholButton.isSelected()) {
                // INVISIBLE, unlike GONE, keeps the hidden save button's space in the layout.
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // remove top status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initialise screen data
        setContentView(R.layout.activity_social_activity);

        historyHelper = new SocialHistoryMapper();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            patientId = extras.getString("patientId");
        }
        // request object
        updateRequest = new DcaUpdateSocialHistory();
        // The request is created once here with the patient id, which is null without extras, and
        // each later selection fills in smoking or drinking.
        updateRequest.setPatientId(patientId);

        // map ui components to references
        TextView subTitle = (TextView) findViewById(R.id.subtitle_text_view);
        subTitle.setText(getString(R.string.med_history_social_history));
        Button cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new ExitWithoutSavingListener(this));
        saveButton = (Button) findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new SocialHistorySaveListener(this));

        // register smoking button click event
        smokingButton = (Button) findViewById(R.id.select_amount_smoked_button);

        // The prefill only runs when medicalHistory and its smoking answer are already present at
        // this point. In that case the button shows the stored text and the request starts from
        // the stored value.
        if (medicalHistory != null && medicalHistory.getSocialHistory() != null && medicalHistory.getSocialHistory().getSmoking() != null) {
            DcaSocialHistory socialHistory = medicalHistory.getSocialHistory();
            historyHelper.mapSmoking(smokingOptions, socialHistory);
            smokingButton.setText(String.format("Smoking: %s", socialHistory.getSmoking()));
            smokingValue = socialHistory.getSmoking();
            smokingButton.setSelected(true);
            updateRequest.setSmoking(medicalHistory.getSocialHistory().getSmoking());
        }

        smokingButton.setOnClickListener(new SmokingClickListener(this));

        // register alcohol button click event
        alcoholButton = (Button) findViewById(R.id.select_alcohol_intake_button);

        // The alcohol prefill follows the same rule, using the stored drinking answer.
        if (medicalHistory != null && medicalHistory.getSocialHistory() != null && medicalHistory.getSocialHistory().getDrinking() != null) {
            DcaSocialHistory socialHistory = medicalHistory.getSocialHistory();
            historyHelper.mapDrinking(drinkingOptions, socialHistory);
            alcoholButton.setText(String.format("Alcohol: %s", socialHistory.getDrinking()));
            drinkingValue = socialHistory.getDrinking();
            alcoholButton.setSelected(true);
            updateRequest.setDrinking(medicalHistory.getSocialHistory().getDrinking());
        }

        alcoholButton.setOnClickListener(new AlcoholClickListener(this));

        // set guidelines text and style guideline specific text
        TextView guidelinesTextView = (TextView) findViewById(R.id.guidelines_text_view);
        // The guidelines sentence is three strings joined by single spaces, and the spans below
        // are placed by character position within it.
        String guidelines = String.format("%s %s %s",
                this.getString(R.string.social_history_guidelines_part_one),
                this.getString(R.string.social_history_guideline_word),
                this.getString(R.string.social_history_guidelines_part_two));
        SpannableTextHelper helper = guidelinesHelper;
        String guidelineWord = this.getString(R.string.social_history_guideline_word);
        String guidelinesPartTwo = this.getString(R.string.social_history_guidelines_part_two);
        SpannableString spannableString = new SpannableString(guidelines);
        // indexOf finds the first occurrence. If part one were 8 characters long, the word would
        // start at 9, after the joining space, and end at 9 plus its length.
        int wordStart = guidelines.indexOf(guidelineWord);
        int wordEnd = guidelineWord.length() + wordStart;
        // A single size span covers the whole string, from 0 to its length.
        spannableString.setSpan(new AbsoluteSizeSpan(helper.context.getResources()
                .getDimensionPixelSize(R.dimen.notifications_footer_font_size)), 0, guidelines.length(), 18);
        // The guideline word and part two both get the highlighted font, but only the word also
        // gets the link colour, between wordStart and wordEnd.
        helper.styleSubstringWithFont(R.string.font_text_highlighted, spannableString, guidelineWord);
        // highlight the guideline word as a link
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(helper.context, R.color.colorLink)), wordStart, wordEnd, 18);
        helper.styleSubstringWithFont(R.string.font_text_highlighted, spannableString, guidelinesPartTwo);
        guidelinesTextView.setText(spannableString);
        // The listener sits on the whole text view, so a tap anywhere on it triggers it, not only
        // a tap on the coloured word.
        guidelinesTextView.setOnClickListener(new EnterSocialHistoryClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Options are fetched on every start, and the observer is kept in disposables with the
        // activity's other subscriptions.
        Observable<DcaAllSocialHistoryOptions> observable = optionsRepository.getSocialHistoryOptions();
        SingleViewObserver<DcaAllSocialHistoryOptions> observer = new SingleViewObserver<DcaAllSocialHistoryOptions>(this) {
            @Override
            public void onValue(DcaAllSocialHistoryOptions value) {
                // Both lists are stored before any replay, because onActivityResult defers the
                // result again while either list is null.
                SocialHistoryActivity.this.smokingOptions = value.getSmokingOptions();
                SocialHistoryActivity.this.drinkingOptions = value.getDrinkingOptions();
                if (pendingPickerResult != null) {
                    Intent pending = pendingPickerResult;
                    // The field is cleared before the replay so that a later emission of options
                    // cannot apply the same result twice.
                    pendingPickerResult = null;
                    onActivityResult(141, RESULT_OK, pending);
                }
                // The patient's history is requested only after the options arrive, so
                // SocialHistoryLoadCallback runs with both lists already in place.
                SocialHistoryActivity.this.historyRepository.loadPatientHistory(SocialHistoryActivity.this.patientId,
                        new SocialHistoryLoadCallback(SocialHistoryActivity.this));
            }
        };

        observable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the history repository to cancel its outstanding requests on every stop; the next
        // onStart requests the history again once the options return.
        historyRepository.cancelAll();
    }
}

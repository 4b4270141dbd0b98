/*
 * Presents the choices for one social history category, taking the category and the current option
 * from the launching intent. Each start shows the loader and subscribes SocialHistoryItemsCallback
 * to the options stream, passing it this activity and the subtitle view to fill.
 */
package com.syrolio.activities.medhistory;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.perkbox.medical.R;

import app.appointment.model.LifestyleFactor;
import app.medhistory.sections.NamedEntry;
import app.booking2.SocialHistorySource;
import app.medhistory.SocialHistoryItemsCallback;

import io.reactivex.Observable;

import java.util.List;

public class SelectSocialHistoryItemsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public LifestyleFactor historyType;
    public String historyOption;
    public Button doneButton;
    public List<NamedEntry> items;
    public List<DcaSocialHistoryOption> options;
    public SocialHistorySource optionsRepository;
    /**
     * Stays -1 until a choice is recorded.
     */
    public int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_select_social_history_items);

        // Both extras are read as Serializable and cast; an absent extra leaves its field null.
        historyType = (LifestyleFactor) getIntent().getSerializableExtra("socialHistoryType");
        historyOption = (String) getIntent().getSerializableExtra("socialHistoryOption");
    }

    @Override
    public void onStart() {
        super.onStart();

        final TextView subtitleView = (TextView) findViewById(R.id.subtitle_text_view);

        loaderManager.show(this);

        // A new subscription is made on every start, and the observer is kept in disposables with
        // the activity's other subscriptions.
        Observable<DcaAllSocialHistoryOptions> observable = optionsRepository.getSocialHistoryOptions();
        SocialHistoryItemsCallback observer = new SocialHistoryItemsCallback(this, this, subtitleView);
        observable.subscribe(observer);
        disposables.add(observer);
    }
}

/*
 * Shows a three-page explainer in a ViewPager with radio-button dots and logs that the card was
 * seen. Each page is a TextLabel holding text and a drawable id; the second and third pages
 * highlight one substring with a font resource. A page-change listener keeps the dots in step with
 * the pager, cancel gets the dismiss listener, and the skip and verify buttons share one listener
 * built in the constructor.
 */
package com.syrolio.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBlueButton;
import com.perkbox.medical.R;

import app.ui.adapters.VerificationPagerAdapter;
import app.analytics.ClockEvents;
import app.booking2.AmplitudeTracker;
import app.booking2.FontLoader;
import app.listeners.ExitCardClickListener;
import app.listeners.ExitCardDismissClickListener;
import app.listeners.VerificationPageChangeListener;
import app.medhistory.text.TextLabel;
import app.storage.preferences.verification.VerificationStore;

import java.util.ArrayList;
import java.util.List;

public class VerificationInfoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ClockEvents promotionManager;
    public AmplitudeTracker amplitudeManager;
    public VerificationStore userPreferences;

    public ViewPager viewPager;
    public View.OnClickListener cancelClickListener;
    public View.OnClickListener verifyClickListener;
    public DcaBlueButton verifyButton;
    public Button skipVerifyButton;

    /**
     * Both listeners are created at construction, holding this activity, so they exist before
     * onCreate attaches them to the buttons.
     */
    public VerificationInfoActivity() {
        super();
        cancelClickListener = new ExitCardDismissClickListener(this);
        verifyClickListener = new ExitCardClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promote_verify);

        // Lay out content behind the status bar
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        verifyButton = (DcaBlueButton) findViewById(R.id.verify_button);
        skipVerifyButton = findViewById(R.id.skip_and_verify_button);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.pager_dots);
        viewPager = findViewById(R.id.view_pager);

        List<TextLabel> data = new ArrayList<>();

        TextLabel explanationOne = new TextLabel();
        explanationOne.text = getResources().getString(R.string.verification_explanation_text_one);
        // The count field holds a drawable resource id here, not a number of items.
        explanationOne.count = R.drawable.img_verification_one;
        data.add(explanationOne);

        TextLabel explanationTwo = new TextLabel();
        String whole = getResources().getString(R.string.verification_explanation_text_two);
        String bold = getResources().getString(R.string.verification_explanation_whole_bold);
        SpannableString finalExplanationTwo = new SpannableString(whole);
        // FontLoader styles the bold substring inside the whole text using the
        // font_text_highlighted string resource.
        FontLoader.applyFontToSpan(finalExplanationTwo, bold, R.string.font_text_highlighted);
        explanationTwo.text = finalExplanationTwo;
        explanationTwo.count = R.drawable.img_verification_two;
        data.add(explanationTwo);

        TextLabel explanationThree = new TextLabel();
        whole = getResources().getString(R.string.verification_explanation_text_three);
        // Page three highlights the verification_explanation_not_bold string, styled the same way
        // as page two's bold part.
        bold = getResources().getString(R.string.verification_explanation_not_bold);
        SpannableString finalExplanationThree = new SpannableString(whole);
        FontLoader.applyFontToSpan(finalExplanationThree, bold, R.string.font_text_highlighted);
        explanationThree.text = finalExplanationThree;
        explanationThree.count = R.drawable.img_verification_three;
        data.add(explanationThree);

        VerificationPagerAdapter adapter = new VerificationPagerAdapter(this, data);
        viewPager.setAdapter(adapter);
        // The listener reacts only to later page changes, so the first dot is checked by hand to
        // match the initial page.
        viewPager.addOnPageChangeListener(new VerificationPageChangeListener(this, radioGroup));
        RadioButton radioButton = findViewById(R.id.radio_button_one);
        radioGroup.check(radioButton.getId());

        View cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(cancelClickListener);

        // Skip and verify share one listener, so both take the same path.
        skipVerifyButton.setOnClickListener(verifyClickListener);
        verifyButton.setOnClickListener(verifyClickListener);

        // Track that user has seen this card
        trackCardDisplayed(2);
    }

    /**
     * The card state is sent together with the verification store's urgency flag.
     */
    public final void trackCardDisplayed(int state) {
        // promotionManager, userPreferences and amplitudeManager are not assigned in this class
        // and must be set before onCreate, which calls this method.
        amplitudeManager.logEvent2(promotionManager.start("patient - verification - displayed card")
                .setParticipants(userPreferences.isVerificationUrgent(), state).build());
    }
}

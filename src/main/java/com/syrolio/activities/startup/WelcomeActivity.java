/*
 * Builds the welcome screen: a login button, a sign-up button whose label joins two strings in two
 * fonts, and a five-page ViewPager with RadioGroup dots that follow the selected page. After
 * setup, onCreate reads an optional "action" extra and calls NavigationKt.openLogin, passing true
 * only for "actionLogin". An OK result for request code 131 finishes this screen with the splash
 * fade animations. Back sends the user to the home screen instead of closing this activity.
 */
package com.syrolio.activities.startup;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import app.lifecycle.NavigationKt;
import app.ui.adapters.WelcomePagerAdapter;
import app.analytics.LoginEvents;
import app.analytics.PlanSubmissionEvents;
import app.medhistory.labels.ProviderInfo;
import startup.WelcomeLoginClickListener;
import startup.WelcomeSignUpClickListener;
import app.booking2.AmplitudeTracker;
import app.booking2.FontLoader;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    public ViewPager viewPager;

    public LoginEvents sessionHelper;

    public PlanSubmissionEvents navigator;

    public AmplitudeTracker analyticsHelper;

    public String actionExtra;

    @Override
    public boolean shouldDisableLogout() { return true; }

    @Override
    public void subscribeToSignalREvents() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 131 is handled; any other code, or a result other than RESULT_OK,
        // leaves the screen open.
        switch (requestCode) {
            case 131:
                if(resultCode == RESULT_OK) {
                    this.finish();
                    this.overridePendingTransition(R.anim.splash_fade_in,R.anim.splash_fade_out);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back does not finish this activity or return to an earlier
        // screen; starting the HOME intent moves the whole task to the background and leaves this
        // activity in place.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Button btnLogin = (Button) findViewById(R.id.login_btn);
        FontLoader.applyFontToTextView(btnLogin,R.string.font_text_highlighted);
        btnLogin.setOnClickListener(new WelcomeLoginClickListener(this));

        final Button btnSignup = (Button)findViewById(R.id.signup_btn);
        String firstStr = getResources().getString(R.string.welcome_footer_label_part_one);
        String secondStr = getResources().getString(R.string.welcome_footer_label_part_two);
        // The label is part one, a space, then part two. Each part gets the font named by its own
        // string resource, and the styled text is set on the sign-up button.
        SpannableString spanString = new SpannableString(firstStr + " " + secondStr);
        FontLoader.applyFontToSpan(spanString,firstStr, R.string.font_signup_button);
        FontLoader.applyFontToSpan(spanString,secondStr,R.string.font_signup_button_bold);
        btnSignup.setText(spanString);
        btnSignup.setOnClickListener(new WelcomeSignUpClickListener(this));

        setupWelcomePager();
        setupWelcomePager();

        Bundle extras = getIntent().getExtras();

        if(extras != null) {
            // The cast expects the "action" extra to be a String; any other type throws
            // ClassCastException. Without extras, actionExtra keeps its current value, which is
            // null on a fresh instance.
            actionExtra = (String) extras.get("action");
        }

        // The second argument is true only for the exact value "actionLogin"; a null or any other
        // action passes false.
        NavigationKt.openLogin(this, actionExtra != null && actionExtra.equals("actionLogin"),false);
    }

    /**
     * Each call looks up the views, builds a new adapter over five pages and registers a
     * page-change listener on the pager.
     */
    public final void setupWelcomePager() {

        final RadioGroup dots = (RadioGroup)findViewById(R.id.pager_dots);
        viewPager = (ViewPager) findViewById(R.id.welcome_pager);


        // Each page is a ProviderInfo whose name holds the title string, url the description
        // string and code the drawable resource id. List order is page order, so the first entry
        // is page 0.
        ArrayList<ProviderInfo> providerInfoList = new ArrayList<>();
        ProviderInfo providerInfo;

		providerInfo = new ProviderInfo();
		providerInfo.name = getResources().getString(R.string.welcome_one_title);
		providerInfo.url = getResources().getString(R.string.welcome_one_description);
        providerInfo.code = R.drawable.img_welcome;
        providerInfoList.add(providerInfo);

		providerInfo = new ProviderInfo();
		providerInfo.name = getResources().getString(R.string.welcome_two_title);
		providerInfo.url = getResources().getString(R.string.welcome_two_description);
        providerInfo.code = R.drawable.img_appts;
        providerInfoList.add(providerInfo);

		providerInfo = new ProviderInfo();
		providerInfo.name = getResources().getString(R.string.welcome_three_title);
		providerInfo.url = getResources().getString(R.string.welcome_three_description);
		providerInfo.code = R.drawable.img_prescriptions;
        providerInfoList.add(providerInfo);

		providerInfo = new ProviderInfo();
		providerInfo.name = getResources().getString(R.string.welcome_four_title);
		providerInfo.url = getResources().getString(R.string.welcome_four_description);
		providerInfo.code = R.drawable.img_uploads;
        providerInfoList.add(providerInfo);

		providerInfo = new ProviderInfo();
		providerInfo.name = getResources().getString(R.string.welcome_five_title);
		providerInfo.url = getResources().getString(R.string.welcome_five_description);
		providerInfo.code = R.drawable.img_med_history;
        providerInfoList.add(providerInfo);

        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(this,providerInfoList);

        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page position maps to the dot at the same child index, so page 2 checks the
                // third dot. The RadioGroup needs at least one child per page; otherwise
                // getChildAt returns null and getId throws.
                dots.check(dots.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        final RadioButton btnDotOne = (RadioButton)findViewById(R.id.dot_btn_one);
        // The listener is added after the adapter is set and only reacts to later page changes, so
        // the first dot is checked here to match page 0.
        dots.check(btnDotOne.getId());
    }
}

/*
 * Fullscreen help screen for activation codes: a close button plus a help sentence in which the
 * customer-service phrase is highlighted in blue and given ContactUsClickListener.
 */
package com.syrolio.activities.signup;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.signup.ContactUsClickListener;
import app.signup.HelpCloseClickListener;

public class ActivationHelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_activation_help);

        // Setup top bar layout.
        Button closeButton = (Button) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new HelpCloseClickListener(this));

        // Register for contact us link click event.
        TextView sectionTwoText2 = (TextView) findViewById(R.id.section_2_text_2);
        // Passes the full sentence, the colour, the phrase to highlight within it and the click
        // listener for that phrase.
        AppUtils.highlightTextFromSequence(
                this,
                sectionTwoText2,
                getString(R.string.activation_help_section_2_sentence_2),
                getResources().getColor(R.color.colorTextBlue),
                getString(R.string.activation_help_customer_service),
                new ContactUsClickListener(this));
    }

    /**
     * Left empty, so this screen subscribes to no SignalR events.
     */
    @Override
    public void subscribeToSignalREvents() {
    }
}

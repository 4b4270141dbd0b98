/*
 * Shows a full-screen explanation of why verification is asked for, with a close button and a
 * paragraph containing a clickable FAQ link. The paragraph text and the link text come from string
 * resources and are combined by a ViewSpannableTextHelper built from this activity.
 */
package com.syrolio.activities.authentication.VerifyPrivelixWhyAskingLinkActivity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.privelix.ui.CloseClickListener;
import app.privelix.ui.FaqLinkListener;
import app.ui.appointment.text.SpannableTextHelper;
import app.ui.appointment.text.ViewSpannableTextHelper;

/**
 * Showing the verification explanation with a link to the FAQs
 */

public class VerifyPrivelixWhyAskingLinkActivity extends BaseActivity {
    /**
     * Stays null until onCreate creates it.
     */
    public SpannableTextHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Passing the same value as both flags and mask sets those bits and leaves every other
        // window flag unchanged.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_verify_privelix_why_asking_link);

        presenter = new ViewSpannableTextHelper(this);

        // On close clicked.
        Button closeBtn = (Button)findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new CloseClickListener(this));

        TextView verificationLinkSection = (TextView)findViewById(R.id.verificationLinkSection);
        // Passes the paragraph text, the FAQ link text and the listener to run when the link is
        // tapped.
        presenter.setClickableText(verificationLinkSection,
                getString(R.string.verification_link_para_1),
                getString(R.string.verification_link_faqs),
                new FaqLinkListener(this));
    }
}

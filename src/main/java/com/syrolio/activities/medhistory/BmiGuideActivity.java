/*
 * Shows a full-screen BMI explanation with a close button. The body is a SpannableString built
 * from a resource, in which each listed phrase is restyled with FontLoader.applyFontToSpan before
 * the text is set on the view.
 */
package com.syrolio.activities.medhistory;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.medhistory.BmiGuideCloseListener;
import app.booking2.FontLoader;

public class BmiGuideActivity extends BaseActivity {
    // Build activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bmi_guideline);

        Button closeButton = (Button)findViewById(R.id.close_button);
        // The close listener receives this activity.
        closeButton.setOnClickListener(new BmiGuideCloseListener(this));

        TextView contentTextView = (TextView)findViewById(R.id.content_text_view);
        Resources resources = getResources();
        SpannableString text = new SpannableString(resources.getString(R.string.med_history_bmi_explanation));
        // Holds one phrase for now; any entry added here is highlighted by the same loop.
        String[] subStrings = { resources.getString(R.string.med_history_average) };
        for(String spanText : subStrings)
            FontLoader.applyFontToSpan(text, spanText, R.string.font_text_highlighted);
        // The spans are applied before setText, so the view receives the already styled text.
        contentTextView.setText(text);
    }
}

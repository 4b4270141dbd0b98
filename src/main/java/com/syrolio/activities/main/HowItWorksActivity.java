/*
 * Shows a full-screen help page whose title and paragraphs are chosen by the integer extra "How
 * works" on the launching intent. Values 1 to 4 fill the details layout from a string array,
 * adding one ContentTextView per entry through createParagraph. Value 2 also adds a coloured note
 * with a highlighted phrase, and value 4 appends an inflated layout. Any other value, including
 * the default 0 when the extra is absent, finishes the activity after the layout has been set.
 */
package com.syrolio.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.howitworks.ui.HowItWorksCloseListener;
import app.ui.appointment.text.SpannableTextHelper;

public class HowItWorksActivity extends BaseActivity {

    // Services.
    public SpannableTextHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_how_it_works);

        // On close clicked.
        Button closeBtn = (Button) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new HowItWorksCloseListener(this));

        // The title text.
        TextView titleTextView = (TextView) findViewById(R.id.title_text_view);
        LinearLayout detailsLayout = (LinearLayout) findViewById(R.id.details_layout);

        // Grab the intent's how it works value.
        Intent fromIntent = getIntent();
        // When the extra is missing the value is 0, which falls through to the default branch and
        // closes the page.
        int howItWorks = fromIntent.getIntExtra("How works", 0);

        // Switch on the how it works value.
        switch (howItWorks) {
            case 1:
                titleTextView.setText(getString(R.string.how_appts_work_title));
                String[] howApptsWork = getResources().getStringArray(R.array.how_appointments_work);
                for (String txt : howApptsWork) {
                    // Paragraphs are appended in array order, so the resource order is the reading
                    // order.
                    detailsLayout.addView(createParagraph(txt));
                }
                break;
            case 2:
                // Add text.
                titleTextView.setText(getString(R.string.how_presc_work_title));
                String[] howPrescWork = getResources().getStringArray(R.array.how_prescriptions_work);
                for (String txt : howPrescWork)
                    detailsLayout.addView(createParagraph(txt));

                // Add please note.
                String noteStr = getString(R.string.how_presc_work_note);
                String subTxt = getString(R.string.how_presc_work_please_note);
                // Highlight the "please note" part and colour the whole note.
                SpannableString important = new SpannableString(noteStr);
                // Applies the highlighted font to the subTxt portion inside the note.
                presenter.styleSubstringWithFont(R.string.font_text_highlighted, important, subTxt);
                // The colour span runs from 0 to the full note length, so the whole note is
                // coloured, including the already highlighted phrase.
                important.setSpan(new ForegroundColorSpan(ContextCompat.getColor(presenter.context, R.color.colorNegative)),
                        0, noteStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                detailsLayout.addView(createParagraph(important));
                break;
            case 3:
                // Add text.
                titleTextView.setText(getString(R.string.how_uploads_work_title));
                String[] howUploadsWork = getResources().getStringArray(R.array.how_uploads_work);
                for (String txt : howUploadsWork)
                    detailsLayout.addView(createParagraph(txt));
                break;
            case 4:
                titleTextView.setText(getString(R.string.how_med_hist_work_title));
                String[] howMedicalHistoryWorks = getResources().getStringArray(R.array.how_medical_history_works);
                for (String txt : howMedicalHistoryWorks) {
                    detailsLayout.addView(createParagraph(txt));
                }

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, the layout params written on the inflated root element are not
                // applied, so the LinearLayout gives the view its default params in addView.
                View view = inflater.inflate(R.layout.added_by_key, null);
                detailsLayout.addView(view);
                break;
            default:
                // The default branch ends the activity, so the screen is not left with an empty
                // title and body.
                finish();
        }
    }

    // The paragraph creator.
    public final TextView createParagraph(CharSequence text) {

        // Instantiate the paragraph control.
        ContentTextView paragraph = new ContentTextView(getApplicationContext());
        // getDimension returns pixels as a float, and the cast drops the fraction; the margin
        // value becomes bottom padding that separates paragraphs.
        paragraph.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin));
        // Adds the extra line spacing on top of the normal height, with a multiplier of 1.0 that
        // leaves the base spacing unchanged.
        paragraph.setLineSpacing(getResources().getDimension(R.dimen.line_spacing_extra), 1.0F);
        paragraph.setText(text);
        return paragraph;
    }
}

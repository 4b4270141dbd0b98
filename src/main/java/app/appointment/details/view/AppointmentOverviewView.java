/*
 * Shows the overview rows of an appointment and the survey prompt. Setters write text into the
 * matching value views. hideRows and hideNoteLabel collapse parts of the overview for callers such
 * as CompletedAppointmentPresenter. Setting the health concern also posts a
 * SingleLineGravityRunnable, which re-aligns the value once it has been laid out.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

import app.ui.appointment.text.SpannableTextHelper;

public class AppointmentOverviewView extends LinearLayout {
    public SpannableTextHelper textHelper;
    public ImageView iconView;
    public TextView noteLabel;
    public LinearLayout noteRow;
    public TitleTextView titleView = null;
    public ContentTextView detailView = null;
    public ContentTextView reasonView = null;
    public ContentTextView healthConcernView = null;
    public ContentTextView symptomsView = null;
    public ContentTextView locationView = null;
    public ContentTextView statusView = null;
    public ContentTextView followUpDateView = null;
    public RelativeLayout healthConcernRow = null;
    public RelativeLayout symptomsRow = null;
    public RelativeLayout locationRow = null;
    public RelativeLayout followUpRow = null;
    /**
     * The post-appointment survey prompt and its message with the survey link.
     */
    public LinearLayout surveyLayout = null;
    public ContentTextView surveyMessageView = null;

    public AppointmentOverviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void hideNoteLabel() {
        this.noteLabel.setVisibility(8);
    }

    /**
     * Uses View.GONE (8), so the hidden rows take no space. The symptoms row is not touched here;
     * its value is shown through setSymptomsValueTextViewAndDisplaySection.
     */
    public void hideRows() {
        this.healthConcernRow.setVisibility(8);
        this.locationRow.setVisibility(8);
        this.followUpRow.setVisibility(8);
        this.noteRow.setVisibility(8);
    }

    public void setAppointmentFollowUpDateTextView(String str) {
        this.followUpDateView.setText(str);
    }

    public void setAppointmentLocation(String str) {
        this.locationView.setText(str);
    }

    public void setHealthConcernValueTextView(String str) {
        this.healthConcernView.setText(str);
        // Posted rather than run now, because getLineCount reports 0 until the new text has been
        // laid out.
        this.healthConcernView.post(new SingleLineGravityRunnable(this));
    }

    /**
     * Shows the survey message inside the prompt; the prompt itself is shown by the caller.
     */
    public void prepareSurvey() {
        this.surveyMessageView.setVisibility(0);
    }

    public void setSymptomsValueTextViewAndDisplaySection(String str) {
        this.symptomsView.setText(str);
        // Unlike the other setters, this one also makes the value visible (0 is View.VISIBLE).
        this.symptomsView.setVisibility(0);
    }
}

package com.syrolio.views.book;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyMultilineEditText;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaBookablePatient;
import com.syrolio.webservice.entities.DcaHealthConcernDetails;
import com.syrolio.webservice.entities.DcaTriageQuestion;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventBuilder;
import app.ui.controls.ScrollHelper;
import app.book.steps.AddDependentsClickListener;
import app.book.steps.CheckedToggleClickListener;
import app.book.steps.ConcernSelectListener;
import app.book.steps.ConcernToggleHideListener;
import app.book.steps.ConcernToggleShowListener;
import app.book.steps.DoNotShareNotesCheckListener;
import app.book.steps.ManageAccountClickListener;
import app.book.steps.ManageAccountNavigationListener;
import app.book.steps.WhatWeDoNotTreatClickListener;
import app.booking2.AmplitudeTracker;
import app.booking2.FontLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Second step of booking an appointment. Events on the views are passed
 * on to the host fragment through its listener.
 */
public class DcaBookStepTwoView extends LinearLayout
        implements DcaGreyPicker.DCaGreyPickerListener, DcaGreyMultilineEditText.DcaGreyMultilineEditTextListener {

    /**
     * The context this view was created with.
     */
    public Context context;
    /**
     * The picker for who the appointment is booked for.
     */
    public DcaGreyPicker forPicker;
    /**
     * The info button of the health concern section.
     */
    public ImageButton infoButton;
    /**
     * The button that opens a list of health concerns to be chosen.
     */
    public Button concernButton;
    /**
     * The edit text for other health concerns.
     */
    public DcaGreyMultilineEditText otherConcernsEditText;
    /**
     * The edit text for the symptoms.
     */
    public DcaGreyMultilineEditText symptomsEditText;
    /**
     * The listener set by the host fragment, used to notify it
     * of events happening on the views.
     */
    public BookStepTwoListener listener;
    /**
     * The "continue" button.
     */
    public DcaBottomButton continueButton;
    /**
     * The follow-up appointment layout.
     */
    public LinearLayout followUpLayout;
    /**
     * The follow-up switch; checking it enables the "Appointments" button.
     */
    public ToggleButton followUpTickButton;
    /**
     * The button for choosing the follow-up appointment.
     */
    public Button appointmentsButton;
    /**
     * The layout containing the key elements of the Health Concern section.
     */
    public ViewGroup healthConcernSection;
    /**
     * The layout containing the key elements for the Symptoms section.
     */
    public ViewGroup symptomsSection;
    /**
     * The layout containing views to display triage questions.
     */
    public LinearLayout triageQuestionsLayout;
    /**
     * Tracks the answers given to the triage questions, by question id.
     */
    public Map<String, Boolean> answeredTriageQuestions;
    /**
     * Updated to reflect the number of triage questions.
     */
    public int triageQuestionCount = 0;

    /**
     * The header text view of the triage questions section.
     */
    public TextView concernsHeader;
    /**
     * The footer text view of the triage questions section.
     */
    public TextView concernsFooter;
    /**
     * The "Do not share notes" switch.
     */
    public ToggleButton doNotShareNotesButton;
    /**
     * The text view that presents the do not share notes text.
     */
    public TextView doNotShareNotesText;
    /**
     * The info button next to the for picker.
     */
    public ImageButton bookForInfoButton;

    public DcaBookStepTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Must come first, because every findViewById below looks up views in this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_book_appt_step_two, this);

        // instantiate the health concern button
        concernButton = (Button) findViewById(R.id.health_concern_btn);

        // instantiate the info button
        infoButton = (ImageButton) findViewById(R.id.health_concern_info_btn);
        // This listener is later replaced if setBookForInfoListener is called.
        infoButton.setOnClickListener(new WhatWeDoNotTreatClickListener(this));

        // instantiate the other concerns edit text
        otherConcernsEditText = (DcaGreyMultilineEditText) findViewById(R.id.other_edit_text);
        otherConcernsEditText.setHeaderText(getResources().getString(R.string.book_appt_confirm_health_concern_label));
        otherConcernsEditText.setFooterText(null);
        otherConcernsEditText.setEditTextHint(getResources().getString(R.string.book_appt_confirm_other_health_concern_hint));
        otherConcernsEditText.setCharacterCounter(100);
        otherConcernsEditText.setListener(this);

        // instantiate the triage answer tracker
        if (answeredTriageQuestions != null) {
            answeredTriageQuestions.clear();
        } else {
            // LinkedHashMap keeps the answers in the order they were put.
            answeredTriageQuestions = new LinkedHashMap<>();
        }

        // instantiate the symptoms edit text
        symptomsEditText = (DcaGreyMultilineEditText) findViewById(R.id.symptoms_edit_text);
        symptomsEditText.setHeaderText(getResources().getString(R.string.book_appt_symptoms_header));
        symptomsEditText.setEditTextHint(getResources().getString(R.string.book_appt_symptoms_hint));
        symptomsEditText.setCharacterCounter(600);
        symptomsEditText.setListener(this);
        symptomsEditText.setFooterText(this.context.getResources().getString(R.string.book_appt_step_two_symptoms_footer));
        symptomsEditText.footerTextView.setVisibility(VISIBLE);

        // set up follow-up appointments layout
        followUpLayout = (LinearLayout) findViewById(R.id.follow_up_layout);
        followUpLayout.setVisibility(GONE);
        appointmentsButton = (Button) findViewById(R.id.appointments_button);
        followUpTickButton = (ToggleButton) findViewById(R.id.follow_up_tick_button);
        followUpTickButton.setOnClickListener(new CheckedToggleClickListener(this));
        appointmentsButton.setEnabled(false);
        appointmentsButton.setSelected(false);

        // set up the continue button
        continueButton = (DcaBottomButton) findViewById(R.id.book_appt_continue_btn);
        continueButton.setEnabled(false);
        continueButton.setupButtonText(getResources().getString(R.string.book_appt_continue_btn));
        continueButton.setEnabled(false);

        // set up the health concern section
        healthConcernSection = (ViewGroup) findViewById(R.id.health_concern_section_layout);

        // setup the symptoms section
        symptomsSection = (ViewGroup) findViewById(R.id.symptoms_section_layout);

        // disable the health concern and symptoms sections
        setSectionEnabled(false, 2);
        setSectionEnabled(false, 3);

        // instantiate the triage question views
        triageQuestionsLayout = (LinearLayout) findViewById(R.id.triage_questions_layout);
        concernsHeader = (TextView) findViewById(R.id.concerns_header);
        concernsFooter = (TextView) findViewById(R.id.concerns_footer);

        // track the status of the "Do Not Share" switch
        doNotShareNotesButton = (ToggleButton) findViewById(R.id.do_not_share_notes_button);
        doNotShareNotesButton.setOnCheckedChangeListener(new DoNotShareNotesCheckListener(this));

        // set up the "Do not Share" switch text
        doNotShareNotesText = (TextView) findViewById(R.id.do_not_share_notes_text_view);
        String doNotShareMessageText = getResources().getString(R.string.book_appt_do_not_share_notes);
        String doNotShareMessageHeading = getResources().getString(R.string.book_appt_do_not);
        SpannableString doNotShareSpannableText = new SpannableString(doNotShareMessageText);
        FontLoader.applyFontToSpan(doNotShareSpannableText, doNotShareMessageText, R.string.font_text_regular);
        FontLoader.applyFontToSpan(doNotShareSpannableText, doNotShareMessageHeading, R.string.font_text_highlighted);
        doNotShareNotesText.setText(doNotShareSpannableText);

        // set up the info button
        bookForInfoButton = (ImageButton) findViewById(R.id.book_for_info_btn);
        // Replaced by setBookForInfoListener, since a view keeps only one click listener.
        bookForInfoButton.setOnClickListener(new ManageAccountNavigationListener(this));

        // set up the for picker
        forPicker = (DcaGreyPicker) findViewById(R.id.for_picker);
        forPicker.setHeaderText(this.context.getResources().getString(R.string.book_appt_for_header));
        forPicker.setFooterText(null);
        forPicker.setEditTextHint(this.context.getResources().getString(R.string.book_appt_for_hint));
        forPicker.setListener(this);
    }

    /**
     * put overwrites an earlier answer to the same id, so changing an answer does not raise the
     * map size that updateContinueButton counts.
     */
    public static void putTriageAnswer(final DcaBookStepTwoView view, final String id, final boolean answer) {
        view.answeredTriageQuestions.put(id, answer);
    }

    /**
     * Sets the listener for this view to its fragment's listener.
     *
     * @param listener, the fragment's listener.
     */
    public void setListener(final BookStepTwoListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the value of the doNotShareNotes button to match the given boolean.
     */
    private void setDoNotShareNotesState(final boolean isChecked) {
        doNotShareNotesButton.setChecked(isChecked);
    }

    /**
     * Enables or disables the health concern section
     * (including the health concern and info buttons).
     */
    private void setHealthConcernSectionEnabled(final boolean enabled) {

        // dim the health concern section when disabled
        if (!enabled) {
            healthConcernSection.setAlpha(0.5f);
        } else {
            healthConcernSection.setAlpha(1.0f);
        }

        // enable/disable the views of the health concern section
        healthConcernSection.setEnabled(enabled);
        concernButton.setEnabled(enabled);
        infoButton.setEnabled(enabled);
    }

    /**
     * Enables or disables the symptoms section (including the symptoms edit text).
     */
    private void setSymptomsSectionEnabled(final boolean enabled) {

        // dim the symptoms section when disabled
        if (!enabled) {
            symptomsSection.setAlpha(0.5f);
        } else {
            symptomsSection.setAlpha(1.0f);
        }

        // enable/disable the views of the symptoms section
        symptomsSection.setEnabled(enabled);
        symptomsEditText.setEnabled(enabled);
    }

    /**
     * Enables/disables a section of the book step two page.
     *
     * @param enable, true for enabled, false for disabled.
     * @param section, 2 for health concerns, 3 for symptoms.
     */
    public final void setSectionEnabled(final boolean enable, final int section) {

        // Any section number other than 2 or 3 is ignored.
        switch(section) {

            // health concern section
            case 2:
                setHealthConcernSectionEnabled(enable);
                break;

            // symptoms section
            case 3:
                setSymptomsSectionEnabled(enable);
                break;
        }
    }

    /**
     * Enables the continue button only if symptoms are filled in
     * and all triage questions have been answered.
     */
    public final void updateContinueButton() {

        // Answers are keyed by question id. For example, 2 answers to 3 questions leaves the
        // button disabled, while 0 questions with 0 answers needs only symptoms.
        boolean isAllQuestionsAnswered = answeredTriageQuestions.size() == triageQuestionCount;
        boolean isFilled = NavigationKt.isNotNullOrEmpty(symptomsEditText.getSelectedValue());

        if (isFilled && isAllQuestionsAnswered) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }
    }


    @Override
    public void onPickerOpened(final DcaGreyPicker picker) {

    }

    @Override
    public void onPickerClosed(final DcaGreyPicker picker) {

    }

    /**
     * Called when a value is picked. Picking "book for someone else" or a patient
     * that requires verification resets the page; any other patient is passed
     * on to the fragment.
     *
     * @param picker, the picker that triggered the method.
     * @param value, the picked value.
     */
    @Override
    public void onValueChanged(final DcaGreyPicker picker, final String value) {

        boolean isCompleting = false;
        boolean isRequiringVerification = false;

        // for
        if (picker == forPicker) {

            // The "someone else" entry must match exactly. The verification text only has to
            // appear somewhere in the value. A null value throws NullPointerException.
            isCompleting = value.equals(getContext().getString(R.string.activity_book_appt_step_2_book_for_someone_else));
            isRequiringVerification = value.contains(getContext().getString(R.string.activity_book_appt_step_2_requires_verification));

            // uncheck the "Do not Share" switch
            setDoNotShareNotesState(false);

            // This puts the page back in its constructed state. It also hides the do-not-share
            // layout, which the constructor left as the layout had it.
            if (isCompleting || isRequiringVerification) {

                NavigationKt.openWhoCanYouBookFor(getContext());

                // reset the picker
                forPicker.setValue("");

                // reset the value selected by the user
                concernButton.setSelected(false);
                concernButton.setTag(null);
                concernButton.setText(getResources().getString(R.string.book_appt_health_concern_btn));

                symptomsEditText.setPreselectedValue("");
                symptomsEditText.hideHeader();
                triageQuestionsLayout.removeAllViews();

                if (answeredTriageQuestions != null) {
                    answeredTriageQuestions.clear();
                }

                concernsHeader.setVisibility(GONE);
                concernsFooter.setVisibility(GONE);

                // disable the health concern and symptoms sections
                setSectionEnabled(false, 2);
                setSectionEnabled(false, 3);

                // hide follow-up and reset the layout
                followUpLayout.setVisibility(GONE);
                resetFollowUp();

                continueButton.setEnabled(false);

                // hide the 'Do not Share' Notes switch
                DcaBookStepTwoView.this.findViewById(R.id.do_not_share_notes_layout).setVisibility(GONE);
                setDoNotShareNotesState(false);

                // a bookable patient was picked
            } else {

                // pass the selected patient on to the fragment
                ((BookAppointmentStepTwoFragment) listener).onPatientSelected(value);
                setSectionEnabled(true, 2);
            }
        }
    }


    @Override
    public void onValueChanged(final DcaGreyMultilineEditText editText, final String text) {

        // symptoms changed: re-check the continue button
        if (editText == symptomsEditText) {
            updateContinueButton();
        }

        // update the other health concerns value
        if (editText == otherConcernsEditText) {
            // Both null and "" count as no other concerns. Either one disables the symptoms
            // section and the continue button.
            boolean hasOtherHealthConcerns = text != null && text.length() > 0;
            if (hasOtherHealthConcerns) {
                // enable the symptoms section
                setSectionEnabled(true, 3);
            } else {
                // disable the symptoms section
                setSectionEnabled(false, 3);
                continueButton.setEnabled(false);
            }

            // pass the other health concerns on to the fragment's booking data
            BookAppointmentStepTwoFragment fragment = (BookAppointmentStepTwoFragment) listener;
            // Reads the text back through the fragment's stepTwoView field, not through this view.
            fragment.bookAppointment.setHealthConcernOther(fragment.stepTwoView.getOtherHealthConcerns());
        }
    }

    /**
     * Disables follow-up options and resets the layout.
     * The appointments button is enabled only while the follow-up switch is checked.
     */
    public void resetFollowUp() {
        // turn the button off and disable it
        followUpTickButton.setChecked(false);
        // Unlike setFollowupEnabled, there is no null check here, so the listener must already be
        // set.
        appointmentsButton.setEnabled(false);
        appointmentsButton.setSelected(false);
        ((BookAppointmentStepTwoFragment) listener).setFollowUp(false);
    }

    /**
     * Sets the click listener of the book-for info button.
     *
     * @param numOfDependants, passed on to the click listener.
     * @param bookAsOptionAvailable, passed on to the click listener.
     * @param mpAmplitudeTracker, passed on to the click listener.
     * @param mpAnalyticsBuilder, passed on to the click listener.
     */
    public void setBookForInfoListener(final int numOfDependants, final int bookAsOptionAvailable,
                                       final AmplitudeTracker mpAmplitudeTracker, final AnalyticsEventBuilder mpAnalyticsBuilder) {
        bookForInfoButton = (ImageButton) findViewById(R.id.book_for_info_btn);

        bookForInfoButton.setOnClickListener(new ManageAccountClickListener(this));

        // A view holds one click listener, so this one replaces the ManageAccountClickListener
        // just set and the constructor's listener.
        bookForInfoButton.setOnClickListener(new
                AddDependentsClickListener(this, numOfDependants, bookAsOptionAvailable, mpAmplitudeTracker, mpAnalyticsBuilder)
        );
    }

    /**
     * Sets the visibility of the Info Button.
     *
     * @param isHidden, true hides the button, false shows it.
     */
    public void setInfoButtonVisibility(final boolean isHidden) {
        // GONE also removes the button from the layout, not only from sight.
        bookForInfoButton.setVisibility(isHidden ? GONE : VISIBLE);
    }


    /**
     * Returns a map of questionId to answer; it is cleared
     * if not every question has been answered.
     */
    public Map<String, Boolean> getAnsweredTriageQuestionsMap() {

        // A partly answered set is thrown away. For example, with 3 questions and 2 answers the
        // map is cleared and returned empty. This returns the view's own map, not a copy.
        if (answeredTriageQuestions.size() != triageQuestionCount) {
            answeredTriageQuestions.clear();
        }
        return answeredTriageQuestions;
    }

    /**
     * The index stored in the health concern button's tag, or -1.
     */
    public int getConcernIndex() {
        // The tag must be an Integer, or the cast throws ClassCastException. onValueChanged sets
        // it to null, which yields -1.
        return concernButton.getTag() != null ? ((int) concernButton.getTag()) : -1;
    }

    /**
     * The index stored in the follow-up appointments button's tag, or -1.
     */
    public int getFollowUpAppointmentIndex() {
        // The tag must be an Integer, or the cast throws ClassCastException.
        return appointmentsButton.getTag() != null ? ((int) appointmentsButton.getTag()) : -1;
    }

    /**
     * The "Other Health Concerns" edit text value.
     */
    public String getOtherHealthConcerns() {
        return otherConcernsEditText.getSelectedValue();
    }

    /**
     * The symptoms edit text value.
     */
    public String getSelectedSymptoms() {
        return symptomsEditText.getSelectedValue();
    }


    /**
     * Sets up the local listener for the continue button.
     *
     * @param listener, the listener to be added.
     */
    public void setContinueButtonOnClickListener(final OnClickListener listener) {
        this.continueButton.setOnClickListener(listener);
    }

    /**
     * Sets up the local listener for the follow-up appointments button.
     *
     * @param listener, the listener to be added.
     */
    public void setFollowUpAppointmentsButtonOnClickListener(final OnClickListener listener) {
        this.appointmentsButton.setOnClickListener(listener);
    }

    /**
     * Enable/disables the follow-up appointments button and use of the button list.
     */
    public void setFollowupEnabled(final boolean isEnabled) {

        // nothing to do before the listener and views are set
        if (listener == null || appointmentsButton == null || followUpTickButton == null) {
            // Calls made before setListener or before the views exist are ignored silently.
            return;
        }

        // update the listener
        ((BookAppointmentStepTwoFragment) listener).setFollowUp(isEnabled);

        // toggle the appointments button
        appointmentsButton.setEnabled(isEnabled);
        appointmentsButton.setSelected(isEnabled);

        // toggle the follow-up switch
        followUpTickButton.setChecked(isEnabled);
    }

    /**
     * Bind the for picker with a list of bookable patients.
     */
    public void setForPickerValues(final ArrayList<DcaBookablePatient> patients) {

        // Items keep the order of the patients list. A null list throws NullPointerException.
        ArrayList<ScrollHelper> values = new ArrayList<>(patients.size());

        for (DcaBookablePatient p : patients) {

            String patientName = p.getPatientName();
            boolean isEnabled = p.getIsBookingAllowed();
            String errorMessage = null;

            if (!isEnabled) {
                // This is the same string onValueChanged looks for with contains. A picked value
                // holding it resets the page instead of being passed on to the fragment.
                errorMessage = getContext().getString(R.string.activity_book_appt_step_2_requires_verification);
            }

            values.add(new ScrollHelper(patientName, isEnabled, errorMessage));
        }

        forPicker.setPickerItems(values);
    }

    /**
     * Sets up the local listener for the health concern clicker button.
     */
    public void setHealthConcernButtonOnClickListener(final OnClickListener listener) {
        concernButton.setOnClickListener(listener);
    }

    /**
     * Shows the header, footer and triage questions of the given health concern details.
     */
    public void setHealthConcernDetailsLayout(final DcaHealthConcernDetails concernDetails) {

        // setup the details of the triage questions section
        TextView concernsHeader = this.concernsHeader;
        String headerText = concernDetails.getQuestionHeader();
        // The header is hidden when its text is null or empty.
        if (NavigationKt.isNotNullOrEmpty(headerText)) {
            concernsHeader.setVisibility(VISIBLE);
            concernsHeader.setText(headerText);
        } else {
            concernsHeader.setVisibility(GONE);
        }

        TextView concernsFooter = this.concernsFooter;
        String footerText = concernDetails.getQuestionFooter();
        if (NavigationKt.isNotNullOrEmpty(footerText)) {
            concernsFooter.setVisibility(VISIBLE);
            concernsFooter.setText(footerText);
        } else {
            concernsFooter.setVisibility(GONE);
        }

        // clear the layout and the questionId/answer pairs
        triageQuestionsLayout.removeAllViews();
        // Answers from a previously shown concern must not count toward the new question set.
        if (answeredTriageQuestions != null) {
            answeredTriageQuestions.clear();
        } else {
            answeredTriageQuestions = new LinkedHashMap<String, Boolean>();
        }

        for (DcaTriageQuestion question : concernDetails.getTriageQuestions()) {

            View questionToSection;
            TextView questionText;

            // warning type ordinal: 0 none, 1 affirmative, 2 negative
            switch(question.getWarningType().ordinal()) {

                case 1:

                    final String AFFIRMATIVE_ID = question.getId();
                    final String AFFIRMATIVE_WARNING_TEXT = question.getWarningText();

                    // With a null root, the layout_* attributes on the inflated root are not
                    // applied. addView below gives the view default LayoutParams.
                    questionToSection = LayoutInflater.from(getContext()).inflate(R.layout.affirmative_question_layout, null);
                    DcaOptionSwitch questionSwitch = questionToSection.findViewById(R.id.affirmative_question_switch);
                    TextView switchWarningTextView = questionToSection.findViewById(R.id.warning_text);
                    switchWarningTextView.setText(AFFIRMATIVE_WARNING_TEXT);

                    questionSwitch.setOptionId(AFFIRMATIVE_ID);
                    questionSwitch.setListener(new ConcernToggleShowListener(this, switchWarningTextView, AFFIRMATIVE_ID));

                    break;

                case 2:

                    final String NEGATIVE_ID = question.getId();
                    final String NEGATIVE_WARNING_TEXT = question.getWarningText();

                    questionToSection = LayoutInflater.from(getContext()).inflate(R.layout.negative_question_layout, null);
                    DcaOptionSwitch negativeSwitch = questionToSection.findViewById(R.id.negative_question_switch);
                    TextView negativeSwitchWarningTextView = questionToSection.findViewById(R.id.warning_text);
                    negativeSwitchWarningTextView.setText(NEGATIVE_WARNING_TEXT);

                    negativeSwitch.setOptionId(NEGATIVE_ID);
                    negativeSwitch.setListener(new ConcernToggleHideListener(this, negativeSwitchWarningTextView, NEGATIVE_ID));

                    break;

                case 0:

                    final String NONE_ID = question.getId();
                    questionToSection = LayoutInflater.from(getContext()).inflate(R.layout.none_question_layout, null);
                    DcaOptionSwitch questionSelector = questionToSection.findViewById(R.id.none_question_switch);
                    questionSelector.setOptionId(NONE_ID);
                    questionSelector.setListener(new ConcernSelectListener(this, NONE_ID));

                    break;

                default:

                    // Questions with any other ordinal get no view. They still count in
                    // triageQuestionCount below.
                    continue;
            }

            // bind the question text to the view
            questionText = (TextView) questionToSection.findViewById(R.id.header_text);
            questionText.setText(question.getQuestionText());

            triageQuestionsLayout.addView(questionToSection);
        }

        // Set after the loop from the full list size, not from the number of views added.
        triageQuestionCount = concernDetails.getTriageQuestions().size();
        // The map was just cleared. So the button is enabled here only when there are no questions
        // and symptoms are already filled.
        updateContinueButton();
    }


    /**
     * Listener of this view, set by the host fragment
     * (a BookAppointmentStepTwoFragment).
     */
    public interface BookStepTwoListener {}

}

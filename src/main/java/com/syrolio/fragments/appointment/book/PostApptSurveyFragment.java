/*
 * Builds the post-appointment feedback survey from the arguments bundle, showing either the usual
 * title or, when asked, the past appointment's date with a way back. It has three smiley rating
 * bars whose listeners come from the injected survey object, a 0 to 10 seek bar with a numbered
 * scale, a comment box, a toggle and a submit button. Click handling lives in listener objects
 * that receive this fragment and work through its public view fields. Submit clicks are throttled
 * and the subscription is kept in disposables, and a start event is logged each time the view is
 * built.
 */
package com.syrolio.fragments.appointment.book;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyMultilineEditText;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.analytics.EventFactory;
import app.appointment.book.listeners.SurveyBackClickListener;
import app.appointment.book.listeners.SurveySeekBarListener;
import app.appointment.book.listeners.SurveySubmitClickListener;
import app.appointment.book.listeners.SurveySubmitConsumer;
import app.appointment.book.listeners.SurveyToggleClickListener;
import app.appointment.book.listeners.SurveyTouchBlocker;
import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.booking2.FeedbackRepository;
import app.booking2.FontLoader;
import app.loader.BaseFragment;
import app.event.bus.EventBus;
import app.survey.PostAppointmentSurvey;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.RatingBarView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Both listener callbacks are left empty; ratings go to the survey's own listeners set in
 * onCreateView.
 */
public class PostApptSurveyFragment extends BaseFragment implements DcaGreyMultilineEditText.DcaGreyMultilineEditTextListener, RatingBarView.RatingChangeListener {
    public static final int INITIAL_INDEX = 0;
    public SpannableTextHelper textStyler;

    public AmplitudeTracker analytics;
    public EventFactory eventBuilderFactory;
    public PostAppointmentSurvey ratingListeners;
    public FeedbackRepository settingsStore;

    public ViewGroup layoutContainer = null;
    public DcaBottomButton submitButton = null;
    public DcaGreyMultilineEditText feedbackEditText = null;
    public RatingBarView ratingBar1 = null;
    public RatingBarView ratingBar2 = null;

    public LinearLayout scaleLayout;
    public SeekBar seekBar = null;
    public ToggleButton checkIcon = null;
    public TextView notLikelyTextView, likelyTextView, validationTextView;

    public LinearLayout dateLayout;
    public View separatorView;
    public TitleTextView dateTextView;
    public View rootView;
    /**
     * Stays false when there are no arguments or the key is absent, so the date section is then
     * skipped.
     */
    public boolean hideSurveyPostedSection;
    public String pastApptDate;

    public String apptId = null;
    public boolean feedbackSent = false;

    public Drawable.ConstantState thumbState;
    public Drawable.ConstantState normalThumbState;
    public EventBus settingsProvider;
    public RatingBarView ratingBar3 = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post_appt_survey, null);
        rootView.setOnTouchListener(SurveyTouchBlocker.instance);

        layoutContainer = (ViewGroup) rootView.findViewById(R.id.post_appt_survey_layout);

        // Get bundle argument
        Bundle bundle = getArguments();
        // Without arguments apptId and pastApptDate stay null.
        if (bundle != null) {
            apptId = bundle.getString("apptId");
            hideSurveyPostedSection = bundle.getBoolean("shouldHideSurveyPostedSection", false);
            pastApptDate = bundle.getString("pastAppointmentDate");
        }

        dateLayout = (LinearLayout) rootView.findViewById(R.id.appointment_date_layout);
        separatorView = rootView.findViewById(R.id.view_separator);
        dateTextView = (TitleTextView) rootView.findViewById(R.id.appointment_date);

        if (hideSurveyPostedSection) {
            rootView.findViewById(R.id.title_layout).setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
            // The parsed date is dereferenced directly, so pastApptDate must be present and
            // parseable whenever the hide flag is set.
            final Date date = DateUtils.parseIsoDate(pastApptDate);
            dateTextView.setText(DateUtils.formatShortDate(date.getTime()));
            // Tapping the date is handled by the back listener.
            dateTextView.setOnClickListener(new SurveyBackClickListener(this));
        }

        TextView noThanksTextView = (TextView) rootView.findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(noThanksTextView, R.string.font_title);

        layoutContainer.setOnClickListener(new SurveySubmitClickListener(this));
        ratingBar1 = (RatingBarView) rootView.findViewById(R.id.smiley_rating_bar1);
        ratingBar1.initButtons();
        ratingBar1.setRatingChangeListener(ratingListeners.clinicalAdviceListener);
        ratingBar2 = (RatingBarView) rootView.findViewById(R.id.smiley_rating_bar2);
        ratingBar2.initButtons();
        ratingBar2.setRatingChangeListener(ratingListeners.techQualityListener);
        ratingBar3 = (RatingBarView) rootView.findViewById(R.id.smiley_rating_bar3);
        ratingBar3.initButtons();
        ratingBar3.setRatingChangeListener(ratingListeners.communicationsListener);

        scaleLayout = (LinearLayout) rootView.findViewById(R.id.seek_bar_scale);
        // The loop runs 0 to 10 inclusive, adding 11 labels of equal weight so they spread evenly
        // under the seek bar. TableLayout.LayoutParams extends LinearLayout's params, so the
        // weight works in this LinearLayout, and tags such as "textView_7" let a label be found by
        // its value.
        for (int i = 0; i <= 10; i++) {
            TextView textView = new TextView(context);
            TableLayout.LayoutParams layoutParams = new TableLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0F);
            textView.setLayoutParams(layoutParams);
            textView.setText(String.valueOf(i));
            textView.setTag("textView_" + i);
            scaleLayout.addView(textView);
        }

        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        likelyTextView = (TextView) rootView.findViewById(R.id.likely_text_view);
        notLikelyTextView = (TextView) rootView.findViewById(R.id.not_likely_text_view);
        validationTextView = (TextView) rootView.findViewById(R.id.seek_bar_validation_question);
        Resources res = getResources();
        Resources.Theme theme = requireActivity().getTheme();
        // The small thumb's constant state is kept so new drawables of the same image can be made
        // from it; the seek bar listener gets resources and theme to load drawables itself.
        Drawable.ConstantState constantState = res.getDrawable(R.drawable.thumbler_small, theme).getConstantState();
        thumbState = constantState;
        seekBar.setOnSeekBarChangeListener(new SurveySeekBarListener(this, res, theme));

        String string = getString(R.string.video_survey_question5_span_string);
        TextView questionTextView = (TextView) rootView.findViewById(R.id.question_5);
        // Only the substring given by the span string gets the regular font, not the whole
        // question.
        textStyler.applyFontToSubstring(questionTextView, string, R.string.font_text_regular);

        TextView agreementTextView = (TextView) rootView.findViewById(R.id.agree_msg);
        FontLoader.applyFontToTextView(agreementTextView, R.string.font_text_regular);
        feedbackEditText = (DcaGreyMultilineEditText) rootView.findViewById(R.id.feedback_edit_text);
        feedbackEditText.setEditTextHint(getActivity().getResources().getString(R.string.video_survey_comment_hint));
        // The comment box shows neither its footer nor its header on this screen.
        feedbackEditText.footerTextView.setVisibility(View.GONE);
        feedbackEditText.hideHeader();
        feedbackEditText.setListener(this);
        checkIcon = (ToggleButton) rootView.findViewById(R.id.check_icon);
        checkIcon.setOnClickListener(new SurveyToggleClickListener(this));

        submitButton = (DcaBottomButton) rootView.findViewById(R.id.submit_feedback_btn);
        // Submit is enabled from the start.
        submitButton.setEnabled(true);
        submitButton.setupButtonText(getActivity().getResources()
                .getString(R.string.video_survey_submit_btn));

        // throttleFirst passes the first tap and drops any others for 1500 ms; taps at 0 and 900
        // ms submit once, and a tap at 1600 ms submits again. Errors in the click stream go to
        // RxJava's missing-error-handler path.
        this.disposables.add(DateUtils.clicksObservable(submitButton)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new SurveySubmitConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        analytics.logEvent2(eventBuilderFactory.start("patient - post appointment - started feedback survey").build());
        return rootView;
    }

    @Override
    public void onValueChanged(DcaGreyMultilineEditText dcaGreyMultilineEditText, String text) {
    }

    @Override
    public void onRatingChanged(RatingBarView ratingBarView, boolean changed) {
    }

    @Override
    public void onDetach() {
        // Leaving the survey restores the primary status bar colour.
        DateUtils.setStatusBarColor2(requireActivity(), R.color.colorStatusBarPrimary);
        super.onDetach();
    }

    @Override
    public void bindViewModel() {
    }

    /**
     * Holds a single string that cannot be changed after construction.
     */
    public static class ValueHolder {
        public final String value;

        public ValueHolder(String value) {
            this.value = value;
        }
    }
}

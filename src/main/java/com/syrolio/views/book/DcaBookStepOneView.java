/*
 * Drives the first step of booking an appointment: the user picks video or phone, then country and
 * timezone, then a doctor preference, then a date and time. Each choice is written into the shared
 * bookAppointment while later sections are disabled, cleared or re-enabled. Country and timezone
 * changes look up the country list asynchronously through countriesManager, apply per-country
 * rules and load timezones through UserSessionCache callbacks that reach back into this view. A
 * date plus a time builds the requested time, shows the slot loader and hands the booking to the
 * BookingView listener; slot responses are routed by handleSlotsResult, and loadSlots scrolls to
 * the slot closest to the chosen moment. setCountriesManager must be called before the view is
 * attached, and bindSlots before anything that touches the slot pager or loader.
 */
package com.syrolio.views.book;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.DcaGreyTimePicker;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.DcaSmallDarkLoaderView;
import com.syrolio.webservice.entities.DcaAppointmentSlot;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaTimezone;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.book.steps.ClearDoctorSelectionListener;
import app.book.steps.ContinueClickListener;
import app.book.steps.DoNotShareNotesSwitchListener;
import app.book.steps.DoctorAnyClickListener;
import app.book.steps.DoctorMaleClickListener;
import app.book.steps.DoctorTimezoneLoadedCallback;
import app.book.steps.EmptyErrorConsumer;
import app.book.steps.NoOpClickListener;
import app.book.steps.PhoneRetryClickListener;
import app.book.steps.PlanBenefitsClickListener;
import app.book.steps.ScrollToSlotConsumer;
import app.book.steps.ScrollViewHolder;
import app.book.steps.SelectedSlotClickListener;
import app.book.steps.SlotClickListener;
import app.book.steps.SlotPagerView;
import app.book.steps.SlotSelectedConsumer;
import app.book.steps.TimezoneMatchCallback;
import app.booking.slots.BookingView;
import app.booking.slots.SlotScrollListener;
import app.ui.controls.PhonePickerClickListener;
import app.ui.controls.PhonePickerEvents;
import app.ui.controls.ToastView;
import app.functional.ValueConsumer;
import app.network.rx.SingleViewObserver;
import app.ui.adapters.ClosestDateSelector;
import app.ui.adapters.SlotAdapter;
import app.ui.adapters.SlotStartPredicate;
import app.ui.adapters.SlotToObservableMapper;
import app.booking2.CountryRepositoryApi;
import app.booking2.DateUtils;
import app.booking2.FontLoader;
import app.booking2.SlideUpAnimationListener;
import app.booking2.ClearCallbacksClickListener;
import app.booking2.ServiceHolder;
import app.booking2.UserSessionCache;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

/**
 * Mobile booking - first step view
 */
public class DcaBookStepOneView extends LinearLayout implements DcaGreyPicker.DCaGreyPickerListener, DcaGreyPhonePicker.DcaGreyPhonePickerListener, DcaGreyDatePicker.DcaGreyDatePickerListener, DcaGreyTimePicker.DcaGreyTimePickerListener, DcaOptionSwitch.DcaOptionSwitchListener {

    /**
     * Index handed to the phone picker by setPhoneOptions as its default selection.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Owns every subscription this view starts, from country lookups to the slot subject;
     * onDetachedFromWindow clears it so no callback reaches a detached view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public TextView subtitleView;
    // sections
    public ViewGroup locationSectionLayout;
    public ViewGroup doctorSectionLayout;
    public ViewGroup dateSectionLayout;
    /* appt type selection*/
    public DcaOptionSwitch appointmentTypeSwitch;
    /* location section */
    public DcaGreyPicker countryPicker;
    public DcaGreyPicker timezonePicker;
    public ViewGroup phoneContactLayout;
    public TextView useSavedPhoneView;
    public DcaGreyPhonePicker phonePicker;
    /* doctor selection */
    public ToggleButton genderAnyButton;
    public ToggleButton genderMaleButton;
    public ToggleButton genderFemaleButton;
    public Button selectDoctorButton;
    public DcaGreyDatePicker datePicker;
    public DcaGreyTimePicker timePicker;
    public DcaBottomButton continueButton;
    public ToggleButton doNotShareNotesButton;
    public TextView doNotShareNotesView;
    // slots
    public ViewGroup apptSlotsParentLayout;
    public SlotPagerView slotsRecyclerView;
    public ViewGroup loaderLayout;
    public ViewGroup noAvailabilityLayout;
    public SlotAdapter slotsLoader;
    public DcaSmallDarkLoaderView loaderView;
    // no-availability message, its "see availability" line and the alternative date link
    public TextView messageView;
    public TextView messageTitleView;
    public TextView messageActionView;
    // store the selected date and time - from date and time picker dialogs
    public long selectedDateMillis = -1;
    public long selectedTimeMillis = -1;
    public final Context context;
    /**
     * Set by bindSlots; until then it is null, which is why every call on it is guarded.
     */
    public BookingView listener;
    /**
     * Collects the choices made on this step (type, country, timezone, doctor, requested time,
     * notes flag) and is returned by getBookAppointment.
     */
    public DcaBookFollowUpAppointment bookAppointment = new DcaBookFollowUpAppointment();
    /**
     * Source of the country list used to map names to ids; must be set through setCountriesManager
     * before attachment, or onAttachedToWindow throws.
     */
    public CountryRepositoryApi countriesManager;

    /**
     * Lets loadSlots schedule its scroll-to-slot work once per refresh: refreshSlots and
     * onTimePicked set it, and loadSlots clears it after scheduling.
     */
    public boolean needsSlotLoad = true;

    /**
     * Set on detach so the next attach resubscribes to the slot subject whose earlier subscription
     * disposables.clear() disposed; it stays false between bindSlots and the first detach, so no
     * duplicate subscription is made.
     */
    private boolean detachedSinceBind = false;

    /**
     * Inflates the step layout, looks up the child views and wires the pickers, toggles and
     * buttons to this view or to listener objects that take it; slot-related views are left for
     * bindSlots.
     */
    public DcaBookStepOneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_book_appt_step_one, this);
        subtitleView = (TextView) findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(subtitleView, R.string.font_tab_title);
        subtitleView.setText(context.getResources().getString(R.string.book_appt_subtitle));
        ImageButton infoButton = (ImageButton) findViewById(R.id.info_btn);
        infoButton.setOnClickListener(NoOpClickListener.INSTANCE);
        // INVISIBLE rather than GONE, so the button keeps its space in the header while doing
        // nothing.
        infoButton.setVisibility(View.INVISIBLE);
        TextView policyView = (TextView) findViewById(R.id.policy_text_view);
        policyView.setOnClickListener(new PlanBenefitsClickListener(this));
        // The policy block stays visible only when the cached benefit list has at least one entry
        // whose type text is "Passive". A null list, an empty list or a list with no such entry
        // hides it and shows the top divider instead; for example, two benefits of other types
        // give countPassive 0 and hide it.
        if (UserSessionCache.getInstance().getBenefits() != null) {
            if (UserSessionCache.getInstance().getBenefits().size() != 0) {
                int countPassive = 0;
                for (DcaPlanBenefit planBenefit : UserSessionCache.getInstance().getBenefits()) {
                    if (planBenefit.getTypeText().equals("Passive")) {
                        countPassive++;
                    }
                }
                if (countPassive == 0) {
                    LinearLayout passiveTxtView = (LinearLayout) findViewById(R.id.policy_layout);
                    passiveTxtView.setVisibility(View.GONE);
                    findViewById(R.id.top_divider).setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout passiveTxtView = (LinearLayout) findViewById(R.id.policy_layout);
                passiveTxtView.setVisibility(View.GONE);
                findViewById(R.id.top_divider).setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout passiveTxtView = (LinearLayout) findViewById(R.id.policy_layout);
            passiveTxtView.setVisibility(View.GONE);
            findViewById(R.id.top_divider).setVisibility(View.VISIBLE);
        }
        locationSectionLayout = (ViewGroup) findViewById(R.id.location_section_layout);
        doctorSectionLayout = (ViewGroup) findViewById(R.id.doctor_section_layout);
        dateSectionLayout = (ViewGroup) findViewById(R.id.date_section_layout);
        apptSlotsParentLayout = (ViewGroup) findViewById(R.id.appt_slots_parent_layout);
        messageView = (TextView) findViewById(R.id.no_availability_message_text_view);
        messageTitleView = (TextView) findViewById(R.id.see_availability_text_view);
        messageActionView = (TextView) findViewById(R.id.available_date_text_view);
        // appt type selection
        appointmentTypeSwitch = (DcaOptionSwitch) findViewById(R.id.appointment_type_switch);
        appointmentTypeSwitch.setListener(this);
        // location section
        countryPicker = (DcaGreyPicker) findViewById(R.id.country_picker);
        countryPicker.setHeaderText(this.context.getResources().getString(R.string.book_appt_country_header));
        countryPicker.hideFooter();
        countryPicker.setEditTextHint(this.context.getResources().getString(R.string.book_appt_country_hint));
        countryPicker.setListener(this);
        timezonePicker = (DcaGreyPicker) findViewById(R.id.timezone_picker);
        timezonePicker.setHeaderText(this.context.getResources().getString(R.string.book_appt_timezone_header));
        timezonePicker.hideFooter();
        timezonePicker.setEditTextHint(this.context.getResources().getString(R.string.book_appt_timezone_hint));
        timezonePicker.setListener(this);
        phoneContactLayout = (ViewGroup) findViewById(R.id.phone_contact_layout);
        useSavedPhoneView = (TextView) findViewById(R.id.use_saved_phone_text_view);
        phonePicker = (DcaGreyPhonePicker) findViewById(R.id.phone_picker);
        // Caps the phone input at 50 characters.
        phonePicker.setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(null);
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.signup_other_phone_code_hint));
        phonePicker.setZeroLabelHint(this.context.getResources().getString(R.string.signup_phone_zero_label));
        phonePicker.setPhoneEditTextHint(this.context.getResources().getString(R.string.book_appt_phone_hint));
        phonePicker.setListener(this);
        // doctor selection section
        genderAnyButton = (ToggleButton) findViewById(R.id.gender_any_btn);
        genderMaleButton = (ToggleButton) findViewById(R.id.gender_male_btn);
        genderFemaleButton = (ToggleButton) findViewById(R.id.gender_female_btn);
        // apply the custom font
        FontLoader.applyFontToToggleButton(genderAnyButton, R.string.font_text_highlighted);
        FontLoader.applyFontToToggleButton(genderMaleButton, R.string.font_text_highlighted);
        FontLoader.applyFontToToggleButton(genderFemaleButton, R.string.font_text_highlighted);
        genderAnyButton.setOnClickListener(new DoctorAnyClickListener(this));
        genderMaleButton.setOnClickListener(new DoctorMaleClickListener(this));
        genderFemaleButton.setOnClickListener(new ClearDoctorSelectionListener(this));
        selectDoctorButton = (Button) findViewById(R.id.select_doctor_btn);
        selectDoctorButton.setOnClickListener(new SelectedSlotClickListener(this));
        // date and time
        datePicker = (DcaGreyDatePicker) findViewById(R.id.date_picker);
        datePicker.setHeaderText(null);
        datePicker.setFooterText(null);
        datePicker.setEditTextHint(getResources().getString(R.string.book_appt_select_date_hint));
        // The latest bookable date is 28 days from now. Calendar is lenient by default, so a day
        // past the month's end rolls over: day 20 of a 31-day month plus 28 gives 48, which
        // becomes day 17 of the next month.
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.set(Calendar.DATE, maxDateCalendar.get(Calendar.DATE) + 28);
        datePicker.setMaxDate(maxDateCalendar);
        // The earliest date offered is the current moment.
        Calendar minDateCalendar = Calendar.getInstance();
        datePicker.setMinDate(minDateCalendar);
        datePicker.useAltDateFormat = true;
        datePicker.setListener(this);
        timePicker = (DcaGreyTimePicker) findViewById(R.id.time_picker);
        timePicker.setHeaderText(null);
        timePicker.setFooterText(null);
        timePicker.setEditTextHint(getResources().getString(R.string.book_appt_select_time_hint));
        timePicker.setListener(this);
        continueButton = (DcaBottomButton) findViewById(R.id.book_appt_continue_btn);
        // Continue starts disabled, and each date, time, timezone or doctor change handled in this
        // view disables it again.
        continueButton.setEnabled(false);
        continueButton.setupButtonText(getResources().getString(R.string.book_appt_continue_btn));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        doNotShareNotesButton = (ToggleButton) findViewById(R.id.do_not_share_notes_button);
        // Default for the notes flag before the toggle is touched.
        bookAppointment.setDoNotShareNotesWithGp(Boolean.FALSE);
        doNotShareNotesButton.setOnCheckedChangeListener(new DoNotShareNotesSwitchListener(this));
        doNotShareNotesView = (TextView) findViewById(R.id.do_not_share_notes_text_view);
        String text = getResources().getString(R.string.book_appt_do_not_share_notes);
        String textDo = getResources().getString(R.string.book_appt_do_not);
        // The whole sentence gets the regular font first, then the substring given by
        // book_appt_do_not gets the highlighted font, so that part stands out.
        SpannableString spannableString = new SpannableString(text);
        FontLoader.applyFontToSpan(spannableString, text, R.string.font_text_regular);
        FontLoader.applyFontToSpan(spannableString, textDo, R.string.font_text_highlighted);
        doNotShareNotesView.setText(spannableString);
    }

    /**
     * Looks the chosen country name up in the country list and adjusts the layout by the resulting
     * id. One id shows usa_country_selected_layout, hides margin_layout, and locks the timezone
     * picker, the doctor and date sections and Continue. A second id hides only that block and
     * re-runs applyCountryRules. Any other id hides both blocks, enables the timezone picker and
     * re-runs applyCountryRules. A name with no match changes nothing.
     */
    private void setCountrySelected(final String countryName) {
        Observable<List<DcaCountry>> observable = countriesManager.loadCountries();
        SingleViewObserver observer = new SingleViewObserver((ErrorHandlingView) context) {
            @Override
            public void onValue(Object object) {
                List<DcaCountry> countries = (List<DcaCountry>) object;
                // The name lookup runs on a new ArrayList copy of the emitted list.
                String countryId = NavigationKt.findCountryIdByName(countryName, new ArrayList<DcaCountry>(countries));
                if (countryId != null) {
                    if (countryId.equals("594556d5-ff2e-e611-80e4-5065f38bd4c1")) {
                        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.usa_country_selected_layout);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                        linearLayout = (LinearLayout) findViewById(R.id.margin_layout);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        timezonePicker.setEnabled(false);
                        setSectionEnabled(false, 2);
                        setSectionEnabled(false, 3);
                        continueButton.setEnabled(false);
                    } else if (!countryId.equals("574556d5-ff2e-e611-80e4-5065f38bd4c1")) {
                        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.usa_country_selected_layout);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        linearLayout = (LinearLayout) findViewById(R.id.margin_layout);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        timezonePicker.setEnabled(true);
                        // Reads the picker's current value rather than countryName, so a selection
                        // made while the list was loading is the one whose rules apply.
                        applyCountryRules(countryPicker.getSelectedValue());
                    } else {
                        applyCountryRules(countryPicker.getSelectedValue());
                        timezonePicker.setEnabled(true);
                        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.usa_country_selected_layout);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        // Subscribing starts the load; adding the observer to disposables lets a detach cancel it
        // before onValue touches views.
        observable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Dims the date section to half opacity when disabled. Disabling also hides the slot pager and
     * clears any chosen date and time, so slotsRecyclerView must already be set by bindSlots.
     */
    private void setDateSectionEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        dateSectionLayout.setAlpha(alpha);
        dateSectionLayout.setEnabled(enabled);
        datePicker.setEnabled(enabled);
        timePicker.setEnabled(enabled);
        if (!enabled) {
            slotsRecyclerView.setVisibility(View.GONE);
            resetSelectedDateTime();
        }
    }

    /**
     * Enabling while Any is unchecked simulates a tap on it, so DoctorAnyClickListener applies the
     * default preference. Disabling unchecks the gender and notes toggles and resets the doctor
     * button's selection, tag and label.
     */
    private void setDoctorSectionEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        doctorSectionLayout.setAlpha(alpha);
        doctorSectionLayout.setEnabled(enabled);
        if (enabled && !genderAnyButton.isChecked()) {
            genderAnyButton.performClick();
        }
        if (!enabled) {
            genderAnyButton.setChecked(false);
            genderMaleButton.setChecked(false);
            genderFemaleButton.setChecked(false);
            // setChecked fires the toggle's change listener when the state actually changes, so
            // DoNotShareNotesSwitchListener sees this reset.
            doNotShareNotesButton.setChecked(false);
            selectDoctorButton.setSelected(false);
            selectDoctorButton.setTag(null);
            selectDoctorButton.setText(getResources().getString(R.string.book_appt_select_doctor));
        }
        doNotShareNotesButton.setEnabled(enabled);
        genderAnyButton.setEnabled(enabled);
        genderMaleButton.setEnabled(enabled);
        genderFemaleButton.setEnabled(enabled);
        selectDoctorButton.setEnabled(enabled);
    }

    /**
     * Disabling also locks the timezone picker, but enabling leaves it alone; setTimezones or the
     * country rules switch it on separately.
     */
    private void setLocationSectionEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        locationSectionLayout.setAlpha(alpha);
        locationSectionLayout.setEnabled(enabled);
        countryPicker.setEnabled(enabled);
        if (!enabled) {
            timezonePicker.setEnabled(false);
        }
    }

    /**
     * Records a specific doctor only when both name and id are given; a position of -1 leaves the
     * button's existing tag untouched. The slot area and chosen date and time are reset because
     * they were picked for the previous doctor choice, and the gender toggles are cleared because
     * a named doctor replaces them.
     */
    public void selectDoctor(String doctorName, String docId, int position) {
        if (doctorName != null && docId != null) {
            selectDoctorButton.setSelected(true);
            selectDoctorButton.setText(doctorName);
            if (position != -1) {
                selectDoctorButton.setTag(position);
            }
            resetSlotsView();

            genderAnyButton.setChecked(false);
            genderFemaleButton.setChecked(false);
            genderMaleButton.setChecked(false);
            bookAppointment.setDoctorId(docId);
            bookAppointment.setDoctorName(doctorName);
            bookAppointment.setDoctorGenderSelection(DcaDoctorGender.DOCTOR_SPECIFIC);
        }
    }

    /**
     * Stores the listener and adapter and finds the slot-related views; until this runs,
     * slotsRecyclerView, loaderLayout, noAvailabilityLayout and loaderView are null.
     */
    public void bindSlots(BookingView listener, final SlotAdapter slotsLoader) {
        this.listener = listener;
        this.slotsLoader = slotsLoader;
        slotsRecyclerView = (SlotPagerView) findViewById(R.id.appointment_slots_section_view);
        slotsRecyclerView.setAdapter(slotsLoader);
        // Each slot the adapter emits goes to SlotSelectedConsumer; the subscription lives in
        // disposables, so a detach drops it and onAttachedToWindow recreates it.
        disposables.add(slotsLoader.slotSubject.subscribe(new SlotSelectedConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        loaderLayout = (ViewGroup) findViewById(R.id.loader_layout);
        loaderView = (DcaSmallDarkLoaderView) findViewById(R.id.loader);
        noAvailabilityLayout = (ViewGroup) findViewById(R.id.no_availability_section_layout);
        // The scroll listener gets showSlotsLoading as a callback, plus the listener, the booking
        // and a Handler bound to the calling thread's looper.
        slotsRecyclerView.recyclerView.addOnScrollListener(new SlotScrollListener(this::showSlotsLoading, listener, bookAppointment, new Handler()));
    }

    /**
     * Reveals the slot pager and waits for the next global layout before choosing a slot to scroll
     * to, so the pager has been measured first.
     */
    public final void loadSlots() {
        slotsRecyclerView.setVisibility(View.VISIBLE);
        ViewGroup lastDividerLayout = (ViewGroup) findViewById(R.id.last_divider);
        lastDividerLayout.setVisibility(View.GONE);
        slotsRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this a one-shot listener; otherwise it would run on every
                // later layout pass.
                slotsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (needsSlotLoad) {
                    SlotAdapter adapter = slotsLoader;
                    long selectedDate = selectedDateMillis;
                    long selectedTime = selectedTimeMillis;
                    // Starts as an empty Maybe, so when there are no items or no chosen time the
                    // subscription completes without calling ScrollToSlotConsumer.
                    io.reactivex.Maybe loadSingle = io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;

                    // A target is computed only when the adapter holds items and a time has been
                    // chosen.
                    if (NavigationKt.isNotNullOrEmptyCollection(adapter.items) && selectedTime != -1) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);

                        Calendar selectedDateCal = Calendar.getInstance();
                        selectedDateCal.setTimeInMillis(selectedDate);

                        Observable<DcaAppointmentSlot> observable = Observable.fromIterable(adapter.items);
                        // combine the selected day with the selected hour and minute
                        Calendar selectedTimeCal = Calendar.getInstance();
                        selectedTimeCal.setTimeInMillis(selectedTime);
                        // For example, a date value at midnight of day D and a time value at 14:30
                        // give day D at 14:30; seconds and milliseconds still come from the date
                        // value.
                        selectedDateCal.set(Calendar.HOUR_OF_DAY, selectedTimeCal.get(Calendar.HOUR_OF_DAY));
                        selectedDateCal.set(Calendar.MINUTE, selectedTimeCal.get(Calendar.MINUTE));
                        // The pattern stops at minutes, so formatting and parsing back through
                        // DateUtils drops those seconds and milliseconds before the comparison.
                        String isoString = sdf.format(selectedDateCal.getTime());
                        Date preSelectedDate = DateUtils.parseDateTimeMinutes(isoString);

                        // Keeps the slots SlotStartPredicate accepts, expands each through
                        // SlotToObservableMapper with unbounded concurrency, and gathers the
                        // results into one list for ClosestDateSelector to search against
                        // preSelectedDate.
                        Single singleMatch = observable.filter(SlotStartPredicate.INSTANCE).flatMap(SlotToObservableMapper.INSTANCE, false, Integer.MAX_VALUE).toList();

                        ClosestDateSelector closestDateSelector = new ClosestDateSelector(adapter, preSelectedDate);
                        loadSingle = new SingleFlatMapMaybe(singleMatch, closestDateSelector);
                    }
                    // Selection runs on a new thread from the adapter's schedulers and the result
                    // arrives on the main thread, where ScrollToSlotConsumer can move the pager;
                    // errors go to EmptyErrorConsumer.
                    disposables.add(loadSingle
                            .subscribeOn(adapter.schedulers.getNewThreadScheduler())
                            .observeOn(adapter.schedulers.getMainScheduler())
                            .subscribe(new ScrollToSlotConsumer(DcaBookStepOneView.this), EmptyErrorConsumer.INSTANCE));
                    // Cleared even when nothing was searched, so a repeat loadSlots call does no
                    // work until refreshSlots or onTimePicked sets it again.
                    needsSlotLoad = false;
                }
            }
        });
    }

    /**
     * The clear button is always shown and wired, but stored values are preselected only when the
     * user has both a prefix and a number; the country-code index is looked up by the prefix id,
     * not the prefix text.
     */
    public void prefillPhone(DcaUser user) {

        DcaGreyPhonePicker picker = phonePicker;
        picker.clearButton.setVisibility(VISIBLE);

        picker.clearButton.setOnClickListener(new PhonePickerClickListener(picker));
        if (user != null && user.getMobilePhonePrefix() != null && user.getMobilePhone() != null) {
            int defaultIndex = phonePicker.indexOfCountryCode(user.getMobilePhonePrefixId());
            phonePicker.setPreselectedValues(defaultIndex, user.getMobilePhone());
        }
    }

    /**
     * Show a message that there's no date with a link to go to that date
     */
    public final void showNoAvailability(long preSelectedDateMillis, DcaDoctorGender doctorGender) {
        // Replaces the loader and pager with the no-availability block. The message names the
        // doctor choice and the date in selectedDateMillis. A preSelectedDateMillis other than -1
        // becomes a tappable link that goes to that date through SlotClickListener, and -1 hides
        // the link and its heading.
        loaderLayout.setVisibility(View.GONE);
        slotsRecyclerView.setVisibility(View.GONE);
        noAvailabilityLayout.setVisibility(View.VISIBLE);
        ViewGroup lastDividerLayout = (ViewGroup) findViewById(R.id.last_divider);
        lastDividerLayout.setVisibility(View.VISIBLE);

        TextView messageView = (TextView) findViewById(R.id.no_availability_message_text_view);
        TextView seeAvailabilityView = (TextView) findViewById(R.id.see_availability_text_view);
        TextView availableDateView = (TextView) findViewById(R.id.available_date_text_view);

        Date selectedDate = new Date(selectedDateMillis);
        String selectedDateText = DateUtils.formatOrdinalDate(selectedDate);
        String selectedDoctorType = "";
        // DOCTOR_SPECIFIC uses the doctor name currently shown on the select button.
        switch (doctorGender) {
            case DOCTOR_GENDER_ANY:
                selectedDoctorType = getResources().getString(R.string.book_appt_doctor_any_text);
                break;
            case DOCTOR_GENDER_MALE:
                selectedDoctorType = getResources().getString(R.string.book_appt_doctor_male_text);
                break;
            case DOCTOR_GENDER_FEMALE:
                selectedDoctorType = getResources().getString(R.string.book_appt_doctor_female_text);
                break;
            case DOCTOR_SPECIFIC:
                selectedDoctorType = selectDoctorButton.getText().toString();
                break;
        }
        // The format string receives the doctor text first and the ordinal date second.
        String message = String.format(getResources().getString(R.string.book_appt_no_availability_text), selectedDoctorType, selectedDateText);
        messageView.setText(message);
        // are there any available dates?
        if (preSelectedDateMillis != -1) {
            String preSelectedDateText = DateUtils.formatOrdinalDate(new Date(preSelectedDateMillis));
            availableDateView.setText(preSelectedDateText);
            String requestedTime = DateUtils.formatIsoDateTime(preSelectedDateMillis);
            // The link listener carries both the millis and its ISO form.
            availableDateView.setOnClickListener(new SlotClickListener(this, preSelectedDateMillis, requestedTime));
        } else {
            seeAvailabilityView.setVisibility(GONE);
            availableDateView.setVisibility(GONE);
        }
    }

    /**
     * The pager becomes INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * loader shows; the animation starts only if bindSlots has set loaderView.
     */
    public void showSlotsLoading() {
        apptSlotsParentLayout.setVisibility(View.VISIBLE);
        loaderLayout.setVisibility(View.VISIBLE);
        noAvailabilityLayout.setVisibility(View.GONE);
        slotsRecyclerView.setVisibility(View.INVISIBLE);
        if (loaderView != null) {
            loaderView.loaderImageView.startAnimation(loaderView.loaderAnimation);
        }
    }

    /**
     * Stops the loader animation if bindSlots has set loaderView, then hides the loader block; the
     * pager's visibility is left to the caller.
     */
    public void hideLoader() {
        if (loaderView != null) {
            loaderView.loaderImageView.clearAnimation();
        }
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the country list, then re-gates the later sections for the current country: the id
     * that setCountrySelected locks keeps the doctor and date sections disabled, and any other id
     * enables them. Each timezone change also clears the date and time, hides the pager and
     * divider and disables Continue, since slots shown for the old timezone no longer apply.
     */
    public final void onTimezoneSelected(String selectedTimezone) {
        Observable<List<DcaCountry>> observable = countriesManager.loadCountries();
        SingleViewObserver observer = new SavedCountryObserver((ErrorHandlingView) context) {
            @Override
            public void onValue(Object object) {
                List<DcaCountry> countries = (List<DcaCountry>) object;
                String selectedCountry = countryPicker.getSelectedValue();
                String countryId = NavigationKt.findCountryIdByName(selectedCountry, new ArrayList<DcaCountry>(countries));
                if (countryId != null && countryId.equalsIgnoreCase("594556d5-ff2e-e611-80e4-5065f38bd4c1")) {
                    setSectionEnabled(false, 2);
                    setSectionEnabled(false, 3);
                } else {
                    setSectionEnabled(true, 2);
                    setSectionEnabled(true, 3);
                }
                continueButton.setEnabled(false);
                resetSelectedDateTime();
                slotsRecyclerView.setVisibility(View.GONE);
                ViewGroup lastDividerLayout = (ViewGroup) findViewById(R.id.last_divider);
                lastDividerLayout.setVisibility(View.GONE);
                String countryNameSelected = countryPicker.getSelectedValue();
                boolean isCountrySelected = countryNameSelected != null && countryNameSelected.length() > 0;
                boolean isTimezoneSelected = selectedTimezone != null && selectedTimezone.length() > 0;
                // Timezones are loaded only when both a country and a timezone are non-empty and
                // the country resolves to a record with an id.
                if (isCountrySelected && isTimezoneSelected) {
                    DcaCountry country = NavigationKt.findCountryByName(countryPicker.getSelectedValue(), new ArrayList<DcaCountry>(countries));
                    if (country != null && country.getCountryId() != null) {
                        // Here this is the SavedCountryObserver, not the view;
                        // TimezoneMatchCallback reaches the view through its getView.
                        UserSessionCache.getInstance().loadTimezones(context, new TimezoneMatchCallback(this, country, selectedTimezone));
                    }
                }
                BookingView currentListener = listener;
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Video chosen: the phone contact block is hidden, the location section opens and the
     * listener's dismissDialog is called if bindSlots has run.
     */
    @Override
    public void onLeftClick() {
        appointmentTypeSwitch.selectLeft();
        phoneContactLayout.setVisibility(View.GONE);

        setSectionEnabled(true, 1);
        bookAppointment.setType(DcaAppointmentType.APPOINTMENT_TYPE_VIDEO);
        if (listener != null) {
            listener.dismissDialog();
        }
    }

    /**
     * Phone chosen: same as the video case, but the phone block is shown and the listener's
     * hideSpinner is called instead.
     */
    @Override
    public void onRightClick() {
        appointmentTypeSwitch.selectRight();
        phoneContactLayout.setVisibility(View.VISIBLE);

        setSectionEnabled(true, 1);
        bookAppointment.setType(DcaAppointmentType.APPOINTMENT_TYPE_PHONE);
        if (listener != null) {
            listener.hideSpinner();
        }

    }

    /**
     * Opening the country or the timezone picker ends editing in the other, so only one of them is
     * edited at a time.
     */
    @Override
    public void onPickerOpened(DcaGreyPicker picker) {
        if (picker == countryPicker) {
            timezonePicker.finishEditing();
        } else if (picker == timezonePicker) {
            countryPicker.finishEditing();
        }
    }

    /**
     * A new time invalidates any chosen slot, so Continue is disabled whether or not a date is set
     * yet. With both values present, the combined requested time is stored and a slot refresh
     * starts.
     */
    @Override
    public void onTimePicked(DcaGreyTimePicker picker, long timeMillis) {
        if (picker == timePicker) {
            // store the time
            selectedTimeMillis = timeMillis;
            if (selectedDateMillis != -1 && timeMillis != -1) {
                String requestedTime = DateUtils.combineDateTime(selectedDateMillis, timeMillis);
                bookAppointment.setRequestedTime(requestedTime);
                if (listener != null) {
                    listener.showError(requestedTime);
                }
                needsSlotLoad = true;
                refreshSlots();
            }
            continueButton.setEnabled(false);
        }
    }

    /**
     * Mirror of onTimePicked for the date; refreshSlots sets needsSlotLoad itself.
     */
    @Override
    public void onDateSelected(DcaGreyDatePicker picker, long timeMillis) {
        if (picker == datePicker) {
            // store the date
            selectedDateMillis = timeMillis;
            if (timeMillis != -1 && selectedTimeMillis != -1) {
                String requestedTime = DateUtils.combineDateTime(timeMillis, selectedTimeMillis);
                bookAppointment.setRequestedTime(requestedTime);
                if (listener != null) {
                    listener.showTitle(requestedTime);
                }

                refreshSlots();
            }
            continueButton.setEnabled(false);
        }

    }

    /**
     * Need to reset the date and time pickers
     */
    public void resetSelectedDateTime() {
        // Clears both pickers' text, empty styling and stored millis together with this view's
        // copies, so all four agree on -1 and no requested time can be combined until both are
        // picked again. bookAppointment's requested time is left as it was.
        datePicker.editText.setText("");
        datePicker.showEmptyState();
        datePicker.selectedDateMillis = -1;

        timePicker.editTextView.setText("");
        timePicker.applyEmptyStyle();
        timePicker.selectedMillis = -1;
        selectedDateMillis = -1;
        selectedTimeMillis = -1;
    }

    /**
     * Drops a specific doctor and reopens the date section, then clears the slot area and the date
     * and time.
     */
    public final void resetDoctorSelection() {
        selectDoctorButton.setSelected(false);
        selectDoctorButton.setTag(null);
        selectDoctorButton.setText(getResources().getString(R.string.book_appt_select_doctor));
        setSectionEnabled(true, 3);
        resetSlotsView();
    }

    /**
     * Enable or disable a certain section
     * 1. enable or disable parent layout
     * 2. disable all it's children
     *
     * @param enabled    should the section be enabled or disabled?
     * @param indexPanel 1-based index of the section
     */
    public void setSectionEnabled(boolean enabled, int indexPanel) {
        // Section numbers are 1 for location, 2 for doctor and 3 for date; any other number does
        // nothing.
        switch (indexPanel) {
            case 1:
                setLocationSectionEnabled(enabled);
                break;
            case 2:
                setDoctorSectionEnabled(enabled);
                break;
            case 3:
                setDateSectionEnabled(enabled);
                break;
        }
    }

    public DcaBookFollowUpAppointment getBookAppointment() {
        return bookAppointment;
    }

    /**
     * Handles a failed booking response: a null error list is ignored, and each error is handled
     * by its first code or otherwise by its field name.
     */
    public void showValidationErrors(DcaResponseResult dcaResponseResult, DcaScrollView scrollView) {
        ArrayList<DcaValidationError> validationErrors = dcaResponseResult.getErrors();
        if (validationErrors != null) {
            for (DcaValidationError error : validationErrors) {
                // Only the first code of each error is looked at, so every error must carry at
                // least one code. Codes 2007 and 2004 raise a banner at the top of the activity's
                // root view and disable Continue, even when ServiceHolder refuses to show the
                // banner.
                if ((error.getErrorsCodes().get(0) == 2007) || (error.getErrorsCodes().get(0) == 2004)) {
                    // The context is cast to Activity here, so this path needs an Activity
                    // context; the banner is attached to that activity's root view.
                    ViewGroup rootLayout = DateUtils.getRootView2((Activity) context);
                    String errorMessage = error.getErrorMessage();
                    ScrollViewHolder scrollViewHolder = new ScrollViewHolder(scrollView);
                    // The banner is built only when ServiceHolder reports unset; otherwise this
                    // error only disables Continue.
                    if (ServiceHolder.isUnset()) {
                        Handler handler = new Handler();
                        // One ToastView instance is kept in ServiceHolder and reused across calls;
                        // only its message and background change each time.
                        if (ServiceHolder.service == null) {
                            ServiceHolder.service = new ToastView(context, 2);
                        }
                        ToastView toastView = ServiceHolder.service;
                        toastView.setToastMessage(errorMessage);
                        // The error background is applied on every call because the same ToastView
                        // instance is reused.
                        int backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorToastErrorBackground);
                        ((ViewGroup) toastView.findViewById(R.id.toast_content_layout)).setBackgroundColor(backgroundColor);
                        // full screen container that holds the toast at the top
                        FrameLayout toastContainer = new FrameLayout(context);
                        toastContainer.setTag(9999);
                        toastContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        ((ImageButton) toastView.findViewById(R.id.close_btn)).setOnClickListener(new ClearCallbacksClickListener(handler, context, rootLayout));
                        // Full width, wrapped height and top-center gravity pin the banner to the
                        // top of the full-screen container.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        toastView.setLayoutParams(params);
                        toastContainer.addView(toastView);
                        // The container is added last to the root and brought to the front so it
                        // draws above the existing content.
                        rootLayout.addView(toastContainer);
                        toastContainer.bringToFront();
                        rootLayout.invalidate();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top);
                        animation.setAnimationListener(new SlideUpAnimationListener(true, context, handler, rootLayout, scrollViewHolder));
                        toastContainer.startAnimation(animation);
                    }
                    continueButton.setEnabled(false);
                } else {
                    // Errors with other codes are matched by field name: the phone header string
                    // marks the phone picker and scrolls to it, the literal field name "error"
                    // becomes a short toast, and any other field is ignored.
                    if (error.getFieldName().equalsIgnoreCase(context.getResources().getString(R.string.book_appt_phone_header))) {
                        phonePicker.setError(error.getErrorMessage());
                        scrollToPhoneSection();
                    } else if (error.getFieldName().equalsIgnoreCase("error")) {
                        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * The three lists go to the phone picker unchanged, with DEFAULT_INDEX 0 as the preselected
     * entry.
     */
    public void setPhoneOptions(ArrayList<String> countryList, ArrayList<String> defaultOptions, ArrayList<String> optionsSortedByCountryCode) {
        phonePicker.setPickerLists(countryList, defaultOptions, optionsSortedByCountryCode, DEFAULT_INDEX);
    }

    /**
     * A null list leaves the picker as it is. Otherwise the current value is cleared, null entries
     * and entries without a name are skipped, and the picker is enabled; for example, [A, null, an
     * entry with no name, C] yields [A, C].
     */
    public void setTimezones(List<DcaTimezone> timezones) {
        if (timezones != null) {
            timezonePicker.setValue("");
            ArrayList<String> timezoneNames = new ArrayList<>();
            for (DcaTimezone timezone : timezones) {
                if (timezone != null && timezone.getTimezoneName() != null) {
                    timezoneNames.add(timezone.getTimezoneName());
                }
            }
            timezonePicker.setPickerValues(timezoneNames);
            timezonePicker.setEnabled(true);
        }
    }

    /**
     * Phone picker callbacks
     */

    @Override
    public void onPickerOpened(DcaGreyPhonePicker picker) {
        // Opening the phone picker hides the soft keyboard for the currently focused view and
        // clears that focus; the context must be an Activity, and a NullPointerException raised
        // along the way is caught and ignored.
        if (picker == phonePicker) {
            try {
                if (((Activity) context).getCurrentFocus() != null) {
                    // hide the keyboard
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
                    ((Activity) context).getCurrentFocus().clearFocus();
                }
            } catch (NullPointerException npe) {
                npe.getMessage();
            }
        }
    }

    /**
     * Marks that loadSlots should search again, shows the loader and hands the current booking to
     * the listener if one is bound.
     */
    public final void refreshSlots() {
        needsSlotLoad = true;
        showSlotsLoading();
        if (listener != null) {
            listener.showConfirmation(bookAppointment);
        }
    }

    /**
     * Null or empty names do nothing. Otherwise the country list is loaded, the name is matched to
     * a record with an id, and its timezones are requested from UserSessionCache;
     * DoctorTimezoneLoadedCallback receives the CountryTimezonesObserver and reaches this view
     * through its getView.
     */
    public final void applyCountryRules(String selectedCountryName) {
        boolean isCountrySelected = selectedCountryName != null && selectedCountryName.length() > 0;
        if (isCountrySelected) {
            Observable<List<DcaCountry>> observable = countriesManager.loadCountries();
            SingleViewObserver observer = new CountryTimezonesObserver((ErrorHandlingView) context) {
                @Override
                public void onValue(Object object) {
                    List<DcaCountry> countries = (List<DcaCountry>) object;
                    DcaCountry country = NavigationKt.findCountryByName(selectedCountryName, new ArrayList<DcaCountry>(countries));
                    if (country != null && country.getCountryId() != null) {
                        UserSessionCache.getInstance().loadTimezones(context, new DoctorTimezoneLoadedCallback(this, country));
                    }
                }
            };
            observable.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Restores a saved type without the side effects of onLeftClick or onRightClick: the location
     * section and the listener are not touched, and any value other than video or phone, including
     * null, changes nothing.
     */
    public void setAppointmentType(DcaAppointmentType appointmentType) {
        if (appointmentType == DcaAppointmentType.APPOINTMENT_TYPE_VIDEO) {
            bookAppointment.setType(DcaAppointmentType.APPOINTMENT_TYPE_VIDEO);
            appointmentTypeSwitch.selectLeft();
            phoneContactLayout.setVisibility(View.GONE);
        } else if (appointmentType == DcaAppointmentType.APPOINTMENT_TYPE_PHONE) {
            bookAppointment.setType(DcaAppointmentType.APPOINTMENT_TYPE_PHONE);
            appointmentTypeSwitch.selectRight();
            phoneContactLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lifecycle
     */

    @Override
    public void onAttachedToWindow() {
        // Attaching without a countries manager throws IllegalArgumentException, so
        // setCountriesManager must be called first. On a re-attach after a detach, the slot
        // subject subscription that the detach disposed is recreated, provided bindSlots has run.
        super.onAttachedToWindow();
        if (countriesManager == null) {
            throw new IllegalArgumentException("Countries manager must be initialized in order to use this view: DcaBookStepOneView");
        }
        if (detachedSinceBind && slotsLoader != null) {
            disposables.add(slotsLoader.slotSubject.subscribe(new SlotSelectedConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
        detachedSinceBind = false;
    }

    @Override
    public void onDetachedFromWindow() {
        // clear() disposes every subscription but keeps the composite usable, unlike dispose(), so
        // new subscriptions can still be added after a re-attach.
        super.onDetachedFromWindow();
        disposables.clear();
        detachedSinceBind = true;
    }

    /**
     * Preselects the country by index, opens the location section and stores the id as given,
     * without the name lookup that onValueChanged performs.
     */
    public void setCountry(int countryIndex, String id) {
        countryPicker.setPreselectedValue(countryIndex);
        if (listener != null) {
            String country = countryPicker.getSelectedValue();
        }
        setSectionEnabled(true, 1);
        bookAppointment.setCountryId(id);
    }

    /**
     * Ignores null. The picker gets the value parsed by parseIsoDateTimeZ, while
     * selectedDateMillis comes from parseDateTimeMinutes and falls back to -1 when that parse
     * fails. The requested time is rebuilt only if a time is already known, so calling setTime
     * after setDate also fills it.
     */
    public void setDate(String requestedTime) {
        if (requestedTime != null) {
            datePicker.setPreselectedValue(DateUtils.parseIsoDateTimeZ(requestedTime));
            Date selectedDate = DateUtils.parseDateTimeMinutes(requestedTime);
            selectedDateMillis = selectedDate != null ? selectedDate.getTime() : -1;
            if (selectedDateMillis != -1 && selectedTimeMillis != -1) {
                String value = DateUtils.combineDateTime(selectedDateMillis, selectedTimeMillis);
                bookAppointment.setRequestedTime(value);
            }
        }
    }

    /**
     * Restores a doctor preference: the id and name are kept only for DOCTOR_SPECIFIC and cleared
     * for the gender choices, and the toggles and doctor button are set to match. Unlike
     * selectDoctor, the slots and the date and time are not reset, and a null docName leaves the
     * button's label as it was.
     */
    public void setDoctorSelection(DcaDoctorGender gender, String docName, String vendorId) {
        bookAppointment.setDoctorGenderSelection(gender);
        if (gender == DcaDoctorGender.DOCTOR_SPECIFIC) {
            bookAppointment.setDoctorId(vendorId);
            bookAppointment.setDoctorName(docName);
        } else {
            bookAppointment.setDoctorId(null);
            bookAppointment.setDoctorName(null);
        }

        switch (gender) {
            case DOCTOR_GENDER_ANY:
                genderAnyButton.setChecked(true);
                genderFemaleButton.setChecked(false);
                genderMaleButton.setChecked(false);

                selectDoctorButton.setSelected(false);
                break;
            case DOCTOR_GENDER_MALE:
                genderAnyButton.setChecked(false);
                genderFemaleButton.setChecked(false);
                genderMaleButton.setChecked(true);

                selectDoctorButton.setSelected(false);

                break;
            case DOCTOR_GENDER_FEMALE:
                genderAnyButton.setChecked(false);
                genderFemaleButton.setChecked(true);
                genderMaleButton.setChecked(false);

                selectDoctorButton.setSelected(false);

                break;
            case DOCTOR_SPECIFIC:
                selectDoctorButton.setSelected(true);
                genderAnyButton.setChecked(false);
                genderFemaleButton.setChecked(false);
                genderMaleButton.setChecked(false);
                if (docName != null) {
                    selectDoctorButton.setText(docName);
                }

                break;
        }
    }

    public void setAppointmentId(String id) {
        bookAppointment.setAppointmentId(id);
    }

    public void setCountriesManager(CountryRepositoryApi manager) {
        this.countriesManager = manager;
    }

    /**
     * With a saved number, the option reads the saved-number label followed by "+", the prefix, a
     * space and the number (prefix 44 and number 123 give "<label> +44 123"), with an icon on the
     * right; otherwise the option is hidden. The click listener is attached in both cases, with
     * the possibly null user.
     */
    public void setPhoneData(DcaUser me) {
        if (me != null && me.getMobilePhone() != null && me.getMobilePhonePrefix() != null && me.getMobilePhonePrefix() != null) {
            // set the phone data on the view also
            useSavedPhoneView.setText(getResources().getString(R.string.book_appt_phone_use_saved_number) + " +" + me.getMobilePhonePrefix() + " " + me.getMobilePhone());
            int drawableResId = R.drawable.ico_load_phone;
            useSavedPhoneView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
            useSavedPhoneView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.text_drawable_padding));
        } else {
            // hide the 'use my saved number' option
            useSavedPhoneView.setVisibility(GONE);
        }
        useSavedPhoneView.setOnClickListener(new PhoneRetryClickListener(this, me));
    }

    /**
     * A null subtitle keeps the default text set in the constructor.
     */
    public void setSubtitle(String booking) {
        if (booking != null) {
            subtitleView.setText(booking);
        }
    }

    /**
     * Counterpart of setDate for the time: the picker takes the raw string, selectedTimeMillis
     * takes the parseDateTimeMinutes result or -1, and the requested time is rebuilt once both
     * values are known.
     */
    public void setTime(String requestedTime) {
        if (requestedTime != null) {
            timePicker.setPreselectedValue(requestedTime);
            Date selectedTime = DateUtils.parseDateTimeMinutes(requestedTime);
            selectedTimeMillis = selectedTime != null ? selectedTime.getTime() : -1;
            if (selectedDateMillis != -1 && selectedTimeMillis != -1) {
                String value = DateUtils.combineDateTime(selectedDateMillis, selectedTimeMillis);
                bookAppointment.setRequestedTime(value);
            }
        }
    }

    /**
     * Preselects the timezone by index and stores its id, without the section and slot resets that
     * onTimezoneSelected performs.
     */
    public void setTimezone(int timezoneIndex, String timezoneId) {
        BookingView prev = listener;
        timezonePicker.setPreselectedValue(timezoneIndex);
        bookAppointment.setTimezoneId(timezoneId);
    }

    /**
     * Hides the loader and routes a slot response. A non-empty list whose first slot starts on
     * selectedDateMillis, as judged by isStartEqualTo, goes to onSlots. A non-empty list for
     * another date instead shows the no-availability block pointing at the first start in the
     * adapter's items, and tells the listener that booking started. A null or empty list goes to
     * onNoSlots with the doctor option.
     */
    public final void handleSlotsResult(List<DcaAppointmentSlot> slots, DcaDoctorGender doctorGenderOption, ValueConsumer<List<DcaAppointmentSlot>> onSlots, ValueConsumer<DcaDoctorGender> onNoSlots) {
        hideLoader();
        // double check the date of this response with the date chosen by user
        if (NavigationKt.isNotNullOrEmptyCollection(slots)) {
            DcaAppointmentSlot firstSlot = slots.get(0);
            boolean isSameDate = firstSlot != null && firstSlot.getStart() != null && firstSlot.isStartEqualTo(selectedDateMillis);
            // make sure we have slots in the requested date
            if (isSameDate) {
                onSlots.accept(slots);
            } else {
                // use the start of the first loaded slot
                Date firstDate;
                if (NavigationKt.isNullOrEmptyCollection(slotsLoader.items)) {
                    firstDate = null;
                } else {
                    // The alternative date comes from the adapter's first item, not the
                    // response's; with no adapter items or an unparsable start nothing more is
                    // shown, and only the loader has been hidden.
                    firstDate = DateUtils.parseIsoDateTimeZ(((DcaAppointmentSlot) slotsLoader.items.get(0)).getStart());
                }
                if (firstDate != null) {
                    showNoAvailability(firstDate.getTime(), doctorGenderOption);
                    if (listener != null) {
                        listener.onBookingStarted();
                    }
                }
            }
        } else {

            onNoSlots.accept(doctorGenderOption);
        }
    }

    /**
     * Returns the slot area to its blank state: date and time cleared, Continue off, and pager,
     * loader and no-availability block hidden.
     */
    public void resetSlotsView() {
        resetSelectedDateTime();
        continueButton.setEnabled(false);
        slotsRecyclerView.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);
        noAvailabilityLayout.setVisibility(View.GONE);
    }

    /**
     * Adds up the top offsets of nested containers, each measured from its own parent, to place
     * the phone picker inside this view; tops of 10, 20, 30, 40 and 50 give y = 150. Only when the
     * phone picker shows an error is the full offset computed and passed to listener.highlightSlot
     * with 0.
     */
    public final void scrollToPhoneSection() {
        ViewGroup parentLayout = (ViewGroup) findViewById(R.id.content_layout);
        ViewGroup contentLayout = (ViewGroup) findViewById(R.id.sections_content_layout);
        ViewGroup sectionsLayout = (ViewGroup) findViewById(R.id.sections_layout);
        ViewGroup typeLayout = (ViewGroup) findViewById(R.id.type_section_layout);
        int y = parentLayout.getTop();
        y += contentLayout.getTop();
        y += sectionsLayout.getTop();
        if (phonePicker.errorShown) {
            y += typeLayout.getTop();
            y += phonePicker.getTop();
            if (listener != null) {
                listener.highlightSlot(0, y);
            }
        }
    }

    /**
     * On a country change, a non-empty selection clears and locks the timezone picker, the doctor
     * and date sections and Continue. It then starts two separate country lookups, one in
     * setCountrySelected for the layout rules and one here for the booking fields, with no fixed
     * order between them. On a timezone change, a non-empty selection goes to onTimezoneSelected.
     */
    @Override
    public void onValueChanged(DcaGreyPicker picker, final String value) {
        if (picker == countryPicker) {
            if (countryPicker.getSelectedValue() != null && countryPicker.getSelectedValue().length() > 0) {
                timezonePicker.setValue("");
                timezonePicker.setEnabled(false);
                setSectionEnabled(false, 2);
                setSectionEnabled(false, 3);
                continueButton.setEnabled(false);
                setCountrySelected(value);

                Observable<List<DcaCountry>> observable = countriesManager.loadCountries();
                SingleViewObserver observer = new SingleViewObserver((ErrorHandlingView) context) {
                    @Override
                    public void onValue(Object object) {
                        List<DcaCountry> countries = (List<DcaCountry>) object;
                        String countryId = NavigationKt.findCountryIdByName(value, new ArrayList<DcaCountry>(countries));
                        // A name that cannot be matched stores a null country id.
                        bookAppointment.setCountryId(countryId);
                        // Any resolved id other than the one setCountrySelected locks sets the
                        // jurisdiction flag to TRUE; an unresolved name or that id leaves the flag
                        // as it was, and this code never sets it to FALSE.
                        boolean isUK = (countryId != null && !countryId.equals("594556d5-ff2e-e611-80e4-5065f38bd4c1"));
                        if (isUK) {
                            bookAppointment.setAcceptedUKJurisdiction(Boolean.TRUE);
                        }
                        BookingView currentListener = listener;
                    }
                };
                observable.subscribe(observer);
                disposables.add(observer);
            }
        } else if (picker == timezonePicker) {
            if (timezonePicker.getSelectedValue() != null && timezonePicker.getSelectedValue().length() > 0) {
                onTimezoneSelected(value);
            }
        }
    }

    @Override
    public void onPickerClosed(DcaGreyPicker picker) {

    }

    @Override
    public void onInputChanged(DcaGreyPhonePicker picker) {

    }

    /**
     * Phone picker state changes are handled by PhonePickerEvents, which receives this view and
     * the picker.
     */
    @Override
    public void onStateChanged(DcaGreyPhonePicker picker) {
        PhonePickerEvents.dispatchPickerEvent(this, picker);
    }

    /**
     * Country list observer of onTimezoneSelected; TimezoneMatchCallback reaches this view through it.
     */
    public abstract class SavedCountryObserver extends SingleViewObserver {
        public SavedCountryObserver(ErrorHandlingView view) {
            super(view);
        }

        /**
         * Returns the enclosing view, so TimezoneMatchCallback can reach it through the observer
         * it is given.
         */
        public DcaBookStepOneView getView() {
            return DcaBookStepOneView.this;
        }
    }

    /**
     * Country list observer of applyCountryRules; DoctorTimezoneLoadedCallback reaches this view through it.
     */
    public abstract class CountryTimezonesObserver extends SingleViewObserver {
        public CountryTimezonesObserver(ErrorHandlingView view) {
            super(view);
        }

        /**
         * Returns the enclosing view, so DoctorTimezoneLoadedCallback can reach it through the
         * observer it is given.
         */
        public DcaBookStepOneView getView() {
            return DcaBookStepOneView.this;
        }
    }

}

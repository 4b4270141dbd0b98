/*
 * Builds the appointment overview section. It inflates its layout into this view and binds the
 * rows, text views, title and icon to fields of the parent class. As in the other views here, the
 * constructor registers this view on a notifier it owns, and onFinishInflate fires that notifier
 * once after inflating, which drives onViewChanged. The constructor also builds the text helper
 * from the view's context, so the helper exists before any child is bound.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.appointment.details.view.AppointmentOverviewView;
import app.ui.appointment.text.ViewSpannableTextHelper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppointmentDetailsOverviewView_ extends AppointmentOverviewView implements HasViews, OnViewChangedListener {

	/**
	 * Stays false until the first onFinishInflate, so a later call neither inflates the layout a
	 * second time nor rebinds the fields.
	 */
	public boolean initialized;
	public final OnViewChangedNotifier viewInjector;

	public AppointmentDetailsOverviewView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		// The notifier must exist before replaceNotifier below, which makes it the current one
		// while this view registers.
		viewInjector = new OnViewChangedNotifier();
		// Registers this view with its own notifier, then restores the previous one.
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(AppointmentDetailsOverviewView_.this);
		final Context context1 = AppointmentDetailsOverviewView_.this.getContext();
		// textHelper is built from this view's context before currentNotifier is set back, so it is created
		// while this view's own injector is current.
		textHelper = new ViewSpannableTextHelper(context1);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}

	@Override
	public <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!initialized) {
			initialized = true;
			// Inflating with this view as root adds the layout's children directly under it, which
			// lets internalFindViewById reach them.
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_overview, AppointmentDetailsOverviewView_.this);
			viewInjector.notifyViewChanged(AppointmentDetailsOverviewView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		// Fields assigned without a cast take their type from the generic return of
		// internalFindViewById, so a type mismatch shows up as a ClassCastException at the
		// assignment.
		healthConcernRow = finder.internalFindViewById(R.id.follow_up_date_section_layout);
		symptomsRow = finder.internalFindViewById(R.id.service_type_section);
		locationRow = finder.internalFindViewById(R.id.health_concern_section_layout);
		followUpRow = finder.internalFindViewById(R.id.symptoms_section_layout);
		final RelativeLayout relativeLayout = finder.internalFindViewById(R.id.location_section_layout);
		noteRow = (LinearLayout) finder.internalFindViewById(R.id.complete_notes_section_layout);
		// Explicit casts fail at runtime with ClassCastException if the layout declares a
		// different view class for that id.
		statusView = (ContentTextView) finder.internalFindViewById(R.id.appointment_type_value_text_view);
		reasonView = (ContentTextView) finder.internalFindViewById(R.id.service_type_value_text_view);
		followUpDateView = (ContentTextView) finder.internalFindViewById(R.id.appointment_follow_up_date_text_view);
		healthConcernView = (ContentTextView) finder.internalFindViewById(R.id.health_concern_value_text_view);
		symptomsView = (ContentTextView) finder.internalFindViewById(R.id.symptoms_value_text_view);
		locationView = (ContentTextView) finder.internalFindViewById(R.id.location_value_text_view);
		detailView = (ContentTextView) finder.internalFindViewById(R.id.complete_notes_text_view);
		titleView = (TitleTextView) finder.internalFindViewById(R.id.status_value_text_view);
		noteLabel = (TextView) finder.internalFindViewById(R.id.location_footer_text_view);
		iconView = (ImageView) finder.internalFindViewById(R.id.status_mark);
	}

}

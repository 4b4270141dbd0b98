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

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_appointment_details_overview into itself on the first onFinishInflate, then binds
 * the row, text and icon fields from its children.
 */
public final class AppointmentDetailsOverviewView_ extends AppointmentOverviewView implements a, b {

	public boolean initialized;
	public final c viewInjector;

	public AppointmentDetailsOverviewView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		viewInjector = new c();
		// Registers this view with its own notifier, then restores the previous one.
		final c previousInjector = c.b;
		c.b = viewInjector;
		c.b(AppointmentDetailsOverviewView_.this);
		final Context context1 = AppointmentDetailsOverviewView_.this.getContext();
		// imageLoader is built from this view's context before c.b is set back, so it is created
		// while this view's own injector is current.
		imageLoader = new ViewSpannableTextHelper(context1);
		c.b = previousInjector;
	}

	@Override
	public <T extends View> T n(final int id) {
        return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// Inflation and viewInjector.a run at most once; super.onFinishInflate still runs on every
		// call, after the children exist.
		if (!initialized) {
			initialized = true;
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_overview, AppointmentDetailsOverviewView_.this);
			viewInjector.a(AppointmentDetailsOverviewView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void w(final a finder) {
		healthConcernRow = finder.n(R.id.follow_up_date_section_layout);
		symptomsRow = finder.n(R.id.service_type_section);
		locationRow = finder.n(R.id.health_concern_section_layout);
		followUpRow = finder.n(R.id.symptoms_section_layout);
		final RelativeLayout relativeLayout = finder.n(R.id.location_section_layout);
		noteRow = (LinearLayout) finder.n(R.id.complete_notes_section_layout);
		statusView = (ContentTextView) finder.n(R.id.appointment_type_value_text_view);
		reasonView = (ContentTextView) finder.n(R.id.service_type_value_text_view);
		followUpDateView = (ContentTextView) finder.n(R.id.appointment_follow_up_date_text_view);
		healthConcernView = (ContentTextView) finder.n(R.id.health_concern_value_text_view);
		symptomsView = (ContentTextView) finder.n(R.id.symptoms_value_text_view);
		locationView = (ContentTextView) finder.n(R.id.location_value_text_view);
		detailView = (ContentTextView) finder.n(R.id.complete_notes_text_view);
		titleView = (TitleTextView) finder.n(R.id.status_value_text_view);
		noteLabel = (TextView) finder.n(R.id.location_footer_text_view);
		iconView = (ImageView) finder.n(R.id.status_mark);
	}

}

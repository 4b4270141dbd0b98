package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ButtonTransparentLeftIcon;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.appointment.details.view.SubheaderContentView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_appointment_details_subtitle into itself on the first onFinishInflate, then binds
 * the title, text and button fields.
 */
public final class AppointmentDetailsSubtitleView_ extends SubheaderContentView implements a, b {

	public boolean initialized;
	public final c viewInjector;

	public AppointmentDetailsSubtitleView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		viewInjector = new c();
		// Registers this view with its own notifier, then restores the previous one.
		final c previousInjector = c.b;
		c.b = viewInjector;
		c.b(AppointmentDetailsSubtitleView_.this);
		c.b = previousInjector;
	}

	@Override
	public <T extends View> T n(final int id) {
        return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// Guarded so that a second onFinishInflate neither inflates the layout again nor repeats
		// viewInjector.a.
		if (!initialized) {
			initialized = true;
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_subtitle, AppointmentDetailsSubtitleView_.this);
			viewInjector.a(AppointmentDetailsSubtitleView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void w(final a finder) {
		// Each cast must match the type the layout declares at that id; a missing id leaves the
		// field null.
		titleView = (TitleTextView) finder.n(R.id.doctor_title_text_view);
		subtitleView = (ContentTextView) finder.n(R.id.patient_text_view);
		detailView = (ContentTextView) finder.n(R.id.date_text_view);
		editButton = (ButtonTransparentLeftIcon) finder.n(R.id.edit_button);
		cancelButton = (ButtonTransparentLeftIcon) finder.n(R.id.cancel_button);
		divider = finder.n(R.id.buttons_layout);
	}

}

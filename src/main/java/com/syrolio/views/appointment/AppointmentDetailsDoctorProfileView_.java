package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.perkbox.medical.R;

import app.appointment.details.view.DoctorProfileView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_appointment_details_doctor_profile into itself on the first onFinishInflate, then
 * binds photoView and actionButton from that layout's children.
 */
public final class AppointmentDetailsDoctorProfileView_ extends DoctorProfileView implements a, b {

	public boolean initialized = false;
	public final c viewInjector = new c();

	public AppointmentDetailsDoctorProfileView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Registers this view with its own notifier, then restores the previous one.
		final c previousInjector = c.b;
		c.b = viewInjector;
		c.b(this);
		c.b = previousInjector;
	}

	@Override
	public <T extends View> T n(final int id) {
       return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag limits inflation to once per instance, so a repeated callback does not add the
		// layout's children a second time.
		if (!initialized) {
			initialized = true;
			FrameLayout.inflate(getContext(), R.layout.view_appointment_details_doctor_profile, AppointmentDetailsDoctorProfileView_.this);
			viewInjector.a(AppointmentDetailsDoctorProfileView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void w(final a finder) {
		photoView = finder.n(R.id.profile_photo_image_view);
		actionButton = finder.n(R.id.doctor_info_button);
	}

}

package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import e0.a.a.c.a;
import e0.a.a.c.c;

import app.appointment.details.view.AppointmentDetailsView;

/**
 * Unlike its siblings, this view inflates no layout of its own and implements only a, so it has no
 * w binding step.
 */
public final class AppointmentDetailsPastView_ extends AppointmentDetailsView implements a {
	public boolean initialized;
	public final c viewInjector;

	public AppointmentDetailsPastView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		viewInjector = new c();
		final c previousInjector = c.b;
		c.b = viewInjector;
		AppointmentDetailsPastView_.this.getContext();
		c.b = previousInjector;
	}

	@Override
	public <T extends View> T n(final int id) {
        return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag makes viewInjector.a run once per instance.
		if (!initialized) {
			initialized = true;
			viewInjector.a(AppointmentDetailsPastView_.this);
		}
		super.onFinishInflate();
	}

}

/*
 * A past-appointment details view that neither inflates a layout nor binds any field. The
 * constructor swaps its own notifier in and out with nothing registered in between, and
 * onFinishInflate fires it once before deferring to the parent.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.appointment.details.view.AppointmentDetailsView;

public final class AppointmentDetailsPastView_ extends AppointmentDetailsView implements HasViews {
	public boolean initialized;
	public final OnViewChangedNotifier viewInjector;

	public AppointmentDetailsPastView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		viewInjector = new OnViewChangedNotifier();
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		AppointmentDetailsPastView_.this.getContext();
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
			// Nothing in this class registers with viewInjector, so this call reaches no listener
			// added here.
			viewInjector.notifyViewChanged(AppointmentDetailsPastView_.this);
		}
		super.onFinishInflate();
	}

}

/*
 * Fills a doctor profile view's photoView and actionButton fields from its own inflated layout in
 * two steps. The constructor hooks the view to a notifier it owns. onFinishInflate then inflates
 * the layout into the view once and fires that notifier, which calls onViewChanged to look the two
 * children up. The hook must be in place before onFinishInflate runs, or the notify finds no
 * listener and both fields stay unset.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.perkbox.medical.R;

import app.appointment.details.view.DoctorProfileView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppointmentDetailsDoctorProfileView_ extends DoctorProfileView implements HasViews, OnViewChangedListener {

	public boolean initialized = false;
	public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public AppointmentDetailsDoctorProfileView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Registers this view with its own notifier, then restores the previous one.
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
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
			FrameLayout.inflate(getContext(), R.layout.view_appointment_details_doctor_profile, AppointmentDetailsDoctorProfileView_.this);
			viewInjector.notifyViewChanged(AppointmentDetailsDoctorProfileView_.this);
		}
		// The parent's onFinishInflate runs after binding, so it already sees photoView and
		// actionButton set.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		photoView = finder.internalFindViewById(R.id.profile_photo_image_view);
		actionButton = finder.internalFindViewById(R.id.doctor_info_button);
	}

}

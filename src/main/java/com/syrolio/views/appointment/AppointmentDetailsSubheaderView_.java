/*
 * Builds the appointment subheader by inflating its layout once and binding two nested custom
 * views, the doctor profile and the subheader content. Binding follows the pattern shared by these
 * views: register on a private notifier in the constructor, then fire it from onFinishInflate,
 * which calls onViewChanged.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.appointment.details.view.AppointmentSubheaderView;
import app.appointment.details.view.DoctorProfileView;
import app.appointment.details.view.SubheaderContentView;

public final class AppointmentDetailsSubheaderView_ extends AppointmentSubheaderView implements HasViews, OnViewChangedListener {

	public boolean initialized;
	/**
	 * The field initializer runs right after the super constructor returns, so the notifier is
	 * ready for replaceNotifier in the constructor body.
	 */
	public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public AppointmentDetailsSubheaderView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		// Registers this view with its own notifier, then restores the previous one.
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(AppointmentDetailsSubheaderView_.this);
		// Restoring the previous notifier sends later registrations, such as those of an enclosing
		// view still under construction, to that view's notifier and not to this one.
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
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_subheader, AppointmentDetailsSubheaderView_.this);
			viewInjector.notifyViewChanged(AppointmentDetailsSubheaderView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		// A ClassCastException here means the layout declares another class for that id.
		profileView = (DoctorProfileView) finder.internalFindViewById(R.id.doctor_profile_view);
		contentLayout = (SubheaderContentView) finder.internalFindViewById(R.id.appointment_details_subtitle_view);
	}
}

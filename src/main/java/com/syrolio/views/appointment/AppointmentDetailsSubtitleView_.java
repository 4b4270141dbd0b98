/*
 * Builds the subtitle block of the appointment details header. After a single inflation,
 * onViewChanged binds the title, patient and date texts, the edit and cancel buttons and the
 * buttons layout to fields of the parent class. The view's own notifier drives the binding: the
 * constructor registers the view with it, and onFinishInflate fires it after inflating.
 */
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppointmentDetailsSubtitleView_ extends SubheaderContentView implements HasViews, OnViewChangedListener {

	/**
	 * Guards onFinishInflate so that a second call neither re-inflates the layout nor fires the
	 * notifier again.
	 */
	public boolean initialized;
	public final OnViewChangedNotifier viewInjector;

	public AppointmentDetailsSubtitleView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		viewInjector = new OnViewChangedNotifier();
		// Registers this view with its own notifier, then restores the previous one.
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(AppointmentDetailsSubtitleView_.this);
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
			// Inflating into this view as root makes the new children reachable through
			// findViewById.
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_subtitle, AppointmentDetailsSubtitleView_.this);
			viewInjector.notifyViewChanged(AppointmentDetailsSubtitleView_.this);
		}
		// super.onFinishInflate runs on every call, including calls that the guard skips.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		titleView = (TitleTextView) finder.internalFindViewById(R.id.doctor_title_text_view);
		subtitleView = (ContentTextView) finder.internalFindViewById(R.id.patient_text_view);
		detailView = (ContentTextView) finder.internalFindViewById(R.id.date_text_view);
		editButton = (ButtonTransparentLeftIcon) finder.internalFindViewById(R.id.edit_button);
		cancelButton = (ButtonTransparentLeftIcon) finder.internalFindViewById(R.id.cancel_button);
		// divider receives the view with id buttons_layout; with no cast, its type comes from the
		// divider field through the generic return.
		divider = finder.internalFindViewById(R.id.buttons_layout);
	}

}

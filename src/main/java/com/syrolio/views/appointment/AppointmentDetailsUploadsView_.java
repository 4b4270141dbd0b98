/*
 * Builds the appointment uploads section. It inflates its layout once, then binds the upload
 * button, the layout that holds upload entries and the hint text view. The constructor registers
 * the view with its own notifier, so firing that notifier in onFinishInflate calls onViewChanged
 * on this instance.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.perkbox.medical.R;

import app.appointment.details.view.UploadFileView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppointmentDetailsUploadsView_ extends UploadFileView implements HasViews, OnViewChangedListener {

	public boolean initialized;
	/**
	 * Initialized right after the super constructor returns, before the constructor body uses it.
	 */
	public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public AppointmentDetailsUploadsView_(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialized = false;
		// Registers this view with its own notifier, then restores the previous one.
		final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(AppointmentDetailsUploadsView_.this);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}

	@Override
	public <T extends View> T internalFindViewById(final int id) {
        // Lets the notifier find children through this view; findViewById returns null for an id
        // that is not in the inflated layout.
        return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// Because of this guard, a repeated onFinishInflate only calls the parent's version.
		if (!initialized) {
			initialized = true;
			LinearLayout.inflate(getContext(), R.layout.view_appointment_details_uploads, AppointmentDetailsUploadsView_.this);
			viewInjector.notifyViewChanged(AppointmentDetailsUploadsView_.this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		uploadButton = (DcaClearBorderedBtn) finder.internalFindViewById(R.id.upload_file_button);
		uploadLayout = (LinearLayout) finder.internalFindViewById(R.id.uploads_content_layout);
		uploadHintView = (ContentTextView) finder.internalFindViewById(R.id.no_uploads_text_view);
	}

}

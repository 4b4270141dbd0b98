/*
 * Lets the user pick one doctor from a list. The doctors and a preselected index come from intent
 * extras. onStart shows the list at once when doctors were passed; otherwise it shows the loader
 * and fetches available doctors through doctorService, with ChooseDoctorListConsumer handling the
 * result. refreshDoctors wraps each doctor in an unselected DoctorSelection, marks the preselected
 * one and binds the adapter and item click listener. Pending service calls are cancelled in
 * onDestroy.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import app.lifecycle.NavigationKt;
import app.ui.adapters.DoctorListAdapter;
import app.specialist.review.DoctorSelection;
import app.booking.ChooseDoctorCloseListener;
import app.booking.ChooseDoctorDoneListener;
import app.booking.ChooseDoctorItemClickListener;
import app.booking.ChooseDoctorListConsumer;
import app.booking2.DoctorService;
import app.booking2.FontLoader;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class BookAppointmentChooseDoctorActivity extends BaseActivity {

	public Button cancelButton;
	public Button doneButton;
	public ListView doctorListView;
	public DoctorListAdapter doctorAdapter;

	public List<DcaAvailableDoctor> doctors = null;
	public ArrayList<DoctorSelection> doctorItems = null;
	/**
	 * -1 means nothing is preselected. If extras exist without a doctorIndex key, getInt returns
	 * 0, so the first doctor is preselected.
	 */
	public int selectedDoctorIndex = -1;

	public DoctorService doctorService;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// hide the status bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// Fails with a ClassCastException if the doctors extra is a Serializable of another
			// type.
			doctors = (ArrayList<DcaAvailableDoctor>)extras.getSerializable("doctors");
			selectedDoctorIndex = extras.getInt("doctorIndex");
		}

		setContentView(R.layout.activity_book_appt_choose_dr);

		// setup CANCEL button
		cancelButton = findViewById(R.id.cancel_btn);
		FontLoader.applyFontToTextView(cancelButton, R.string.font_text_highlighted);
		cancelButton.setOnClickListener(new ChooseDoctorCloseListener(BookAppointmentChooseDoctorActivity.this));

		// setup DONE button
		doneButton = findViewById(R.id.done_btn);
		FontLoader.applyFontToTextView(doneButton, R.string.font_text_highlighted);
		doneButton.setOnClickListener(new ChooseDoctorDoneListener(BookAppointmentChooseDoctorActivity.this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		doctorService.cancelAll();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so the list is rebuilt, or fetched again, each time the activity
		// becomes visible.
		if (NavigationKt.isNotNullOrEmptyCollection(doctors)) {
			refreshDoctors();
		} else {
			loaderManager.show(this);
			CompositeDisposable compositeDisposable = this.disposables;
			Single s = doctorService.getAvailableDoctors();
			ChooseDoctorListConsumer consumer = new ChooseDoctorListConsumer(this, this);
			// The consumer is both subscriber and disposable, so adding it to disposables lets the
			// pending request be disposed along with the activity's other subscriptions.
			s.subscribe(consumer);
			compositeDisposable.add(consumer);
		}
	}

	/**
	 * Show doctor list
	 */
	public final void refreshDoctors() {

		doctorListView = findViewById(R.id.doctor_list_view);
		doctorListView.setVisibility(View.VISIBLE);

		if (NavigationKt.isNotNullOrEmptyCollection(doctors)) {

			// doctorItems is rebuilt only when doctors is non-empty; otherwise any earlier
			// doctorItems is kept.
			doctorItems = new ArrayList<DoctorSelection>();

			for (DcaAvailableDoctor doctor : doctors) {
				DoctorSelection docSelection = new DoctorSelection();
				docSelection.doctor = doctor;
				docSelection.selected = false;
				doctorItems.add(docSelection);
			}
		}

		if (NavigationKt.isNotNullOrEmptyCollection(doctorItems)) {

			// set selected doctor
			if (selectedDoctorIndex != -1) {
				DoctorSelection selectedDoc = doctorItems.get(selectedDoctorIndex);
				selectedDoc.selected = true;

				doneButton.setVisibility(View.VISIBLE);
			}

			doctorAdapter = new DoctorListAdapter(this, doctorItems);
			doctorListView.setAdapter(doctorAdapter);
			doctorListView.setOnItemClickListener(new ChooseDoctorItemClickListener(this));
		}
	}
}

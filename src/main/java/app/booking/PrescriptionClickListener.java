/*
 * On click, starts fulfilment for the unfulfilled prescription captured at construction by calling
 * the notes screen's startPrescriptionFulfilment.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaUnFulfilledPrescription;

public final class PrescriptionClickListener implements View.OnClickListener {
	public final PostApptNotesActivity presenter;
	public final DcaUnFulfilledPrescription prescription;

	@Override
	public final void onClick(View view) {
		presenter.startPrescriptionFulfilment(prescription);
	}

	public PrescriptionClickListener(PostApptNotesActivity presenter, DcaUnFulfilledPrescription prescription) {
		this.presenter = presenter;
		this.prescription = prescription;
	}
}

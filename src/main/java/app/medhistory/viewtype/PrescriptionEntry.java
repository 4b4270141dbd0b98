/*
 * A plain prescriptions-list row: it answers false to every layout question.
 */
package app.medhistory.viewtype;

import com.syrolio.webservice.entities.DcaPrescription;

/**
 * Row for one prescription.
 */
public class PrescriptionEntry extends PrescriptionRow {

    public DcaPrescription prescription;
}

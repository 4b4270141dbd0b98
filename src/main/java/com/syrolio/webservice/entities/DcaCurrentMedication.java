/*
 * Medical history item for a current medication; it adds a settable and readable formulation to
 * the inherited fields.
 */
package com.syrolio.webservice.entities;

public class DcaCurrentMedication extends DcaMedicalHistoryItem {

    private DcaFormulation formulation;

    public DcaFormulation getFormulation() {
        return formulation;
    }

    public void setFormulation(DcaFormulation formulation) {
        this.formulation = formulation;
    }
}

/*
 * Wraps one equipment id string in an object whose only field is doctorEquipmentId.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class GsonDoctorEquipmentId {
    private String doctorEquipmentId;

    public String getDoctorEquipmentId() {
        return doctorEquipmentId;
    }

    public void setDoctorEquipmentId(String doctorEquipmentId) {
        this.doctorEquipmentId = doctorEquipmentId;
    }
}

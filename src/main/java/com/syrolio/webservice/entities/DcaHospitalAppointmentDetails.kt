/*
 * Read-only appointment record tying its id, start string, status and type to a location and
 * patient.
 */
package com.syrolio.webservice.entities

data class DcaHospitalAppointmentDetails(
    val id: String,
    val start: String,
    val status: DcaAppointmentBookStatus,
    val type: DcaAppointmentType,
    val appointmentLocation: AppointmentLocation,
    val patient: Patient
)

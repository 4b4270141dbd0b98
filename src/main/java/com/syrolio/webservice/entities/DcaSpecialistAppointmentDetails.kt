/*
 * Adds a SpecialistDoctor to the hospital appointment fields in a new order, which positional
 * construction and destructuring must follow.
 */
package com.syrolio.webservice.entities

data class DcaSpecialistAppointmentDetails(
    val appointmentLocation: AppointmentLocation,
    val specialistDoctor: SpecialistDoctor,
    val id: String,
    val patient: Patient,
    val start: String,
    val status: DcaAppointmentBookStatus,
    val type: DcaAppointmentType
)

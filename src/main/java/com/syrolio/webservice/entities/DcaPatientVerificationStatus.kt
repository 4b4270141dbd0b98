/*
 * Both fields are var, so status and flag can change after construction.
 */
package com.syrolio.webservice.entities

data class DcaPatientVerificationStatus(
    var verificationStatus: DcaProfileVerificationStatusEnum,
    var patientNeedsVerification : Boolean
)

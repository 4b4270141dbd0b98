package com.syrolio.webservice.entities

import app.core.emptyString
import app.medhistory.provider.PrescriptionProvider

/**
 * Both fields may be null here, but conversion never passes null onward.
 */
data class PrescriptionProviderSchema(
    val name: String?,
    val webSite: String?,
) {
    // Missing values fall back to an empty string
    fun toPrescriptionProvider(): PrescriptionProvider {
        return PrescriptionProvider(name ?: String.emptyString(), webSite ?: String.emptyString())
    }
}

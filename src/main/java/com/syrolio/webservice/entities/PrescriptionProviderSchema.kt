/*
 * Holds provider fields as received, where either may be null, and converts them to a
 * PrescriptionProvider.
 */
package com.syrolio.webservice.entities

import app.lifecycle.NavigationKt.emptyString
import app.medhistory.provider.PrescriptionProvider

data class PrescriptionProviderSchema(
    val name: String?,
    val webSite: String?,
) {
    // Missing values fall back to an empty string
    fun toPrescriptionProvider(): PrescriptionProvider {
        // Each field falls back on its own, so a null name still keeps a present web site.
        return PrescriptionProvider(name ?: emptyString(String), webSite ?: emptyString(String))
    }
}

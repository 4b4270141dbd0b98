/*
 * Turns a received diagnostic test record into a DiagnosticTest wrapped in ValueOptional. Each
 * data entry becomes a DiagnosticTestDocument, and a record with no entries gives an empty
 * optional. A missing name or type name gets a fixed label, and the order time is parsed from a
 * UTC timestamp string.
 */
package com.syrolio.webservice.entities

import app.appointment.detail.ValueOptional
import app.appointment.model.AttachmentType
import app.diagnostics.DiagnosticTest
import app.diagnostics.DiagnosticTestDocument
import app.lifecycle.NavigationKt.emptyString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class DiagnosticTestSchema(
        val id: String,
        val parentResultId: String,
        val patientId: String,
        val testName: String?,
        val orderedAt: String,
        val testCategories: List<TestCategorySchema>,
        val testTypeName: String?,
        val resultReceivedAt: String,
        val resultStates: List<String>,
        val data: List<DataSchema>
) {
    fun toDiagnosticTest(): ValueOptional<DiagnosticTest> {
        val documents = data.map {
            // The type string picks the attachment type: "Data" gives HL7, "File" gives PDF and
            // "ImagingExternal" gives IMAGE. Any other value, including "Unknown", gives UNKNOWN.
            // A null document id or url is replaced with emptyString(String).
            DiagnosticTestDocument(
                    when (it.type) {
                        "Data" -> AttachmentType.HL7
                        "File" -> AttachmentType.PDF
                        "ImagingExternal" -> AttachmentType.IMAGE
                        "Unknown" -> AttachmentType.UNKNOWN
                        else -> AttachmentType.UNKNOWN
                    },
                    it.documentId ?: emptyString(String),
                    it.url ?: emptyString(String),
                    it.resultReceivedOn
            )
        }
        // A test without any documents yields an empty optional
        if (documents.isEmpty()) {
            return ValueOptional(null)
        }
        // The same "Unknown test" label is also used below when testTypeName is null.
        val name = testName ?: "Unknown test"
        // The pattern treats Z as a literal, so the formatter is set to read the time as UTC; any
        // other format gives a null orderedAt instead of failing the whole conversion.
        val orderedDate: Date? = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(orderedAt)
        } catch (e: ParseException) {
            // A parse failure is only logged, so the test is still returned with a null order
            // date.
            e.printStackTrace()
            null
        }
        return ValueOptional(
                DiagnosticTest(
                        id,
                        parentResultId,
                        patientId,
                        name,
                        orderedDate,
                        testTypeName ?: "Unknown test",
                        documents
                )
        )
    }
}

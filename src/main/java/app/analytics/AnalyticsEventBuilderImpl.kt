/*
 * Builds analytics events in a chainable way: start calls the base class's startEvent, and
 * setCategoryAndDetail adds lowercased result and test types to the shared event.
 */
package app.analytics

import app.appointment.model.AttachmentType
import java.util.Locale

class AnalyticsEventBuilderImpl : AnalyticsBase(), AnalyticsEventBuilder3 {

    override fun setCategoryAndDetail(
            type: AttachmentType,
            test: String
    ): AnalyticsEventBuilder3 {
        // Locale.ROOT keeps the lowercasing the same whatever the device language.
        event.putProperty("result_type", when (type) {
            AttachmentType.IMAGE -> "scans"
            else -> type.toString().toLowerCase(Locale.ROOT)
        })
        event.putProperty("test_type", test.toLowerCase(Locale.ROOT))
        return this
    }

    override fun start(eventName: String): AnalyticsEventBuilder3 {
        startEvent(eventName)
        return this
    }
}

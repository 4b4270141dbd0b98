/*
 * Chainable builder contract that starts an event and records an attachment type with an
 * accompanying string.
 */
package app.analytics;

import app.appointment.model.AttachmentType;

public interface AttachmentEventBuilder extends EventBuilder {
    AttachmentEventBuilder setCategoryAndDetail(AttachmentType attachmentType, String str);

    AttachmentEventBuilder start(String eventName);
}

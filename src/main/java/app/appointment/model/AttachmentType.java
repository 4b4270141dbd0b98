/*
 * Attachment kinds, each paired with a fixed category label string held privately.
 */
package app.appointment.model;

public enum AttachmentType {
    PDF("File"),
    HL7("Data"),
    IMAGE("ImagingExternal"),
    UNKNOWN("Unknown");

    private final String type;

    AttachmentType(String type) {
        this.type = type;
    }

}

package app.appointment.detail;

import java.io.File;

/**
 * A document sent with the declaration upload: the file part (file, fileName, contentType, sent
 * under the part name title), whether booking for the ward was accepted, whether the declaration
 * was agreed to, and the ward it is for.
 */
public class DeclarationForm {
    public final File file;
    public final String fileName;
    public final String contentType;
    public final boolean bookingAccepted;
    public final boolean agreedToDeclaration;
    public String wardId;
    public String title;

    public DeclarationForm(File file, String fileName, String contentType, boolean bookingAccepted, boolean agreedToDeclaration,
                           String wardId) {
        this.file = file;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bookingAccepted = bookingAccepted;
        this.agreedToDeclaration = agreedToDeclaration;
        this.wardId = wardId;
    }
}

/*
 * Mutable record of a downloaded file: the constructor sets the file, name and content type, while
 * title, subtitle, description and url stay null until assigned.
 */
package app.appointment.detail;

import java.io.File;

public class DownloadedFile {

    public String title;
    public String subtitle;
    public String description;
    public String fileName;
    public String contentType;
    public File file;
    public String url;

    public DownloadedFile(File file, String fileName, String contentType) {
        this.file = file;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}

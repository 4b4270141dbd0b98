/*
 * Contract for streaming the uploaded and pending document lists, and for uploading a file linked
 * to an appointment id and a path.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaUpload;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface UploadRepository {

    Observable<List<DcaUpload>> getUploads();

    Observable<List<DcaUpload>> getPendingUploads();

    Observable<File> uploadFile(File file, String appointmentId, String path);
}

/*
 * Turns a blocking profile-photo upload into an RxJava Maybe. On subscription it checks the
 * holder's session for connectivity and uploads the file with its name, description and dimensions
 * only when online. It ends with the upload result, an empty completion or an error. Unlike
 * ResultSource, it notifies no listener when offline.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaResponseResult;

import java.io.File;


public final class PhotoUploadSource implements io.reactivex.MaybeOnSubscribe {
    public final CredentialsHolder service;
    public final File file;
    public final String fileName;
    public final String description;
    public final DcaPhotoDimensions dimensions;

    public PhotoUploadSource(CredentialsHolder service, File file, String fileName, String description, DcaPhotoDimensions dimensions) {
        this.service = service;
        this.file = file;
        this.fileName = fileName;
        this.description = description;
        this.dimensions = dimensions;
    }

    @Override
    public final void subscribe(io.reactivex.MaybeEmitter emitter) {
        CredentialsHolder holder = this.service;
        File photoFile = this.file;
        String photoName = this.fileName;
        String photoDescription = this.description;
        DcaPhotoDimensions photoDimensions = this.dimensions;
        boolean connected;
        DcaResponseResult result = null;
        // A throw from the connectivity check or the upload ends the Maybe in onError. The return
        // keeps it from also emitting below, and it leaves connected definitely set where it is
        // read.
        try {
            connected = holder.session.isNetworkAvailable();
            if (connected) {
                result = holder.settings.uploadProfilePhoto(photoFile, photoName, photoDescription, photoDimensions);
            }
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }

        if (connected) {
            io.reactivex.MaybeEmitter successEmitter = emitter;
            try {
                // A throw on the success path becomes onError rather than escaping subscribe.
                successEmitter.onSuccess(result);
            } catch (Exception e) {
                emitter.onError(e);
            }
        } else {
            // Without a connection the source completes empty.
            io.reactivex.MaybeEmitter completeEmitter = emitter;
            try {
                completeEmitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }
    }
}

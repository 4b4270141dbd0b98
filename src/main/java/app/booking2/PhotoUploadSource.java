package app.booking2;

import com.syrolio.webservice.entities.DcaPhotoDimensions;
import com.syrolio.webservice.entities.DcaResponseResult;

import java.io.File;

import y.b.z.e.c.c;

/**
 * Uploads one photo when the session is connected. Without a connection it completes empty and,
 * unlike ResultSource, does not notify a no-network listener.
 */
public final class PhotoUploadSource implements y.b.m {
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
    public final void a(y.b.k emitter) {
        CredentialsHolder holder = this.service;
        File photoFile = this.file;
        String photoName = this.fileName;
        String photoDescription = this.description;
        DcaPhotoDimensions photoDimensions = this.dimensions;
        boolean connected;
        DcaResponseResult result = null;
        try {
            connected = holder.session.isConnected();
            if (connected) {
                result = holder.settings.uploadPhoto(photoFile, photoName, photoDescription, photoDimensions);
            }
        } catch (Exception e) {
            ((c.a) emitter).b(e);
            return;
        }

        if (connected) {
            c.a successEmitter = (c.a) emitter;
            try {
                // The result is passed as returned, so a null from uploadPhoto reaches c
                // unchanged.
                successEmitter.c(result);
            } catch (Exception e) {
                ((c.a) emitter).b(e);
            }
        } else {
            // Without a connection the source completes empty.
            c.a completeEmitter = (c.a) emitter;
            try {
                completeEmitter.a();
            } catch (Exception e) {
                ((c.a) emitter).b(e);
            }
        }
    }
}

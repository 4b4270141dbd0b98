package app.booking2;

import java.io.File;

/**
 * Wraps a ResponseBodyFileWriter for cacheFile around each incoming response object.
 */
public final class ResponseFileMapper implements y.b.y.i {

    public final File cacheFile;

    public ResponseFileMapper(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    @Override
    public final Object apply(Object o) {
        File file = cacheFile;
        f0.c0_2 response = (f0.c0_2)o;
        ResponseBodyFileWriter writer = new ResponseBodyFileWriter(response, file);
        return new y.b.z.e.e.d(writer);
    }
}

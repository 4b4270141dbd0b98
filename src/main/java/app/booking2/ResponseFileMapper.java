/*
 * Function that turns each Retrofit response into a lazy Observable writing its body to cacheFile.
 * Nothing is written until that Observable is subscribed, and every response targets the same
 * file.
 */
package app.booking2;

import java.io.File;

public final class ResponseFileMapper implements io.reactivex.functions.Function {

    public final File cacheFile;

    public ResponseFileMapper(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    @Override
    public final Object apply(Object o) {
        File file = cacheFile;
        retrofit2.Response response = (retrofit2.Response)o;
        ResponseBodyFileWriter writer = new ResponseBodyFileWriter(response, file);
        return new io.reactivex.internal.operators.observable.ObservableCreate(writer);
    }
}

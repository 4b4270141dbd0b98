/*
 * Body for Observable.create that writes a Retrofit response body to a file, then emits that file
 * and completes. The body and the file sink are closed in a finally block whether or not the copy
 * succeeds. An IOException is turned into onError.
 */
package app.booking2;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public final class ResponseBodyFileWriter implements io.reactivex.ObservableOnSubscribe {

    public final retrofit2.Response response;
    public final File file;

    public ResponseBodyFileWriter(retrofit2.Response response, File file) {
        this.response = response;
        this.file = file;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        writeResponseToFile(emitter);
    }

    public final void writeResponseToFile(io.reactivex.ObservableEmitter emitter) {
        retrofit2.Response httpResponse = response;
        File outFile = file;
        io.reactivex.ObservableEmitter subscriber = emitter;
        // A disposed subscriber, a null response or a null body end the method without any signal,
        // so in those cases the observable neither emits nor terminates.
        if (!subscriber.isDisposed() && httpResponse != null) {
            try {
                if (httpResponse.body() != null) {
                    // Opening a sink on the file replaces any existing content.
                    okio.Sink source = okio.Okio.sink(outFile);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$this$buffer");
                    okio.RealBufferedSink sink = new okio.RealBufferedSink(source);
                    try {
                        sink.writeAll(((ResponseBody) httpResponse.body()).source());
                    } finally {
                        ((ResponseBody) httpResponse.body()).close();
                        sink.close();
                    }
                    subscriber.onNext(outFile);
                    io.reactivex.ObservableEmitter completingEmitter = emitter;
                    // Disposal is checked again because the copy can take long and the subscriber
                    // may go away in the meantime.
                    if (!completingEmitter.isDisposed()) {
                        completingEmitter.onComplete();
                    }
                }
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }
    }
}

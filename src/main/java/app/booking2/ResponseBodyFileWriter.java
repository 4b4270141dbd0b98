package app.booking2;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public final class ResponseBodyFileWriter {

    public final f0.c0_2 response;
    public final File file;

    public ResponseBodyFileWriter(f0.c0_2 response, File file) {
        this.response = response;
        this.file = file;
    }

    /**
     * Writes the body to file, then emits the file and completes. An IOException goes to onError.
     * With a null response or null body, this emits nothing and neither completes nor fails.
     */
    public final void writeResponseToFile(y.b.o emitter) {
        f0.c0_2 httpResponse = response;
        File outFile = file;
        y.b.z.e.e.d.a subscriber = (y.b.z.e.e.d.a)emitter;
        if (!subscriber.g() && httpResponse != null) {
            try {
                if (httpResponse.b != null) {
                    d0.w_2 source = u.a.g0.p(outFile);
                    a0.m.c.h.f(source, "$this$buffer");
                    d0.r sink = new d0.r(source);
                    sink.c(((ResponseBody) httpResponse.b).source());
                    sink.close();
                    // The file is emitted only after the sink is closed.
                    subscriber.b(outFile);
                    y.b.z.e.e.d.a completingEmitter = (y.b.z.e.e.d.a)emitter;
                    if (!completingEmitter.g()) {
                        try {
                            completingEmitter.a.onComplete();
                        } finally {
                            y.b.z.a.b.a(completingEmitter);
                        }
                    }
                }
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }
    }
}

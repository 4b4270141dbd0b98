/*
 * Rx mapper that writes a downloaded ResponseBody to the specialist review PDF file and returns
 * that File. A null body or an IOException surfaces as an error in the stream.
 */
package app.appointment.details;

import java.io.IOException;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class ContextPdfSaveMapper<T, R> implements Function {
    public final SpecialistReviewPdfSaver saver;

    public ContextPdfSaveMapper(SpecialistReviewPdfSaver specialistReviewPdfSaver) {
        this.saver = specialistReviewPdfSaver;
    }

    public final Object apply(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(responseBody, "it");
        return SpecialistReviewPdfSaver.saveSpecialistReviewPdf(this.saver, responseBody);
    }
}

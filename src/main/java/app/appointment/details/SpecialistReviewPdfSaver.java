/*
 * Saves a downloaded response body as a PDF file in the app's private files directory and returns
 * that file. The constructor checks its four collaborators for null, and the static save method
 * uses only the app context of the saver it is given.
 */
package app.appointment.details;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;
import app.booking2.AppointmentService;
import app.booking2.DateUtils;
import app.booking2.DiagnosticResultsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class SpecialistReviewPdfSaver {
    public final Context appContext;
    public final AppointmentService appointmentsManager;
    public final DiagnosticResultsManager downloadPdfManager;
    public final SchedulerProvider schedulerProvider;

    public SpecialistReviewPdfSaver(AppointmentService appointmentService, DiagnosticResultsManager diagnosticResultsManager, SchedulerProvider schedulerProvider, Context context) {
        Intrinsics.checkNotNullParameter(appointmentService, "appointmentsManager");
        Intrinsics.checkNotNullParameter(diagnosticResultsManager, "downloadPdfManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.appointmentsManager = appointmentService;
        this.downloadPdfManager = diagnosticResultsManager;
        this.schedulerProvider = schedulerProvider;
        this.appContext = context;
    }

    /**
     * Each call writes to the same file name, and FileOutputStream truncates an existing file, so
     * a later download replaces an earlier one. The body is read through byteStream and copied
     * into the file by DateUtils.copyTo, called with 8192.
     */
    public static final File saveSpecialistReviewPdf(SpecialistReviewPdfSaver specialistReviewPdfSaver, ResponseBody responseBody) throws IOException {
        File file = new File(specialistReviewPdfSaver.appContext.getFilesDir(), "SpecialistReview.pdf");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        InputStream byteStream = responseBody.byteStream();
        // The input stream is closed in every case, with any copy failure passed along.
        try {
            DateUtils.copyTo(byteStream, fileOutputStream, 8192);
            fileOutputStream.close();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    e.addSuppressed(closeError);
                }
                DateUtils.closeFinally(byteStream, e);
            }
        }
        // Reached only after the copy and the output close both succeed.
        DateUtils.closeFinally(byteStream, null);
        return file;
    }
}

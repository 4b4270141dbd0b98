/*
 * Manages diagnostic file downloads. It has six AsyncTask slots, of which downloadEPrescription
 * fills pdfTask, and two Rx calls that delegate to the wrapped DownloadApi. Network loss in the
 * task callback goes to errorHandler. requestStoragePermission and downloadEPrescription share
 * pendingKey, so the permission step must run first when the download is later called with a null
 * id.
 */
package app.booking2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import app.functional.VoidAction;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.network.task.FileConvertTask;
import app.network.task.FileDownloadTask;
import app.network.task.FileReplaceTask;
import app.network.task.FileSignTask;
import app.network.task.FileTimedTask;
import app.network.task.FileUploadTask;
import app.webservice.api.DownloadApi;

import io.reactivex.Single;

import java.io.File;

import okhttp3.ResponseBody;
import app.common.util.helpers.ActivityLauncher;

public class DiagnosticResultsManager implements DownloadApi, Cancellable {

    public static String TAG;
    public final NoNetworkListener errorHandler;
    public final File filesDir;
    public FileUploadTask loadTask;
    public FileDownloadTask pdfTask;
    public FileSignTask imageTask;
    public FileReplaceTask saveTask;
    public FileTimedTask deleteTask;
    public FileConvertTask refreshTask;
    /**
     * Holds the last id given to requestStoragePermission. It stays null until that method passes
     * its directory checks.
     */
    public String pendingKey = null;
    public final DownloadApi api;

    static {
        TAG = "r6";
    }

    public DiagnosticResultsManager(NoNetworkListener errorHandler, Context context, DownloadApi api) {
        this.errorHandler = errorHandler;
        this.filesDir = context.getFilesDir();
        this.api = api;
    }

    @Override
    public void cancelAll() {
        cancelTask(this.loadTask);
        cancelTask(this.pdfTask);
        cancelTask(this.imageTask);
        cancelTask(this.saveTask);
        cancelTask(this.deleteTask);
        cancelTask(this.refreshTask);
    }

    public void downloadEPrescription(String prescriptionId, final ResponseCallback<File> callback) {
        // Every call targets this same file name under filesDir, so each download reuses the path
        // handed out before.
        final File file = new File(this.filesDir, "EPrescription.pdf");
        // Falls back to the id remembered by requestStoragePermission.
        String id = prescriptionId;
        if (prescriptionId == null) {
            id = this.pendingKey;
        }

        // The previous pdfTask goes to cancelTask before the field is overwritten, so an earlier
        // download is not left running where cancelAll can no longer reach it.
        cancelTask(this.pdfTask);
        this.pdfTask = new FileDownloadTask(id, file, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The String payload is discarded and only its nullness matters: null reports the
                // empty-PDF error, and anything else delivers the File.
                if ((String) response != null) {
                    callback.onResponse(file);
                } else {
                    callback.onError("Prescription PDF empty.");
                }

            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onNoNetworkError() {
                DiagnosticResultsManager.this.errorHandler.onNoNetworkError();
            }
        });
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queuing behind them on the serial default executor.
        this.pdfTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void requestStoragePermission(Context context, VoidAction callback, String eprId, int requestCode) {
        File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // If the downloads directory is unavailable or absent, the method returns without setting
        // pendingKey or calling back.
        if (downloadsDir != null) {
            if (downloadsDir.exists()) {
                this.pendingKey = eprId;
                boolean granted;
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }

                // When permission is not granted, the task is posted 800 ms later on a Handler for
                // the current thread's looper, so callers must be on a looper thread.
                if (granted) {
                    callback.invoke();
                } else {
                    (new Handler()).postDelayed(new WriteStoragePermissionTask(context, requestCode), 800L);
                }

            }
        }
    }

    @Override
    public Single<ResponseBody> downloadSpecialistReviewPdf(String key) {
        return this.api.downloadSpecialistReviewPdf(key);
    }

    @Override
    public Single<ResponseBody> downloadFileByUrl(String url) {
        // When the joined string holds "//api", as when a base ending in "/" meets a path starting
        // "/api", replace collapses each such occurrence to "/api".
        String finalUrl = ActivityLauncher.C("https://lab-reports.example/", url);
        finalUrl = finalUrl.replace("//api", "/api");
        return this.api.downloadFileByUrl(finalUrl);
    }

    @Override
    public void cancelTask(AsyncTask asyncTask) {
        TaskCanceller.cancelTask(this, asyncTask);
    }
}

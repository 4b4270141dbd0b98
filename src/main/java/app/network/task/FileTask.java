package app.network.task;

import app.network.http.ResponseCallback;
import java.io.File;

/**
 * Base class for file download tasks.
 */
public class FileTask extends ApiRequestTask<String> {
    public File file;
    public String filePath;

    /**
     * Instantiates a new {@link FileTask}, which call {@link ResponseCallback#onSuccess} method
     * of given {@code callback} and pass the returned {@code String}.
     */
    public FileTask(String filePath , File file, ResponseCallback<String> callback) {
        super(callback);
        this.filePath = filePath;
        this.file = file;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Every subclass must override this; running the base task throws AbstractMethodError.
        throw new AbstractMethodError();
    }

}

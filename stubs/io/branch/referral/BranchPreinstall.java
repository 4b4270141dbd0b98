// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served): reads a device's
// preinstall file and applies its values for this app.
package io.branch.referral;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.booking2.DateUtils;

public class BranchPreinstall implements Runnable {
    private final String path;
    private final Branch branch;
    private final Context context;

    public BranchPreinstall(String path, Branch branch, Context context) {
        this.path = path;
        this.branch = branch;
        this.context = context;
    }

    @Override
    public void run() {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The SDK applies the file's entry for this app itself; this stub hands the whole
            // parsed file to DateUtils.
            DateUtils.applyBranchParams(new JSONObject(text), branch, context);
        } catch (IOException | JSONException e) {
            PrefHelper.Debug("Preinstall file not read: " + e.getMessage());
        }
    }
}

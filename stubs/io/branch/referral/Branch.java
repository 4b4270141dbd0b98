// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served). No Branch server is
// reached: a link's referring parameters are the query parameters of the link itself.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Branch {
    /** The shared instance, created once by the application. */
    public static Branch branchReferral_;
    public static boolean isAutoSessionMode_;
    public static boolean isActivityLifeCycleCallbackRegistered_;

    public PrefHelper prefHelper_;
    public final Map<String, String> linkCache_ = new HashMap<>();
    public final List<BranchReferralInitListener> requestQueue_ = new ArrayList<>();
    public Context context_;
    public BranchActivityLifecycleObserver activityLifeCycleObserver;

    private Uri pendingLinkData;

    public Branch(Context context) {
        this.context_ = context;
        this.prefHelper_ = PrefHelper.getInstance(context);
    }

    public static Branch getInstance() {
        if (branchReferral_ == null) {
            PrefHelper.Debug("Branch instance is not created yet. Make sure you have initialised Branch.");
        }
        return branchReferral_;
    }

    /** Keeps the link that opened activity, for the next initSession. */
    public void readAndStripParam(Uri data, Activity activity) {
        pendingLinkData = data;
    }

    /** Reports the referring parameters of the pending link to callback, later on the main looper, as the SDK does. */
    public boolean initSession(BranchReferralInitListener callback, Activity activity) {
        Uri data = pendingLinkData;
        pendingLinkData = null;
        if (callback == null) {
            return true;
        }
        JSONObject params = new JSONObject();
        try {
            boolean clicked = data != null && data.isHierarchical() && !data.getQueryParameterNames().isEmpty();
            params.put("+clicked_branch_link", clicked);
            if (clicked) {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            callback.onInitFinished(null, new BranchError(e.getMessage()));
            return false;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}

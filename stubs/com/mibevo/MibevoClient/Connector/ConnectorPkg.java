// Stand-in for the video SDK's package initialiser (the video-call engine is not rebuilt).
package com.mibevo.MibevoClient.Connector;

import android.content.Context;

public final class ConnectorPkg {
    private static Context applicationUIContext;
    private static boolean initialized;

    private ConnectorPkg() {
    }

    public static void setApplicationUIContext(Context context) {
        applicationUIContext = context;
    }

    public static boolean initialize() {
        initialized = applicationUIContext != null;
        return initialized;
    }

    public static void uninitialize() {
        initialized = false;
    }
}

// Stand-in for the Braze (Appboy) marketing SDK's configuration: called members only.
package com.appboy.configuration;

import com.appboy.support.AppboyLogger;

public class AppboyConfig {
    public static final String K = AppboyLogger.getAppboyLogTag(AppboyConfig.class);

    public final String apiKey;
    public final String customEndpoint;

    public AppboyConfig(Builder builder, Object unused) {
        this.apiKey = builder.a;
        this.customEndpoint = builder.e;
    }

    @Override
    public String toString() {
        return "AppboyConfig{ApiKey = '" + apiKey + "', CustomEndpoint = '" + customEndpoint + "'}";
    }

    public static class Builder {
        /** The API key. */
        public String a;
        /** The custom SDK endpoint. */
        public String e;
    }
}

// Stand-in for the identity-check capture SDK (not served): the SDK settings from its server.
package com.ixsafen.android.sdk.capture.config;

public class ConfigurationInteractor {
}

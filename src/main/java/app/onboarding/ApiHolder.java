/*
 * Keeps a reference to an AppPreferences instance under the name api.
 */
package app.onboarding;

import app.preferences.AppPreferences;

public class ApiHolder {

    public final AppPreferences api;

    public ApiHolder(AppPreferences api) {
        this.api = api;
    }
}

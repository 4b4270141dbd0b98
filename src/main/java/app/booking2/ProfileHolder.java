/*
 * Holds a NoNetworkListener and a GpPracticeSearchTask reference for profile work; it has no
 * behaviour of its own.
 */
package app.booking2;

import app.network.task.GpPracticeSearchTask;
import app.ui.tags.NoNetworkListener;

public class ProfileHolder implements ProfileRepository {

    public GpPracticeSearchTask profile;
    public NoNetworkListener callback;

    public ProfileHolder(NoNetworkListener callback) {
        this.callback = callback;
    }
}

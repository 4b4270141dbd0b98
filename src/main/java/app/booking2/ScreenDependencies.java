/*
 * Holds a screen's dependencies: the constructor sets dataSource, and configStore stays null until
 * something assigns it.
 */
package app.booking2;

import app.network.task.UpdateReferralConsentTask;
import app.ui.tags.NoNetworkListener;

public class ScreenDependencies {

    public NoNetworkListener dataSource;
    public UpdateReferralConsentTask configStore;

    public ScreenDependencies(NoNetworkListener dataSource) {
        this.dataSource = dataSource;
    }
}

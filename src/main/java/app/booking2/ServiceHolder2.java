/*
 * Holds the fetch and update communication-preferences tasks as plain public fields; nothing here
 * creates or starts them.
 */
package app.booking2;

import app.network.task.FetchCommunicationPreferencesTask;
import app.network.task.UpdateCommunicationPreferencesTask;

public class ServiceHolder2 implements CommunicationPreferencesHolder {
    public FetchCommunicationPreferencesTask fetchCommunicationPreferencesTask;
    public UpdateCommunicationPreferencesTask updateCommunicationPreferencesTask;
}

package app.booking2;

import app.patientapi.PatientApi;
import api.network.NetworkUtils;

/**
 * The type Credentials holder.
 */
public class CredentialsHolder {

    /**
     * The Settings.
     */
    public PatientApi settings;

    /**
     * The Session.
     */
    public NetworkUtils session;

    /**
     * Instantiates a new Credentials holder.
     *
     * @param settings the settings
     * @param session  the session
     */
    public CredentialsHolder(PatientApi settings, NetworkUtils session) {
        this.settings = settings;
        this.session = session;
    }

}

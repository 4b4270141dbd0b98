package app.lib.session;

/**
 * Names of the analytics client instances.
 */
public final class SessionKeys {
    public static final String DEFAULT_INSTANCE = "$default_instance";

    private SessionKeys() {
    }

    /** The instance name for name: the default instance for an empty name, else name in lower case. */
    public static String resolve(String name) {
        if (name == null || name.trim().isEmpty()) {
            return DEFAULT_INSTANCE;
        }
        return name.toLowerCase();
    }
}

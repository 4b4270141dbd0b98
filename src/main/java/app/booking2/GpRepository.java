package app.booking2;

/**
 * Tells whether a user is logged in; the session (SignUpSession) answers it.
 */
public interface GpRepository {

    boolean isLoggedIn();
}

/*
 * Enumerates the two unlock methods, fingerprint and PIN.
 */
package app.fingerprint;

public enum AuthMethod {
    FINGERPRINT,
    PIN;

    private AuthMethod() {
    }
}

/*
 * Declares no members; ProfileHolder implements it, so it serves only as a type.
 */
package app.booking2;

public interface ProfileRepository {
}

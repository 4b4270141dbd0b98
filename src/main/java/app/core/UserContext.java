package app.core;

/**
 * The user data a trigger's eligibility is checked against.
 */
public interface UserContext {
}

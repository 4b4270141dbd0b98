package app.core;

/**
 * The session a trigger fires in.
 */
public interface SessionState {
}

package app.core;

/**
 * The content a triggered action shows.
 */
public interface MessageContent {
}

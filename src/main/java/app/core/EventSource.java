package app.core;

/**
 * Where a server request (and so its response) came from.
 */
public interface EventSource {
}

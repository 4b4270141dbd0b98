package app.core;

/**
 * What the parsers of a server response may need besides the JSON.
 */
public interface ResponseContext {
}

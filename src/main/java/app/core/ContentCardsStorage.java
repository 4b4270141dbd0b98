package app.core;

/**
 * A request source that stores content cards; only its responses have their cards parsed.
 */
public interface ContentCardsStorage extends EventSource {
}

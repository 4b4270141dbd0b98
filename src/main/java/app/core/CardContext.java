package app.core;

/**
 * What a card needs besides its JSON.
 */
public interface CardContext {
}

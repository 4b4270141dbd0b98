/*
 * Functional interface that handles a PrimaryUserCardView and can be written as a lambda.
 */
package app.messaging;

import app.familymember.form.PrimaryUserCardView;

@FunctionalInterface
public interface MessageHandler {

    void handle(final PrimaryUserCardView cardView);
}

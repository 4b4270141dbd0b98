package app.wizard;

/**
 * Shared stateless consumer; INSTANCE serves every subscription.
 */
public final class CommandLogger<T> implements io.reactivex.functions.Consumer<Object> {
    public static final CommandLogger INSTANCE = new CommandLogger<>();

    @Override
    public final void accept(Object obj) {
        // The message is built but not written anywhere.
        String message = "command received: " + obj;
    }
}

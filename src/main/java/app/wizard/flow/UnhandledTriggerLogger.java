/*
 * Stateless4j Action2 callback taking a state and a trigger. The shared INSTANCE casts the trigger
 * to WizardTrigger, throwing ClassCastException for any other type, and builds a text describing
 * the pair.
 */
package app.wizard.flow;

public final class UnhandledTriggerLogger<T, T1> implements com.github.oxo42.stateless4j.delegates.Action2 {
    public static final UnhandledTriggerLogger INSTANCE = new UnhandledTriggerLogger<>();

    @Override
    public void doIt(Object state, Object trigger) {
        WizardTrigger wizardTrigger = (WizardTrigger) trigger;
        // The message is built but not emitted anywhere.
        String message = "unhandledTrigger(state = " + state + ", trigger = " + wizardTrigger + ")";
    }
}

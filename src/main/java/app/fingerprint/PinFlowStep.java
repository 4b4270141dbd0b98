/*
 * Names the steps of the PIN flow: choosing, changing, disabling, and the lock screen.
 */
package app.fingerprint;

public enum PinFlowStep {
    CHANGE_PIN_STEP1,
    CHANGE_PIN_STEP2,
    CHANGE_PIN_STEP3,
    CHOOSE_PIN_STEP1,
    CHOOSE_PIN_STEP2,
    DISABLE_PIN,
    LOCK_SCREEN;

    private PinFlowStep() {
    }
}

/*
 * Triggers that AbstractWizardStep tests with canFire to enable wizard actions.
 */
package app.wizard.flow;

public enum WizardTrigger {
    Next,
    Previous,
    Cancel,
    Finish
}

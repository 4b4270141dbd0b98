/*
 * Runs one step of the PIN flow in LockActivity on the entered PIN, choosing the step by the
 * ordinal of lockActivity.lockStep. Changing the PIN checks the current one, stores a new one,
 * then confirms it. Choosing a PIN stores a new one and confirms it. Two more steps only verify
 * the PIN, one of them also passing null to setAlias. Intermediate steps fade in the next title,
 * advance lockStep and clear the entry; final steps disable the keyboard layout, set the result to
 * RESULT_OK and finish.
 */
package app.auth;

import com.syrolio.activities.authentication.LockActivity;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.fingerprint.PinFlowStep;
import app.viewmodel.PinViewModel;

public final class PinChangeRunner implements Runnable {
    public final LockActivity lockActivity;

    @Override // java.lang.Runnable
    public final void run() {
        LockActivity lockActivity = this.lockActivity;
        switch (lockActivity.lockStep.ordinal()) {
            case 0:
                String str = lockActivity.pinEntered;
                lockActivity.pinStatus = str;
                // A wrong current PIN goes to onPinAttemptFailed while lockStep is kept, so the
                // same step runs again.
                if (lockActivity.lockViewModel.verifyPin(str)) {
                    NavigationKt.animateFadeText(lockActivity.titleTextView, 500, lockActivity.getResources().getString(R.string.pin_activity_title_change_pin2));
                    lockActivity.lockStep = PinFlowStep.CHANGE_PIN_STEP2;
                    lockActivity.clearPinEntry();
                    return;
                }
                lockActivity.onPinAttemptFailed();
                return;
            case 1:
                // The first entry of the new PIN is held in pinMessage until case 2 compares the
                // repeat against it.
                lockActivity.pinMessage = lockActivity.pinEntered;
                NavigationKt.animateFadeText(lockActivity.titleTextView, 500, lockActivity.getResources().getString(R.string.pin_activity_title_change_pin3));
                lockActivity.lockStep = PinFlowStep.CHANGE_PIN_STEP3;
                lockActivity.clearPinEntry();
                return;
            case 2:
                String str2 = lockActivity.pinEntered;
                lockActivity.pinTitle = str2;
                // The comparison ignores case. On a mismatch the circles shake and the entry is
                // cleared while lockStep stays, so only the repeat is asked for again.
                if (NavigationKt.isNonNullAndEqualsIgnoreCase(str2, lockActivity.pinMessage)) {
                    lockActivity.pinLayout.findViewById(R.id.keyboard_layout).setEnabled(false);
                    PinViewModel pinViewModel = lockActivity.lockViewModel;
                    String str3 = lockActivity.pinMessage;
                    // The store hashes the PIN, as verifyPin compares against.
                    pinViewModel.securityManager.setAlias(str3);
                    lockActivity.setResult(-1);
                    lockActivity.finish();
                    return;
                }
                lockActivity.shakeCircles();
                lockActivity.clearPinEntry();
                return;
            case 3:
                // pinBuffer holds the first choice until case 4 compares pinHint against it.
                lockActivity.pinBuffer = lockActivity.pinEntered;
                NavigationKt.animateFadeText(lockActivity.titleTextView, 500, lockActivity.getResources().getString(R.string.pin_activity_title_new_pin2));
                lockActivity.lockStep = PinFlowStep.CHOOSE_PIN_STEP2;
                lockActivity.clearPinEntry();
                return;
            case 4:
                String str4 = lockActivity.pinEntered;
                lockActivity.pinHint = str4;
                // Same repeat check as case 2: a mismatch shakes the circles and clears the entry
                // but stays on this step.
                if (NavigationKt.isNonNullAndEqualsIgnoreCase(lockActivity.pinBuffer, str4)) {
                    lockActivity.pinLayout.findViewById(R.id.keyboard_layout).setEnabled(false);
                    PinViewModel pinViewModel2 = lockActivity.lockViewModel;
                    String str5 = lockActivity.pinHint;
                    // The store hashes the PIN, as verifyPin compares against.
                    pinViewModel2.securityManager.setAlias(str5);
                    lockActivity.setResult(-1);
                    lockActivity.finish();
                    return;
                }
                lockActivity.shakeCircles();
                lockActivity.clearPinEntry();
                return;
            case 5:
                if (lockActivity.lockViewModel.verifyPin(lockActivity.pinEntered)) {
                    lockActivity.pinLayout.findViewById(R.id.keyboard_layout).setEnabled(false);
                    lockActivity.lockViewModel.securityManager.setAlias(null);
                    lockActivity.setResult(-1);
                    lockActivity.finish();
                    return;
                }
                lockActivity.onPinAttemptFailed();
                return;
            case 6:
                // Only verifies the PIN; a success finishes with RESULT_OK without changing the
                // stored value.
                if (lockActivity.lockViewModel.verifyPin(lockActivity.pinEntered)) {
                    lockActivity.pinLayout.findViewById(R.id.keyboard_layout).setEnabled(false);
                    lockActivity.setResult(-1);
                    lockActivity.finish();
                    return;
                }
                lockActivity.onPinAttemptFailed();
                return;
            // Any other ordinal does nothing and leaves the entry as typed.
            default:
                return;
        }
    }

    public PinChangeRunner(LockActivity lockActivity) {
        this.lockActivity = lockActivity;
    }
}

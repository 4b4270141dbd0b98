/*
 * Holds the no-network listener that CallbackAdapter reports to, plus a mutable task reference
 * that the constructor leaves unset.
 */
package app.booking2;

import app.network.task.ActivationCodeReminderTask;
import app.ui.tags.NoNetworkListener;

public class CallbackHolder {

    public ActivationCodeReminderTask presenter;

    public NoNetworkListener callback;


    public CallbackHolder(NoNetworkListener callback) {

        this.callback = callback;
    }
}

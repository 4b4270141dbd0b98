/*
 * Action callback that sends the user from profile settings to the app's notification settings
 * screen through the navigation helper.
 */
package app.profile;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class WizardCompletionListener implements ActionListener {

  public final ProfileSettingsActivity wizard;

  @Override
  public final void onAction() {
    NavigationKt.openAppNotificationSettings(this.wizard);
  }

  public WizardCompletionListener(ProfileSettingsActivity activity) {
    this.wizard = activity;
  }
}

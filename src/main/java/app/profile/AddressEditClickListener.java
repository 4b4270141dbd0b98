/*
 * Opens the address editor from the profile settings screen in edit mode. It launches the editor
 * for a result under request code 100, so the settings activity gets the editor's result when it
 * returns.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;

public final class AddressEditClickListener implements android.view.View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  @Override
  public final void onClick(View view) {
    ProfileSettingsActivity profileSettingsActivity = this.wizard;
    Intent intent = new Intent(profileSettingsActivity, ProfileInfoEditAddressActivity.class);
    intent.putExtra("editMode", true);
    profileSettingsActivity.startActivityForResult(intent, 100);
  }

  public AddressEditClickListener(ProfileSettingsActivity activity) {
    this.wizard = activity;
  }
}

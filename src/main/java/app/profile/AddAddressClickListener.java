package app.profile;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;

/**
 * Opens the address screen in add mode. Its result comes back under request code 100, like an
 * edit.
 */
public final class AddAddressClickListener implements View.OnClickListener {

  public final ProfileSettingsActivity wizard;

  public AddAddressClickListener(ProfileSettingsActivity activity) {
    this.wizard = activity;
  }

  @Override
  public final void onClick(View view) {
    ProfileSettingsActivity profileSettingsActivity = this.wizard;
    Intent intent = new Intent(profileSettingsActivity, ProfileInfoEditAddressActivity.class);
    intent.putExtra("editMode", false);
    profileSettingsActivity.startActivityForResult(intent, 100);
  }
}

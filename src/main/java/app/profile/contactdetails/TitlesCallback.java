/*
 * Handles the titles fetch that UserLoadCallback starts: both outcomes release the loader dialog
 * first, then success fills the title picker from the repository cache and preselects the user's
 * title, while error shows the fragment's error.
 */
package app.profile.contactdetails;

import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.webservice.entities.DcaTitle;
import com.syrolio.webservice.entities.DcaUser;

import app.lifecycle.NavigationKt;
import app.booking2.TitleRepository;
import app.loader.BaseFragment;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class TitlesCallback implements ResponseCallback {

    public final ContactDetailsFragment fragment;
    public final DcaUser user;

    public TitlesCallback(ContactDetailsFragment fragment, DcaUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onResponse(Object result) {

        ArrayList<DcaTitle> titles = (ArrayList<DcaTitle>) result;

        BaseFragment baseFragment = fragment;
        baseFragment.loader.releaseDialog();

        // The response only gates the update: null returns early, and the names shown come from
        // the cache below, not from this list.
        if (titles == null) {
            return;
        }

        ContactDetailsFragment contactFragment = fragment;
        DcaGreyPicker titlePicker = contactFragment.titlePicker;

        // Read from the same "titles" cache key that submit observes when resolving the title id.
        ArrayList<DcaTitle> list = (ArrayList<DcaTitle>) ((TitleRepository) contactFragment.dataStore)
                .cache.get("titles");
        ArrayList<String> list2;
        // Collects the names of the cached titles, skipping missing ones
        if (list != null) {
            // Worked case: cached [Mr, null, a title without a name, Dr] yields [Mr, Dr].
            list2 = new ArrayList<>();
            for (DcaTitle title : list) {
                if (title != null && title.getTitleName() != null) {
                    list2.add(title.getTitleName());
                }
            }
        } else {
            // With no cached list the picker receives null.
            list2 = null;
        }
        titlePicker.setPickerValues(list2);
        if (NavigationKt.isNotNullOrEmpty(user.getTitleName())) {
            fragment.titlePicker.setValue(user.getTitleName());
        }
    }

    @Override
    public void onError(String errorMessage) {

        BaseFragment baseFragment = fragment;
        baseFragment.loader.releaseDialog();

        fragment.showError();
    }
}

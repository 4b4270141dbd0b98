package app.booking2;

import com.syrolio.webservice.entities.DcaTitle;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

/**
 * Delivers the first title whose name equals titleName exactly, or an error when none does.
 */
public class TitleByNameCallback implements ResponseCallback {
    public final String titleName;
    public final ResponseCallback<DcaTitle> callback;

    public TitleByNameCallback(TitleRepository parent, String titleName, ResponseCallback<DcaTitle> callback) {
        this.titleName = titleName;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object data) {
        ArrayList<DcaTitle> results = (ArrayList<DcaTitle>) data;
        // A null list is treated like a list with no match. Either way onError receives, for
        // example, "Title: Dr not found!".
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                DcaTitle value = results.get(i);
                // Matching is case-sensitive, and the search stops at the first hit.
                if (value != null && value.getTitleName() != null && value.getTitleName().equals(titleName)) {
                    callback.onResponse(value);
                    return;
                }
            }
        }
        //When there is no result for the title name, this error is returned because the callback can only handle a DcaTitle response not a list.
        callback.onError(String.format("Title: %s not found!", titleName));
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}

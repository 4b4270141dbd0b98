/*
 * Receives an under-eighteen title list from a task and caches it on the parent TitleRepository
 * under "titles under eighteen" before handing it to the caller. That entry is separate from the
 * "titles" entry fetchTitles reads. Error messages pass through to the callback, while a missing
 * network goes to the repository's errorListener.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaTitle;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class UnderEighteenTitlesCallback implements app.network.http.ResponseCallback {

    public final TitleRepository parent;
    public final ResponseCallback<ArrayList<DcaTitle>> callback;

    public UnderEighteenTitlesCallback(TitleRepository parent, ResponseCallback<ArrayList<DcaTitle>> callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList<DcaTitle> titles = (ArrayList<DcaTitle>) data;
        parent.cache.put("titles under eighteen", titles);
        callback.onResponse(titles);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        parent.errorListener.onNoNetworkError();
    }

}

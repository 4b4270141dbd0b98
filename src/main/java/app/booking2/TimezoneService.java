/*
 * Timezones as a map from String keys to lists, offered by callback or as a Single.
 * filterTimezones synchronously turns a string and such a map into a List.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaTimezone;

import app.ui.tags.ResponseCallback;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface TimezoneService extends Cancellable {

    void loadTimezones(ResponseCallback<Map<String, List<DcaTimezone>>> callback);

    Single<Map<String, List<DcaTimezone>>> getTimezones();

    List<DcaTimezone> filterTimezones(String s, Map<String, List<DcaTimezone>> map);

}

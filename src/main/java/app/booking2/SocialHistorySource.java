/*
 * Source of social history data: a typed stream of all options and an untyped history stream.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;

import io.reactivex.Observable;

public interface SocialHistorySource
{
    Observable<DcaAllSocialHistoryOptions> getSocialHistoryOptions();

    Observable getSocialHistory();
}

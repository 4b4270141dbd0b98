package app.booking2;

import com.syrolio.webservice.entities.DcaFeedback;

/**
 * Feedback submission, returned as a io.reactivex.Completable value.
 */
public interface FeedbackRepository {

    io.reactivex.Completable submitFeedback(DcaFeedback feedback);

}

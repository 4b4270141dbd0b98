package app.booking2;

import com.syrolio.webservice.entities.DcaFeedback;

/**
 * Feedback submission, returned as a y.b.b value.
 */
public interface FeedbackRepository {

    y.b.b submitFeedback(DcaFeedback feedback);

}

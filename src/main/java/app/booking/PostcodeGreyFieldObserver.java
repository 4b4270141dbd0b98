/*
 * Consumer that puts the postcode field into its error state on each emission, whatever Boolean
 * value arrives.
 */
package app.booking;

import com.syrolio.customcontrols.DcaGreyEditText;

import app.functional.ValueConsumer;

public final class PostcodeGreyFieldObserver implements ValueConsumer {
    public final DcaGreyEditText postcodeField;

    public PostcodeGreyFieldObserver(DcaGreyEditText postcodeField) {
        this.postcodeField = postcodeField;
    }

    @Override
    public final void accept(Object o) {
        DcaGreyEditText textView = this.postcodeField;
        // The cast still throws ClassCastException if a value that is not a Boolean is emitted.
        Boolean visible = (Boolean) o;
        textView.showErrorState();
    }
}

package app.profile.contactdetails;

import android.view.View;

/** Submits the contact details form when the continue button is clicked. */
public final class SubmitClickListener implements View.OnClickListener {
    /**
     * Only submit is called here; this listener does no form check of its own.
     */
    public final ContactDetailsFragment fragment;

    public SubmitClickListener(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Reads and saves the fields as they are at the moment of the click.
        fragment.submit();
    }
}

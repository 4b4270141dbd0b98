package app.appointments;

import androidx.lifecycle.Observer;

import java.util.List;

import app.lifecycle.NavigationKt;

/**
 * Opens the diagnostic tests screen for each list of test groups the view model emits, passing
 * true as the final flag.
 */
public final class ListObserver implements Observer {

    public final MedicalHistoryFragment f;

    public ListObserver(MedicalHistoryFragment f)
    {
        this.f = f;
    }

    @Override
    public final void onChanged(Object obj)
    {
        NavigationKt.openTorbeVan(f.getActivity(), (List) obj, true);
    }
}

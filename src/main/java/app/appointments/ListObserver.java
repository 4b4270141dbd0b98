/*
 * Reacts to each test group list emitted by the view model by passing it, with the flag true, to
 * NavigationKt.openTorbeVan along with the fragment's current activity.
 */
package app.appointments;

import androidx.lifecycle.Observer;

import java.util.List;

import app.lifecycle.NavigationKt;

public final class ListObserver implements Observer {

    public final MedicalHistoryFragment fragment;

    public ListObserver(MedicalHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        NavigationKt.openTorbeVan(fragment.getActivity(), (List) obj, true);
    }
}

/*
 * Turns a selection event into navigation. The IntHolder's value indexes the group list captured
 * at construction. That group's torbeVan entries are mapped into diagnostic groups and opened with
 * the false flag.
 */
package app.booking;

import app.diagnostics.DiagnosticTestGroup;
import app.event.bus.IntHolder;
import app.lifecycle.NavigationKt;

import java.util.List;

public final class ClinicSelectConsumer implements io.reactivex.functions.Consumer {
    public final PostApptNotesActivity activity;
    public final List items;

    public ClinicSelectConsumer(PostApptNotesActivity postApptNotesActivity, List list) {
        this.activity = postApptNotesActivity;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        PostApptNotesActivity postApptNotesActivity = this.activity;
        List list = this.items;
        IntHolder intHolder = (IntHolder) obj;
        // An index outside the list throws IndexOutOfBoundsException; for example, value 2 fails
        // on a two-item list.
        NavigationKt.openTorbeVan(postApptNotesActivity, postApptNotesActivity.diagnosticMapper.buildDiagnosticGroups(((DiagnosticTestGroup) list.get(intHolder.value)).torbeVan), false);
    }
}

/*
 * RxJava mapping step that puts the sections of a MentalHealthData into a persisted order,
 * reaching the order store through the interactor's sections reorderer. apply reads a saved map
 * from section id to position. When that map fits the current sections, it rebuilds the list by
 * position; otherwise it saves the current order. It returns a new MentalHealthData with the same
 * survey link and the resulting section list.
 */
package g.a.j1.mentalhealth;

import app.booking2.AppUtils;

import com.syrolio.webservice.entities.MentalHealthData;
import com.syrolio.webservice.entities.MentalHealthSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public final class MentalHealthDataReorderer<T, R> implements Function {
    /**
     * Only its sections reorderer is used here, to reach the order store that holds the saved
     * positions.
     */
    public final MentalHealthInteractor interactor;

    @Override
    public Object apply(Object value) {
        MentalHealthData data = (MentalHealthData) value;
        String surveyLink = data.getSurveyLink();
        MentalHealthSectionsReorderer mentalHealthSectionsReorderer = this.interactor.mentalHealthSectionsReorderer;
        List<MentalHealthSection> currentList = data.getPartials();
        // Maps each section id to a zero-based position in the list; an empty map goes straight to
        // saving the current order.
        Map<String, Integer> savedOrder = mentalHealthSectionsReorderer.mentalHealthSharedPreferences.getSectionOrder();
        // The saved order is applied only when it covers exactly the current sections; otherwise the current order is saved.
        if ((!savedOrder.isEmpty()) && savedOrder.keySet().size() == currentList.size()) {
            boolean valid = true;
            int size = currentList.size();
            // Equal counts are not enough: one current id missing from the saved keys rejects the
            // saved order, e.g. saved {a, b} against current [a, c].
            for (int index = 0; index < size; index++) {
                if (!savedOrder.keySet().contains(currentList.get(index).getId())) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                // Each section goes to its saved index, so saved {a:1, b:0} with current [a, b]
                // gives [b, a]; saved positions must lie between 0 and size - 1.
                MentalHealthSection[] list = new MentalHealthSection[currentList.size()];
                for (MentalHealthSection mentalHealthSection : currentList) {
                    Integer num = savedOrder.get(mentalHealthSection.getId());
                    if (num != null) {
                        list[num.intValue()] = mentalHealthSection;
                    }
                }

                Iterable ordered = kotlin.collections.ArraysKt.asList(list);
                currentList = new ArrayList<>();
                // If two ids share a position, the later section overwrites the earlier and the
                // empty slot left behind is dropped here, so the result can be shorter than the
                // input.
                for (Object next : ordered) {
                    if (next != null) {
                        currentList.add((MentalHealthSection) next);
                    }
                }
            } else {
                mentalHealthSectionsReorderer.mentalHealthSharedPreferences.saveSectionOrder(currentList);
            }
        } else {
            mentalHealthSectionsReorderer.mentalHealthSharedPreferences.saveSectionOrder(currentList);
        }
        return new MentalHealthData(surveyLink, currentList);
    }

    public MentalHealthDataReorderer(MentalHealthInteractor interactor) {
        this.interactor = interactor;
    }
}

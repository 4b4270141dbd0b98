/*
 * Persists the order of mental-health sections as a string set in SharedPreferences and rebuilds
 * an id-to-position map from it. saveSectionOrder replaces the whole set on each call, and
 * getSectionOrder parses every entry back.
 */
package app.mentalhealth;

import android.content.SharedPreferences;

import com.syrolio.webservice.entities.MentalHealthSection;

import app.storage.preferences.BasePreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MentalHealthOrderStore extends BasePreferences implements MentalHealthOrder {

    public MentalHealthOrderStore(SharedPreferences preferences) {
        super(preferences);
    }

    @Override
    public Map<String, Integer> getSectionOrder() {
        Map<String, Integer> order = new HashMap<>();
        Set<String> savedOrderSet = preferences.getStringSet("mentalHealthSectionsOrder", null);
        // With nothing saved, the result is an empty map, not null.
        if (savedOrderSet == null) return order;

        // Each entry is stored as "sectionId:index"
        for (String savedOrderItem : savedOrderSet) {
            // An id that holds a colon splits into three parts, so "a:b" saved at index 2 becomes
            // "a:b:2" and parseInt sees "b" and throws NumberFormatException.
            int indexOrdered = Integer.parseInt(
                    savedOrderItem.split(":")[1]
            );
            String sectionIdFromPref = savedOrderItem.split(":")[0];
            order.put(sectionIdFromPref, indexOrdered);
        }
        return order;
    }

    @Override
    public void saveSectionOrder(List<MentalHealthSection> sectionList) {
        Set<String> savedOrderSet = new HashSet<>();
        for (int i=0; i<sectionList.size(); i++) {
            // The id is trimmed and suffixed with its list position, so " intro " at index 0 is
            // saved as "intro:0". Duplicate ids give two entries, and getSectionOrder keeps
            // whichever one it reads last.
            savedOrderSet.add(sectionList.get(i).getId().trim()+":"+i);
        }
        preferences.edit().putStringSet("mentalHealthSectionsOrder", savedOrderSet).apply();

    }
}

/*
 * Contract for saving section order and reading it back as an id-to-position map.
 */
package app.mentalhealth;

import com.syrolio.webservice.entities.MentalHealthSection;

import java.util.List;
import java.util.Map;

public interface MentalHealthOrder {
    Map<String,Integer> getSectionOrder();
    void saveSectionOrder(List<MentalHealthSection> sectionList);
}

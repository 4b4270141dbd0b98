/*
 * Pairs a health concern entity with a selection flag; both start empty and false.
 */
package app.medhistory.concern;

import com.syrolio.webservice.entities.DcaHealthConcern;

public class HealthConcernHolder {
    public DcaHealthConcern healthConcern = null;
    public boolean selected = false;
}

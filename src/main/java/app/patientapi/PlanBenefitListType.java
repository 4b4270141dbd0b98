/*
 * TypeToken subclass that captures ArrayList<DcaPlanBenefit> for Gson; the constructor ignores its
 * argument.
 */
package app.patientapi;

import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PlanBenefitListType extends TypeToken<ArrayList<DcaPlanBenefit>> {
    public PlanBenefitListType(PatientApi patientApi) {
    }
}

package app.viewmodel;

import com.syrolio.webservice.entities.MentalHealthData;

/**
 * Function to transform a MentalHealthData object to a list of MentalHealthSection objects.
 *
 */
public final class PartialsMapper<I, O> implements androidx.arch.core.util.Function {

  public static final PartialsMapper INSTANCE = new PartialsMapper<>();

  @Override
  public Object apply(Object data) {
    return ((MentalHealthData) data).getPartials();
  }
}

/*
 * Contract for country reference data that mixes synchronous lookups returning plain values or
 * lists with RxJava Single and Observable lookups. Extending Cancellable adds the
 * task-cancellation methods. CountryRepository is the implementation shown; it reads from a cache
 * and falls back to the network in loadCountries.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaTimezone;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;

public interface CountryRepositoryApi extends Cancellable {

    ArrayList<String> toCountryNames(List<DcaCountry> results);

    String getCountryNameById(String countryId);

    boolean hasCountries();

    ArrayList<String> getCountryNames();

    /**
     * Returns the position of the first country whose id equals country, or -1.
     */
    int indexOfCountry(String country, List<DcaCountry> countries);

    Single<DcaCountry> getCountryById(String countryId);

    ArrayList<String> getCountryDialList();

    ArrayList<String> getCountryIds();

    DcaCountry findCountryById(String countryId);

    String getPhoneCodeById(String countryId);

    Single<Pair<List<DcaCountry>, Map<String, List<DcaTimezone>>>> getCountriesWithTimezones();

    Single<DcaCountry> findCountryByIdOnce(String countryId);

    Single<DcaCountry> findCountryByName(String countryName);

    Single<String> getCountryNameAsync(String countryId);

    Observable<List<DcaCountry>> loadCountries();

    ArrayList<String> getPhoneCodes();
}

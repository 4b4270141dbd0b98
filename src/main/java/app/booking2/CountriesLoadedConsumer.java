/*
 * Consumer that stores a loaded country list in the repository's cache under the "countries" key,
 * so later reads can reuse it.
 */
package app.booking2;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CountriesLoadedConsumer implements Consumer {
  public final CountryRepository countryRepository;

  public CountriesLoadedConsumer(CountryRepository countryRepository) {
    this.countryRepository = countryRepository;
  }

  @Override
  public final void accept(Object obj) {
    CountryRepository countryRepository = this.countryRepository;
    // The cast is unchecked: a value that is not a List fails with ClassCastException before
    // anything is stored.
    countryRepository.cache.put("countries", (List) obj);
  }
}

/*
 * Creates ViewModels by looking up a Provider for the requested class in the injected map. An
 * exact key match is tried first. A provider that throws is rethrown as RuntimeException, and a
 * class with no matching entry throws IllegalArgumentException.
 */
package app.di.providers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Keys are ViewModel classes and values the providers that build them. The map's iteration
     * order decides which subtype wins the fallback search.
     */
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> factories;

    public ViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
        this.factories = map;
    }

    // Falls back to the first registered class that the requested class is assignable from.
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        javax.inject.Provider<ViewModel> provider = this.factories.get(cls);
        if (provider == null) {
            Iterator<Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> it = this.factories.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> next = it.next();
                // Example: asking for a base class B when only subclass S is registered picks S's
                // provider, because B.isAssignableFrom(S) is true.
                if (cls.isAssignableFrom(next.getKey())) {
                    provider = next.getValue();
                    break;
                }
            }
        }
        if (provider != null) {
            try {
                return (T) provider.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("Unknown model class: " + ((Object) cls));
        }
    }
}

/*
 * Each get() call creates a new AboutFragmentSubcomponentBuilder as an inner-class instance of the
 * held AppComponentImpl.SubcomponentImpl, not of the top-level component, passing null to its
 * constructor.
 */
package app.di.factories;

public class ComponentInstanceFactory35 implements javax.inject.Provider<Object> {

    public final AppComponentImpl.SubcomponentImpl subcomponent;


    public ComponentInstanceFactory35(AppComponentImpl.SubcomponentImpl subcomponent){
        this.subcomponent = subcomponent;
    }


    @Override
    public Object get() {
        return subcomponent.new AboutFragmentSubcomponentBuilder(null);
    }
}

/*
 * Each get() call creates a new AccountDetailSubcomponent02Builder as an inner-class instance of
 * the held AppComponentImpl, passing null to its constructor.
 */
package app.di.factories;

public class ComponentInstanceFactory55 implements javax.inject.Provider<Object> {

    public final AppComponentImpl component;


    public ComponentInstanceFactory55(AppComponentImpl component){
        this.component = component;
    }


    @Override
    public Object get() {
        return component.new AccountDetailSubcomponent02Builder(null);
    }
}

/*
 * Each get() call creates a new SetTimeWithDurationSessionActivityFcmComponentBuilder as an
 * inner-class instance of the held AppComponentImpl, passing null to its constructor.
 */
package app.di.factories;

public class ComponentInstanceFactory26 implements javax.inject.Provider<Object> {

    public final AppComponentImpl component;


    public ComponentInstanceFactory26(AppComponentImpl component){
        this.component = component;
    }


    @Override
    public Object get() {
        return component.new SetTimeWithDurationSessionActivityFcmComponentBuilder(null);
    }
}

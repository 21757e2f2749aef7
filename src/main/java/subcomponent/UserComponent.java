/*
 * Declares a single accessor: the DispatchingAndroidInjector<Object> this graph hands out.
 */
package subcomponent;

import dagger.android.DispatchingAndroidInjector;

/**
 * A signed-in user's graph: the injector of every screen.
 */
public interface UserComponent {
    DispatchingAndroidInjector<Object> androidInjector();
}

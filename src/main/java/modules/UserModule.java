package modules;

/**
 * The module of a signed-in user's graph (AppComponent.ViewSubcomponent); it holds no state.
 */
public final class UserModule {
}

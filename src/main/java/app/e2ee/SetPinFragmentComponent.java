package app.e2ee;

/**
 * Injector type of E2eeSetPinFragment: the fragment component (app.di3.ScopedComponent) implements
 * it, and SetPinFragmentBase casts its component to it. The fragment has no injected fields; its
 * view model comes from the component's view-model factory.
 */
public interface SetPinFragmentComponent {
}

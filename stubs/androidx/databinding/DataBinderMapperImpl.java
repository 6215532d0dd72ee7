// Stand-in for the class the data-binding compiler generates into androidx.databinding for an app
// (no annotation processor runs here): it merges the app module's mapper, which brings its libraries'.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper, and through it the mappers it depends on (data binding's base adapters, the
        // design system's), as the generated class does. It binds every screen's layout it names whose
        // binding class is in the build, and answers null for the others (their bindings are out).
        addMapper(new com.samsung.android.app.find.DataBinderMapperImpl());
        // Below: mappers for layouts that the app's mapper does not bind in this build, asked after it.
        // The navigation-app chooser's rows (the app's mapper answers null for them).
        addMapper(new app.navigation2.NavigationAppBinderMapper());
    }
}

package app.di3;

import app.util3.ServerHelper;
import collect.ImmutableMapBuilder;
import common.ParentalCareUtil;
import parental.ParentalCareChecker;
import permissions.PermissionActivityInjector;
import providers.ClassKeyMap;
import repositories.ParentalSettingRepository;

/**
 * Component that builds the view model key map and the parental care utility from app-scoped
 * providers.
 */
public final class ApplicationComponentImpl implements BaseActivityInjector, Marker, ShareActivityInjector, launcher.LauncherActivityInjector, splash.SplashActivityInjector, intro.IntroActivityInjector, PermissionActivityInjector, share.ShareMainActivityInjector, share.ShareDetailActivityInjector, tags.TagActivityInjector, consent.ConsentActivityInjector, consent.ConsentDetailActivityInjector,
        consent.ConsentEditActivityInjector, profile.ProfileActivityInjector, guide.GuideActivityInjector, pairing.PairingActivityInjector, entrypoints.ActivityEntryPoint, entrypoints.ViewModelCreatorEntryPoint, managers.FragmentComponentBuilderEntryPoint, components.GeneratedComponent {
    public final ApplicationComponentImpl selfRef = this;
    public final AppComponent app;
    public final ServiceComponentImpl activityComponent;

    public ApplicationComponentImpl(AppComponent appComponent, ServiceComponentImpl serviceComponentImpl) {
        this.app = appComponent;
        this.activityComponent = serviceComponentImpl;
    }

    // Class names are the lookup keys of the view models
    public final ClassKeyMap createClassNameMap() {
        // The expected size matches the 70 entries added below, so the builder is sized correctly.
        int count = 70;
        ServerHelper.checkNonNegative(70, "expectedSize");
        ImmutableMapBuilder builder = new ImmutableMapBuilder(count);
        // Every key maps to true, so the map records membership only.
        Boolean value = true;
        builder.put("c9.d", value);
        builder.put("k8.d", value);
        builder.put("h8.k", value);
        builder.put("B8.j", value);
        builder.put("d9.k", value);
        builder.put("A8.l", value);
        builder.put("y8.s", value);
        builder.put("r8.C", value);
        builder.put("F8.o0", value);
        builder.put("r8.F", value);
        builder.put("g9.q", value);
        builder.put("g9.I", value);
        builder.put("f9.k", value);
        builder.put("q8.o", value);
        builder.put("f9.s", value);
        builder.put("w8.k", value);
        builder.put("w8.B", value);
        builder.put("w8.g0", value);
        builder.put("w8.k0", value);
        builder.put("n8.m", value);
        builder.put("G8.G", value);
        builder.put("G8.X", value);
        builder.put("I8.f", value);
        builder.put("I8.n", value);
        builder.put("I8.s", value);
        builder.put("J8.i", value);
        builder.put("y8.N", value);
        builder.put("g5.x", value);
        builder.put("H8.A", value);
        builder.put("H8.C", value);
        builder.put("H8.P", value);
        builder.put("A8.J", value);
        builder.put("A8.Y", value);
        builder.put("A8.t0", value);
        builder.put("A8.v0", value);
        builder.put("q8.O", value);
        builder.put("R8.x", value);
        builder.put("R8.F", value);
        builder.put("B8.P", value);
        builder.put("q8.b0", value);
        builder.put("N8.f", value);
        builder.put("h9.f", value);
        builder.put("l8.g", value);
        builder.put("T7.f", value);
        builder.put("V8.i", value);
        builder.put("W8.h", value);
        builder.put("X8.l", value);
        builder.put("X8.H", value);
        builder.put("r8.S", value);
        builder.put("O8.E", value);
        builder.put("v8.s", value);
        builder.put("X8.L", value);
        builder.put("v8.K", value);
        builder.put("R8.Q", value);
        builder.put("R8.Y", value);
        builder.put("q8.u0", value);
        builder.put("a9.v", value);
        builder.put("E8.B", value);
        builder.put("Z8.j", value);
        builder.put("b9.u", value);
        builder.put("P8.n", value);
        builder.put("P8.q", value);
        builder.put("X8.W", value);
        builder.put("q8.K0", value);
        builder.put("d9.s", value);
        builder.put("d9.w", value);
        builder.put("d9.F", value);
        builder.put("h8.r", value);
        builder.put("X8.t0", value);
        builder.put("b9.z", value);
        // Duplicate keys would make the build fail, so each name must appear only once.
        return new ClassKeyMap(builder.build());
    }

    /**
     * Each call creates a new utility, which gets its repository and checker from the app
     * providers.
     */
    public final ParentalCareUtil createJaldaZaUtil() {
        ParentalCareUtil jaldaZaUtil = new ParentalCareUtil(20);
        AppComponent appComponent = this.app;
        jaldaZaUtil.repository = (ParentalSettingRepository) appComponent.parentalSettingRepositoryProvider.get();
        jaldaZaUtil.checker = (ParentalCareChecker) appComponent.jaldaZaCheckerProvider.get();
        return jaldaZaUtil;
    }
}

/*
 * Packs many separate deferred actions into one Function0. A constructor stores an integer kind
 * and a target object. invoke() switches on kind, casts the target to the type that branch
 * expects, and then either builds and returns an object or does a side effect and returns Unit.
 * Each branch casts without checking, so a wrong kind-and-target pairing fails with
 * ClassCastException when invoke runs, not when the object is built. The two final fields are the
 * only shared state, and several branches create a new object on every call.
 */
package account;

import Bc.F_2;

import D0.B_2;
import D0.O_2;

import Od.A_2;
import Od.C_2;

import W0.H_2;
import W0.J_2;

import syvotor.ItemsAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.k0_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.fragment.R;

import app.history2.FindClientProvider;

import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment;

import app.devices.DeviceListAdapter2;

import app.find.network.DomainUrlLoader;

import app.di3.DeviceFactory;
import app.di3.SessionFactory;

import app.locationhistory.LocationHistoryMapViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.geo.serialization.GeocoderApi;
import app.geo.serialization.LocationFetcher;
import app.geo.serialization.LocationResultCallback;
import app.geo.serialization.LocationSource;
import app.geo.serialization.SerializerHolder;

import app.log.Logger2;

import app.data2.SyncHolder;

import app.places.PlacesApi;
import app.places.SharedHolder;
import app.places.StateHolder;

import app.consent.ShareLocationFragment;

import app.sharelink.ui.ShareLinkCreationFragment;
import app.sharelink.ui.ShareLinkDetailFragment;

import app.find.coroutine2.TabSelectAction;

import app.tagsettings.SetItemLbaOnOffUseCase;

import app.nearby.ui.DispatchLambda;
import app.nearby.ui.SearchNearbyUwbFinderView;
import uwb.ViewState;

import app.find.items.ItemsDetailViewModelFactory;

/** Deferred action chosen by {@code kind} and applied to {@code target}. */
public final class ResultView implements Function0<Object> {
    /**
     * Picks the branch in invoke(). Values 0 to 28 have their own cases, and any other value
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen action. Its runtime type must be the one the chosen branch casts to.
     */
    public final Object target;

    /**
     * Always selects kind 10, which casts target back to ViewGroup. The adapter argument is not
     * stored.
     */
    public ResultView(ItemsAdapter adapter, ViewGroup target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * General form: the caller must pair kind with a target of the matching type, for example kind
     * 19 with a Runnable or kind 20 with a Callable.
     */
    public ResultView(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays 0 unless the kind 3 branch finds a graph id in the fragment's arguments bundle.
        int graphIdArgument = 0;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Builds a new connection from the manager's context on every call, so repeated
                // invokes never share one instance.
                Context context = ((SAManager) obj).context;
                return new SaServiceConnection(context);
            case 1:
                C_2.h((A_2) obj);
                return unit;
            case 2:
                SearchNearbyUwbFinderView searchNearbyUwbFinderView = (SearchNearbyUwbFinderView) obj;
                searchNearbyUwbFinderView.viewType = ViewState.Direction;
                searchNearbyUwbFinderView.animationHelper.update();
                return unit;
            case 3:
                // Builds a navigation controller for this host fragment in a fixed order. It
                // attaches to the fragment's lifecycle and view model store, registers two
                // navigators, restores any saved controller state, registers savers, and sets the
                // graph last.
                final NavHostFragment navHostFragment = (NavHostFragment) obj;
                Context hostContext = navHostFragment.o();
                // The fragment's context is null before attachment, so calling this branch too
                // early fails at once with this message.
                if (hostContext == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                D0.A_2 navController = new D0.A_2(hostContext);
                G0.h_2 controllerImpl = navController.b;
                final F0.e_2 onPopBackStackChangedListener = controllerImpl.q;
                final O_2 fragmentNavigatorProvider = controllerImpl.r;
                // Removes the listener from the previous owner's lifecycle before adding it to
                // this fragment, so the listener stays registered with one owner only.
                if (!navHostFragment.equals(controllerImpl.m)) {
                    androidx.lifecycle.A_2 previousOwner = controllerImpl.m;
                    androidx.lifecycle.t_2 lifecycle;
                    if (previousOwner != null && (lifecycle = previousOwner.getLifecycle()) != null) {
                        lifecycle.b(onPopBackStackChangedListener);
                    }
                    controllerImpl.m = navHostFragment;
                    navHostFragment.h0_2.a(onPopBackStackChangedListener);
                }
                k0_2 viewModelStore = navHostFragment.e();
                // A different view model store is accepted only while controllerImpl.f is empty.
                // Once that collection has entries, the exception below is thrown.
                if (!Intrinsics.areEqual(controllerImpl.n, J_2.s(viewModelStore))) {
                    if (!(true ^ controllerImpl.f.isEmpty())) {
                        controllerImpl.n = J_2.s(viewModelStore);
                    } else {
                        throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                    }
                }
                O_2 navigatorProvider = fragmentNavigatorProvider;
                Context requiredContext = navHostFragment.a0();
                a0_2 childFragmentManager = navHostFragment.n();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The first navigator gets only the context and the child fragment manager. The
                // second one below also needs a container id.
                navigatorProvider.a(new F0.d_2(requiredContext, childFragmentManager));
                O_2 fragmentNavigatorProvider2 = fragmentNavigatorProvider;
                Context requiredContext2 = navHostFragment.a0();
                a0_2 childFragmentManager2 = navHostFragment.n();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                // 0 and -1 are treated as unset. For example, a fragment whose C is 0 gets
                // R.id.nav_host_fragment_container instead.
                int containerId = navHostFragment.C;
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container;
                }
                fragmentNavigatorProvider2.a(new F0.h_2(requiredContext2, childFragmentManager2, containerId));
                // Null when nothing was saved under this key, for example on a first creation;
                // then every restore step below is skipped.
                Bundle savedStateRegistry = ((C1.e_2) navHostFragment.l0.c).o("android-support-nav:fragment:navControllerState");
                if (savedStateRegistry != null) {
                    // Set before nested bundles are read, so parcelable entries are unmarshalled
                    // with the app's class loader.
                    savedStateRegistry.setClassLoader(hostContext.getClassLoader());
                    LinkedHashMap stateMap = controllerImpl.l;
                    Bundle navigatorState = null;
                    // An absent key leaves navigatorState null. A key that is present but holds
                    // null leads to F_2.x and then throw null, so this branch never goes on with
                    // it.
                    if (savedStateRegistry.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = savedStateRegistry.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            F_2.x("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    }
                    controllerImpl.d = navigatorState;
                    // Saved back-stack entries come back as a list of bundles and are copied into
                    // an array. An absent key gives null.
                    controllerImpl.e = savedStateRegistry.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) w4.b_2.C(savedStateRegistry, "android-support-nav:controller:backStack").toArray(new Bundle[0]) : null;
                    // Cleared before refilling, so entries from any earlier restore do not mix
                    // with the saved ones.
                    stateMap.clear();
                    // Both keys must be present. The two collections are read as parallel lists:
                    // the destination id at position i pairs with the string id at position i.
                    if (savedStateRegistry.containsKey("android-support-nav:controller:backStackDestIds") && savedStateRegistry.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = savedStateRegistry.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            F_2.x("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        ArrayList<String> stringArrayList = savedStateRegistry.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            F_2.x("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int index = 0;
                        for (int destId : intArray) {
                            int next = index + 1;
                            // An empty string id is stored as null. For example, dest ids [5, 7]
                            // with ids ["a", ""] give 5 to "a" and 7 to null. The string list must
                            // be at least as long as the int array, or get(index) throws.
                            controllerImpl.k.put(Integer.valueOf(destId), !Intrinsics.areEqual(stringArrayList.get(index), "") ? stringArrayList.get(index) : null);
                            index = next;
                        }
                    }
                    if (savedStateRegistry.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stringArrayList2 = savedStateRegistry.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 == null) {
                            F_2.x("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        // Each listed id has its entries under the prefix plus the id. An id with
                        // no such key is skipped rather than stored as an empty deque.
                        for (String id2 : stringArrayList2) {
                            String stateKey = "android-support-nav:controller:backStackStates:" + id2;
                            Intrinsics.checkNotNullParameter(stateKey, "key");
                            if (savedStateRegistry.containsKey(stateKey)) {
                                List<Bundle> entryStates = w4.b_2.C(savedStateRegistry, "android-support-nav:controller:backStackStates:" + id2);
                                // Sized to the saved count. Each bundle is wrapped and appended in
                                // saved order, so the deque keeps the original entry order.
                                ArrayDeque entries = new ArrayDeque(entryStates.size());
                                for (Bundle entryState : entryStates) {
                                    entries.addLast(new D0.l_2(entryState));
                                }
                                stateMap.put(id2, entries);
                            }
                        }
                    }
                    boolean deepLinkHandled = savedStateRegistry.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    // Reading with default false and then with default true separates a stored
                    // value from an absent key. Stored true gives true, stored false gives false,
                    // and an absent key gives null, which the next step turns into false.
                    Boolean handled = !deepLinkHandled ? savedStateRegistry.getBoolean("android-support-nav:controller:deepLinkHandled", true) ? null : deepLinkHandled : deepLinkHandled;
                    navController.e = handled != null ? handled.booleanValue() : false;
                }
                ((C1.e_2) navHostFragment.l0.c).x("android-support-nav:fragment:navControllerState", new F0.k_2(navController, 0));
                // A graph id restored from saved state replaces w0 and takes precedence over the
                // one in the fragment's arguments.
                Bundle graphState = ((C1.e_2) navHostFragment.l0.c).o("android-support-nav:fragment:graphId");
                if (graphState != null) {
                    navHostFragment.w0 = graphState.getInt("android-support-nav:fragment:graphId");
                }
                ((C1.e_2) navHostFragment.l0.c).x("android-support-nav:fragment:graphId", new F0.k_2(navHostFragment, 1));
                int graphId = navHostFragment.w0;
                Lazy navInflater = navController.h;
                // A non-zero w0 inflates that graph with no start arguments. Otherwise the
                // arguments bundle is tried; if it also yields 0, no graph is set and the
                // controller is returned without one.
                if (graphId != 0) {
                    controllerImpl.p(((B_2) navInflater.getValue()).b(graphId), null);
                } else {
                    Bundle bundle = navHostFragment.f_2;
                    if (bundle != null) {
                        graphIdArgument = bundle.getInt("android-support-nav:fragment:graphId");
                    }
                    // Start-destination arguments are read only here, so they apply only to a
                    // graph id that comes from the arguments.
                    Bundle bundle2 = bundle != null ? bundle.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (graphIdArgument != 0) {
                        controllerImpl.p(((B_2) navInflater.getValue()).b(graphIdArgument), bundle2);
                    }
                }
                return navController;
            case 4:
                // Handles the timeout path for a current-location request: it logs, removes the
                // registered location callback from the client, and empties the fetcher's list.
                LocationFetcher locationFetcher = (LocationFetcher) obj;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logError("CurrentLocationForItem", "invoke", "timeout error.");
                n3.a locationClient = (n3.a) locationFetcher.geocoder;
                LocationResultCallback locationResultCallback = (LocationResultCallback) locationFetcher.callback;
                locationClient.getClass();
                String simpleName = r3.a.class.getSimpleName();
                // The callback must be non-null and its type name non-empty before the removal
                // request is wrapped and sent.
                V2.s_2.i(locationResultCallback, "Listener must not be null");
                V2.s_2.f(simpleName, "Listener type must not be empty");
                locationClient.b(new T2.g_2(locationResultCallback, simpleName), 2418).e(B3.n_2.b, gb.a.d);
                ReentrantLock reentrantLock = (ReentrantLock) locationFetcher.kind;
                // The list is emptied only while the fetcher's lock is held.
                reentrantLock.lock();
                ((ArrayList) locationFetcher.version).clear();
                reentrantLock.unlock();
                return unit;
            case 5:
                // Builds a geocoder API client. The base URL comes from the loaded domain URL, the
                // JSON converter from the shared serializer, and the HTTP client from a builder
                // seeded with the source's client.
                LocationSource locationSource = (LocationSource) obj;
                String domainUrl = DomainUrlLoader.loadDomainUrl(locationSource.context);
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logDebug("FindKakaoApiService", "FindKakaoApi.retrofit.create", domainUrl);
                SyncHolder syncHolder = new SyncHolder(3);
                ee.s_2 json = SerializerHolder.lazySerializer;
                Ld.k_2 mediaTypeCompanion = he.r_2.d;
                e5.a converterFactory = Fb.b_2.g(json, Ya.b_2.t("application/json"));
                ((ArrayList) syncHolder.cache).add(converterFactory);
                syncHolder.setBaseUrl$app_release(domainUrl);
                he.u_2 clientBuilder = new he.u_2();
                clientBuilder.a(locationSource.client);
                syncHolder.okHttpClient = new he.v_2(clientBuilder);
                return (GeocoderApi) syncHolder.buildRetrofit().b(GeocoderApi.class);
            case 6:
                // Returns whatever device is selected when invoke runs, not when this object was
                // built.
                return ((DeviceListAdapter2) obj).selectedDevice;
            case 7:
                String uriPattern = (String) obj;
                // Rejects a null pattern before it is passed on with no other parts.
                Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                return new D0.u_2(uriPattern, null, null);
            case 8:
                TabSelectAction tabSelectAction = (TabSelectAction) obj;
                Logger2 logger23 = Logger2.INSTANCE;
                Logger2.logInfo("ItemListViewModel", "decryptLocation", "Failed to decrypt location");
                // Logs the decryption failure first, then runs the stored tab action.
                tabSelectAction.invoke();
                return unit;
            case 9:
                LocationHistoryMapViewModel locationHistoryMapViewModel = (LocationHistoryMapViewModel) obj;
                Logger2 logger24 = Logger2.INSTANCE;
                Logger2.logDebug("LocationHistoryMapViewModel", "addMapEvents", "onCameraMoved");
                // Sets the loading flag each time the camera moves, with no check of its current
                // value.
                locationHistoryMapViewModel.loading = true;
                return unit;
            case 10:
                ViewGroup viewGroup = (ViewGroup) obj;
                Logger2 logger25 = Logger2.INSTANCE;
                Logger2.logError("SyvoTorListAdapter", "addIcon", "Failed to load image from url.");
                // On an image-load failure, a placeholder icon is placed in the given group
                // instead.
                ItemsAdapter.addPlaceholderIcon(viewGroup);
                return unit;
            case 11:
                // Returns the target unchanged, so this kind acts as a constant supplier.
                return obj;
            case 12:
                ShareLinkCreationFragment shareLinkCreationFragment = (ShareLinkCreationFragment) obj;
                DeviceFactory deviceFactory = shareLinkCreationFragment.shareLinkCreationViewModelFactory;
                // Both fields must be set before invoke. A missing factory or device id raises
                // Kotlin's uninitialized-property exception naming that field.
                if (deviceFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareLinkCreationViewModelFactory");
                    throw null;
                }
                String deviceId = shareLinkCreationFragment.deviceId;
                if (deviceId != null) {
                    // Passes 1 as the first argument, while the detail screen below passes 2 with
                    // its own factory.
                    return new ItemsDetailViewModelFactory(1, deviceFactory, deviceId);
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            case 13:
                ShareLinkDetailFragment shareLinkDetailFragment = (ShareLinkDetailFragment) obj;
                SessionFactory sessionFactory = shareLinkDetailFragment.shareLinkDetailViewModelFactory;
                if (sessionFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareLinkDetailViewModelFactory");
                    throw null;
                }
                String deviceId2 = shareLinkDetailFragment.deviceId;
                if (deviceId2 != null) {
                    return new ItemsDetailViewModelFactory(2, sessionFactory, deviceId2);
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            case 14:
                be.h_2 unauthorizedAction = (be.h_2) obj;
                Logger2 logger26 = Logger2.INSTANCE;
                Logger2.logError("PkiScspManager", "unauthorized", ">> HIT <<");
                unauthorizedAction.a();
                return unit;
            case 15:
                Bundle shareArguments = ((ShareLocationFragment) obj).Z();
                // True only when dialogType equals "receiveShare". A missing key reads as an empty
                // string and gives false.
                return Boolean.valueOf(Intrinsics.areEqual(shareArguments.getString("dialogType", "").toString(), "receiveShare"));
            case 16:
                return ((SetItemLbaOnOffUseCase) obj).findClientProvider.getFindClient().b().a;
            case 17:
                StateHolder stateHolder = (StateHolder) obj;
                // Works like the geocoder branch but with a fixed https base URL, the places
                // serializer, and the converter added after the HTTP client.
                String placesUrl = "https://".concat("places.example");
                SyncHolder syncHolder2 = new SyncHolder(3);
                syncHolder2.setBaseUrl$app_release(placesUrl);
                he.u_2 clientBuilder2 = new he.u_2();
                clientBuilder2.a(stateHolder.source);
                syncHolder2.okHttpClient = new he.v_2(clientBuilder2);
                ee.s_2 placesApiJson = SharedHolder.shared;
                Ld.k_2 mediaTypeCompanion2 = he.r_2.d;
                e5.a converterFactory2 = Fb.b_2.g(placesApiJson, Ya.b_2.t("application/json"));
                ((ArrayList) syncHolder2.cache).add(converterFactory2);
                return (PlacesApi) syncHolder2.buildRetrofit().b(PlacesApi.class);
            case 18:
                return ((FindClientProvider) obj).getFindClient().a().b;
            case 19:
                ((Runnable) obj).run();
                return unit;
            case 20:
                try {
                    // Returns the callable's result. Any exception it throws is rethrown unchanged
                    // through sneakyThrow, not wrapped.
                    return ((Callable) obj).call();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            case 21:
                Ga.a statement = (Ga.a) obj;
                String sql = statement.e();
                // Compiles the statement's SQL text against the database object held in its b
                // field.
                return ((H_2) statement.b).compileStatement(sql);
            case 22:
                OfflineFindingAgreementFragment offlineFindingAgreementFragment = (OfflineFindingAgreementFragment) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Lower-cased with Locale.ROOT, so the page path does not depend on the device's
                // default locale; a Turkish locale, for example, would otherwise turn "I" into a
                // dotless i.
                String countryCode = ((SAManager) offlineFindingAgreementFragment.getViewModel().manager).getCountry().code.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(countryCode, "toLowerCase(...)");
                intent.setData(Uri.parse("https://legal.example/contents/legal/" + countryCode + "/improved_location.html"));
                // Opened with a VIEW intent started from the fragment's Y() result.
                offlineFindingAgreementFragment.Y().startActivity(intent);
                return unit;
            case 23:
                // Passes the SQLite in-memory database name ":memory:" to the target's v method.
                return ((C1.e_2) obj).v(":memory:");
            case 24:
                Y0.p_2 openRequest = (Y0.p_2) obj;
                // Passes the request's b value to v on its a field and returns the result.
                return openRequest.a.v(openRequest.b);
            case 25:
                final Zd.d_2 polymorphicSerializer = (Zd.d_2) obj;
                // The descriptor is named kotlinx.serialization.Polymorphic and has no type
                // parameters. Its element setup is delegated to a DispatchLambda built over this
                // serializer.
                be.i descriptor = i3.e_2.c("kotlinx.serialization.Polymorphic", be.c_2.n, new be.g_2[0], new DispatchLambda(polymorphicSerializer, 29));
                Bc.c_2 baseClass = polymorphicSerializer.a_2;
                Intrinsics.checkNotNullParameter(baseClass, "context");
                return new be.b_2(descriptor, baseClass);
            case 26:
                // Uses only the first list element, so an empty list throws
                // IndexOutOfBoundsException.
                return ((Bc.v_2) ((ArrayList) obj).get(0)).c();
            case 27:
                ((androidx.lifecycle.g_2) obj).m = null;
                return unit;
            case 28:
                return androidx.lifecycle.a0_2.h((androidx.lifecycle.l0_2) obj);
            default:
                // Every kind not matched above ends here. The target is used through
                // getLifecycle(), and a new observer built around it is added to that lifecycle.
                androidx.lifecycle.A_2 owner = (b1.d_2) obj;
                owner.getLifecycle().a(new b1.a(owner, 0));
                return unit;
        }
    }

    // Rethrows a checked exception unchanged, since invoke() cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so any Throwable, checked or not, leaves
        // unchanged. The declared RuntimeException return type only lets callers write throw at
        // the call site.
        throw (T) thrown;
    }
}

/*
 * Packs thirty small computations into one callable: invoke switches on the case index fixed at
 * construction, and the real types of target and param differ from case to case. Fifteen cases try
 * a value from a lazily held owner and fall back to the target fragment. The rest resolve type and
 * member descriptors, build built-in package fragments, run a sync cleanup after a database
 * transaction, or render an annotation as text. The three fields are final, so each call with a
 * given index works on the same two objects again.
 */
package app.devicedetail;

import androidx.lifecycle.h0;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.n_2;
import androidx.work.impl.WorkDatabase;

import com.samsung.android.app.find.ui.notices.NoticeFragment;

import aliases.TypeAliasDescriptor;
import annotations.Annotations;
import arrays.StateArrays;
import base.LazyThreadSafetyMode;
import base.LazyValue;
import base.Unit;
import builtins.BaseBuiltIns;
import types.captured.CapturedTypeConstructor;
import captured.TypeRefiner;
import app.common.util.CollectionUtils;
import app.common.util.CollectionUtils2;
import app.common.util.EmptyList;
import app.common.util.ListUtils;
import app.common.util.SetsKt;
import app.connection.ConnectionManager;
import app.consent.ShareLocationFragment;
import containers.TypeParameterContainer;
import app.find.coroutine2.StateQueryAction;
import declarations.AnnotatedDescriptor;
import declarations.CallableMemberDescriptor;
import declarations.DeclarationDescriptor;
import declarations.PackageViewFactory;
import declarations.ReflectionRegistry;
import declarations.SourceElement;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationDescriptorWithSource;
import descriptors.Descriptor;
import descriptors.ModuleDescriptorImpl;
import descriptors.PackageFragmentImpl;
import descriptors.ReceiverDescriptor;
import descriptors.TypeAliasConstructor;
import errors.IllegalEnumValue;
import functions.CameraChangeListener;
import functions.CameraIdleListener;
import app.find.items.ItemRingDialogFragment;
import app.milebex.viewer.MileBexGuideFragment;
import app.milebex.viewer.MileBexSetFragment;
import app.milebex.viewer.MileBexViewerFragment;
import syvotor.SyvoTorFragment;
import javatypes.ReflectJavaType;
import lazy.LazyUtils;
import app.locationhistory.LocationHistoryIntroFragment;
import app.devices.manage.ManageDataFragment;
import app.devices.manage.ManagePeopleFragment;
import app.devices.manage.ReorderDeviceFragment;
import app.devices.manage.ReorderItemFragment;
import meta.Annotated;
import moduledescriptors.BuiltInsLoader;
import moduledescriptors.BuiltInsModule;
import moduledescriptors.ModuleDescriptorProvider;
import moduledescriptors.PackageFragmentFactory;
import naming.Name;
import ui.notifications.NotificationsListFragment;
import app.notifytime.NotifyTimeDialogFragment;
import app.preferences.PagerHolder;
import projection.Variance;
import projection.VarianceProjection;
import reflectimpl.JvmSignatures;
import reflectimpl.LazyArgumentFactory;
import reflectimpl.MemberRef;
import reflectimpl.MemberRenderers;
import reflectimpl.MemberScope;
import reflectimpl.TypeHolder;
import reflectimpl.UnresolvedMemberException;
import renderers.MapRenderer;
import resolution.LazyResolveContext;
import resolution.TypeSupplier;
import resolve.FqNameHolder;
import app.reflect2.GattWriteCallback;
import app.reflect2.Intrinsics;
import storage.MemoizedStorage;
import storage.StorageManager;
import app.sync2.SyncScheduler;
import sync.SyncUtils;
import tagdb.ObservableHolder;
import app.task.DispatchRunnable;
import typeparams.TypeParameterDescriptorImpl;
import types.KotlinType;
import types.Resolvable;
import types.SimpleType;
import types.TypeProjection;
import types.TypeProvider;
import types.TypeSubstitutor;
import wrappers.ParameterWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as a zero-argument function object; the case index alone decides which branch of invoke
 * runs, so a new case needs a new index paired with the casts it expects of target and param.
 */
public final class CaseFunction extends GattWriteCallback implements CameraIdleListener {
    /**
     * Values 0 to 28 pick an explicit case; every other value, negatives included, reaches the
     * default branch.
     */
    public final int $caseIndex;
    /**
     * Cast to a fragment, descriptor, scheduler, class or holder depending on the index; a
     * mismatched pair fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * In the fragment cases this is the LazyValue whose value is tried first; elsewhere it is a
     * storage manager, name, map, id or annotations.
     */
    public final Object param;

    /**
     * Stores the inputs unchecked, so any mismatch between index and argument types shows up only
     * at invoke time.
     */
    public CaseFunction(int caseIndex, Object target, Object param) {
        super(0);
        this.$caseIndex = caseIndex;
        this.target = target;
        this.param = param;
    }

    @Override
    public final Object invoke() {
        // Holds the fallback result for the fragment cases, which break out of the switch and
        // return it at the end; all other cases return directly.
        h0 viewModelStore;
        switch (this.$caseIndex) {
            case 0: {
                // Reading the lazy value may compute it on first use; only an n_2 whose b() gives
                // non-null short-circuits, so a null value, another type or a null b() result all
                // reach the target's b().
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                // Fallback taken from the fragment's own b(), returned after the switch.
                viewModelStore = ((CardListDialogFragment) this.target).b();
                break;
            }
            case 1:
                // Calls the provider's stored supplier on every invoke and casts its result; this
                // case keeps no cached copy.
                return (KotlinType) ((CameraIdleListener) ((TypeProvider) this.param).supplier).invoke();
            case 2: {
                Iterable list = (List) ((LazyValue) ((CapturedTypeConstructor) this.target).lazySupertypes).getValue();
                // A null supertype list becomes the shared empty list, so the case then returns an
                // empty ArrayList instead of failing.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                TypeRefiner config = (TypeRefiner) this.param;
                // The source size only sets the initial capacity; each supertype is resolved with
                // the param as TypeRefiner and kept in its original order, so two supertypes give
                // a two-element list.
                ArrayList destination = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
                for (Resolvable resolvable : (Iterable<Resolvable>) list) {
                    destination.add(resolvable.resolve(config));
                }
                return destination;
            }
            case 3: {
                SyncScheduler scheduler = (SyncScheduler) this.target;
                ConnectionManager workDatabase = scheduler.database;
                Intrinsics.checkNotNullExpressionValue(workDatabase, "workManagerImpl.workDatabase");
                // The id from param goes to the runnable together with the scheduler.
                UUID id = (UUID) this.param;
                // The cleanup below is called only after runInTransaction has returned, which
                // keeps the two steps in that order.
                workDatabase.runInTransaction(new DispatchRunnable(8, scheduler, id));
                SyncUtils.cleanUp(scheduler.configuration, scheduler.database, scheduler.executor);
                // The case has no result beyond its side effects, so the Unit singleton is
                // returned.
                return Unit.INSTANCE;
            }
            case 4:
                // Passes the param, a WorkDatabase, straight to the target action and returns its
                // result unchanged.
                return ((StateQueryAction) this.target).invoke((WorkDatabase) this.param);
            case 5: {
                MemberRef memberRef = (MemberRef) this.target;
                MemberScope scope = memberRef.scope;
                String name = (String) this.param;
                String jvmSignature = memberRef.signature;
                // The name "<init>" selects the scope's constructors; any other name is treated as
                // an identifier and looks up functions by it.
                Iterable members = name.equals("<init>")
                        ? ListUtils.toList(scope.getConstructorDescriptors())
                        : scope.getFunctions(Name.identifier(name));
                ArrayList matching = new ArrayList<>();
                for (Object member : members) {
                    // A member matches only when its computed JVM signature string equals the one
                    // stored in the reference, which tells overloads apart: for name foo with
                    // candidates foo(I)V and foo(J)V and stored signature foo(J)V, only the second
                    // is kept.
                    if (Intrinsics.areEqual(JvmSignatures.computeJvmSignature((CallableMemberDescriptor) member).asString(), jvmSignature)) {
                        matching.add(member);
                    }
                }
                // Zero matches and several matches are both errors; the lookup has to identify
                // exactly one member.
                if (matching.size() != 1) {
                    // Lists every candidate found under the name, matched or not, one per line;
                    // when that text is empty the message says no members were found instead.
                    String rendered = ListUtils.joinToString(members, "\n", null, null, MemberRenderers.RENDERER, 30);
                    String message = org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("Function '", name,
                            "' (JVM signature: ", jvmSignature, ") not resolved in ").append(scope).append(':')
                            .append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered)).toString();
                    throw new UnresolvedMemberException(message);
                }
                // The size check above leaves exactly one match, which single returns.
                return (CallableMemberDescriptor) ListUtils.single(matching);
            }
            case 6: {
                TypeHolder holder = (TypeHolder) this.target;
                List arguments = holder.descriptor.getParameters();
                Object parameters;
                // A descriptor without parameters yields the shared empty list and never creates
                // the lazy arguments.
                if (arguments.isEmpty()) {
                    parameters = EmptyList.INSTANCE;
                } else {
                    // One lazy value is shared by every wrapper built below rather than created
                    // per argument.
                    LazyValue lazyArguments = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyArgumentFactory(holder, 0));
                    CameraIdleListener computeJavaType = (CameraIdleListener) this.param;
                    ArrayList destination = new ArrayList<>(CollectionUtils2.sizeOrDefault(arguments, 10));
                    Iterator iterator = arguments.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        ParameterWrapper wrapper = null;
                        // Guards the running index against int overflow: past Integer.MAX_VALUE
                        // elements it turns negative and the loop ends by throwing.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection projection = (TypeProjection) item;
                        VarianceProjection varianceProjection;
                        // Star projections carry no type, so they map to the shared STAR value and
                        // get no wrapper.
                        if (projection.isStarProjection()) {
                            varianceProjection = VarianceProjection.STAR;
                        } else {
                            KotlinType type = projection.getType();
                            // A wrapper linking the argument to the holder, its position and the
                            // shared lazy arguments is made only when the param is non-null;
                            // otherwise the new TypeHolder gets null.
                            if (computeJavaType != null) {
                                wrapper = new ParameterWrapper(holder, index, lazyArguments);
                            }
                            TypeHolder argumentType = new TypeHolder(type, wrapper);
                            // The projection kind's ordinal picks the variance: 0 invariant, 1 in,
                            // 2 out, and any other value throws IllegalEnumValue; for example [*,
                            // out T] becomes [STAR, OUT over T].
                            int kind = StateArrays.ordinalOf(projection.getProjectionKind());
                            if (kind == 0) {
                                varianceProjection = new VarianceProjection(Variance.INVARIANT, argumentType);
                            } else if (kind == 1) {
                                varianceProjection = new VarianceProjection(Variance.IN, argumentType);
                            } else if (kind == 2) {
                                varianceProjection = new VarianceProjection(Variance.OUT, argumentType);
                            } else {
                                throw new IllegalEnumValue(0);
                            }
                        }
                        destination.add(varianceProjection);
                        index = nextIndex;
                    }
                    parameters = destination;
                }
                return parameters;
            }
            case 7: {
                Class annotationClass = (Class) this.target;
                Map values = (Map) this.param;
                // Renders an annotation as text: '@', the class's canonical name, then the map's
                // entries formatted by the entry renderer and joined with ", " inside parentheses.
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(annotationClass.getCanonicalName());
                ListUtils.joinTo(values.entrySet(), sb, ", ", "(", ")", MapRenderer.ENTRY_RENDERER, 48);
                String result = sb.toString();
                Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
            case 8: {
                // Same fallback pattern as case 0, with ItemRingDialogFragment supplying the
                // fallback.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ItemRingDialogFragment) this.target).b();
                break;
            }
            case 9: {
                // Same pattern again; LocationHistoryIntroFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((LocationHistoryIntroFragment) this.target).b();
                break;
            }
            case 10: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((MileBexGuideFragment) this.target).b();
                break;
            }
            case 11: {
                // Same pattern; MileBexSetFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((MileBexSetFragment) this.target).b();
                break;
            }
            case 12: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((MileBexViewerFragment) this.target).b();
                break;
            }
            case 13: {
                // Same pattern; SyvoTorFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((SyvoTorFragment) this.target).b();
                break;
            }
            case 14: {
                ModuleDescriptorProvider provider = (ModuleDescriptorProvider) this.target;
                CameraChangeListener factory = provider.factory;
                ModuleDescriptorImpl moduleDescriptor = provider.moduleDescriptor;
                // The factory is applied to the provider's module to get the declaration that will
                // contain the new fragment.
                DeclarationDescriptor descriptor = (DeclarationDescriptor) factory.invoke(moduleDescriptor);
                Name className = ModuleDescriptorProvider.NAME;
                // The supertype list passed to the constructor comes from the module's Any type.
                List supertypes = com.bumptech.glide.d_2.T(moduleDescriptor.builtIns.getAnyType());
                StorageManager storageManager = (StorageManager) this.param;
                PackageFragmentImpl packageFragmentImpl = new PackageFragmentImpl(descriptor, className, 4, 2, supertypes, storageManager);
                // Initialize is called right after construction and before returning, with a
                // factory bound to the same storage and fragment, an empty set and null.
                packageFragmentImpl.initialize(new PackageFragmentFactory(storageManager, packageFragmentImpl), SetsKt.EMPTY_SET, null);
                return packageFragmentImpl;
            }
            case 15: {
                BaseBuiltIns builtIns = (BuiltInsLoader) this.target;
                ModuleDescriptorImpl builtInsModule = builtIns.getBuiltInsModule();
                // Wraps the loader's built-ins module with the param storage and a ValueSupplier
                // over the loader.
                return new BuiltInsModule(builtInsModule, (StorageManager) this.param, new ValueSupplier(builtIns, 27));
            }
            case 16: {
                BuiltInsModule module = (BuiltInsModule) this.target;
                // Creates a package view for the built-ins package name over the holder's module
                // and returns the package it exposes.
                return PackageViewFactory.create(module.getHolder().module, ModuleDescriptorProvider.BUILT_INS_FQ_NAME,
                        new PagerHolder((StorageManager) this.param, module.getHolder().module)).getPackage();
            }
            case 17: {
                TypeParameterDescriptorImpl parameterDescriptor = (TypeParameterDescriptorImpl) this.target;
                ReflectionRegistry delegate = (ReflectionRegistry) this.param;
                ObservableHolder parentContext = parameterDescriptor.observable;
                LazyResolveContext components = (LazyResolveContext) parentContext.context;
                // Copies every component of the parent context into a fresh LazyResolveContext
                // field by field, so the child holds its own context object; a field added to
                // LazyResolveContext has to be added here as well.
                LazyResolveContext copiedComponents = new LazyResolveContext(components.storage, components.finder,
                        components.classLookup, components.deserializer, components.signatureResolver,
                        components.protoContainer, components.cacheResolver, components.errorReporter,
                        components.protoTable, components.elementFactory, components.scopeRegistry,
                        components.scopeOwner, components.sourceElements, components.module, components.contracts,
                        components.annotationsProvider, components.serializers, components.signatureEnhancer,
                        components.settings, components.typeChecker, components.enhancementState,
                        components.extraScopes);
                // The child holder reuses the parent's provider and lazy value as they are; only
                // the context is new.
                ObservableHolder childContext = new ObservableHolder(copiedComponents, (TypeSupplier) parentContext.provider,
                        (LazyValue) parentContext.lazyValue);
                DeclarationDescriptor containingDeclaration = parameterDescriptor.getContainingDeclaration();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
                TypeParameterContainer typeParameterOwner = parameterDescriptor.typeParameterContainer;
                // The new descriptor keeps the original containing declaration and type parameter
                // container but takes the param as its delegate.
                return new TypeParameterDescriptorImpl(childContext, containingDeclaration, typeParameterOwner, delegate);
            }
            case 18: {
                TypeAliasConstructor aliasConstructor = (TypeAliasConstructor) this.target;
                MemoizedStorage storageManager = aliasConstructor.storage;
                TypeAliasDescriptor typeAlias = aliasConstructor.typeAliasDescriptor;
                ConstructorDescriptor underlyingConstructor = (ConstructorDescriptor) this.param;
                Annotations aliasAnnotations = ((Annotated) underlyingConstructor).getAnnotations();
                Descriptor underlyingDescriptor = (Descriptor) underlyingConstructor;
                int kind = underlyingDescriptor.getKind();
                TypeAliasDescriptor typeAliasDescriptor = aliasConstructor.typeAliasDescriptor;
                SourceElement source = ((DeclarationDescriptorWithSource) typeAliasDescriptor).getSource();
                // The new alias constructor gets the underlying constructor's annotations and
                // kind, the current alias constructor, and the type alias's source.
                Descriptor result = new TypeAliasConstructor(storageManager, typeAlias, underlyingConstructor,
                        aliasConstructor, aliasAnnotations, kind, source);
                ReflectionRegistry classDescriptor = typeAliasDescriptor.getClassDescriptor();
                ReceiverDescriptor substitutedDispatchReceiver = null;
                TypeSubstitutor substitutor;
                // Without a class descriptor no substitutor is made, and the case returns null.
                if (classDescriptor == null) {
                    substitutor = null;
                } else {
                    substitutor = TypeSubstitutor.create(typeAliasDescriptor.getExpandedType());
                }
                // A null substitutor from either branch above makes the whole case return null
                // rather than an uninitialized constructor.
                if (substitutor == null) {
                    result = null;
                } else {
                    // The dispatch receiver is optional and substituted only when present; context
                    // receivers are each substituted in order.
                    ReceiverDescriptor dispatchReceiver = underlyingDescriptor.dispatchReceiver;
                    if (dispatchReceiver != null) {
                        substitutedDispatchReceiver = dispatchReceiver.substitute(substitutor);
                    }
                    Iterable contextReceivers = underlyingDescriptor.getContextReceivers();
                    ArrayList substitutedReceivers = new ArrayList<>(CollectionUtils2.sizeOrDefault(contextReceivers, 10));
                    for (ReceiverDescriptor receiver : (Iterable<ReceiverDescriptor>) contextReceivers) {
                        substitutedReceivers.add(receiver.substitute(substitutor));
                    }
                    List typeParameters = typeAliasDescriptor.getDeclaredTypeParameters();
                    List valueParameters = aliasConstructor.getValueParameters();
                    KotlinType returnType = aliasConstructor.returnType;
                    // Type parameters come from the alias, value parameters and return type from
                    // the current alias constructor, and visibility from the alias.
                    result.initialize(null, substitutedDispatchReceiver, substitutedReceivers, typeParameters,
                            valueParameters, returnType, 1, typeAliasDescriptor.visibility);
                }
                return result;
            }
            case 19: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ShareLocationFragment) this.target).b();
                break;
            }
            case 20: {
                // Same pattern; ManageDataFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ManageDataFragment) this.target).b();
                break;
            }
            case 21: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ManagePeopleFragment) this.target).b();
                break;
            }
            case 22: {
                // Same pattern; ReorderDeviceFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ReorderDeviceFragment) this.target).b();
                break;
            }
            case 23: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((ReorderItemFragment) this.target).b();
                break;
            }
            case 24: {
                // Same pattern; NoticeFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((NoticeFragment) this.target).b();
                break;
            }
            case 25: {
                // Looks up the classifier with the param's qualified name in the context module's
                // built-ins and returns its default type.
                SimpleType simpleType = ((LazyResolveContext) ((ObservableHolder) this.target).context).module
                        .getBuiltIns().findClassifier(((FqNameHolder) this.param).fqName).getDefaultType();
                Intrinsics.checkNotNullExpressionValue(simpleType, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return simpleType;
            }
            case 26: {
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((NotificationsListFragment) this.target).b();
                break;
            }
            case 27: {
                // Same pattern; NotifyTimeDialogFragment is the fallback source.
                l0_2 value = (l0_2) ((LazyValue) this.param).getValue();
                n_2 obj = value instanceof n_2 ? (n_2) value : null;
                if (obj != null && (viewModelStore = obj.b()) != null) {
                    return viewModelStore;
                }
                viewModelStore = ((NotifyTimeDialogFragment) this.target).b();
                break;
            }
            case 28: {
                ObservableHolder receiver = (ObservableHolder) this.target;
                // This case and the default resolve the receiver's lazy type with extra
                // annotations; here the annotations are read from the param descriptor.
                Annotations annotations = ((AnnotatedDescriptor) this.param).getAnnotations();
                Intrinsics.checkNotNullParameter(receiver, "<this>");
                Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                return ((LazyResolveContext) receiver.context).annotationsProvider
                        .resolve((ReflectJavaType) ((LazyValue) receiver.lazyType).getValue(), annotations);
            }
            // Reached by any index outside 0 to 28; here the param must already be an Annotations.
            default: {
                ObservableHolder receiver = (ObservableHolder) this.target;
                Annotations annotations = (Annotations) this.param;
                Intrinsics.checkNotNullParameter(receiver, "<this>");
                Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                return ((LazyResolveContext) receiver.context).annotationsProvider
                        .resolve((ReflectJavaType) ((LazyValue) receiver.lazyType).getValue(), annotations);
            }
        }
        // Only the fragment cases arrive here, carrying the fallback from the target's b().
        return viewModelStore;
    }
}

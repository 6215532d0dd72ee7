/*
 * One callable serves several lazy computations and picks its work by kind. Kind 0 returns the
 * stored fragment, kind 1 runs a nested collector, kind 2 gathers the function and property names
 * of a deserialized class, kind 3 joins a member scope's name sets, and any other kind lists the
 * names found for a package. Each branch casts target to the type it expects, so target and kind
 * must be set together; a mismatch throws ClassCastException.
 */
package app.find.lba;

import androidx.lifecycle.l0_2;

import com.google.android.gms.internal.measurement.A1_2;

import collections.ListUtils;

import components.DeserializationComponents;
import descriptors.DeclarationDescriptor;
import descriptors.PropertyDescriptor;
import deserialized.DeserializedClassDescriptor;
import deserialized.DeserializedMemberScope;
import deserialized.DeserializedPackageScope;
import helpers.ReflectHelpers;
import impl.SimpleFunctionDescriptor;
import lazy.LazyHolder;
import names.StringTable;
import proto.ClassProto;
import proto.FunctionProto;
import proto.PropertyProto;
import resolve.NameResolver;
import types.KotlinType;
import types.TypeConstructor;

import functions.CameraIdleListener;
import runtime.GattWriteCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LazyMemberCollector extends GattWriteCallback implements CameraIdleListener {
    /**
     * Selects the branch in invoke; the constructor does not check it, and any value above 3 or
     * below 0 takes the package branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type that kind expects.
     */
    public final Object target;

    public LazyMemberCollector(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (LeftBehindAlertFragment) this.target;
            case 1:
                // Runs another collector and casts what it returns to l0_2, so the inner one must
                // return that type or null.
                return (l0_2) ((LazyMemberCollector) this.target).invoke();
            case 2:
                {
                    // Names of functions and properties from the supertypes and from the class proto.
                    LazyHolder holder = (LazyHolder) this.target;
                    HashSet set = new HashSet<>();
                    // The holder's owner must be a DeserializedClassDescriptor; its type
                    // constructor, resolver and class proto supply every name below.
                    DeserializedClassDescriptor descriptor = (DeserializedClassDescriptor) holder.owner;
                    TypeConstructor typeConstructor = descriptor.typeConstructor;
                    NameResolver context = descriptor.context;
                    ClassProto classProto = descriptor.classProto;
                    Iterator iterator = typeConstructor.getSupertypes().iterator();
                    while (iterator.hasNext()) {
                        // Asks each supertype's member scope for its contributed descriptors,
                        // passing null and 3; only functions and properties add a name.
                        for (DeclarationDescriptor member : (Collection<DeclarationDescriptor>) ReflectHelpers.contributedDescriptors(((KotlinType) iterator.next()).getMemberScope(), null, 3)) {
                            if (!(member instanceof SimpleFunctionDescriptor) && !(member instanceof PropertyDescriptor)) {
                                continue;
                            }
                            // A HashSet keeps a single copy of a name that several supertypes or
                            // the proto share.
                            set.add(member.getName());
                        }
                    }
                    Iterable functionList = classProto.functionList;
                    for (FunctionProto function : (Iterable<FunctionProto>) functionList) {
                        // Proto members give their names through nameOf against the string table
                        // of the class's resolver, the same for functions and properties.
                        set.add(ReflectHelpers.nameOf((StringTable) context.strings, function.name));
                    }
                    Iterable propertyList = classProto.propertyList;
                    for (PropertyProto property : (Iterable<PropertyProto>) propertyList) {
                        set.add(ReflectHelpers.nameOf((StringTable) context.strings, property.name));
                    }
                    return A1_2.t(set, set);
                }
            case 3:
                {
                    DeserializedMemberScope scope = (DeserializedMemberScope) this.target;
                    Set set = scope.optionalNames();
                    // A null set of optional names makes the whole result null rather than an
                    // empty set.
                    if (set == null) {
                        return null;
                    }
                    // Joins the declared names, the keys of impl.entries and the optional names
                    // through nested A1_2.t calls.
                    return A1_2.t(A1_2.t(scope.declaredNames(), scope.impl.entries.keySet()), set);
                }
            default:
                {
                    DeserializedPackageScope scope = (DeserializedPackageScope) this.target;
                    NameResolver nameResolver = scope.context;
                    // Looks up the package's names through the finder of the resolver's
                    // DeserializationComponents and copies them into a list.
                    return ListUtils.toList(((DeserializationComponents) nameResolver.components).finder.findNames(scope.packageName, (StringTable) nameResolver.strings));
                }
        }
    }
}

/*
 * Presents an owner's annotations as a group of descriptors. Each annotation element is converted
 * lazily through a memoized function, which is created once from the resolver's storage manager so
 * repeated conversions of the same element reuse the result. Lookup by name goes through the owner
 * and that cache, and falls back to AnnotationMapper when the element is absent or converts to
 * null. Iteration chains the cached descriptors of every owner annotation with one extra
 * descriptor mapped for a builtin name, then filters the combined sequence. The context passed in
 * supplies both the storage manager and the mapping context.
 */
package app.annotations2;

import requests.DelayedRequest;

import sequences.ElementSequence;
import sequences.FilteredSequence;
import sequences.FilteringIterator;
import sequences.FlatSequence;
import sequences.MappedSequence;
import sequences.SequenceOps;
import sequences.ValueSequence;

import annotations.AnnotationDescriptor;
import annotations.AnnotationGroup;

import androidx.lifecycle.n0;

import collections.ArrayCopier;
import collections.ListUtils;

import java.util.Iterator;

import tagdb.ObservableHolder;

import storage.LockedStorageManager;
import storage.StorageManager;

import lambdas.IndexedFunction;

import owners.AnnotationOwner;

import names.QualifiedName;
import names.SimpleName;

import javamodel.AnnotationElement;

import mapping.AnnotationMapper;

import mapped.MappedAnnotationDescriptor;

import builtins.BuiltinNames;

import helpers.Fragments;

import runtime.Intrinsics;

public final class LazyAnnotations implements AnnotationGroup {
    public final AnnotationOwner annotationOwner;
    public final ObservableHolder context;
    public final n0 annotationCache;
    public final boolean isRoot;

    public LazyAnnotations(ObservableHolder c, AnnotationOwner annotationOwner, boolean isRoot) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(annotationOwner, "annotationOwner");
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.isRoot = isRoot;
        // The components must be ResolverComponents and the storage manager a
        // LockedStorageManager, or these casts throw ClassCastException during construction.
        StorageManager storageManager = ((ResolverComponents) c.components).storageManager;
        // The IndexedFunction bound to this object with tag 14 is the computation whose results
        // the memoized function caches per argument.
        IndexedFunction computeFunction = new IndexedFunction(this, 14);
        this.annotationCache = ((LockedStorageManager) storageManager).createMemoizedFunction(computeFunction);
    }

    @Override
    public AnnotationDescriptor findAnnotation(QualifiedName fqName) {
        AnnotationDescriptor descriptor;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        AnnotationOwner owner = this.annotationOwner;
        AnnotationElement annotation = owner.lookupAnnotation(fqName);
        // An element that is found but converts to null is treated like a missing element: both
        // cases go to AnnotationMapper with the same name, owner and context.
        return (annotation == null || (descriptor = (AnnotationDescriptor) this.annotationCache.f(annotation)) == null) ? AnnotationMapper.mapAnnotation(fqName, owner, this.context) : descriptor;
    }

    @Override
    public boolean isEmpty() {
        AnnotationOwner owner = this.annotationOwner;
        // Counts only the owner's own annotations; the extra builtin descriptor that iterator
        // appends is not considered here.
        return owner.getAnnotations().isEmpty();
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        AnnotationOwner owner = this.annotationOwner;
        MappedSequence mappedSequence = SequenceOps.map(ListUtils.toSequence(owner.getAnnotations()), this.annotationCache);
        SimpleName name = AnnotationMapper.MAPPED_NAME;
        // This descriptor is mapped fresh on every iterator call, not through the cache.
        MappedAnnotationDescriptor extraDescriptor = AnnotationMapper.mapAnnotation(BuiltinNames.extraAnnotationFqName, owner, this.context);
        // Order is kept: all owner annotations come first, in the owner's order, then the single
        // extra descriptor, before the predicate filters them.
        FlatSequence flattened = SequenceOps.flatten(ArrayCopier.sequenceOf(new ElementSequence[]{mappedSequence, new ValueSequence(extraDescriptor, 1)}));
        return new FilteringIterator(new FilteredSequence(flattened, false, new DelayedRequest(22)));
    }

    @Override
    public boolean hasAnnotation(QualifiedName fqName) {
        return Fragments.containsAnnotation(this, fqName);
    }
}

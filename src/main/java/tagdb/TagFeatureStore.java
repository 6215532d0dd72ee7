/*
 * Serves three unrelated roles, and the constructor picks which one applies: a DAO over the
 * TagFeature table, a DependencyContainer that passes only declared requests on to a wrapped
 * container, and a background-tint helper for a View. The five untyped fields change meaning by
 * role, and each method casts them to what its constructor stored. In the container role, the
 * constructor sorts the descriptor's dependencies into sets that each getter checks before
 * delegating, and an undeclared request throws IllegalEnumValue. In the tint role, each setter
 * stores tint state and then calls applyBackgroundTint. That method chooses between the view's
 * compat tint, the explicit tint and the internal tint, and applies the choice to the background
 * drawable.
 */
package tagdb;

import components.ComponentDescriptor;
import components.Dependency;
import components.DependencyContainer;
import components.IllegalEnumValue;
import components.QualifiedType;
import components.RestrictedPublisher;

import app.find.sharing.CoroutineDispatchers;
import app.find.sharing.ModifySafePlaceContinuation;

import app.connection.LocationHistoryViewModel;

import viewsupport.AttributeSaver;
import viewsupport.LocationRepository;
import viewsupport.ViewCompatStore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.m1_2;
import androidx.appcompat.widget.u_2;

import com.google.gson.q_2;
import com.samsung.android.sdk.find.internal.entity.TagFeature;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;
import com.samsung.android.sdk.find.internal.resource.db.entity.FeatureEntity;

import app.common.util.EmptyList;

import cursors.Log2;
import app.reflect2.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class TagFeatureStore implements DeviceDao, DependencyContainer {

    /**
     * Holds the update adapter in the DAO role and the wrapped container in the container role. In
     * the tint role it holds the scratch tint object that applyBackgroundTint creates and reuses.
     */
    public Object delegate;
    /**
     * Holds the insert adapter, the declared Provider types, or in the tint role the object
     * returned by u_2.a().
     */
    public final Object insertAdapter;
    /**
     * Holds the database, the declared direct types (which include Publisher when events exist),
     * or the View whose background is tinted.
     */
    public final Object database;
    /**
     * Holds the DelayedRequest used for parsing in the DAO role and the declared Set types in the
     * container role. In the tint role it holds the internal tint, which is null when none is set.
     */
    public Object converter;
    /**
     * Holds the delete adapter and the declared Provider<Set> types in those roles. In the tint
     * role it holds the explicit tint written by setBackgroundTintList and setBackgroundTintMode.
     */
    public Object deleteAdapter;
    /** Container role only: the declared events, the only ones its Publisher passes on. */
    public Set publishedEvents;

    /**
     * Assigns all five role fields directly and leaves publishedEvents null.
     */
    public TagFeatureStore(Object database, Object insertAdapter, Object converter, Object deleteAdapter, Object delegate) {
        this.delegate = delegate;
        this.insertAdapter = insertAdapter;
        this.database = database;
        this.converter = converter;
        this.deleteAdapter = deleteAdapter;
    }

    public TagFeatureStore(FindRoomDatabase_Impl findRoomDatabase) {
        // DAO role: the adapters receive this instance and the database, and getAll parses rows
        // with the DelayedRequest stored here.
        this.converter = new jsonconv.DelayedRequest(11);
        this.database = findRoomDatabase;
        this.insertAdapter = new TagInsertAdapter(this, findRoomDatabase, 0);
        this.deleteAdapter = new ModifySafePlaceContinuation(findRoomDatabase, 2);
        this.delegate = new TagUpdateAdapter(this, findRoomDatabase, 0);
    }

    public TagFeatureStore(ComponentDescriptor descriptor, DependencyContainer container) {
        HashSet directTypes = new HashSet();
        HashSet providerTypes = new HashSet();
        HashSet deferredTypes = new HashSet();
        HashSet setTypes = new HashSet();
        HashSet setProviderTypes = new HashSet();
        Set dependencies = descriptor.dependencies;
        Set events = descriptor.events;
        // Sort the declared dependencies by injection mode and cardinality
        for (Dependency dependency : (Set<Dependency>) dependencies) {
            // Injection 0 means direct, 2 means deferred, and any other value means provider.
            // Cardinality 2 moves direct and provider entries into their Set variants. For
            // example, injection 1 with cardinality 2 lands in setProviderTypes, so only
            // getSetProviderOf accepts that type.
            boolean isDirect = dependency.injection == 0;
            QualifiedType qualifiedType = dependency.type;
            if (isDirect) {
                if (dependency.cardinality == 2) {
                    setTypes.add(qualifiedType);
                } else {
                    directTypes.add(qualifiedType);
                }
            } else if (dependency.injection == 2) {
                deferredTypes.add(qualifiedType);
            } else if (dependency.cardinality == 2) {
                setProviderTypes.add(qualifiedType);
            } else {
                providerTypes.add(qualifiedType);
            }
        }
        // Declaring any event makes Publisher requestable as a direct dependency, even when it was
        // not listed itself.
        if (!events.isEmpty()) {
            directTypes.add(QualifiedType.of(events.Publisher.class));
        }
        // Each getter checks one of these unmodifiable sets against exactly what the descriptor
        // declared.
        this.database = Collections.unmodifiableSet(directTypes);
        this.insertAdapter = Collections.unmodifiableSet(providerTypes);
        Collections.unmodifiableSet(deferredTypes);
        this.converter = Collections.unmodifiableSet(setTypes);
        this.deleteAdapter = Collections.unmodifiableSet(setProviderTypes);
        this.delegate = container;
        this.publishedEvents = events;
    }

    /**
     * Tint role: only the view and the result of u_2.a() are set, and all tint fields start null.
     */
    public TagFeatureStore(View view) {
        this.database = view;
        this.insertAdapter = u_2.a();
    }

    @Override 
    public Object getDependency(Class cls) {
        // Membership is tested on the QualifiedType of cls in the direct set, so a type declared
        // only as a Provider or a Set is rejected here.
        if (((Set) this.database).contains(QualifiedType.of(cls))) {
            Object instance = ((DependencyContainer) this.delegate).getDependency(cls);
            // A Publisher request is answered with a RestrictedPublisher around the delegate's
            // instance, which publishes only the declared events.
            if (cls.equals(events.Publisher.class)) {
                events.Publisher publisher = (events.Publisher) instance;
                return new RestrictedPublisher(this.publishedEvents, publisher);
            }
            return instance;
        }
        throw new IllegalEnumValue("Attempting to request an undeclared dependency " + cls + ".");
    }

    @Override
    public inject.Provider getProviderFor(Class cls) {
        // Checks the request against the Provider set, not the direct set.
        return getTypedProvider(QualifiedType.of(cls));
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        // Uses the same transaction pattern as updateAll: a throwing writeAll skips
        // setTransactionSuccessful, so endTransaction rolls the whole list back.
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.database;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((TagInsertAdapter) this.insertAdapter).writeAll(arrayList);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override
    public void updateAll(ArrayList arrayList) {
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.database;
        // Same transaction pattern as insertAll, but it writes through the update adapter in delegate.
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((TagUpdateAdapter) this.delegate).writeAll(arrayList);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override
    public void deleteAll(List list) {
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.database;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        findRoomDatabase_Impl.beginTransaction();
        try {
            ((ModifySafePlaceContinuation) this.deleteAdapter).deleteAll(list);
            findRoomDatabase_Impl.setTransactionSuccessful();
        } finally {
            findRoomDatabase_Impl.endTransaction();
        }
    }

    @Override 
    public Set getSetOf(QualifiedType qualifiedType) {
        // Only types declared with direct injection and cardinality 2 pass this check, and
        // everything else throws.
        if (((Set) this.converter).contains(qualifiedType)) {
            return ((DependencyContainer) this.delegate).getSetOf(qualifiedType);
        }
        throw new IllegalEnumValue("Attempting to request an undeclared dependency Set<" + qualifiedType + ">.");
    }

    @Override 
    public inject.Provider getSetProviderOf(QualifiedType qualifiedType) {
        // Only types declared with provider injection and cardinality 2 pass this check.
        if (((Set) this.deleteAdapter).contains(qualifiedType)) {
            return ((DependencyContainer) this.delegate).getSetProviderOf(qualifiedType);
        }
        throw new IllegalEnumValue("Attempting to request an undeclared dependency Provider<Set<" + qualifiedType + ">>.");
    }

    @Override
    public ArrayList getAll() {
        // The query has zero bind arguments, and the cursor is closed and the query released in
        // finally even when a row fails.
        LocationHistoryViewModel query = LocationHistoryViewModel.acquire(0, "SELECT * FROM TagFeature");
        FindRoomDatabase_Impl findRoomDatabase_Impl = (FindRoomDatabase_Impl) this.database;
        findRoomDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = dbutil.BitmapUtils.query(findRoomDatabase_Impl, query, false);
        try {
            int deviceIdIndex = Log2.columnIndex(cursor, "deviceId");
            int dataIndex = Log2.columnIndex(cursor, "data");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                jsonconv.DelayedRequest delayedRequest = (jsonconv.DelayedRequest) this.converter;
                delayedRequest.getClass();
                Intrinsics.checkNotNullParameter(data, "value");
                TagFeature tagFeature = null;
                try {
                    // A q_2 thrown while parsing is swallowed, which leaves null for the fallback
                    // below.
                    tagFeature = (TagFeature) ((com.google.gson.j) delayedRequest.gson).d(data, new typeinfo.TypeCapture(TagFeature.class));
                } catch (q_2 unused) {
                }
                if (tagFeature == null) {
                    // The fallback keeps one FeatureEntity per row by replacing unparsable data
                    // with three empty strings and an empty list.
                    tagFeature = new TagFeature("", "", "", EmptyList.INSTANCE);
                }
                arrayList.add(new FeatureEntity(deviceId, tagFeature));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override 
    public Object getTypedDependency(QualifiedType qualifiedType) {
        // Consults the direct set as getDependency does, but a Publisher fetched here comes back
        // from the delegate without the RestrictedPublisher wrapper.
        if (((Set) this.database).contains(qualifiedType)) {
            return ((DependencyContainer) this.delegate).getTypedDependency(qualifiedType);
        }
        throw new IllegalEnumValue("Attempting to request an undeclared dependency " + qualifiedType + ".");
    }

    @Override 
    public inject.Provider getTypedProvider(QualifiedType qualifiedType) {
        // A Provider request passes only for a type whose injection was neither 0 nor 2 and whose
        // cardinality was not 2.
        if (((Set) this.insertAdapter).contains(qualifiedType)) {
            return ((DependencyContainer) this.delegate).getTypedProvider(qualifiedType);
        }
        throw new IllegalEnumValue("Attempting to request an undeclared dependency Provider<" + qualifiedType + ">.");
    }

    /**
     * Does nothing when the view has no background drawable. With an internal tint set, the view's
     * compat tint list or mode wins when either is present. Otherwise the explicit tint is
     * applied, and the internal tint is used only when no explicit tint exists.
     */
    public void applyBackgroundTint() {
        View view = (View) this.database;
        Drawable background = view.getBackground();
        if (background != null) {
            if ((m1_2) this.converter != null) {
                if ((m1_2) this.delegate == null) {
                    // The scratch object is created once and reset on every call, so values from
                    // an earlier call cannot carry over.
                    this.delegate = new m1_2(0);
                }
                m1_2 tmpInfo = (m1_2) this.delegate;
                tmpInfo.c = null;
                tmpInfo.b = false;
                tmpInfo.d = null;
                tmpInfo.a = false;
                WeakHashMap viewRegistry = ViewCompatStore.registry;
                ColorStateList tintList = LocationRepository.getBackgroundTintList(view);
                if (tintList != null) {
                    // The presence flag and its value are set together, and the mode below uses
                    // the a and d fields the same way.
                    tmpInfo.b = true;
                    tmpInfo.c = tintList;
                }
                PorterDuff.Mode tintMode = LocationRepository.getBackgroundTintMode(view);
                if (tintMode != null) {
                    tmpInfo.a = true;
                    tmpInfo.d = tintMode;
                }
                // The compat tint is applied only when a list or a mode was found. With neither,
                // control falls through to the explicit and internal tints.
                if (tmpInfo.b || tmpInfo.a) {
                    u_2.d(background, tmpInfo, view.getDrawableState());
                    return;
                }
            }
            // An explicit tint object, even one holding a null list, takes precedence over the
            // internal tint.
            m1_2 backgroundTint = (m1_2) this.deleteAdapter;
            if (backgroundTint != null) {
                u_2.d(background, backgroundTint, view.getDrawableState());
                return;
            }
            m1_2 internalBackgroundTint = (m1_2) this.converter;
            if (internalBackgroundTint != null) {
                u_2.d(background, internalBackgroundTint, view.getDrawableState());
            }
        }
    }

    /**
     * Reads only the explicit tint and ignores the internal one. It returns null until
     * setBackgroundTintList or setBackgroundTintMode has run.
     */
    public ColorStateList getSupportBackgroundTintList() {
        m1_2 tintInfo = (m1_2) this.deleteAdapter;
        if (tintInfo != null) {
            return (ColorStateList) tintInfo.c;
        }
        return null;
    }

    /**
     * Counterpart for the mode, which is also null when only the list was set.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        m1_2 tintInfo = (m1_2) this.deleteAdapter;
        if (tintInfo != null) {
            return (PorterDuff.Mode) tintInfo.d;
        }
        return null;
    }

    /**
     * Reads the BACKGROUND_TINT styleable: a resource id at index 0, a tint list at index 1 and a
     * tint mode at index 2. The list and the mode are written onto the view.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = (View) this.database;
        Context context = view.getContext();
        int[] styleable = styles.Styleable.BACKGROUND_TINT;
        CoroutineDispatchers attributes = CoroutineDispatchers.obtain(context, attributeSet, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        View view2 = (View) this.database;
        Context context2 = view2.getContext();
        TypedArray savedArray = (TypedArray) attributes.typedArray;
        WeakHashMap viewRegistry = ViewCompatStore.registry;
        // The same attributes and typed array are handed to AttributeSaver before any value is
        // read.
        AttributeSaver.saveAttributeData(view2, context2, styleable, attributeSet, savedArray, defStyleAttr, 0);
        try {
            if (typedArray.hasValue(0)) {
                typedArray.getResourceId(0, -1);
                u_2 drawableManager = (u_2) this.insertAdapter;
                view.getContext();
                // Takes the drawable manager's locks; the looked-up tint is not used
                synchronized (drawableManager) {
                    synchronized (drawableManager.a) {
                    }
                }
            }
            if (typedArray.hasValue(1)) {
                LocationRepository.setBackgroundTintList(view, attributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The int at index 2 defaults to -1 and goes through a0_2.c with a null default
                // before it is set as the view's mode.
                LocationRepository.setBackgroundTintMode(view, a0_2.c(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally, so the typed array is released even if a setter throws.
            attributes.recycle();
        }
    }

    /**
     * Clears the internal tint. setInternalBackgroundTint already reapplies the tint, and the call
     * that follows applies it again.
     */
    public void resetTint() {
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * Clears any internal tint after the background changes, so the next apply falls back to the
     * explicit tint if one exists.
     */
    public void setBackgroundResource(int resId) {
        u_2 drawableManager = (u_2) this.insertAdapter;
        if (drawableManager != null) {
            ((View) this.database).getContext();
            // Takes the drawable manager's locks; the looked-up tint is not used
            synchronized (drawableManager) {
                synchronized (drawableManager.a) {
                }
            }
        }
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * A null list discards the whole internal tint object instead of clearing a flag, which also
     * turns off the compat-tint path in applyBackgroundTint.
     */
    public void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if ((m1_2) this.converter == null) {
                this.converter = new m1_2(0);
            }
            // The object is created lazily, and only the list and its flag are set here.
            m1_2 tintInfo = (m1_2) this.converter;
            tintInfo.c = colorStateList;
            tintInfo.b = true;
        } else {
            this.converter = null;
        }
        applyBackgroundTint();
    }

    /**
     * Creates the explicit tint on first use and marks the list as set even when it is null. From
     * then on, the internal tint is never applied, and only the compat path can take precedence.
     */
    public void setBackgroundTintList(ColorStateList colorStateList) {
        if ((m1_2) this.deleteAdapter == null) {
            this.deleteAdapter = new m1_2(0);
        }
        m1_2 tintInfo = (m1_2) this.deleteAdapter;
        tintInfo.c = colorStateList;
        tintInfo.b = true;
        applyBackgroundTint();
    }

    /**
     * Shares the explicit tint object with setBackgroundTintList, so setting the mode leaves any
     * stored list and its flag unchanged.
     */
    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if ((m1_2) this.deleteAdapter == null) {
            this.deleteAdapter = new m1_2(0);
        }
        m1_2 tintInfo = (m1_2) this.deleteAdapter;
        tintInfo.d = mode;
        tintInfo.a = true;
        applyBackgroundTint();
    }
}

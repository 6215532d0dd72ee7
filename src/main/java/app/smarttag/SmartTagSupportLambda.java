/*
 * Bundles five unrelated one-argument functions behind a case index, with target holding the
 * object each case works on. Case 0 asks the tag support service for device ids, but only after a
 * boolean metadata flag on an installed package allows it. Case 3 replaces the saved feature map
 * in a state flow from a list of entities. Cases 1 and 2 resolve a name or key through the target
 * and return null when nothing is found, and any other index calls cancel(false) on the target.
 * Every throwable leaves f through rethrow unchanged.
 */
package app.smarttag;

import Kc.C_2;
import Kc.F_2;
import Kc.L_2;
import Kc.v_2;

import Rd.l0_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Parcel;

import app.feature.FeatureResourceProviderImpl;
import app.log.Logger2;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import com.google.android.gms.internal.measurement.H1_2;
import com.samsung.android.sdk.find.internal.resource.db.entity.FeatureEntity;
import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult;

import ed.X_2;
import ed.e0_2;

import fc.y_2;

import app.common.util.w_2;

import smarttag.data.ResultCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmartTagSupportLambda extends uc.l_2 implements tc.b_2 {
    /**
     * Decides both the branch and the type target must have; a mismatched target fails with
     * ClassCastException inside f.
     */
    public final int caseIndex;
    public final Object target;

    public SmartTagSupportLambda(Object obj, int i) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object f(Object obj) {
        try {
            // Returned as the result by case 3 and the default branch.
            y_2 unit = y_2.a;
            switch (this.caseIndex) {
                case 0: {
                    SmartTagSupportService received = (SmartTagSupportService) obj;
                    uc.k_2.f(received, "$this$useSafeSmartTagSupportService");
                    Context context = ((SmartTagDeviceManager) this.target).context;
                    uc.k_2.f(context, "<this>");
                    // Each link in the chain below may be null, and any null leaves supported
                    // false. Flag 128 asks for meta-data, and a package that is not installed
                    // makes getPackageInfo throw NameNotFoundException, which is not caught here.
                    Context applicationContext = context.getApplicationContext();
                    PackageManager packageManager;
                    PackageInfo packageInfo;
                    ApplicationInfo applicationInfo;
                    BaseBundle metaData;
                    boolean supported;
                    if (applicationContext != null
                            && (packageManager = applicationContext.getPackageManager()) != null
                            && (packageInfo = packageManager.getPackageInfo("com.samsung.android.oneconnect", 128)) != null
                            && (applicationInfo = packageInfo.applicationInfo) != null
                            && (metaData = applicationInfo.metaData) != null) {
                        // A missing key reads as false, so absent metadata also blocks the service
                        // call.
                        supported = metaData.getBoolean("com.samsung.android.oneconnect.support_api_get_smarttag_device_ids", false);
                    } else {
                        supported = false;
                    }
                    H1_2.r("MetadataUtil", "isSmartThingsMetadataSupported",
                            androidx.recyclerview.widget.y_2.m("metadata: ", "GET_SMART_TAG_DEVICE_IDS", " | result: ", supported));
                    if (!supported) {
                        // Returns an error result without any binder call when the flag is off.
                        return new SmartTagResult<>(ResultCode.ERROR, gc.r_2.a_2, null);
                    }
                    SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) received;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ArrayList<String> smartTagDeviceIds;
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        // Transaction 23 carries only the interface token; the reply holds a
                        // string list after the exception header.
                        proxy.remote.transact(23, data, reply, 0);
                        reply.readException();
                        smartTagDeviceIds = reply.createStringArrayList();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    uc.k_2.e(smartTagDeviceIds, "smartTagDeviceIds");
                    // The list read from the reply is passed through as the success payload.
                    return new SmartTagResult<>(ResultCode.SUCCESS, smartTagDeviceIds, null);
                }
                case 1: {
                    jd.c_2 fqName = (jd.c_2) obj;
                    uc.k_2.f(fqName, "fqName");
                    Jc.p_2 provider = (Jc.p_2) this.target;
                    // When the target yields no fragment for the name, null is returned before the
                    // components field is touched.
                    xd.c_2 fragment = provider.c(fqName);
                    if (fragment == null) {
                        return null;
                    }
                    wd.i components = provider.c;
                    // If components is unset, the branch ends with throw null, which the JVM
                    // raises as a NullPointerException.
                    if (components != null) {
                        fragment.p1(components);
                        return fragment;
                    }
                    uc.k_2.m("components");
                    throw null;
                }
                case 2: {
                    wd.f key = (wd.f) obj;
                    uc.k_2.f(key, "key");
                    wd.g_2 deserializer = (wd.g_2) this.target;
                    jd.b_2 classId = key.a;
                    wd.i components = deserializer.a;
                    // Each factory in components.k gets the first chance at the class id, and the
                    // first non-null result is returned as is.
                    for (Mc.c_2 factory : (Iterable<Mc.c_2>) components.k) {
                        Kc.e_2 created = factory.a(classId);
                        if (created != null) {
                            return created;
                        }
                    }
                    // Ids in the static set wd.g_2.c give null once no factory has produced a
                    // class.
                    if (wd.g_2.c.contains(classId)) {
                        return null;
                    }
                    wd.d_2 classData = key.b;
                    // Class data carried in the key is preferred; otherwise it is fetched through
                    // components.d, and null from both sources returns null.
                    if (classData == null && (classData = components.d.z(classId)) == null) {
                        return null;
                    }
                    gd.f nameResolver = classData.a;
                    ed.j classProto = classData.b;
                    gd.a metadataVersion = classData.c;
                    L_2 sourceElement = classData.d;
                    jd.b_2 outerClassId = classId.f();
                    H2.i deserializationContext;
                    // A class with no outer id builds a new context from its package fragment,
                    // while a nested class reuses the context of its outer class.
                    if (outerClassId == null) {
                        F_2 packageFragmentProvider = components.f;
                        jd.c_2 packageFqName = classId.g();
                        uc.k_2.e(packageFqName, "classId.packageFqName");
                        Iterator iterator = v_2.i(packageFragmentProvider, packageFqName).iterator();
                        Object found;
                        xd.c_2 fragment;
                        jd.f shortClassName;
                        // First fragment that is not deserialized or that declares the class
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            C_2 candidate = (C_2) found;
                            if (!(candidate instanceof xd.c_2)) {
                                break;
                            }
                            fragment = (xd.c_2) candidate;
                            shortClassName = classId.i();
                            uc.k_2.e(shortClassName, "classId.shortClassName");
                        } while (!((yd.m_2) fragment.V()).m().contains(shortClassName));
                        // found stays null only when the iterator runs out, and then null is
                        // returned.
                        C_2 packageFragment = (C_2) found;
                        if (packageFragment == null) {
                            return null;
                        }
                        X_2 typeTableProto = classProto.K;
                        uc.k_2.e(typeTableProto, "classProto.typeTable");
                        gd.g_2 typeTable = new gd.g_2(typeTableProto);
                        e0_2 versionRequirementTableProto = classProto.M;
                        uc.k_2.e(versionRequirementTableProto, "classProto.versionRequirementTable");
                        gd.h_2 versionRequirementTable;
                        // An empty requirement list uses the shared gd.h_2.a value, and a
                        // non-empty one gets a new instance.
                        if (versionRequirementTableProto.b.size() == 0) {
                            versionRequirementTable = gd.h_2.a;
                        } else {
                            uc.k_2.e(versionRequirementTableProto.b, "table.requirementList");
                            versionRequirementTable = new gd.h_2();
                        }
                        deserializationContext = components.a(packageFragment, nameResolver, typeTable, versionRequirementTable, metadataVersion, null);
                    } else {
                        Kc.e_2 outerClass = deserializer.a(outerClassId, null);
                        yd.g_2 outerDescriptor;
                        // The outer class must come back as a yd.g_2 and list the short name among
                        // its names; otherwise null is returned.
                        if (outerClass instanceof yd.g_2) {
                            outerDescriptor = (yd.g_2) outerClass;
                        } else {
                            outerDescriptor = null;
                        }
                        if (outerDescriptor == null) {
                            return null;
                        }
                        jd.f shortClassName = classId.i();
                        uc.k_2.e(shortClassName, "classId.shortClassName");
                        if (!outerDescriptor.J().m().contains(shortClassName)) {
                            return null;
                        }
                        deserializationContext = outerDescriptor.l;
                    }
                    // Both branches meet here with the same proto, resolver, version and source
                    // element, and only the context differs.
                    return new yd.g_2(deserializationContext, classProto, nameResolver, metadataVersion, sourceElement);
                }
                case 3: {
                    List list = (List) obj;
                    uc.k_2.f(list, "entities");
                    l0_2 stateFlowImpl = ((FeatureResourceProviderImpl) this.target).savedFeatures;
                    Object expected;
                    Map features;
                    // The map is rebuilt on every pass, and the loop repeats while i, given the
                    // value read and the new map, returns false.
                    do {
                        expected = stateFlowImpl.getValue();
                        // The initial capacity comes from the list size and is never below 16.
                        int capacity = w_2.J(gc.n_2.D0(list, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        features = new LinkedHashMap<>(capacity);
                        for (FeatureEntity featureEntity : (List<FeatureEntity>) list) {
                            // For a duplicate device id the map keeps the last entity's data,
                            // while the key stays at the position where it first appeared.
                            features.put(featureEntity.getDeviceId(), featureEntity.getData_2());
                        }
                    } while (!stateFlowImpl.i(expected, features));
                    // The logged count is the list size, which is larger than the map size when
                    // ids repeat.
                    Logger2.d("FeatureResourceProviderImpl", "initCache", "init cache from DB : features count = " + list.size());
                    return unit;
                }
                default:
                    ((v4.b_2) this.target).cancel(false);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException or RemoteException escape as the
            // same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds one untyped target object plus an integer kind, and each method casts the target to the
 * type it needs, so a method works only on an instance built with a matching target. The methods
 * cover a keyed registry of initializers and two-stage PIN-based decryption of a location. They
 * also dispatch and offset adapter positions for a RecyclerView, smooth proximity readings with a
 * counter, and bridge HTTP callbacks into a future or a continuation. The rest read JSON response
 * bodies and bind SQL statement arguments. Callbacks d, I, e and i switch on kind to pick between
 * two target types, and P, r and z release a latch.
 */
package app.find.main;

import B3.c_2;
import B3.e_2;
import B3.f;

import C6.L3_2;

import Ge.P_2;
import Ge.h_2;
import Ge.m_2;
import Ge.o_2;

import Ld.u_2;

import a0.n_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.W_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.J_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0;
import androidx.recyclerview.widget.n0;
import androidx.recyclerview.widget.y0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.AnalyticsUtils;
import app.find.ui2.EditModeFragment;
import app.coroutines.FinderFunction;
import app.item.ItemRepository;
import app.logging.Logger2;
import app.result.DecryptFailure;
import app.result.DecryptResult;
import app.result.DecryptSuccess;
import app.storage.SecurityProviderFactory;
import app.util.LoadingState;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.ar.sceneform.rendering.K_2;
import com.google.ar.sceneform.rendering.Y_2;
import com.google.gson.w_2;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;

import app.common.util.l_2;

import he.C_2;
import he.E_2;
import he.r_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.consent.ui.d_2;

import app.attrs.b_2;

import app.reflect2.k_2;

public final class DeviceHolder
        implements f,
                   e_2,
                   c_2,
                   h_2,
                   m_2,
                   d_2,
                   W_2,
                   n_2,
                   b4.a,
                   e1.e_2,
                   W3.c_2,
                   g_2 {

    public static DeviceHolder instance;
    /**
     * Selects the branch taken by d, I, e and i and, in the int-only constructor, which target is
     * created; the shown callers use 3, 5, 7, 12, 15, 17 and 25.
     */
    public final int kind;
    /**
     * The only payload; its runtime type must match the cast in whichever method is called,
     * otherwise that method throws ClassCastException.
     */
    public Object target;

    /**
     * Leaves target null and ignores flag, so only methods that never touch target can be used on
     * such an instance.
     */
    public DeviceHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Keeps only the adapter; the gson argument is not stored, and g later reads response bodies
     * through this adapter.
     */
    public DeviceHolder(com.google.gson.j gson, w_2 adapter) {
        this.kind = 7;
        this.target = adapter;
    }

    public DeviceHolder(ItemRepository repository) {
        this.kind = 12;
        k_2.f(repository, "itemRepository");
        this.target = repository;
    }

    public DeviceHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 gets a one-count latch that the first of P, r or z opens; later countDowns leave it
     * at zero. Kind 15 gets the shared provider factory that decryptLocation casts to tc.a. Every
     * other kind starts with an empty LinkedHashMap for addInitializer and buildInitializers.
     */
    public DeviceHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = new CountDownLatch(1);
                return;
            case 15:
                this.target = SecurityProviderFactory.instance;
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }

    /**
     * Overwrites each element of values with M.a.d(scale, bases[i]) without reading the old
     * contents; a null values array or a length mismatch silently leaves it as is, but bases
     * itself must be non-null or the length check throws.
     */
    public static void applyToArray(int[] values, int scale, int[] bases) {
        if (values == null || values.length != bases.length) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = M.a.d(scale, bases[i]);
        }
    }

    private final void bindEmpty(e1.d_2 statement) {
    }

    /**
     * Returns null and logs an error when meta-data is absent, the key is missing, the package is
     * not found, or a NullPointerException occurs; otherwise it returns the id string together
     * with the package's versionCode.
     */
    public static J3.c_2 readCapsuleInfo(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            ApplicationInfo appInfo =
                    pkgManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            BaseBundle metaData = appInfo.metaData;

            // Bundle.getString yields null for a value that is not a String, so a present key with
            // a non-string value still builds an info object with a null id.
            if (metaData != null && metaData.containsKey("com.samsung.android.welnetix.capsuleId")) {
                String metaCapsuleId = metaData.getString("com.samsung.android.welnetix.capsuleId");
                int metaVersionCode = pkgManager.getPackageInfo(packageName, 0).versionCode;
                J3.c_2 capsuleInfo = new J3.c_2(14, '\0');
                capsuleInfo.c = metaCapsuleId;
                capsuleInfo.b = metaVersionCode;
                return capsuleInfo;
            }

            Log.e("a", "Can't get Capsule ID from Meta data:" + packageName);
            return null;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            Log.e("a", "Failed to get Meta data info: " + e.getMessage());
            return null;
        }
    }

    /**
     * Throws NullPointerException with the resource name when the required FragmentContainerView
     * child is missing; the root must be a ConstraintLayout or the cast fails, and it is wrapped
     * with kind 3.
     */
    public static DeviceHolder inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131427342, null, false);
        if (((FragmentContainerView) gc.w_2.o(root, 2131231539)) == null) {
            String missingIdName = root.getResources().getResourceName(2131231539);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        return new DeviceHolder((ConstraintLayout) root, 3);
    }

    /**
     * The parameter order differs from obtain's: selected is passed last, the column values go
     * before it, and the heading flag is always false.
     */
    public static DeviceHolder obtainCollectionItem(
            int rowIndex, int rowSpan, boolean selected, int columnIndex, int columnSpan) {
        return new DeviceHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                17);
    }

    /**
     * Requires the LinkedHashMap target from the int constructor; a second add for the same clazz
     * throws IllegalArgumentException, and insertion order is kept so buildInitializers returns
     * entries in the order they were added.
     */
    public void addInitializer(Bc.c_2 clazz, tc.b_2 initializer) {
        k_2.f(clazz, "clazz");
        LinkedHashMap initializers = (LinkedHashMap) this.target;
        if (initializers.containsKey(clazz)) {
            String message =
                    "A `initializer` with the same `clazz` has already been added: "
                            + clazz.k()
                            + ".";
            throw new IllegalArgumentException(message.toString());
        }
        initializers.put(clazz, new A0.f(clazz, initializer));
    }

    /**
     * Copies the values into a fresh array in insertion order; an empty map yields an empty array,
     * and maps added to later do not change an array already returned.
     */
    public A0.d_2 buildInitializers() {
        Collection collection = ((LinkedHashMap) this.target).values();
        k_2.f(collection, "initializers");
        Object[] newArray = new A0.f[0];
        A0.f[] array = (A0.f[]) collection.toArray(newArray);
        Object copy = Arrays.copyOf(array, array.length);
        return new A0.d_2((A0.f[]) copy);
    }

    /**
     * Any throwable from p4.a.b() or a null source turns into an exceptionally completed future,
     * logged through Y_2.c, instead of being thrown; otherwise a completed future holding a
     * renderable built from this holder is returned.
     */
    public CompletableFuture loadRenderable() {
        try {
            p4.a.b();
            if (((com.google.ar.sceneform.rendering.P_2) this.target) == null) {
                throw new AssertionError("ModelRenderable must have a source.");
            }
        } catch (Throwable t) {
            CompletableFuture failedFuture2 = new CompletableFuture();
            failedFuture2.completeExceptionally(t);
            Y_2.c(
                    K_2.class.getSimpleName(),
                    failedFuture2,
                    "Unable to load Renderable registryId='null'");
            return failedFuture2;
        }

        K_2 renderable = new K_2(this);

        if (((com.google.ar.sceneform.rendering.P_2) this.target) != null) {
            return CompletableFuture.completedFuture(renderable);
        }

        CompletableFuture failedFuture = new CompletableFuture();
        failedFuture.completeExceptionally(
                new AssertionError("Input Stream Creator is null."));
        Y_2.c(
                K_2.class.getSimpleName(),
                failedFuture,
                "Unable to load Renderable registryId='null'");
        return failedFuture;
    }

    /**
     * Runs in two stages. The SHA-256 of the UTF-8 PIN is the AES key that decrypts the PKCS#8 EC
     * private key in CBC mode, and that key then decrypts the ECIES location. Errors from either
     * stage come back as DecryptFailure, not thrown; only a result of neither type throws B4.m_2.
     */
    public DecryptResult decryptLocation(
            String pin, String encryptedPrivateKey, String iv, String locationBase64) {
        DecryptResult decryptResult;

        boolean loggingEnabled = Logger2.enabled;
        Logger2.log("SecurityService", "decryptLocation", "decrypting location");

        try {
            String pwdHash = pin;

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            Charset utf8 = Charset.forName("UTF-8");
            k_2.e(utf8, "forName(charsetName)");

            byte[] bytes = pwdHash.getBytes(utf8);
            k_2.e(bytes, "this as java.lang.String).getBytes(charset)");

            md.update(bytes);
            // SHA-256 always yields 32 bytes, so every PIN, whether "1" or twenty digits, gives a
            // 256-bit AES key.
            byte[] sharedKey = md.digest();

            SecretKeySpec sharedKeySpec = new SecretKeySpec(sharedKey, "AES");
            // Flag 2 is Base64.NO_WRAP; the decoded IV must be 16 bytes for AES-CBC, or init
            // throws and the catch below reports a failure.
            IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(iv, 2));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, sharedKeySpec, ivSpec);

            byte[] keyBytes = Base64.decode(encryptedPrivateKey, 2);
            k_2.e(keyBytes, "decode(encoded, Base64.NO_WRAP)");

            // A wrong PIN usually fails the PKCS5 padding check here, so the error ends up as a
            // DecryptFailure rather than reaching the second stage.
            byte[] decryptedBytes = cipher.doFinal(keyBytes);
            decryptResult = H1_2.F(decryptedBytes);
        } catch (Throwable throwable) {
            decryptResult = AnalyticsUtils.toErrorModel(throwable);
        }

        // A failure from the first stage is returned as is, and the second stage never runs.
        if (decryptResult instanceof DecryptFailure) {
            return decryptResult;
        }
        if (!(decryptResult instanceof DecryptSuccess)) {
            throw new B4.m_2(0);
        }
        byte[] decryptedKey = (byte[]) ((DecryptSuccess) decryptResult).value;

        // The decrypted private key opens the ECIES-encrypted location
        tc.a providerFactory = (tc.a) this.target;
        try {
            // Both the cipher and the key factory take their provider from target.a(), so this
            // instance must hold a tc.a target such as the one created for kind 15.
            Cipher eciesCipher = Cipher.getInstance("ECIES", (Provider) providerFactory.a());
            PrivateKey privateKey =
                    KeyFactory.getInstance("EC", (Provider) providerFactory.a())
                            .generatePrivate(new PKCS8EncodedKeySpec(decryptedKey));
            k_2.e(privateKey, "getInstance(\"EC\", newPro\u2026dKeySpec(privateKeyByte))");
            eciesCipher.init(2, privateKey);
            byte[] encryptedLocation = Base64.decode(locationBase64, 2);
            k_2.e(encryptedLocation, "decode(encoded, Base64.NO_WRAP)");
            decryptResult = H1_2.F(eciesCipher.doFinal(encryptedLocation));
        } catch (Throwable throwable) {
            decryptResult = AnalyticsUtils.toErrorModel(throwable);
        }

        if (decryptResult instanceof DecryptFailure) {
            return decryptResult;
        }
        if (!(decryptResult instanceof DecryptSuccess)) {
            throw new B4.m_2(0);
        }
        byte[] locationBytes = (byte[]) ((DecryptSuccess) decryptResult).value;
        // Decodes the plaintext with Ld.a.a, the same charset g falls back to when a response has
        // no content type.
        String location = new String(locationBytes, Ld.a.a);
        return new DecryptSuccess(location);
    }

    /**
     * When Ld.m_2.b0 matches "_v2" on encryptedKey, the key is split on "_" and l_2.P0 picks the
     * part to use, and userId is appended to the PIN, so PIN "1234" with user "abc" hashes
     * "1234abc". Otherwise the key and PIN pass through unchanged.
     */
    public DecryptResult decryptWithVersion(
            String pinCode, String userId, String encryptedKey, String iv, String locationBase64) {
        k_2.f(pinCode, "pinCode");
        k_2.f(userId, "userId");
        k_2.f(locationBase64, "location");

        Object key;
        if (Ld.m_2.b0(encryptedKey, "_v2", false)) {
            String[] delimiters = {"_"};
            List parts = Ld.m_2.u0(encryptedKey, delimiters);
            key = l_2.P0(parts);
            pinCode = pinCode.concat(userId);
        } else {
            key = encryptedKey;
        }
        String keyString = (String) key;
        // Calls decryptLocation on this same instance, so the same provider-factory target is
        // needed.
        return DeviceHolder.this.decryptLocation(pinCode, keyString, iv, locationBase64);
    }

    /**
     * Maps the update's op code to one layout-manager call with operands b and c: 1 calls c0, 2
     * calls f0, 4 calls g0, and 8 calls e0. Any other code is ignored.
     */
    public void dispatchUpdate(androidx.recyclerview.widget.a update) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int type = update.a;
        if (type != 1) {
            if (type != 2) {
                if (type == 4) {
                    recyclerView.n_3.g0(update.b, update.c);
                    return;
                } else if (type != 8) {
                    return;
                } else {
                    recyclerView.n_3.e0(update.b, update.c);
                    return;
                }
            }
            recyclerView.n_3.f0(update.b, update.c);
            return;
        }
        recyclerView.n_3.c0(update.b, update.c);
    }

    /**
     * Builds a binary class name from the relative name through u_2.V with '.' and '$', prefixes
     * the package and a dot unless classId.g().d() holds, then loads it with the target
     * ClassLoader; it returns null if the class is not found or has no reader.
     */
    public V4.c_2 findKotlinClass(jd.b_2 classId, id.f jvmMetadataVersion) {
        k_2.f(classId, "classId");
        k_2.f(jvmMetadataVersion, "jvmMetadataVersion");
        String flattened = u_2.V(classId.h().b(), '.', '$');
        if (!classId.g().d()) {
            flattened = classId.g() + "." + flattened;
        }
        ClassLoader loader = (ClassLoader) this.target;
        Class klass = kb.e_2.G(loader, flattened);
        if (klass != null) {
            Pc.b_2 reader = b_2.d(klass);
            if (reader != null) {
                return new V4.c_2(reader);
            }
        }
        return null;
    }

    /**
     * Scans attached children for a holder at the given position, skipping those where j() holds,
     * and returns the first match whose view is not in the child helper's list e. A match found in
     * that list is kept aside and returned only if it has left the list by the end of the scan;
     * otherwise the result is null.
     */
    public y0_2 findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.x();
        y0_2 hidden = null;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.f.w(i);
            y0_2 holder = RecyclerView.V(child);
            if (holder != null && !holder.j() && holder.c == position) {
                Ab.c_2 childHelper = recyclerView.f;
                View v = holder.a_2;
                if (!((ArrayList) childHelper.e).contains(v)) {
                    return holder;
                }
                hidden = holder;
            }
        }
        if (hidden != null) {
            Ab.c_2 childHelper2 = recyclerView.f;
            View v2 = hidden.a_2;
            ArrayList arrayList = (ArrayList) childHelper2.e;
            if (arrayList.contains(v2)) {
                if (RecyclerView.J2) {
                    Log.d("SeslRecyclerView", "assuming view holder cannot be find because it is hidden");
                }
                return null;
            }
            return hidden;
        }
        return null;
    }

    /**
     * Steps the pager held in the target's e field back one item with smooth scrolling, but only
     * while that pager's s flag is set; the current item is read from the view argument, and the
     * method always reports the event as handled.
     */
    @Override
    public boolean c(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        Wa.a holder = (Wa.a) this.target;
        int currentItem = viewPager.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) holder.e;
        if (pager.s) {
            pager.d(currentItem, true);
        }
        return true;
    }

    /**
     * Posts the fragment's device wrapped in a LoadingState to deviceFound; a null device goes
     * through k_2.m and always ends in a throw.
     */
    public void notifyDeviceFound() {
        FinderFunction fragment = (FinderFunction) this.target;
        J_2 liveData = fragment.deviceFound;
        FindingDeviceModel model = fragment.device;
        if (model != null) {
            liveData.i(new LoadingState(model));
        } else {
            k_2.m("device");
            throw null;
        }
    }

    /**
     * Shifts every attached holder at or after positionStart by itemCount, skipping those where
     * q() holds, and also shifts cached holders. For example, inserting 2 at 3 moves a holder at 5
     * to 7 and leaves one at 2 alone. The y0.f and B0 flags and the layout request then mark the
     * change.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.x();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.f.w(i);
            y0_2 holder = RecyclerView.V(child);
            if (holder != null && !holder.q() && holder.c >= positionStart) {
                if (RecyclerView.J2) {
                    Log.d(
                            "SeslRecyclerView",
                            "offsetPositionRecordsForInsert attached child "
                                    + i
                                    + " holder "
                                    + holder
                                    + " now at position "
                                    + (holder.c + itemCount));
                }
                holder.n(itemCount, false);
                recyclerView.y0.f = true;
            }
        }
        n0 recycler = recyclerView.c;
        ArrayList cached = recycler.c;
        int cachedCount = cached.size();
        for (int i = 0; i < cachedCount; i++) {
            y0_2 holder = (y0_2) cached.get(i);
            if (holder != null && holder.c >= positionStart) {
                if (RecyclerView.J2) {
                    Log.d(
                            "SeslRecyclerView",
                            "offsetPositionRecordsForInsert cached "
                                    + i
                                    + " holder "
                                    + holder
                                    + " now at position "
                                    + (holder.c + itemCount));
                }
                holder.n(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }

    /**
     * Holders in the span between the two positions are shifted. For a move from 2 to 5, the
     * holder at 2 gets +3 and lands on 5, while holders at 3 to 5 get -1 and land on 2 to 4. For a
     * move from 5 to 2, the holder at 5 gets -3, while holders at 2 to 4 get +1.
     */
    public void offsetPositionsForMove(int fromPosition, int toPosition) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.x();
        int attachedStart;
        int attachedEnd;
        int attachedDelta;
        if (fromPosition < toPosition) {
            attachedStart = fromPosition;
            attachedEnd = toPosition;
            attachedDelta = -1;
        } else {
            attachedStart = toPosition;
            attachedEnd = fromPosition;
            attachedDelta = 1;
        }
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.f.w(i);
            y0_2 holder = RecyclerView.V(child);
            // Unlike the insert path, attached holders are not filtered by q() here.
            if (holder != null && holder.c >= attachedStart && holder.c <= attachedEnd) {
                if (RecyclerView.J2) {
                    Log.d("SeslRecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                }
                if (holder.c == fromPosition) {
                    holder.n(toPosition - fromPosition, false);
                } else {
                    holder.n(attachedDelta, false);
                }
                recyclerView.y0.f = true;
            }
        }
        n0 recycler = recyclerView.c;
        ArrayList cached = recycler.c;
        int cachedStart;
        int cachedEnd;
        int cachedDelta;
        if (fromPosition < toPosition) {
            cachedStart = fromPosition;
            cachedEnd = toPosition;
            cachedDelta = -1;
        } else {
            cachedStart = toPosition;
            cachedEnd = fromPosition;
            cachedDelta = 1;
        }
        int cachedCount = cached.size();
        for (int i = 0; i < cachedCount; i++) {
            y0_2 holder = (y0_2) cached.get(i);
            if (holder != null) {
                int p = holder.c;
                if (p >= cachedStart && p <= cachedEnd) {
                    if (p == fromPosition) {
                        holder.n(toPosition - fromPosition, false);
                    } else {
                        holder.n(cachedDelta, false);
                    }
                    if (RecyclerView.J2) {
                        Log.d("SeslRecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + holder);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }

    /**
     * The removed range is [positionStart, positionStart + itemCount), so start 3 with count 2
     * affects positions 3 and 4. Holders past the range are not shifted here, and no layout is
     * requested; only C0 is set.
     */
    public void offsetPositionsForRemove(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.x();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.f.w(i);
            y0_2 holder = RecyclerView.V(child);
            if (holder != null && !holder.q()) {
                int p = holder.c;
                if (p >= positionStart && p < positionEnd) {
                    // Attached holders in the range get flags 2 and 1024, and their layout params
                    // get c set, but they stay attached.
                    holder.a(2);
                    holder.a(1024);
                    ((g0) child.getLayoutParams()).c = true;
                }
            }
        }
        n0 recycler = recyclerView.c;
        ArrayList cached = recycler.c;
        // Iterates from the end because recycler.g(i) removes entry i, and going backwards keeps
        // the indexes still to be visited valid.
        for (int i = cached.size() - 1; i >= 0; i--) {
            y0_2 holder = (y0_2) cached.get(i);
            if (holder != null) {
                int p = holder.c;
                if (p >= positionStart && p < positionEnd) {
                    holder.a(2);
                    recycler.g(i);
                }
            }
        }
        recyclerView.C0 = true;
    }

    @Override
    public void b() {
        // no-op
    }

    /**
     * On failure, kind 5 completes the Ge.j future exceptionally; any other kind resumes the
     * Od.m_2 continuation with b_2.g(t).
     */
    @Override
    public void d(Ge.e_2 call, Throwable t) {
        switch (this.kind) {
            case 5:
                ((Ge.j) this.target).completeExceptionally(t);
                return;
            default:
                ((Od.m_2) this.target).resumeWith(b_2.g(t));
                return;
        }
    }

    /**
     * Releases the kind-2 latch whatever the exception is, so waiters wake on failure as well as
     * on success through r or z.
     */
    @Override
    public void P(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void t(Typeface typeface) {
        com.google.android.material.internal.b_2 textDrawableHelper =
                (com.google.android.material.internal.b_2) this.target;
        // The i(false) refresh runs only when o(typeface) reports that the typeface was taken.
        if (textDrawableHelper.o(typeface)) {
            textDrawableHelper.i(false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return EditModeFragment.handleMenuItem((EditModeFragment) this.target, item);
    }

    /**
     * Smooths proximity with nearCounter, which stays between -1 and 3: near readings raise it
     * until it exceeds 2, and far readings lower it until it drops below 0. From 0, the fourth
     * near reading flips the state to TRUE. From 3, the fifth far reading flips it to FALSE.
     */
    public void onRangingData(RangingDataModel rangingData) {
        int updatedTimer;
        int updatedTimer2;
        FinderFunction fragment = (FinderFunction) this.target;
        double distance = rangingData.getDistance();
        J_2 stateLiveData = fragment.nearState;

        // The comparison is strict, so a distance equal to nearThreshold counts as far.
        if (distance < fragment.nearThreshold) {
            int currentTimer = fragment.nearCounter;
            if (currentTimer > 2) {
                LoadingState state = (LoadingState) stateLiveData.d();
                // A state is emitted only if a previous value exists and differs, so nothing is
                // posted until nearState holds some LoadingState.
                if (state != null && !((Boolean) state.value).booleanValue()) {
                    stateLiveData.i(new LoadingState(Boolean.TRUE));
                }
            } else {
                updatedTimer = currentTimer + 1;
                fragment.nearCounter = updatedTimer;
            }
        } else {
            int currentTimer = fragment.nearCounter;
            if (currentTimer < 0) {
                LoadingState state2 = (LoadingState) stateLiveData.d();
                if (state2 != null && ((Boolean) state2.value).booleanValue()) {
                    stateLiveData.i(new LoadingState(Boolean.FALSE));
                }
            } else {
                updatedTimer2 = currentTimer - 1;
                fragment.nearCounter = updatedTimer2;
            }
        }
        // Raw ranging data is posted on every call; the distance text changes only while the
        // action state's value is -1000.
        fragment.rangingData.i(rangingData);
        fc.j actionState = (fc.j) fragment.actionState.d();
        if (actionState != null && ((Number) actionState.a).intValue() == -1000) {
            fragment.distanceText.i(c2_2.w(rangingData.getDistance()));
        }
    }

    /**
     * For kind 5, the future completes with the body when response.a_2.q holds and otherwise fails
     * with an o_2 wrapping the response. Any other kind resumes the continuation with the whole
     * response object, not only its body.
     */
    @Override
    public void I(Ge.e_2 call, P_2 response) {
        switch (this.kind) {
            case 5: {
                Ge.j future = (Ge.j) this.target;
                if (response.a_2.q) {
                    future.complete(response.b);
                } else {
                    future.completeExceptionally(new o_2(response));
                }
                return;
            }
            default: {
                k_2.f(call, "call");
                ((Od.m_2) this.target).resumeWith(response);
                return;
            }
        }
    }

    /**
     * Opens the kind-2 latch on a value callback, the same way P does on an error.
     */
    @Override
    public void r(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Swaps in the new delegate, then calls b() on every queued entry before clearing the queue
     * and nulling field b, so each pending entry is notified exactly once before it is dropped.
     */
    public void reset(C1.c_2 delegate) {
        L3_2 holder = (L3_2) this.target;
        holder.a_2 = delegate;

        Iterator iterator = ((LinkedList) holder.c).iterator();
        while (iterator.hasNext()) {
            ((h3.g_2) iterator.next()).b();
        }
        ((LinkedList) holder.c).clear();

        holder.b = null;
    }

    /**
     * Rewrites each of the four arrays in place from scale and its matching static table; an array
     * that is null or whose length differs from its table is left unchanged by applyToArray.
     */
    public void scaleArrays(int scale) {
        Y.j bundle = (Y.j) this.target;
        applyToArray(bundle.s, scale, Y.j.G);
        applyToArray(bundle.t, scale, Y.j.H);
        applyToArray(bundle.u, scale, Y.j.I);
        applyToArray(bundle.v, scale, Y.j.J);
    }

    /**
     * Rebuilds c and d unconditionally from s and t, but rebuilds e and f only if they are already
     * non-null, so optional entries stay absent.
     */
    public void refreshArrays() {
        Y.j bundle = (Y.j) this.target;
        int[] aVal = bundle.s;
        bundle.c = Y.j.q(Y.j.K, aVal);
        int[] bVal = bundle.t;
        bundle.d = Y.j.q(Y.j.L, bVal);

        if (bundle.e != null) {
            int[] cVal = bundle.u;
            bundle.e = Y.j.q(Y.j.M, cVal);
        }
        if (bundle.f != null) {
            int[] dVal = bundle.v;
            bundle.f = Y.j.q(Y.j.N, dVal);
        }
    }

    /**
     * Creates the charset-aware source on first use and caches it in responseBody.a_2, using the
     * content-type charset or Ld.a.a when there is none. The body is parsed with the adapter and
     * then required to peek 10, or it fails as not fully consumed. The body is closed in finally,
     * even when parsing throws.
     */
    @Override
    public Object g(Object body) {
        E_2 responseBody = (E_2) body;
        C_2 source = responseBody.a_2;
        if (source == null) {
            xe.f rawSource = responseBody.e();
            r_2 contentType = responseBody.d();

            Charset charset;
            if (contentType == null || (charset = r_2.a(contentType)) == null) {
                charset = Ld.a.a;
            }
            source = new C_2(rawSource, charset);
            responseBody.a_2 = source;
        }
        c5.a reader = new c5.a(source);
        reader.j0(2);

        Object value;
        try {
            value = ((w_2) this.target).b(reader);
            if (reader.g0() != 10) {
                throw new com.google.gson.m_2("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return value;
    }

    /**
     * Kind 25 binds nothing. Otherwise each index from 1 up is bound from the array chosen by its
     * type code: 1 for e as long, 2 for f as double, 3 for g as string, 4 for h as blob, 5 for
     * null. Other codes leave the slot unbound, and slot 0 is never read. For example, d = {0, 3,
     * 1} binds g[1] as a string at 1 and e[2] as a long at 2.
     */
    @Override
    public void e(e1.d_2 stmt) {
        switch (this.kind) {
            case 25:
                return;
            default: {
                g1.e_2 values = (g1.e_2) this.target;
                int size = values.d.length;

                for (int i = 1; i < size; i++) {
                    int argType = values.d[i];
                    if (argType != 1) {
                        if (argType != 2) {
                            if (argType != 3) {
                                if (argType != 4) {
                                    if (argType == 5) {
                                        stmt.bindNull(i);
                                    }
                                } else {
                                    byte[] bytesValue = values.h[i];
                                    k_2.c(bytesValue);
                                    stmt.bindBlob(i, bytesValue);
                                }
                            } else {
                                String stringValue = values.g[i];
                                k_2.c(stringValue);
                                stmt.bindString(i, stringValue);
                            }
                        } else {
                            double doubleValue = values.f[i];
                            stmt.bindDouble(i, doubleValue);
                        }
                    } else {
                        long longValue = values.e[i];
                        stmt.bindLong(i, longValue);
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object a() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public String i() {
        // Returns the SQL text: for kind 25 the target is the string itself, otherwise it is the b
        // field of the g1.e_2 target.
        switch (this.kind) {
            case 25:
                return (String) this.target;
            default:
                return ((g1.e_2) this.target).b;
        }
    }

    /**
     * A third way to release the kind-2 latch, alongside P and r.
     */
    @Override
    public void z() {
        ((CountDownLatch) this.target).countDown();
    }
}

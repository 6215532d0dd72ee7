/*
 * Combines a base decoder for a serialization framework with unrelated static helpers. As a
 * decoder, it answers each per-element request by delegating to the matching single-value method.
 * Integer, short, byte and long reads are left to subclasses, while float, double, boolean, char,
 * string and enum reads throw unless overridden. The static side covers a debug feedback report
 * for marketing push messages built from device status, a registry of shared scroll-view helpers,
 * chunked stream reading, and Hangul particle adjustment. It also lazily loads the Play services
 * maps module, whose context and creator are cached in two static fields so that later calls reuse
 * the first load.
 */
package com.bumptech.glide;

import V2.s_2;

import bririlor.FloatingBaseLayout;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.u0_2;
import androidx.core.widget.C_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.x_2;

import app.analytics.SessionTracker;
import app.notification2.FeedbackSender;
import app.device2.DeviceInfo;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.preferences.SmpPreferences;
import app.task2.ConcurrentMapWrapper;
import app.store.MarketingDatabase;
import app.pool.StringUtil;

import app.find.dispatch.SerialDescriptor;

import ce.CompositeDecoder;
import ce.Decoder;

import cc.GeneratedComponent;
import cc.GeneratedComponentManager;

import de.E_2;
import de.Y_2;
import de.g0;

import app.reflect2.Intrinsics;
import app.reflect2.Reflection;

import Zd.KSerializer;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Subclasses must supply decodeInt, decodeShort, decodeByte and decodeLong. beginStructure and
 * decodeInline both return this same instance, so nested structures and inline values are read
 * from one decoder's state.
 */
public abstract class AbstractDecoder implements Decoder, CompositeDecoder {
    public static final int FLAG_FIRST = 0;
    public static final int FLAG_SECOND = 0;
    public static final int FLAG_THIRD = 0;
    public static final int FLAG_FOURTH = 0;
    public static final int FLAG_FIFTH = 0;
    public static final int FLAG_SIXTH = 0;
    /**
     * Module context cached by getMapsContext. Once set, it is returned for any renderer argument;
     * getCreator clears it only when native loading fails.
     */
    public static Context mapsContext;
    /**
     * Creator cached by getCreator. While it is non-null, getCreator returns it without running
     * R2.g_2.b or contacting the module again.
     */
    public static t3.e_2 mapsCreator;
    public static final int FLAG_SEVENTH = 0;

    /**
     * throwUnsupported always throws, so the trailing throw null is never reached; it only lets
     * the method end without a value. Double, boolean, char, string and enum decoding follow the
     * same pattern, and enums are rejected even when the descriptor is valid.
     */
    @Override
    public float decodeFloat() {
        throwUnsupported();
        throw null;
    }

    /**
     * The index is ignored and the value comes from plain decodeChar, as in the other primitive
     * element variants. A subclass that overrides only the single-value method therefore also
     * supports elements.
     */
    @Override
    public char decodeCharElement(g0 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public double decodeDouble() {
        throwUnsupported();
        throw null;
    }

    /**
     * Always throws Zd.f. The message is the text Reflection.a.b returns for this object's runtime
     * class, followed by a fixed suffix.
     */
    public void throwUnsupported() {
        Class<?> type = this.getClass();
        String message = Reflection.a.b(type) + " can't retrieve untyped values";
        throw new Zd.f(message);
    }

    /**
     * There is nothing to unwind: beginStructure hands back this same object, so no per-structure
     * state exists.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.f(descriptor, "descriptor");
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.f(descriptor, "descriptor");
        return this;
    }

    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        Intrinsics.f(enumDescriptor, "enumDescriptor");
        throwUnsupported();
        throw null;
    }

    @Override
    public boolean decodeBoolean() {
        throwUnsupported();
        throw null;
    }

    /**
     * Passes this decoder to the deserializer, which calls back into the decodeX methods. Reading
     * nested values therefore stays on this one instance.
     */
    @Override
    public Object decodeSerializableValue(KSerializer deserializer) {
        Intrinsics.f(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public char decodeChar() {
        throwUnsupported();
        throw null;
    }

    @Override
    public byte decodeByteElement(g0 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeByte();
    }

    /**
     * Neither index nor previousValue is used; the element is decoded fresh through
     * decodeSerializableValue.
     */
    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        return decodeSerializableValue(deserializer);
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public String decodeString() {
        throwUnsupported();
        throw null;
    }

    /**
     * When the deserializer's descriptor reports c() as true, the not-null check is skipped and
     * decoding proceeds directly. Otherwise a false decodeNotNullMark yields null. In this class
     * decodeNotNullMark always returns true, so null comes back only from subclasses that override
     * it.
     */
    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        if (!deserializer.getDescriptor().c()) {
            if (!decodeNotNullMark()) {
                return null;
            }
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        Intrinsics.f(descriptor, "descriptor");
        return this;
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeLong();
    }

    /**
     * Unlike the other element methods, this one uses the index: it selects the element's
     * descriptor through descriptor.i(index). decodeInline then receives that descriptor and
     * returns this.
     */
    @Override
    public Decoder decodeInlineElement(g0 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeInline(descriptor.i(index));
    }

    /**
     * The base answer is always present. Subclasses that can represent nulls override this so that
     * decodeNullableSerializableElement can return null.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public float decodeFloatElement(g0 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeFloat();
    }

    @Override
    public short decodeShortElement(g0 descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeString();
    }

    public static final E_2 createMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.f(keySerializer, "keySerializer");
        Intrinsics.f(valueSerializer, "valueSerializer");
        return new E_2(keySerializer, valueSerializer, 1);
    }

    /**
     * Records one debug feedback entry per stage for a marketing message run by a job (fromJob
     * true) or an alarm. It proceeds only when the matching debugJob or debugAlarm preference is
     * on, the bundle is non-null and messageId is non-empty. The sub action is mapped to a
     * three-digit code and compared with the code stored for the message. When the new code is
     * higher, it is sent as feedback and written back, so the same or an earlier stage is not
     * reported twice.
     */
    public static void reportDebugAction(Context context, Bundle bundle, String messageId, boolean fromJob) {
        ConcurrentMapWrapper preferences = SmpPreferences.getInstance(context);
        boolean debugEnabled;
        if (fromJob) {
            synchronized (preferences) {
                debugEnabled = preferences.getBoolean("debugJob");
            }
        } else {
            synchronized (preferences) {
                debugEnabled = preferences.getBoolean("debugAlarm");
            }
        }

        if (debugEnabled) {
            if (bundle != null) {
                if (!TextUtils.isEmpty(messageId)) {
                    String subAction = bundle.getString("marketing_sub_action");
                    String debugAction;
                    int actionIndex;
                    if (fromJob) {
                        // A null marketing_sub_action makes this string switch throw
                        // NullPointerException. An unknown value leads to an empty code, which
                        // ends the method before the database is opened. Jobs and alarms get
                        // different codes for the same stage.
                        switch (subAction) {
                            case "get_marketing_status":
                                actionIndex = 0;
                                break;
                            case "deliver":
                                actionIndex = 1;
                                break;
                            case "display":
                                actionIndex = 2;
                                break;
                            default:
                                actionIndex = -1;
                        }

                        switch (actionIndex) {
                            case 0:
                                debugAction = "004";
                                break;
                            case 1:
                                debugAction = "002";
                                break;
                            case 2:
                                debugAction = "006";
                                break;
                            default:
                                debugAction = "";
                        }
                    } else {
                        switch (subAction) {
                            case "get_marketing_status":
                                actionIndex = 0;
                                break;
                            case "deliver":
                                actionIndex = 1;
                                break;
                            case "display":
                                actionIndex = 2;
                                break;
                            default:
                                actionIndex = -1;
                        }

                        switch (actionIndex) {
                            case 0:
                                debugAction = "003";
                                break;
                            case 1:
                                debugAction = "001";
                                break;
                            case 2:
                                debugAction = "005";
                                break;
                            default:
                                debugAction = "";
                        }
                    }

                    if (!TextUtils.isEmpty(debugAction)) {
                        MarketingDatabase database = MarketingDatabase.open(context);
                        if (database != null) {
                            String storedAction;
                            synchronized (database) {
                                storedAction = database.getStringValue("feedback", "debugaction", messageId, "get debug action error.");
                            }

                            // Only report when this action is newer than the one already recorded
                            boolean shouldReport;
                            // Codes are compared as strings, but every code here has three digits,
                            // so this is numeric order. With 002 stored, 006 is reported while 001
                            // or 002 is skipped. An empty stored value always allows the report.
                            if (!TextUtils.isEmpty(storedAction) && debugAction.compareTo(storedAction) <= 0) {
                                shouldReport = false;
                            } else {
                                shouldReport = true;
                            }

                            if (shouldReport) {
                                String timeKey;
                                if (fromJob) {
                                    timeKey = "job_execute_time";
                                } else {
                                    timeKey = "alarm_setting_time";
                                }

                                // A missing or non-positive time gives a delay of -1, which skips
                                // both the feedback and the update. A time in the future clamps to
                                // 0. Otherwise the elapsed time is counted in whole
                                // TimeConstants.MINUTE_MILLIS units and capped at 9999 so that it
                                // fits four digits.
                                long scheduledTime = bundle.getLong(timeKey, 0L);
                                long delay;
                                if (scheduledTime <= 0L) {
                                    delay = -1L;
                                } else {
                                    delay = System.currentTimeMillis() - scheduledTime;
                                    if (delay < 0L) {
                                        delay = 0L;
                                    } else {
                                        delay = Math.min(delay / TimeConstants.MINUTE_MILLIS, 9999L);
                                    }
                                }

                                if (delay >= 0L) {
                                    PushEventType eventType = PushEventType.CLIENT_DEBUG;
                                    // Zero-padded to four digits: 7 becomes 0007. The feedback
                                    // then reads like 006|<status>|0007, with the status taken
                                    // from buildDebugStatus.
                                    String delayText = String.format("%04d", delay);
                                    StringBuilder feedback = new StringBuilder();
                                    feedback.append(debugAction);
                                    feedback.append("|");
                                    feedback.append(buildDebugStatus(context));
                                    feedback.append("|");
                                    feedback.append(delayText);
                                    FeedbackSender.addFeedback(context, messageId, eventType, feedback.toString());
                                    synchronized (database) {
                                        try {
                                            ContentValues values = new ContentValues();
                                            // Storing the reported code on this message's mid row
                                            // is what makes the comparison above suppress repeats.
                                            // A failed update is only logged, and the feedback
                                            // already queued is not withdrawn.
                                            values.put("debugaction", debugAction);
                                            ((SQLiteDatabase) database.database).update("feedback", values, "mid = ?", new String[]{messageId});
                                        } catch (Exception e) {
                                            i3.e_2.m("a", "error while handling debug action. " + e.toString());
                                        }
                                    }
                                }
                            }

                            // Closed after the comparison, whether or not anything was reported.
                            database.close();
                        }
                    }
                }
            }
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Under the lock Y3.a.r, this removes owner's entry from Y3.a.p. The scroll view's entry in
     * Y3.a.n is removed, and a() called on it, only when no remaining owner still maps to that
     * view. Example: owners A and B both registered view V. Detaching A keeps V's helper;
     * detaching B then removes it.
     */
    public static void detachHelper(FloatingBaseLayout owner, C_2 scrollView) {
        synchronized (Y3.a.r) {
            WeakHashMap owners = Y3.a.p;
            owners.remove(owner);
            if (!owners.containsValue(scrollView)) {
                Y3.a helper = (Y3.a) Y3.a.n.remove(scrollView);
                if (helper != null) {
                    helper.a();
                }
            }
        }
    }

    /**
     * Concatenates the queued chunks, in queue order, into exactly totalLength bytes, taking only
     * the needed prefix of the last chunk. An empty queue gives an empty array, and a first chunk
     * of exactly totalLength is returned without copying. The queue must hold at least totalLength
     * bytes, or remove() throws. Example: chunks of 128, 512 and 2048 bytes with totalLength 1000.
     * The 128 bytes are copied first, then 512 at offset 128, then 360 at offset 640.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        } else {
            byte[] first = (byte[]) chunks.remove();
            if (first.length == totalLength) {
                return first;
            } else {
                int remaining = totalLength - first.length;
                byte[] result = Arrays.copyOf(first, totalLength);

                int count;
                for (; remaining > 0; remaining -= count) {
                    byte[] chunk = (byte[]) chunks.remove();
                    count = Math.min(remaining, chunk.length);
                    System.arraycopy(chunk, 0, result, totalLength - remaining, count);
                }

                return result;
            }
        }
    }

    /**
     * Equal values pass and only a larger toIndex throws. With size 5, toIndex 5 is accepted and 6
     * is not.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            StringBuilder message = new StringBuilder();
            message.append("toIndex (");
            message.append(toIndex);
            message.append(") is greater than size (");
            message.append(size);
            message.append(").");
            throw new IndexOutOfBoundsException(message.toString());
        }
    }

    /**
     * Follows GeneratedComponentManager.a() recursively until a GeneratedComponent turns up, then
     * casts it to componentClass; Class.cast throws ClassCastException for another type. Any other
     * holder ends in IllegalStateException. A null holder passes both instanceof tests and fails
     * with NullPointerException on getClass.
     */
    public static Object unwrapComponent(Class componentClass, Object holder) {
        if (holder instanceof GeneratedComponent) {
            return componentClass.cast(holder);
        } else if (holder instanceof GeneratedComponentManager) {
            return unwrapComponent(componentClass, ((GeneratedComponentManager) holder).a());
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Given component holder ");
            message.append(holder.getClass());
            message.append(" does not implement ");
            message.append(GeneratedComponent.class);
            message.append(" or ");
            message.append(GeneratedComponentManager.class);
            throw new IllegalStateException(message.toString());
        }
    }

    public static final int sizeOf(Fc.e_2 owner) {
        Intrinsics.f(owner, "<this>");
        return owner.u().size();
    }

    // Builds "standbyBucket|charging|powerSave|backgroundRestricted|failures"
    public static String buildDebugStatus(Context context) {
        StringBuilder builder = new StringBuilder();
        // A null receiver returns the latest sticky battery broadcast without registering
        // anything. Status 2 (charging) and 5 (full) count as charging, and a missing broadcast
        // counts as not charging.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        String charging;
        if (batteryIntent != null) {
            int status = batteryIntent.getIntExtra("status", -1);
            if (status != 2 && status != 5) {
                charging = "0";
            } else {
                charging = "1";
            }
        } else {
            charging = "0";
        }

        String powerSave;
        if (DeviceInfo.isPowerSaveOn(context)) {
            powerSave = "1";
        } else {
            powerSave = "0";
        }

        String backgroundRestricted;
        if (((ActivityManager) context.getApplicationContext().getSystemService("activity")).isBackgroundRestricted()) {
            backgroundRestricted = "1";
        } else {
            backgroundRestricted = "0";
        }

        SessionTracker tracker = SessionTracker.getInstance(context);
        String failures;
        synchronized (tracker) {
            // Only whether any failure was counted is reported, not how many.
            failures = tracker.failures > 0 ? "1" : "0";
        }

        // Bucket 5 is padded to 05 so that every listed bucket prints as two digits; any other
        // value prints as -1. Example: bucket 10, charging, no power save, no restriction and no
        // failures gives 10|1|0|0|0.
        int standbyBucket = ((UsageStatsManager) context.getApplicationContext().getSystemService("usagestats")).getAppStandbyBucket();
        String bucketText;
        if (standbyBucket == 5) {
            bucketText = "05";
        } else {
            switch (standbyBucket) {
                case 10:
                case 20:
                case 30:
                case 40:
                case 45:
                case 50:
                    bucketText = Integer.toString(standbyBucket);
                    break;
                default:
                    bucketText = "-1";
            }
        }

        StringUtil.appendAll(builder, bucketText, "|", charging, "|");
        StringUtil.appendAll(builder, powerSave, "|", backgroundRestricted, "|");
        return builder.append(failures).toString();
    }

    public static Drawable getDrawable(Context context, int resId) {
        return u0_2.a().c(context, resId);
    }

    /**
     * A null scroll view gets the shared fallback Y3.a.q and is not registered. Otherwise, under
     * Y3.a.r, the owner is mapped to the view in Y3.a.p, and the view's helper in Y3.a.n is reused
     * if one exists. All owners of one view thus share a helper, which detachHelper removes when
     * its last owner detaches.
     */
    public static Y3.a getOrCreateHelper(FloatingBaseLayout owner, C_2 scrollView, Z3.d_2 adapter) {
        if (scrollView == null) {
            return Y3.a.q;
        }
        Y3.a helper;
        synchronized (Y3.a.r) {
            Y3.a.p.put(owner, scrollView);
            WeakHashMap helpers = Y3.a.n;
            Object existing = helpers.get(scrollView);
            if (existing == null) {
                // The passed adapter is replaced for RecyclerView and NestedScrollView and used as
                // given for other views. If it is still null, the fallback Y3.a.q is stored for
                // the view, so later calls for that view also get the fallback.
                if (scrollView instanceof RecyclerView) {
                    adapter = new Z3.c_2((RecyclerView) scrollView);
                } else if (scrollView instanceof NestedScrollView) {
                    adapter = new C1.v_2((NestedScrollView) scrollView);
                }
                if (adapter != null) {
                    existing = new Y3.a(adapter);
                } else {
                    existing = Y3.a.q;
                }
                helpers.put(scrollView, existing);
            }
            helper = (Y3.a) existing;
        }

        Intrinsics.e(helper, "synchronized(lock) {\n   \u2026          }\n            }");
        return helper;
    }

    /**
     * Returned unchanged when its descriptor's c() is true; otherwise it is wrapped in a new Y_2.
     */
    public static final KSerializer makeNullable(KSerializer serializer) {
        Intrinsics.f(serializer, "<this>");
        KSerializer result = serializer;
        if (!serializer.getDescriptor().c()) {
            result = new Y_2(serializer);
        }

        return result;
    }

    /**
     * refHolder.b works as a one-entry cache. The stored f1.c_2 is reused only when its field a
     * equals the given database; otherwise a new wrapper replaces it, so switching databases
     * discards the previous wrapper.
     */
    public static f1.c_2 obtainCache(O1.d_2 refHolder, SQLiteDatabase database) {
        Intrinsics.f(refHolder, "refHolder");
        f1.c_2 cached = (f1.c_2) refHolder.b;
        if (cached != null && cached.a.equals(database)) {
            return cached;
        } else {
            f1.c_2 wrapped = new f1.c_2(database);
            refHolder.b = wrapped;
            return wrapped;
        }
    }

    /**
     * A null setting and an empty setting both count as empty.
     */
    public static final boolean isThemePackageEmpty(Context context) {
        boolean empty;
        if (TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(), "current_sec_active_themepackage"))) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    /**
     * Alternates characters, starting with first. second must be the same length or one shorter.
     * Example: ace and bd give abcde, and ab and cd give acbd. Any other length difference throws
     * IllegalArgumentException.
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference >= 0 && difference <= 1) {
            StringBuilder builder = new StringBuilder(first.length() + second.length());

            for (int index = 0; index < first.length(); index++) {
                builder.append(first.charAt(index));
                if (second.length() > index) {
                    builder.append(second.charAt(index));
                }
            }

            return builder.toString();
        } else {
            throw new IllegalArgumentException("Invalid input received");
        }
    }

    // Memory-maps the file behind a content URI; returns null on I/O failure
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            // A provider may return no descriptor; that case also yields null.
            if (descriptor == null) {
                return null;
            }
            // The mapping stays valid after the stream and descriptor close at the end of these
            // blocks, because a mapped buffer does not depend on its channel staying open.
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces particle placeholders with the form that fits the preceding character. Text that is
     * empty, or does not fully match p.KoreanParticles.c, is returned unchanged. At each position,
     * a key of particles.a_2 that starts the remaining text is looked up. When the last recorded
     * character settles whether there is a final consonant, the key is replaced by the pair's
     * first string (final consonant) or second string (none), and the scan skips past it.
     */
    public static String naturalizeText2(String text) {
        p.KoreanParticles particles = new p.KoreanParticles();
        if (text.isEmpty()) {
            text = "";
        } else if (p.KoreanParticles.c.matcher(text).matches()) {
            StringBuilder builder = new StringBuilder(text.length());
            char previous = '\0';

            for (int index = 0; index < text.length(); index++) {
                String remaining = text.substring(index);
                HashMap forms = particles.a_2;
                Iterator iterator = forms.keySet().iterator();

                String particle = null;
                // The first key in HashMap iteration order that prefixes the remainder wins. With
                // overlapping keys, the choice therefore follows that order.
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    if (remaining.startsWith(candidate)) {
                        particle = candidate;
                        break;
                    }
                }

                String consonantForm;
                String vowelForm;
                boolean isRoParticle;
                if (particle != null && !particle.isEmpty()) {
                    consonantForm = (String) ((Pair) forms.get(particle)).first;
                    vowelForm = (String) ((Pair) forms.get(particle)).second;
                    // Only this one key gets the adjustment below: a preceding final at index 8,
                    // or the second flag of its particles.b entry, changes the choice.
                    isRoParticle = particle.equals("(\uc73c)\ub85c");
                } else {
                    vowelForm = "";
                    consonantForm = "";
                    particle = "";
                    isRoParticle = false;
                }

                char current = text.charAt(index);
                if (consonantForm.isEmpty() && vowelForm.isEmpty()) {
                    builder.append(current);
                } else {
                    // Whether the preceding syllable ends with a final consonant
                    Boolean hasFinalConsonant;
                    // Hangul syllables are composed as 0xAC00 + (initial*21 + medial)*28 + final,
                    // so the remainder mod 28 is the final-consonant index, with 0 meaning none.
                    // Example: 0xAC01 gives 1 and selects the first form; 0xAC00 gives 0 and
                    // selects the second. For the special key, index 8 is also treated as none.
                    if ('\uac00' <= previous && previous <= '\ud7a3') {
                        int finalConsonant = (previous - 44032) % 28;
                        if (isRoParticle && (finalConsonant == 0 || finalConsonant == 8)) {
                            finalConsonant = 0;
                        }
                        hasFinalConsonant = finalConsonant > 0;
                    } else {
                        hasFinalConsonant = null;
                    }

                    if (hasFinalConsonant == null) {
                        Boolean fromTable = null;
                        // A previous character that is not a syllable falls back to particles.b.
                        // Its first flag says whether a final consonant is assumed, and its second
                        // flag inverts that for the special key. With no entry, only the current
                        // character is copied and scanning continues at the next position.
                        Pair pair = (Pair) particles.b.get(previous);
                        if (pair != null) {
                            boolean value = (Boolean) pair.first;
                            if ((Boolean) pair.second && isRoParticle) {
                                value ^= true;
                            }
                            fromTable = value;
                        }
                        hasFinalConsonant = fromTable;
                    }

                    if (hasFinalConsonant != null) {
                        if (hasFinalConsonant) {
                            vowelForm = consonantForm;
                        }

                        builder.append(vowelForm);
                        // Skips the rest of the matched key, since the loop adds the final 1. The
                        // form's last character becomes the current one, so a following particle
                        // is fitted to it.
                        index += particle.length() - 1;
                        current = vowelForm.charAt(vowelForm.length() - 1);
                    } else {
                        builder.append(current);
                    }
                }

                // The listed punctuation, quotes, brackets, space and symbols are not recorded as
                // previous. A particle after a closing quote therefore still fits the syllable
                // before the quote. previous starts as the null character, so a match at the very
                // start is resolved only through particles.b.
                if ("()[]<>{};:|`'\"\\.=!?&\u3002 \u2661\u2665\u2026\u00ab\u00bb\u2018\u2019\u201a\u201b\u201c\u201d\u201e\u201f\u2039\u203a\u275b\u275c\u275d\u275e\u301d\u301e\u301f\uff02\uff07".indexOf(current) < 0) {
                    previous = current;
                }
            }

            text = builder.toString();
        }
        Intrinsics.e(text, "naturalizeText(...)");
        return text;
    }

    public static final Wc.c_2 newAnnotationsContext(ta.k_2 context, ad.b_2 annotationsOwner) {
        Intrinsics.f(context, "<this>");
        Intrinsics.f(annotationsOwner, "annotationsOwner");
        return new Wc.c_2(context, annotationsOwner, false);
    }

    /**
     * Reads the stream to its end in growing chunks, then joins them. The first chunk is 128
     * bytes, because Integer.highestOneBit(0) is 0 and the max picks 128. Sizes grow fourfold
     * below 4096 and twofold after that: 128, 512, 2048, 8192, 16384. Example: a 1000-byte stream
     * fills 128 and 512 bytes, puts 360 into the 2048 chunk, and the result is exactly 1000 bytes.
     */
    public static byte[] readAllBytes(T4.d_2 input) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;

        // The total is capped at Integer.MAX_VALUE - 8. Reaching the cap ends the loop, and if one
        // more byte is still available, OutOfMemoryError is thrown instead of returning a
        // truncated result.
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;

            while (offset < chunkSize) {
                // A short read does not end the input; the inner loop keeps filling the same
                // chunk. Only -1 finishes, and joining exactly total bytes drops the unused tail
                // of the last chunk.
                int read = input.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(chunks, total);
                }

                offset += read;
                total += read;
            }

            long nextSize = (long) bufferSize;
            long factor;
            if (bufferSize < 4096) {
                factor = 4L;
            } else {
                factor = 2L;
            }

            nextSize *= factor;
            if (nextSize > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            } else if (nextSize < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) nextSize;
            }
        }

        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        } else {
            return joinChunks(chunks, 2147483639);
        }
    }

    /**
     * Returns ordinal + 1 for ordinals 0 to 5 and 1 for anything else: 3 gives 4, while 9 or -1
     * gives 1.
     */
    public static int findMatchingValue(int ordinal) {
        int[] values = new int[]{1, 2, 3, 4, 5, 6};

        for (int index = 0; index < 6; ++index) {
            int value = values[index];
            if (value - 1 == ordinal) {
                return value;
            }
        }

        return 1;
    }

    /**
     * Builds the maps creator once and caches it; later calls return it at once. On the first
     * call, R2.g_2.b must return 0, otherwise R2.e_2 carries its result. The creator is then
     * created and asked over transaction 9 for an integer. Depending on that integer, transaction
     * 11 hands it the module context. Finally, transaction 6 hands it the module resources and a
     * fixed integer.
     */
    public static t3.e_2 getCreator(Context context, int renderer) throws R2.e_2 {
        s_2.h(context);
        Log.d("c", "preferredRenderer: ".concat(p8.b_2.w(renderer)));
        t3.e_2 creator = mapsCreator;
        if (creator == null) {
            int versionCode = R2.g_2.e;
            int availability = R2.g_2.b(context, 13400000);
            if (availability != 0) {
                throw new R2.e_2(availability);
            }

            t3.e_2 created = createCreatorDynamically(context, renderer);
            // Stored before the remote calls. If one of them throws B4.m_2, the cached creator is
            // kept, and the next call returns it without repeating these steps.
            mapsCreator = created;
            int preferredRenderer;
            try {
                Parcel reply = created.d(9, created.K());
                preferredRenderer = reply.readInt();
                reply.recycle();
            } catch (RemoteException e) {
                // RemoteException is rethrown as B4.m_2, which the signature does not declare.
                throw new B4.m_2(e);
            }

            String packageName = context.getPackageName();
            // The early step runs only when the reply is 2 and the app is not the one excluded
            // package. If the native library fails to load, mapsContext is cleared and the creator
            // is rebuilt with renderer 1. That rebuild caches the renderer 1 module context, which
            // the resource step below then reuses whatever renderer was passed.
            if (preferredRenderer == 2 && !packageName.equals("com.google.android.apps.photos")) {
                Log.d("c", "early loading native code");

                try {
                    x_2 proxy = mapsCreator;
                    Context moduleContext = getMapsContext(context, renderer);
                    h3.b_2 wrapped = new h3.b_2(moduleContext);
                    Parcel data = proxy.K();
                    o3.s_2.d(data, wrapped);
                    proxy.M(11, data);
                } catch (UnsatisfiedLinkError e) {
                    Log.w("c", "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.");
                    mapsContext = null;
                    mapsCreator = createCreatorDynamically(context, 1);
                } catch (RemoteException e) {
                    throw new B4.m_2(e);
                }
            } else {
                Log.d("c", "not early loading native code");
            }

            try {
                x_2 proxy = mapsCreator;
                Resources resources = getMapsContext(context, renderer).getResources();
                h3.b_2 wrapped = new h3.b_2(resources);
                Parcel data = proxy.K();
                o3.s_2.d(data, wrapped);
                data.writeInt(19020000);
                proxy.M(6, data);
            } catch (RemoteException e) {
                throw new B4.m_2(e);
            }
            return mapsCreator;
        }
        return creator;
    }

    /**
     * Returns the cached module context whenever there is one, whatever renderer is asked for.
     * Otherwise renderer 1 picks the legacy module id and any other value picks the core id. If
     * loading fails, the maps_dynamite module is tried. If that also fails, a package context of
     * com.google.android.gms is created with flags 3 (CONTEXT_INCLUDE_CODE |
     * CONTEXT_IGNORE_SECURITY).
     */
    public static Context getMapsContext(Context context, int renderer) {
        Context cached = mapsContext;
        if (cached == null) {
            String moduleId;
            if (renderer == 1) {
                moduleId = "com.google.android.gms.maps_legacy_dynamite";
            } else {
                moduleId = "com.google.android.gms.maps_core_dynamite";
            }

            Context moduleContext;
            try {
                moduleContext = i3.d_2.c(context, i3.d_2.b, moduleId).a;
            } catch (Exception e) {
                if (!moduleId.equals("com.google.android.gms.maps_dynamite")) {
                    try {
                        Log.d("c", "Attempting to load maps_dynamite again.");
                        moduleContext = i3.d_2.c(context, i3.d_2.b, "com.google.android.gms.maps_dynamite").a;
                    } catch (Exception retryError) {
                        Log.e("c", "Failed to load maps module, use pre-Chimera", retryError);
                        int versionCode = R2.g_2.e;

                        try {
                            moduleContext = context.createPackageContext("com.google.android.gms", 3);
                        } catch (PackageManager.NameNotFoundException notFound) {
                            moduleContext = null;
                        }
                    }
                } else {
                    Log.e("c", "Failed to load maps module, use pre-Chimera", e);
                    int versionCode = R2.g_2.e;

                    try {
                        moduleContext = context.createPackageContext("com.google.android.gms", 3);
                    } catch (PackageManager.NameNotFoundException notFound) {
                        moduleContext = null;
                    }
                }
            }

            // A null result is stored and then rejected. Because mapsContext stays null, the next
            // call retries the whole load.
            mapsContext = moduleContext;
            if (moduleContext == null) {
                throw new RuntimeException("Unable to load maps module, maps container context is null");
            }
            return moduleContext;
        }

        return cached;
    }

    /**
     * Loads CreatorImpl through the module context's class loader and creates it with its
     * no-argument constructor. A missing class, failed instantiation or inaccessible constructor
     * becomes IllegalStateException. The instance is cast to IBinder. If queryLocalInterface
     * already returns a t3.e_2, that object is used directly; otherwise the binder is wrapped in a
     * new t3.e_2 proxy.
     */
    public static t3.e_2 createCreatorDynamically(Context context, int renderer) {
        Log.i("c", "Making Creator dynamically");
        ClassLoader classLoader = getMapsContext(context, renderer).getClassLoader();

        Object instance;
        try {
            s_2.h(classLoader);
            Class<?> creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl");

            try {
                instance = creatorClass.newInstance();
            } catch (InstantiationException e) {
                throw new IllegalStateException("Unable to instantiate the dynamic class ".concat(creatorClass.getName()), e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unable to call the default constructor of ".concat(creatorClass.getName()), e);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e);
        }

        IBinder binder = (IBinder) instance;
        if (binder == null) {
            throw new RuntimeException("Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null");
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
            return localInterface instanceof t3.e_2 ? (t3.e_2) localInterface : new t3.e_2(binder, "com.google.android.gms.maps.internal.ICreator", 4);
        }
    }

    /**
     * These four reads are what subclasses must implement; the matching element methods above
     * route to them.
     */
    @Override
    public abstract int decodeInt();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract long decodeLong();
}

package app.history2;

import android.text.format.DateFormat;

import app.log.Logger2;

import com.google.android.filament.IndexBuffer;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.LightManager;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.Stream;
import com.google.android.filament.Texture;
import com.google.android.filament.VertexBuffer;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTimeUtil {
    public final int kind;
    public long baseTime;

    /**
     * The pattern adapts to the default locale; j is epoch milliseconds.
     */
    public static String getTimeText(HistoryTimeUtil historyTimeUtil, long j) {
        historyTimeUtil.getClass();
        Locale locale = Locale.getDefault();
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMM d, h:mm:ss a");
        String format = new SimpleDateFormat(bestDateTimePattern).format(Long.valueOf(j));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final long getTimeDaysAgo(int i) {
        // A zero base is treated as unset, so midnight is computed lazily on first use.
        if (this.baseTime == 0) {
            resetBaseTime();
        }
        // i * 86400000 is int math and overflows past about 24 days; for example, day 1 gives
        // midnight minus 86,400,000 ms.
        return this.baseTime - (i * 86400000);
    }

    public final void resetBaseTime() {
        // Local midnight in the system zone, in epoch milliseconds.
        long epochSecond = LocalDate.now().atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("HistoryDateTimeUtil", "resetBaseTime", "baseTime:" + epochSecond);
        this.baseTime = epochSecond;
    }

    // Kinds 1-7 hold a native Filament handle in baseTime and release it here.
    @Override
    public void finalize() throws Throwable {
        // For kinds 1-7 the handle is read before super.finalize, and any failure there is
        // swallowed, so the native release always runs.
        switch (this.kind) {
            case 1:
                long j = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th) {}
                IndexBuffer.e(j);
                break;
            case 2:
                long j2 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th2) {}
                IndirectLight.f(j2);
                break;
            case 3:
                long j3 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th3) {}
                LightManager.e(j3);
                break;
            case 4:
                long j4 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th4) {}
                RenderableManager.e(j4);
                break;
            case 5:
                long j5 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th5) {}
                Stream.f(j5);
                break;
            case 6:
                long j6 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th6) {}
                Texture.i(j6);
                break;
            case 7:
                long j7 = this.baseTime;
                try {
                    super.finalize();
                } catch (Throwable th7) {}
                VertexBuffer.f(j7);
                break;
            default:
                super.finalize();
                break;
        }
    }

    public HistoryTimeUtil(long j, int i) {
        this.kind = i;
        this.baseTime = j;
    }

    /**
     * Kind 0 starts with baseTime at zero, which triggers resetBaseTime on the first
     * getTimeDaysAgo call.
     */
    public HistoryTimeUtil() {
        this.kind = 0;
    }
}

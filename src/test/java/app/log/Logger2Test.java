/*
 * Checks Logger2 through Robolectric's ShadowLog. logInfo and logError must write "[Caller]
 * method() - message" under Logger2.TAG at INFO and ERROR level. log must write nothing while
 * enabled is false. The four-argument log form joins its first two arguments into the message and
 * places it after the class and method.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Test
    public void callersSpellingsWriteOneFormatUnderTheAppTag_andLogFollowsEnabled() {
        // Clears entries left by earlier tests, so the counts below start from zero.
        ShadowLog.clear();
        Logger2.logInfo("MapViewModel", "changeMap", "mcc=450");
        Logger2.logError("KakaoMapImpl", "onMapError", "boom");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(Logger2.TAG);
        assertEquals(2, items.size());
        assertEquals(Log.INFO, items.get(0).type);
        assertEquals("[MapViewModel] changeMap() - mcc=450", items.get(0).msg);
        assertEquals(Log.ERROR, items.get(1).type);

        // enabled is static, so its previous value is restored in finally for the tests that run
        // after this one.
        boolean was = Logger2.enabled;
        try {
            Logger2.enabled = false;
            Logger2.log("FindRoomDatabase", "recreateDatabase", "hidden");
            // Still two entries: the call made while enabled was false wrote nothing.
            assertEquals(2, ShadowLog.getLogsForTag(Logger2.TAG).size());
            Logger2.enabled = true;
            // The argument order differs from the three-argument calls: the message parts come
            // first, then the class and the method.
            Logger2.log("Ignore, did: ", "ab**cd", "RingRepositoryImpl", "init");
            assertTrue(ShadowLog.getLogsForTag(Logger2.TAG).get(2).msg
                    .equals("[RingRepositoryImpl] init() - Ignore, did: ab**cd"));
        } finally {
            Logger2.enabled = was;
        }
    }
}

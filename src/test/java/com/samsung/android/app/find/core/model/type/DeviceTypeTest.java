/*
 * Checks DeviceType's companion lookups: getDeviceType turns a server type and subtype into a name
 * string (wearable ring to RING, wearable band to WATCH, hearable with an empty subtype to BUDS),
 * fromCode(null) gives PHONE, and findByLabel("wearable") gives RING.
 */
package com.samsung.android.app.find.core.model.type;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeTest {
    @Test
    public void mapsServerTypesToDeviceTypes() {
        assertEquals("RING", DeviceType.Companion.getDeviceType("wearable", "ring"));
        assertEquals("WATCH", DeviceType.Companion.getDeviceType("wearable", "band"));
        assertEquals("BUDS", DeviceType.Companion.getDeviceType("hearable", ""));
        assertEquals(DeviceType.PHONE, DeviceType.Companion.fromCode(null));
        assertEquals(DeviceType.RING, DeviceType.Companion.findByLabel("wearable"));
    }
}

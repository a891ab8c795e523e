/*
 * Runs DeviceUtil.isTablet under Robolectric at the default screen and at a smallest width of 600
 * dp, so both values of the resource it reads are checked.
 */
package cc.fenvatec.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's R and its resources load: DeviceUtil reads R.bool.is_tablet, which values-sw600dp turns on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    @Test
    public void phoneIsNoTablet() {
        assertFalse(DeviceUtil.isTablet(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void wideScreenIsTablet() {
        // The sw600dp qualifier on this test makes Robolectric resolve resources from
        // values-sw600dp.
        assertTrue(DeviceUtil.isTablet(RuntimeEnvironment.getApplication()));
    }
}

package cc.fenvatec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The package that aapt linked is the one Robolectric loads: the app's own R resolves its resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        assertEquals("fenvatec", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}

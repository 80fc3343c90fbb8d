/*
 * Checks AnalyticsConnectorImpl's listener registration and event forwarding. The first test takes
 * the connector already held in the private static field instance and checks that a clx listener
 * gets an _ae event with _r set to 1, until data collection is turned off. The second test builds
 * a separate connector and checks which registrations are accepted, and that events reach only an
 * origin that has a listener.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import core.AppInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {
    private final List<Bundle> messages = new ArrayList<>();

    @Test
    public void appConnectorGivesClxAppEventWithRUntilDataCollectionIsOff() throws Exception {
        Field field = AnalyticsConnectorImpl.class.getDeclaredField("instance");
        field.setAccessible(true);
        // field.get(null) reads the static field; it holds a connector only if getInstance ran
        // before this test.
        AnalyticsConnector connector = (AnalyticsConnector) field.get(null);
        assertNotNull(connector.registerListener("clx", (code, message) -> messages.add(message)));

        connector.logEvent("clx", "_ae", new Bundle());
        assertEquals(1, messages.size());
        assertEquals("_ae", messages.get(0).getString("name"));
        // The forwarded message carries the event name under name and a params bundle with _r
        // added as 1L, although an empty bundle was logged.
        assertEquals(1L, messages.get(0).getBundle("params").getLong("_r"));

        AppInstance.getInstance().setDataCollectionDefaultEnabled(false);
        connector.logEvent("clx", "_ae", new Bundle());
        // Collection is switched back on at once, so later steps and tests see the default; the
        // count still being 1 shows the event was dropped.
        AppInstance.getInstance().setDataCollectionDefaultEnabled(true);
        assertEquals(1, messages.size());
    }

    @Test
    public void listenerAndLoggingRules() {
        // A connector built here is separate from the shared instance, so its listeners start
        // empty.
        AnalyticsConnector connector = new AnalyticsConnectorImpl(
                zzef.zzg(RuntimeEnvironment.getApplication(), null, null, null, new Bundle()).zzd());
        AnalyticsConnector.MessageListener listener = (code, message) -> messages.add(message);
        assertNotNull(connector.registerListener("fiam", listener));
        // A second registration for the same origin gets null.
        assertNull(connector.registerListener("fiam", listener));
        // The same listener under fcm, or under an unknown origin, also gets null.
        assertNull(connector.registerListener("fcm", listener));
        assertNull(connector.registerListener("other", listener));
        assertThrows(NullPointerException.class, () -> connector.registerListener("clx", null));

        connector.logEvent("other", "tap", new Bundle());
        assertTrue(messages.isEmpty());
        // A null params bundle is forwarded as an empty params bundle, as the next lines check.
        connector.logEvent("fiam", "tap", null);
        assertEquals("tap", messages.get(0).getString("name"));
        assertTrue(messages.get(0).getBundle("params").isEmpty());
    }
}

package io.agora.rtc;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtcEngineTest {

    @Test
    public void createWithoutANativeEngineReturnsNull() throws Exception {
        j config = new j();
        config.a = RuntimeEnvironment.getApplication();
        config.b = "app-id";
        assertNull(RtcEngine.create(config.a, config.b, null));
        assertNull(RtcEngine.create(config));
    }
}

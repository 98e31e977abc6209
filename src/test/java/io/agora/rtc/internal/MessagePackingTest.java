/*
 * Checks that three message types survive toByteArray followed by parseFrom on a fresh instance,
 * comparing a few fields after each round trip.
 */
package io.agora.rtc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessagePackingTest {

    @Test
    public void messagesRoundTripThroughPackAndUnpack() {
        j.bs stream = new j.bs();
        stream.b = "rtmp://stream";
        stream.c = 1;
        stream.d = -2;
        stream.e = 3;
        stream.f = 70000;
        byte[] raw = stream.toByteArray();
        // The first two bytes, read as a little-endian short, must equal the whole array's length;
        // getShort is signed, so this can hold only for arrays under 32768 bytes.
        assertEquals(raw.length, ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).getShort());
        j.bs streamCopy = new j.bs();
        streamCopy.parseFrom(raw);
        assertEquals("rtmp://stream", streamCopy.b);
        // 70000 is above 65535, so this shows f is not cut to 16 bits.
        assertEquals(70000, streamCopy.f);

        j.bv video = new j.bv();
        video.b = 7;
        video.c = true;
        video.d = 9;
        j.bv videoCopy = new j.bv();
        videoCopy.parseFrom(video.toByteArray());
        assertTrue(videoCopy.c);
        assertEquals(9, videoCopy.d);

        j.ar region = new j.ar();
        region.b = 4;
        region.c = 5;
        // d keeps its defaults while only e.c is set, so the check on e.c also covers the value
        // written after d.
        region.d = new j.ar.a_2();
        region.e = new j.ar.a_2();
        region.e.c = 6;
        j.ar regionCopy = new j.ar();
        regionCopy.parseFrom(region.toByteArray());
        assertEquals(4, regionCopy.b);
        assertEquals(6, regionCopy.e.c);
        assertEquals(5, regionCopy.c);
    }
}

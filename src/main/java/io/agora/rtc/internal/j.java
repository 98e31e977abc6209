/*
 * Defines fixed-layout binary messages, each a nested class that extends ByteBufferPacker and maps
 * its fields to and from a byte sequence in a fixed order. To decode, parseFrom hands raw to
 * super.parseFrom first and then reads each field in declaration order with the typed read calls.
 * To encode, toByteArray or a public a(...) method writes the fields in the same order and then
 * returns super.toByteArray(). Nothing in the bytes names a field, so a message is read correctly
 * only when both sides keep the same sequence and widths. Many classes only decode, and their
 * toByteArray adds nothing. A few only encode, from caller-supplied config objects. The static
 * short a is shared by the six classes at the end, each of which folds it into its b constant.
 */
package io.agora.rtc.internal;

import android.text.TextUtils;

import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;

import java.util.ArrayList;
import java.util.Map;

/**
 * Message structures packed into and unpacked from byte arrays through the
 * shared packing base class.
 */
public class j {
    /**
     * Read by ah, ak, am, al, aj and ai when each of those classes initializes. They OR it into
     * their b constant, so each captures the value set before its first use, and later assignments
     * leave that b unchanged.
     */
    public static short a;

    /**
     * Decode-only: reads a string, a boolean and an int, in that order. The string goes through
     * readLatin1String, while every other string field in this file uses readUtf8String. There is
     * no toByteArray override, so packing a bt yields only what the base class produces.
     */
    public static class bt extends ByteBufferPacker {
        public String b;
        public boolean c;
        public int d;

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readLatin1String();
            c = readBoolean();
            d = readInt();
        }
    }

    public static class bu extends ByteBufferPacker {
        public int b;
        public String c;

        @Override
        public byte[] toByteArray() {
            // The int is written first because parseFrom reads the int before the string, and
            // swapping them would misalign every following byte.
            writeInt(b);
            // c must be non-null when packing. On decode it is read with readUtf8String(), not readLatin1String() as in bt.
            writeBytes(c.getBytes());
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readUtf8String();
        }
    }

    /**
     * Holds a single int in both directions. m, r, q and t make the same write and read calls, so
     * their packed layouts are identical.
     */
    public static class bc extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Two ints, b then c, in both directions, the same call sequence as n, u and ap.
     */
    public static class l extends ByteBufferPacker {
        public int b;
        public int c;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only: toByteArray just returns the base bytes, so b is filled only by parseFrom and a
     * packed ac carries no boolean. ae has the same shape.
     */
    public static class ac extends ByteBufferPacker {
        boolean b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readBoolean();
        }
    }

    public static class ae extends ByteBufferPacker {
        boolean b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readBoolean();
        }
    }

    /**
     * Decode-only: a boolean, an int and then three shorts.
     */
    public static class bw extends ByteBufferPacker {
        public boolean b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readBoolean();
            c = readInt();
            // readShort values are widened into int fields with sign extension, so a wire short of
            // 0xFFFF lands in d as -1, not 65535. The same holds for e and f.
            d = readShort();
            e = readShort();
            f = readShort();
        }
    }

    public static class m extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    public static class n extends ByteBufferPacker {
        public int b;
        public int c;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Seven strings, written and read in the order b through h. toByteArray calls getBytes() on
     * each, so all seven must be non-null. getBytes() uses the platform default charset, which on
     * Android is UTF-8, matching readUtf8String on decode.
     */
    public static class e extends ByteBufferPacker {
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeBytes(c.getBytes());
            writeBytes(d.getBytes());
            writeBytes(e.getBytes());
            writeBytes(f.getBytes());
            writeBytes(g.getBytes());
            writeBytes(h.getBytes());
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readUtf8String();
            d = readUtf8String();
            e = readUtf8String();
            f = readUtf8String();
            g = readUtf8String();
            h = readUtf8String();
        }
    }

    /**
     * Package-private, unlike its siblings, so it can be built or read only within this package.
     * It is decode-only and holds a single int.
     */
    static class g extends ByteBufferPacker {
        int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Four ints, b through e, packed and parsed in the same order. bh, by, h, i, v and w make the
     * identical call sequence.
     */
    public static class bj extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    public static class bh extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * An int, a boolean and an int. y decodes the same sequence but packs none of it.
     */
    public static class bv extends ByteBufferPacker {
        public int b;
        public boolean c;
        public int d;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            // Packed as a boolean, which matches the readBoolean() used to read this field
            // back.
            writeBoolean(Boolean.valueOf(c));
            writeInt(d);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readBoolean();
            d = readInt();
        }
    }

    /**
     * A string followed by four ints. b must be non-null before packing because getBytes() is
     * called on it. br makes the same calls.
     */
    public static class bs extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeInt(c);
            writeInt(d);
            writeInt(e);
            writeInt(f);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
            e = readInt();
            f = readInt();
        }
    }

    public static class br extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeInt(c);
            writeInt(d);
            writeInt(e);
            writeInt(f);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
            e = readInt();
            f = readInt();
        }
    }

    /**
     * A string followed by three ints, with b required to be non-null for toByteArray. be has the
     * same layout.
     */
    public static class bf extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    public static class be extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * A single string, which must be non-null to pack.
     */
    public static class bd extends ByteBufferPacker {
        public String b;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
        }
    }

    /**
     * A string followed by two ints, in the same order for writing and reading.
     */
    public static class bm extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;

        @Override
        public byte[] toByteArray() {
            writeBytes(b.getBytes());
            writeInt(c);
            writeInt(d);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
        }
    }

    /**
     * Decode-only single int: toByteArray adds nothing, so a packed z carries no field. x is the
     * same.
     */
    public static class z extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    public static class x extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    public static class y extends ByteBufferPacker {
        public int b;
        public boolean c;
        public int d;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readBoolean();
            d = readInt();
        }
    }

    /**
     * Encode-only: packs a LiveInjectStreamConfig through a(config) and leaves parseFrom to the
     * base class. The constants b and c hold the same 0 and 25 that the helper writes as literals.
     */
    public static class aa extends ByteBufferPacker {
        private static final short b = 0;
        private static final short c = 25;

        /**
         * Writes two leading shorts, 0 then 25, then config.a through config.h as eight ints. f is
         * turned into an int through AudioSampleRateType.getValue before packing. Every value
         * lands in the given packer, in this exact order, which a reader must mirror.
         */
        private void a(ByteBufferPacker packer, LiveInjectStreamConfig config) {
            packer.writeShort((short) 0);
            packer.writeShort((short) 25);
            packer.writeInt(config.a);
            packer.writeInt(config.b);
            packer.writeInt(config.c);
            packer.writeInt(config.d);
            packer.writeInt(config.e);
            packer.writeInt(LiveInjectStreamConfig.AudioSampleRateType.getValue(config.f));
            packer.writeInt(config.g);
            packer.writeInt(config.h);
        }

        /**
         * Fills this instance and returns its bytes. Calling it twice on one instance calls the
         * writers again on the same packer.
         */
        public byte[] a(LiveInjectStreamConfig config) {
            a(this, config);
            return super.toByteArray();
        }
    }

    /**
     * Encode-only: packs an io.agora.rtc.video.h by writing its a() element and then every value
     * of its b() map.
     */
    public static class j_2 extends ByteBufferPacker {
        /**
         * Writes three ints, a, b and c, in that order.
         */
        private void a(ByteBufferPacker packer, io.agora.rtc.video.g size) {
            packer.writeInt(size.a);
            packer.writeInt(size.b);
            packer.writeInt(size.c);
        }

        /**
         * The map's size is cast to short, so a map with more than 32767 entries would wrap, for
         * example 40000 to -25536. Only the values are written, in keySet iteration order, and the
         * keys are left out. The count goes through this instance's writeShort while the values
         * use packer. The two match here because the public a(layout) passes this.
         */
        private void a(ByteBufferPacker packer, io.agora.rtc.video.h layout) {
            a(packer, layout.a());
            writeShort((short) layout.b().size());
            for (String key : layout.b().keySet()) {
                a(packer, (io.agora.rtc.video.g) layout.b().get(key));
            }
        }

        /**
         * Packs the whole layout into this instance and returns the resulting bytes.
         */
        public byte[] a(io.agora.rtc.video.h layout) {
            a(this, layout);
            return super.toByteArray();
        }
    }

    /**
     * Encode-only: packs a LiveTranscoding through a(transcoding). The constants mirror the
     * leading shorts 0 and 23 that the helper writes.
     */
    public static class ab extends ByteBufferPacker {
        private static final short b = 0;
        private static final short c = 23;

        /**
         * Writes a..f as ints, then g as a double, then h as an int: eight values per region, in
         * that fixed order.
         */
        private void a(ByteBufferPacker packer, LiveTranscoding.a_2 region) {
            packer.writeInt(region.a);
            packer.writeInt(region.b);
            packer.writeInt(region.c);
            packer.writeInt(region.d);
            packer.writeInt(region.e);
            packer.writeInt(region.f);
            packer.writeDouble(region.g);
            packer.writeInt(region.h);
        }

        /**
         * Writes the string a, then four ints, b through e.
         */
        private void a(ByteBufferPacker packer, io.agora.rtc.video.a_2 region) {
            packer.writeString(region.a);
            packer.writeInt(region.b);
            packer.writeInt(region.c);
            packer.writeInt(region.d);
            packer.writeInt(region.e);
        }

        /**
         * Writes the header shorts 0 and 23, then the scalar settings, two sub-structures, the
         * audio settings, a color value, two strings, a region list and a name-to-boolean map.
         * Enum fields are turned into ints through their types' getValue methods before packing.
         */
        private void a(ByteBufferPacker packer, LiveTranscoding transcoding) {
            packer.writeShort((short) 0);
            packer.writeShort((short) 23);
            // The order is a, b, f, d and then c after the two codec values. A reader must follow
            // this sequence, not the declaration order.
            packer.writeInt(transcoding.a);
            packer.writeInt(transcoding.b);
            packer.writeInt(transcoding.f);
            packer.writeInt(transcoding.d);
            packer.writeInt(LiveTranscoding.VideoCodecProfileType.getValue(transcoding.m));
            packer.writeInt(LiveTranscoding.VideoCodecType.getValue(transcoding.n));
            packer.writeInt(transcoding.c);
            // A null g or h is replaced on the caller's own object with a new instance, so packing
            // mutates transcoding and leaves these fields non-null afterward.
            if (transcoding.g == null) {
                transcoding.g = new io.agora.rtc.video.a_2();
            }
            a(packer, transcoding.g);
            if (transcoding.h == null) {
                transcoding.h = new io.agora.rtc.video.a_2();
            }
            a(packer, transcoding.h);
            // The field is packed as a boolean, not
            // as an int.
            packer.writeBoolean(Boolean.valueOf(transcoding.e));
            packer.writeInt(LiveTranscoding.AudioSampleRateType.getValue(transcoding.i));
            packer.writeInt(transcoding.j);
            packer.writeInt(transcoding.k);
            packer.writeInt(LiveTranscoding.AudioCodecProfileType.getValue(transcoding.l));
            // only the lower 24 bits are sent
            packer.writeInt(transcoding.p & 0x00FFFFFF);
            // TextUtils.isEmpty is true for both null and "". Either case is normalized to "" on
            // the object, so writeString always receives a non-null string.
            if (TextUtils.isEmpty(transcoding.q)) {
                transcoding.q = "";
            }
            packer.writeString(transcoding.q);
            if (TextUtils.isEmpty(transcoding.r)) {
                transcoding.r = "";
            }
            packer.writeString(transcoding.r);
            // The count written comes from c() while the regions written come from iterating b().
            // When b() is null or empty, a zero count is written and no regions follow.
            if (transcoding.b() != null && transcoding.b().size() > 0) {
                writeShort((short) transcoding.c());
                for (LiveTranscoding.a_2 region : transcoding.b()) {
                    a(packer, region);
                }
            } else {
                writeShort((short) 0);
            }
            // The map size is written as a short, then each entry as its key string followed by
            // its boolean. a() must be non-null here.
            writeShort((short) transcoding.a().size());
            for (Map.Entry<String, Boolean> entry : transcoding.a().entrySet()) {
                packer.writeString(entry.getKey());
                packer.writeBoolean(entry.getValue());
            }
        }

        /**
         * Packs the transcoding into this instance and returns the bytes. Note that it may change
         * fields of the argument, as described above.
         */
        public byte[] a(LiveTranscoding transcoding) {
            a(this, transcoding);
            return super.toByteArray();
        }
    }

    /**
     * Decode-only: reads a single UTF-8 string, and packing adds nothing.
     */
    public static class bq extends ByteBufferPacker {
        public String b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
        }
    }

    /**
     * Decode-only: a UTF-8 string, then an int. bp has the same layout.
     */
    public static class bl extends ByteBufferPacker {
        public String b;
        public int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
        }
    }

    public static class bp extends ByteBufferPacker {
        public String b;
        public int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
        }
    }

    /**
     * Decode-only: a UTF-8 string followed by two ints.
     */
    public static class bk extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
        }
    }

    /**
     * Decode-only: two package-private ints, b then c.
     */
    public static class k extends ByteBufferPacker {
        int b;
        int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only single int.
     */
    public static class d extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * A single int in both directions, the same layout as bc.
     */
    public static class r extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    public static class q extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Two ints, b then c, packed and parsed in that order.
     */
    public static class u extends ByteBufferPacker {
        public int b;
        public int c;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only: five ints, b through f, in order.
     */
    public static class bo extends ByteBufferPacker {
        int b;
        int c;
        int d;
        int e;
        int f;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
            f = readInt();
        }
    }

    /**
     * Decode-only: two ints followed by a byte array that readBytes returns for d.
     */
    public static class bn extends ByteBufferPacker {
        int b;
        int c;
        byte[] d;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readBytes();
        }
    }

    /**
     * Decode-only: an int, then two UTF-8 strings.
     */
    public static class f extends ByteBufferPacker {
        public int b;
        public String c;
        public String d;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readUtf8String();
            d = readUtf8String();
        }
    }

    /**
     * Decode-only single int.
     */
    public static class o extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Decode-only single int with package-private access.
     */
    public static class ag extends ByteBufferPacker {
        int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Four ints, b through e, packed and parsed in the same order.
     */
    public static class by extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * Decode-only: two ints, then a counted list of four-int entries into d, then a counted list
     * of ints into e. f is never read or written here.
     */
    public static class p extends ByteBufferPacker {
        public int b;
        public int c;
        public int f;
        a_2[] d = null;
        int[] e = null;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            // Each count is a signed short. With a count of 2, eight ints follow for the entries.
            // A count of zero or less skips allocation, so the array keeps its current value,
            // which is null on a fresh instance.
            short entryCount = readShort();
            if (entryCount > 0) {
                d = new a_2[entryCount];
                for (int i = 0; i < entryCount; i++) {
                    d[i] = new a_2();
                    d[i].a = readInt();
                    d[i].b = readInt();
                    d[i].c = readInt();
                    d[i].d = readInt();
                }
            }
            // This second count starts right after the last entry. With 3 here, three ints are
            // read into e.
            short indicesCount = readShort();
            if (indicesCount > 0) {
                e = new int[indicesCount];
                for (int i = 0; i < indicesCount; i++) {
                    e[i] = readInt();
                }
            }
        }

        /**
         * Four-int record filled by p.parseFrom in field order a, b, c, d.
         */
        public static class a_2 {
            public int a;
            public int b;
            public int c;
            public int d;
        }
    }

    /**
     * Four ints, b through e, in both directions.
     */
    public static class h extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * Four ints, b through e, in both directions.
     */
    public static class i extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * Four ints, b through e, in both directions.
     */
    public static class v extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    /**
     * A single int in both directions.
     */
    public static class t extends ByteBufferPacker {
        public int b;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Three ints, b, c and d, packed and parsed in that order.
     */
    public static class s extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
        }
    }

    /**
     * Four ints, b through e, in both directions.
     */
    public static class w extends ByteBufferPacker {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            writeInt(d);
            writeInt(e);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
        }
    }

    public static class af extends ByteBufferPacker {
        /**
         * Created up front so that parseFrom can assign into it directly. Replacing it with null
         * would make both methods throw.
         */
        public io.agora.rtc.e.i b = new io.agora.rtc.e.i();

        @Override
        public byte[] toByteArray() {
            // Eleven ints, a through k, then a byte, a short, an int and a byte. parseFrom reads
            // back the same widths in the same order.
            writeInt(b.a);
            writeInt(b.b);
            writeInt(b.c);
            writeInt(b.d);
            writeInt(b.e);
            writeInt(b.f);
            writeInt(b.g);
            writeInt(b.h);
            writeInt(b.i);
            writeInt(b.j);
            writeInt(b.k);
            // The cast keeps the low 8 bits, so values outside a byte wrap. For example, 300 is
            // packed as 44. readByte() reads it back into l.
            writeByte((byte) b.l);
            // m is cast to a short, so values outside -32768..32767 wrap. For example, 40000 is
            // packed as -25536. o is likewise cut to its low 8 bits in the byte written below.
            writeShort((short) b.m);
            writeInt(b.n);
            writeByte((byte) b.o);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b.a = readInt();
            b.b = readInt();
            b.c = readInt();
            b.d = readInt();
            b.e = readInt();
            b.f = readInt();
            b.g = readInt();
            b.h = readInt();
            b.i = readInt();
            b.j = readInt();
            b.k = readInt();
            b.l = readByte();
            b.m = readShort();
            b.n = readInt();
            b.o = readByte();
        }
    }

    /**
     * Three ints followed by a short, with the same widths used in both directions.
     */
    public static class ad extends ByteBufferPacker {
        public io.agora.rtc.e.h b = new io.agora.rtc.e.h();

        @Override
        public byte[] toByteArray() {
            writeInt(b.a);
            writeInt(b.b);
            writeInt(b.c);
            // d is narrowed to a short here and read back with readShort(). Values outside the short range
            // wrap.
            writeShort((short) b.d);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b.a = readInt();
            b.b = readInt();
            b.c = readInt();
            b.d = readShort();
        }
    }

    public static class bg extends ByteBufferPacker {
        /**
         * Created eagerly so that parseFrom can fill it without a null check. The fourteen ints a
         * through n are written and read in the same order.
         */
        public io.agora.rtc.e.k b = new io.agora.rtc.e.k();

        @Override
        public byte[] toByteArray() {
            writeInt(b.a);
            writeInt(b.b);
            writeInt(b.c);
            writeInt(b.d);
            writeInt(b.e);
            writeInt(b.f);
            writeInt(b.g);
            writeInt(b.h);
            writeInt(b.i);
            writeInt(b.j);
            writeInt(b.k);
            writeInt(b.l);
            writeInt(b.m);
            writeInt(b.n);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b.a = readInt();
            b.b = readInt();
            b.c = readInt();
            b.d = readInt();
            b.e = readInt();
            b.f = readInt();
            b.g = readInt();
            b.h = readInt();
            b.i = readInt();
            b.j = readInt();
            b.k = readInt();
            b.l = readInt();
            b.m = readInt();
            b.n = readInt();
        }
    }

    public static class bi extends ByteBufferPacker {
        /**
         * Created eagerly like the field in bg. This message carries thirteen ints, a through m,
         * one fewer than bg.
         */
        public io.agora.rtc.e.l b = new io.agora.rtc.e.l();

        @Override
        public byte[] toByteArray() {
            writeInt(b.a);
            writeInt(b.b);
            writeInt(b.c);
            writeInt(b.d);
            writeInt(b.e);
            writeInt(b.f);
            writeInt(b.g);
            writeInt(b.h);
            writeInt(b.i);
            writeInt(b.j);
            writeInt(b.k);
            writeInt(b.l);
            writeInt(b.m);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b.a = readInt();
            b.b = readInt();
            b.c = readInt();
            b.d = readInt();
            b.e = readInt();
            b.f = readInt();
            b.g = readInt();
            b.h = readInt();
            b.i = readInt();
            b.j = readInt();
            b.k = readInt();
            b.l = readInt();
            b.m = readInt();
        }
    }

    public static class bx extends ByteBufferPacker {
        short b;
        short c;
        short d;
        short e;

        /**
         * Packs the four shorts in the order b, c, d, e, the same order parseFrom(byte[]) reads them back.
         */
        public void a(ByteBufferPacker packer) {
            // Taking the packer as a parameter lets another message embed these four shorts in its
            // own buffer. toByteArray passes this.
            packer.writeShort(b);
            packer.writeShort(c);
            packer.writeShort(d);
            packer.writeShort(e);
        }

        @Override
        public byte[] toByteArray() {
            a(this);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readShort();
            c = readShort();
            d = readShort();
            e = readShort();
        }
    }

    /**
     * Encode-only: a(packer) writes four strings, seven ints, two more strings and a string list
     * into any packer, so a_2 can embed it. parseFrom is empty, so received bytes are ignored.
     */
    public static class b_2 extends ByteBufferPacker {
        int f;
        int g;
        int h;
        int i;
        int j;
        int k;
        int l;
        String b = "";
        String c = "";
        String d = "";
        String e = "";
        String m = "";
        String n = "";
        ArrayList<String> o = null;

        public void a(ByteBufferPacker packer) {
            // b through e are used without null checks. Their "" defaults keep them packable
            // unless a caller sets one to null.
            packer.writeBytes(b.getBytes());
            packer.writeBytes(c.getBytes());
            packer.writeBytes(d.getBytes());
            packer.writeBytes(e.getBytes());
            packer.writeInt(f);
            packer.writeInt(g);
            packer.writeInt(h);
            packer.writeInt(i);
            packer.writeInt(j);
            packer.writeInt(k);
            packer.writeInt(l);
            // A null m is written as the bytes of "", so the field is still present and the
            // following values stay aligned.
            String mValue = m;
            if (mValue != null && mValue instanceof String) {
                packer.writeBytes(mValue.getBytes());
            } else {
                packer.writeBytes("".getBytes());
            }
            // The same null handling as m: null is written as an empty string.
            String nValue = n;
            if (nValue != null) {
                packer.writeBytes(nValue.getBytes());
            } else {
                packer.writeBytes("".getBytes());
            }
            // A null list is written as an empty list, so a reader always finds a list at this
            // position.
            ArrayList<String> list = o;
            if (list != null) {
                packer.writeStringList(list);
            } else {
                packer.writeStringList(new ArrayList<String>());
            }
        }

        @Override
        public byte[] toByteArray() {
            a(this);
            return super.toByteArray();
        }

        /**
         * Nothing is decoded, and not even super.parseFrom is called.
         */
        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only wrapper that packs its b_2 into its own buffer.
     */
    public static class a_2 extends ByteBufferPacker {
        b_2 b;

        @Override
        public byte[] toByteArray() {
            b_2 config = b;
            // With no b_2 set, nothing is written before super.toByteArray(), so the result holds
            // only the base-class bytes.
            if (config != null) {
                config.a(this);
            }
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * An int followed by a short-counted list of entries, each made of three ints and a string.
     */
    public static class ax extends ByteBufferPacker {
        int b;
        a_2[] c;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            // c must be non-null here because its length is read directly. The count is cast to
            // short, so more than 32767 entries would wrap. Each entry's d goes through
            // writeString and is read back with readUtf8String.
            int length = c.length;
            writeShort((short) length);
            for (int i = 0; i < length; i++) {
                writeInt(c[i].a);
                writeInt(c[i].b);
                writeInt(c[i].c);
                writeString(c[i].d);
            }
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            // A count of zero or less leaves c unassigned, which is null on a fresh instance. With
            // 2, two entries of three ints and a string are read.
            short entryCount = readShort();
            if (entryCount > 0) {
                c = new a_2[entryCount];
                for (int i = 0; i < entryCount; i++) {
                    c[i] = new a_2();
                    c[i].a = readInt();
                    c[i].b = readInt();
                    c[i].c = readInt();
                    c[i].d = readUtf8String();
                }
            }
        }

        /**
         * Record read and written by ax in field order a, b, c, d.
         */
        public static class a_2 {
            public int a;
            public int b;
            public int c;
            public String d;
        }
    }

    /**
     * Decode-only: an int and then a boolean.
     */
    public static class c_2 extends ByteBufferPacker {
        int b;
        boolean c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readBoolean();
        }
    }

    /**
     * Two ints, b then c, in both directions.
     */
    public static class ap extends ByteBufferPacker {
        public int b;
        public int c;

        @Override
        public byte[] toByteArray() {
            writeInt(b);
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only: two ints. au, ba and az have the same layout.
     */
    public static class at extends ByteBufferPacker {
        int b;
        int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    public static class au extends ByteBufferPacker {
        int b;
        int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only single int.
     */
    public static class an extends ByteBufferPacker {
        int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * A short, then two three-int groups d and e, then the int c last. Both directions use this
     * order.
     */
    public static class ar extends ByteBufferPacker {
        short b;
        int c;
        a_2 d;
        a_2 e;

        @Override
        public byte[] toByteArray() {
            // d and e must be non-null before packing. c comes after both groups even though it is
            // declared before them.
            writeShort(b);
            writeInt(d.a);
            writeInt(d.b);
            writeInt(d.c);
            writeInt(e.a);
            writeInt(e.b);
            writeInt(e.c);
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readShort();
            // parseFrom always builds new d and e objects, so any groups held before parsing are
            // replaced, not reused.
            d = new a_2();
            e = new a_2();
            d.a = readInt();
            d.b = readInt();
            d.c = readInt();
            e.a = readInt();
            e.b = readInt();
            e.c = readInt();
            c = readInt();
        }

        /**
         * Three-int group that ar packs and parses twice, as d and e.
         */
        public static class a_2 {
            public int a;
            public int b;
            public int c;
        }
    }

    /**
     * Decode-only single int.
     */
    public static class as extends ByteBufferPacker {
        int b;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
        }
    }

    /**
     * Decode-only: three ints, b, c and d.
     */
    public static class av extends ByteBufferPacker {
        int b;
        int c;
        int d;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
        }
    }

    /**
     * Decode-only: an int and then a boolean.
     */
    public static class bb extends ByteBufferPacker {
        int b;
        boolean c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readBoolean();
        }
    }

    public static class ba extends ByteBufferPacker {
        int b;
        int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    public static class az extends ByteBufferPacker {
        int b;
        int c;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
        }
    }

    /**
     * Decode-only: a UTF-8 string, two ints and then a boolean.
     */
    public static class aq extends ByteBufferPacker {
        public String b;
        public int c;
        public int d;
        public boolean e;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readUtf8String();
            c = readInt();
            d = readInt();
            e = readBoolean();
        }
    }

    /**
     * Decode-only: twenty-three values, made up of seven ints, nine shorts and seven ints.
     */
    public static class aw extends ByteBufferPacker {
        int b;
        int c;
        int d;
        int e;
        int f;
        int g;
        int h;
        int i;
        int j;
        int k;
        int l;
        int m;
        int n;
        int o;
        int p;
        int q;
        int r;
        int s;
        int t;
        int u;
        int v;
        int w;
        int x;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readInt();
            e = readInt();
            // g is read before f, so the fifth int on the wire lands in g and the sixth in f.
            g = readInt();
            f = readInt();
            h = readInt();
            // From i through q, the values are read with readShort() rather than readInt(); r onward
            // returns to readInt().
            i = readShort();
            j = readShort();
            k = readShort();
            l = readShort();
            m = readShort();
            n = readShort();
            o = readShort();
            p = readShort();
            q = readShort();
            r = readInt();
            s = readInt();
            t = readInt();
            u = readInt();
            v = readInt();
            w = readInt();
            x = readInt();
        }
    }

    /**
     * Decode-only: a boolean, two ints and then two shorts.
     */
    public static class ay extends ByteBufferPacker {
        public boolean b;
        public int c;
        public int d;
        public short e;
        public short f;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readBoolean();
            c = readInt();
            d = readInt();
            e = readShort();
            f = readShort();
        }
    }

    /**
     * Decode-only: two ints followed by two shorts.
     */
    public static class ao extends ByteBufferPacker {
        int b;
        int c;
        short d;
        short e;

        @Override
        public byte[] toByteArray() {
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {
            super.parseFrom(raw);
            b = readInt();
            c = readInt();
            d = readShort();
            e = readShort();
        }
    }

    /**
     * Encode-only: packs the single string c, which must be non-null, and has an empty parseFrom.
     */
    public static class ah extends ByteBufferPacker {
        /**
         * Not a compile-time constant, so it is computed when this class initializes, from
         * whatever j.a holds then. With j.a = 5, b is 0x3F60005. A negative short sign-extends
         * before the OR, so j.a = -1 makes b equal -1.
         */
        public static final int b = j.a | 0x3f60000;
        String c;

        @Override
        public byte[] toByteArray() {
            writeBytes(c.getBytes());
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only: packs the single int c. Its b is j.a OR 0x60000, fixed when the class
     * initializes.
     */
    public static class ak extends ByteBufferPacker {
        public static final int b = j.a | 0x60000;
        int c;

        @Override
        public byte[] toByteArray() {
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only: three strings and then an int. c, d and e must all be non-null to pack.
     */
    public static class am extends ByteBufferPacker {
        public static final int b = j.a | 0x50000;
        String c;
        String d;
        String e;
        int f;

        @Override
        public byte[] toByteArray() {
            writeBytes(c.getBytes());
            writeBytes(d.getBytes());
            writeBytes(e.getBytes());
            writeInt(f);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only: packs the single int c. Its b combines j.a with 0x40000, the same way as its
     * siblings.
     */
    public static class al extends ByteBufferPacker {
        public static final int b = j.a | 0x40000;
        int c;

        @Override
        public byte[] toByteArray() {
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only single int. Its b is j.a OR 0x30000, captured when the class initializes.
     */
    public static class aj extends ByteBufferPacker {
        public static final int b = j.a | 0x30000;
        int c;

        @Override
        public byte[] toByteArray() {
            writeInt(c);
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }

    /**
     * Encode-only single string, which must be non-null. Its b is j.a OR 0x20000.
     */
    public static class ai extends ByteBufferPacker {
        public static final int b = j.a | 0x20000;
        String c;

        @Override
        public byte[] toByteArray() {
            writeBytes(c.getBytes());
            return super.toByteArray();
        }

        @Override
        public void parseFrom(byte[] raw) {}
    }
}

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
    public static short a;

    /**
     * This class only decodes, in the order b, c, d. It has no packing override.
     */
    public static class bt extends io.agora.rtc.internal.h {
        public String b;
        public boolean c;
        public int d;

        @Override
        public void a(byte[] raw) {
            // The base class must parse raw before any field is read. Fields are read in the order
            // they were written.
            super.a(raw);
            b = k();
            c = c();
            d = i();
        }
    }

    public static class bu extends io.agora.rtc.internal.h {
        public int b;
        public String c;

        @Override
        public byte[] a() {
            a(b);
            // c must be non-null when packing. On decode it is read with l(), not k() as in bt.
            b(c.getBytes());
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = l();
        }
    }

    public static class bc extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            a(b);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class l extends io.agora.rtc.internal.h {
        public int b;
        public int c;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class ac extends io.agora.rtc.internal.h {
        boolean b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = c();
        }
    }

    public static class ae extends io.agora.rtc.internal.h {
        boolean b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = c();
        }
    }

    public static class bw extends io.agora.rtc.internal.h {
        public boolean b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = c();
            c = i();
            d = h();
            e = h();
            f = h();
        }
    }

    public static class m extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            a(b);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class n extends io.agora.rtc.internal.h {
        public int b;
        public int c;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class e extends io.agora.rtc.internal.h {
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;

        @Override
        public byte[] a() {
            // getBytes uses the platform default charset. Every string must be non-null, or
            // packing throws.
            b(b.getBytes());
            b(c.getBytes());
            b(d.getBytes());
            b(e.getBytes());
            b(f.getBytes());
            b(g.getBytes());
            b(h.getBytes());
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = l();
            d = l();
            e = l();
            f = l();
            g = l();
            h = l();
        }
    }

    static class g extends io.agora.rtc.internal.h {
        int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class bj extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = d();
            d = d();
            e = i();
        }
    }

    public static class bh extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class bv extends io.agora.rtc.internal.h {
        public int b;
        public boolean c;
        public int d;

        @Override
        public byte[] a() {
            a(b);
            // Boxing selects the Boolean overload, which matches the c() used to read this field
            // back.
            a(Boolean.valueOf(c));
            a(d);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = c();
            d = i();
        }
    }

    public static class bs extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] a() {
            // b must be non-null before packing, because getBytes is called on it directly.
            b(b.getBytes());
            a(c);
            a(d);
            a(e);
            a(f);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
            e = i();
            f = i();
        }
    }

    public static class br extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;

        @Override
        public byte[] a() {
            b(b.getBytes());
            a(c);
            a(d);
            a(e);
            a(f);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
            e = i();
            f = i();
        }
    }

    public static class bf extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            b(b.getBytes());
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class be extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            b(b.getBytes());
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class bd extends io.agora.rtc.internal.h {
        public String b;

        @Override
        public byte[] a() {
            b(b.getBytes());
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
        }
    }

    public static class bm extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;

        @Override
        public byte[] a() {
            b(b.getBytes());
            a(c);
            a(d);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
        }
    }

    public static class z extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class x extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class y extends io.agora.rtc.internal.h {
        public int b;
        public boolean c;
        public int d;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = c();
            d = i();
        }
    }

    public static class aa extends io.agora.rtc.internal.h {
        private static final short b = 0;
        private static final short c = 25;

        /**
         * Writes a header and then the config fields in a fixed order, so reordering these lines
         * changes the wire layout.
         */
        private void a(io.agora.rtc.internal.h packer, LiveInjectStreamConfig config) {
            // These two leading shorts, 0 and 25, have the same values as the constants b and c
            // and come before the config fields.
            packer.a((short) 0);
            packer.a((short) 25);
            packer.a(config.a);
            packer.a(config.b);
            packer.a(config.c);
            packer.a(config.d);
            packer.a(config.e);
            // The enum is converted through getValue, so what goes on the wire is its mapped
            // value, not its ordinal.
            packer.a(LiveInjectStreamConfig.AudioSampleRateType.getValue(config.f));
            packer.a(config.g);
            packer.a(config.h);
        }

        public byte[] a(LiveInjectStreamConfig config) {
            a(this, config);
            return super.a();
        }
    }

    public static class j_2 extends io.agora.rtc.internal.h {
        private void a(io.agora.rtc.internal.h packer, io.agora.rtc.video.g size) {
            packer.a(size.a);
            packer.a(size.b);
            packer.a(size.c);
        }

        private void a(io.agora.rtc.internal.h packer, io.agora.rtc.video.h layout) {
            a(packer, layout.a());
            // Only the values of layout.b() are packed, after a short count; the keys are not
            // written. The count is cast to short, so more than 32767 entries wrap.
            a((short) layout.b().size());
            for (String key : layout.b().keySet()) {
                a(packer, (io.agora.rtc.video.g) layout.b().get(key));
            }
        }

        public byte[] a(io.agora.rtc.video.h layout) {
            a(this, layout);
            return super.a();
        }
    }

    public static class ab extends io.agora.rtc.internal.h {
        private static final short b = 0;
        private static final short c = 23;

        /**
         * Packs each region's eight fields in the order a to h.
         */
        private void a(io.agora.rtc.internal.h packer, LiveTranscoding.a_2 region) {
            packer.a(region.a);
            packer.a(region.b);
            packer.a(region.c);
            packer.a(region.d);
            packer.a(region.e);
            packer.a(region.f);
            packer.a(region.g);
            packer.a(region.h);
        }

        /**
         * Packs five fields in the order a to e. This form is used for both transcoding.g and
         * transcoding.h.
         */
        private void a(io.agora.rtc.internal.h packer, io.agora.rtc.video.a_2 region) {
            packer.a(region.a);
            packer.a(region.b);
            packer.a(region.c);
            packer.a(region.d);
            packer.a(region.e);
        }

        private void a(io.agora.rtc.internal.h packer, LiveTranscoding transcoding) {
            // These two leading shorts, 0 and 23, have the same values as the constants b and c
            // and come before the transcoding fields.
            packer.a((short) 0);
            packer.a((short) 23);
            packer.a(transcoding.a);
            packer.a(transcoding.b);
            packer.a(transcoding.f);
            packer.a(transcoding.d);
            // Enum fields are packed through their getValue mappings. Changing those mappings
            // changes what is sent.
            packer.a(LiveTranscoding.VideoCodecProfileType.getValue(transcoding.m));
            packer.a(LiveTranscoding.VideoCodecType.getValue(transcoding.n));
            packer.a(transcoding.c);
            // A null g is replaced on the caller's object itself, not just in the output. After
            // packing, transcoding.g is never null.
            if (transcoding.g == null) {
                transcoding.g = new io.agora.rtc.video.a_2();
            }
            a(packer, transcoding.g);
            // As with g, a null h is filled in on the caller's object, so the nested block always
            // has its five fields.
            if (transcoding.h == null) {
                transcoding.h = new io.agora.rtc.video.a_2();
            }
            a(packer, transcoding.h);
            // Boxing selects the Boolean overload of a(), so the field is packed as a boolean, not
            // as an int.
            packer.a(Boolean.valueOf(transcoding.e));
            packer.a(LiveTranscoding.AudioSampleRateType.getValue(transcoding.i));
            packer.a(transcoding.j);
            packer.a(transcoding.k);
            packer.a(LiveTranscoding.AudioCodecProfileType.getValue(transcoding.l));
            // only the lower 24 bits are sent
            packer.a(transcoding.p & 0x00FFFFFF);
            // Both null and empty become "" and are written back into transcoding.q. Packing
            // therefore normalises the caller's object.
            if (TextUtils.isEmpty(transcoding.q)) {
                transcoding.q = "";
            }
            packer.a(transcoding.q);
            // This applies the same normalisation to r: after packing, r is never null.
            if (TextUtils.isEmpty(transcoding.r)) {
                transcoding.r = "";
            }
            packer.a(transcoding.r);
            // A null or empty list packs a zero count and no entries. Otherwise the count comes
            // from transcoding.c(), not from the list's size.
            if (transcoding.b() != null && transcoding.b().size() > 0) {
                a((short) transcoding.c());
                for (LiveTranscoding.a_2 region : transcoding.b()) {
                    a(packer, region);
                }
            } else {
                a((short) 0);
            }
            // The entry count is cast to short, so a map with more than 32767 entries wraps. For
            // example, 32768 entries are written as -32768.
            a((short) transcoding.a().size());
            // Each entry is written as its key followed by its value, in the map's iteration
            // order.
            for (Map.Entry<String, Boolean> entry : transcoding.a().entrySet()) {
                packer.a(entry.getKey());
                packer.a(entry.getValue());
            }
        }

        public byte[] a(LiveTranscoding transcoding) {
            a(this, transcoding);
            return super.a();
        }
    }

    public static class bq extends io.agora.rtc.internal.h {
        public String b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
        }
    }

    public static class bl extends io.agora.rtc.internal.h {
        public String b;
        public int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
        }
    }

    public static class bp extends io.agora.rtc.internal.h {
        public String b;
        public int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
        }
    }

    public static class bk extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
        }
    }

    public static class k extends io.agora.rtc.internal.h {
        int b;
        int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class d extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class r extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            a(b);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class q extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            a(b);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class u extends io.agora.rtc.internal.h {
        public int b;
        public int c;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class bo extends io.agora.rtc.internal.h {
        int b;
        int c;
        int d;
        int e;
        int f;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
            f = i();
        }
    }

    public static class bn extends io.agora.rtc.internal.h {
        int b;
        int c;
        byte[] d;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            // d is read last and takes the rest of the field sequence after two ints.
            d = e();
        }
    }

    public static class f extends io.agora.rtc.internal.h {
        public int b;
        public String c;
        public String d;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = l();
            d = l();
        }
    }

    public static class o extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class ag extends io.agora.rtc.internal.h {
        int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class by extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class p extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int f;
        a_2[] d = null;
        int[] e = null;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            short entryCount = h();
            // A count of zero or less leaves d null, not an empty array, so readers must check for
            // null. The four values of each entry are read in the order a, b, c, d.
            if (entryCount > 0) {
                d = new a_2[entryCount];
                for (int i = 0; i < entryCount; i++) {
                    d[i] = new a_2();
                    d[i].a = i();
                    d[i].b = i();
                    d[i].c = i();
                    d[i].d = i();
                }
            }
            // The second count follows all entries of the first list. A count of zero or less
            // leaves e null.
            short indicesCount = h();
            if (indicesCount > 0) {
                e = new int[indicesCount];
                for (int i = 0; i < indicesCount; i++) {
                    e[i] = i();
                }
            }
        }

        public static class a_2 {
            public int a;
            public int b;
            public int c;
            public int d;
        }
    }

    public static class h extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class i extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class v extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class t extends io.agora.rtc.internal.h {
        public int b;

        @Override
        public byte[] a() {
            a(b);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class s extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
        }
    }

    public static class w extends io.agora.rtc.internal.h {
        public int b;
        public int c;
        public int d;
        public int e;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            a(d);
            a(e);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
        }
    }

    public static class af extends io.agora.rtc.internal.h {
        public io.agora.rtc.e.i b = new io.agora.rtc.e.i();

        @Override
        public byte[] a() {
            a(b.a);
            a(b.b);
            a(b.c);
            a(b.d);
            a(b.e);
            a(b.f);
            a(b.g);
            a(b.h);
            a(b.i);
            a(b.j);
            a(b.k);
            // The cast keeps the low 8 bits, so values outside a byte wrap. For example, 300 is
            // packed as 44. d() reads it back into l.
            a((byte) b.l);
            // The cast keeps the low 16 bits. For example, 70000 is packed as 4464.
            a((short) b.m);
            a(b.n);
            // Like l, o is narrowed to a byte, so values above 127 do not survive as written.
            a((byte) b.o);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b.a = i();
            b.b = i();
            b.c = i();
            b.d = i();
            b.e = i();
            b.f = i();
            b.g = i();
            b.h = i();
            b.i = i();
            b.j = i();
            b.k = i();
            b.l = d();
            b.m = h();
            b.n = i();
            b.o = d();
        }
    }

    public static class ad extends io.agora.rtc.internal.h {
        public io.agora.rtc.e.h b = new io.agora.rtc.e.h();

        @Override
        public byte[] a() {
            a(b.a);
            a(b.b);
            a(b.c);
            // d is narrowed to a short here and read back with h(). Values outside the short range
            // wrap.
            a((short) b.d);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b.a = i();
            b.b = i();
            b.c = i();
            b.d = h();
        }
    }

    public static class bg extends io.agora.rtc.internal.h {
        public io.agora.rtc.e.k b = new io.agora.rtc.e.k();

        @Override
        public byte[] a() {
            a(b.a);
            a(b.b);
            a(b.c);
            a(b.d);
            a(b.e);
            a(b.f);
            a(b.g);
            a(b.h);
            a(b.i);
            a(b.j);
            a(b.k);
            a(b.l);
            a(b.m);
            a(b.n);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b.a = i();
            b.b = i();
            b.c = i();
            b.d = i();
            b.e = i();
            b.f = i();
            b.g = i();
            b.h = i();
            b.i = i();
            b.j = i();
            b.k = i();
            b.l = i();
            b.m = i();
            b.n = i();
        }
    }

    public static class bi extends io.agora.rtc.internal.h {
        public io.agora.rtc.e.l b = new io.agora.rtc.e.l();

        @Override
        public byte[] a() {
            a(b.a);
            a(b.b);
            a(b.c);
            a(b.d);
            a(b.e);
            a(b.f);
            a(b.g);
            a(b.h);
            a(b.i);
            a(b.j);
            a(b.k);
            a(b.l);
            a(b.m);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b.a = i();
            b.b = i();
            b.c = i();
            b.d = i();
            b.e = i();
            b.f = i();
            b.g = i();
            b.h = i();
            b.i = i();
            b.j = i();
            b.k = i();
            b.l = i();
            b.m = i();
        }
    }

    public static class bx extends io.agora.rtc.internal.h {
        short b;
        short c;
        short d;
        short e;

        /**
         * Packs the four shorts in the order b, c, d, e, the same order a(byte[]) reads them back.
         */
        public void a(io.agora.rtc.internal.h packer) {
            packer.a(b);
            packer.a(c);
            packer.a(d);
            packer.a(e);
        }

        @Override
        public byte[] a() {
            a(this);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = h();
            c = h();
            d = h();
            e = h();
        }
    }

    public static class b_2 extends io.agora.rtc.internal.h {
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

        /**
         * The field order is the four strings, then the seven ints, then m, n and the list. Any
         * reader must use the same sequence.
         */
        public void a(io.agora.rtc.internal.h packer) {
            packer.b(b.getBytes());
            packer.b(c.getBytes());
            packer.b(d.getBytes());
            packer.b(e.getBytes());
            packer.a(f);
            packer.a(g);
            packer.a(h);
            packer.a(i);
            packer.a(j);
            packer.a(k);
            packer.a(l);
            // A null m is packed as an empty byte string, so the field position is always present.
            String mValue = m;
            if (mValue != null && mValue instanceof String) {
                packer.b(mValue.getBytes());
            } else {
                packer.b("".getBytes());
            }
            String nValue = n;
            if (nValue != null) {
                packer.b(nValue.getBytes());
            } else {
                packer.b("".getBytes());
            }
            // A null list is packed as an empty list, which keeps the field count fixed.
            ArrayList<String> list = o;
            if (list != null) {
                packer.a(list);
            } else {
                packer.a(new ArrayList<String>());
            }
        }

        @Override
        public byte[] a() {
            a(this);
            return super.a();
        }

        /**
         * Decoding is a no-op, so this class is only ever packed.
         */
        @Override
        public void a(byte[] raw) {}
    }

    public static class a_2 extends io.agora.rtc.internal.h {
        b_2 b;

        @Override
        public byte[] a() {
            b_2 config = b;
            // With no b_2 attached, nothing of this class's own is packed; only the base output is
            // returned.
            if (config != null) {
                config.a(this);
            }
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class ax extends io.agora.rtc.internal.h {
        int b;
        a_2[] c;

        @Override
        public byte[] a() {
            a(b);
            // c must be non-null, or packing throws a NullPointerException. Its length is cast to
            // short, so more than 32767 entries wrap.
            int length = c.length;
            a((short) length);
            for (int i = 0; i < length; i++) {
                a(c[i].a);
                a(c[i].b);
                a(c[i].c);
                a(c[i].d);
            }
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            short entryCount = h();
            // A count of zero or less leaves c null, not an empty array. Each entry ends with a
            // string read after its three ints.
            if (entryCount > 0) {
                c = new a_2[entryCount];
                for (int i = 0; i < entryCount; i++) {
                    c[i] = new a_2();
                    c[i].a = i();
                    c[i].b = i();
                    c[i].c = i();
                    // Unlike the other three entry fields, d is read as a string.
                    c[i].d = l();
                }
            }
        }

        public static class a_2 {
            public int a;
            public int b;
            public int c;
            public String d;
        }
    }

    public static class c_2 extends io.agora.rtc.internal.h {
        int b;
        boolean c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = c();
        }
    }

    public static class ap extends io.agora.rtc.internal.h {
        public int b;
        public int c;

        @Override
        public byte[] a() {
            a(b);
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class at extends io.agora.rtc.internal.h {
        int b;
        int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class au extends io.agora.rtc.internal.h {
        int b;
        int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class an extends io.agora.rtc.internal.h {
        int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class ar extends io.agora.rtc.internal.h {
        short b;
        int c;
        a_2 d;
        a_2 e;

        @Override
        public byte[] a() {
            // The wire order is b, then d's three ints, then e's three, then c last, not the
            // declared field order. Decoding mirrors this order.
            a(b);
            a(d.a);
            a(d.b);
            a(d.c);
            a(e.a);
            a(e.b);
            a(e.c);
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = h();
            // Fresh d and e objects are created on every decode, so earlier instances are not
            // reused.
            d = new a_2();
            e = new a_2();
            d.a = i();
            d.b = i();
            d.c = i();
            e.a = i();
            e.b = i();
            e.c = i();
            c = i();
        }

        public static class a_2 {
            public int a;
            public int b;
            public int c;
        }
    }

    public static class as extends io.agora.rtc.internal.h {
        int b;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
        }
    }

    public static class av extends io.agora.rtc.internal.h {
        int b;
        int c;
        int d;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
        }
    }

    public static class bb extends io.agora.rtc.internal.h {
        int b;
        boolean c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = c();
        }
    }

    public static class ba extends io.agora.rtc.internal.h {
        int b;
        int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class az extends io.agora.rtc.internal.h {
        int b;
        int c;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
        }
    }

    public static class aq extends io.agora.rtc.internal.h {
        public String b;
        public int c;
        public int d;
        public boolean e;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = l();
            c = i();
            d = i();
            e = c();
        }
    }

    public static class aw extends io.agora.rtc.internal.h {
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
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            d = i();
            e = i();
            // The field g is read before f, so the wire order is g then f even though f is
            // declared first. Keep this order unless the sender's layout changes too.
            g = i();
            f = i();
            h = i();
            // From i through q, the values are read with h() rather than i(); r onward returns to
            // i().
            i = h();
            j = h();
            k = h();
            l = h();
            m = h();
            n = h();
            o = h();
            p = h();
            q = h();
            r = i();
            s = i();
            t = i();
            u = i();
            v = i();
            w = i();
            x = i();
        }
    }

    public static class ay extends io.agora.rtc.internal.h {
        public boolean b;
        public int c;
        public int d;
        public short e;
        public short f;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = c();
            c = i();
            d = i();
            // e and f are shorts and come last, after the boolean and two ints.
            e = h();
            f = h();
        }
    }

    public static class ao extends io.agora.rtc.internal.h {
        int b;
        int c;
        short d;
        short e;

        @Override
        public byte[] a() {
            return super.a();
        }

        @Override
        public void a(byte[] raw) {
            super.a(raw);
            b = i();
            c = i();
            // The two short fields follow the two ints.
            d = h();
            e = h();
        }
    }

    public static class ah extends io.agora.rtc.internal.h {
        /**
         * This is evaluated once, when the class initialises, so later writes to j.a do not change
         * it. Because j.a is a short, a negative value sign-extends before the OR and sets every
         * high bit. For example, j.a = 5 gives 0x3f60005, but j.a = -1 gives -1.
         */
        public static final int b = j.a | 0x3f60000;
        String c;

        @Override
        public byte[] a() {
            // c must be non-null before packing. Decoding is a no-op, so this message is only ever
            // sent.
            b(c.getBytes());
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class ak extends io.agora.rtc.internal.h {
        /**
         * This follows the same rule as ah.b: it is fixed at class initialisation from j.a. For
         * example, j.a = 5 gives 0x60005.
         */
        public static final int b = j.a | 0x60000;
        int c;

        @Override
        public byte[] a() {
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class am extends io.agora.rtc.internal.h {
        /**
         * This is fixed at class initialisation from j.a. For example, j.a = 5 gives 0x50005.
         */
        public static final int b = j.a | 0x50000;
        String c;
        String d;
        String e;
        int f;

        @Override
        public byte[] a() {
            b(c.getBytes());
            b(d.getBytes());
            b(e.getBytes());
            a(f);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class al extends io.agora.rtc.internal.h {
        /**
         * This is fixed at class initialisation from j.a. For example, j.a = 5 gives 0x40005.
         */
        public static final int b = j.a | 0x40000;
        int c;

        @Override
        public byte[] a() {
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class aj extends io.agora.rtc.internal.h {
        /**
         * This is fixed at class initialisation from j.a. For example, j.a = 5 gives 0x30005.
         */
        public static final int b = j.a | 0x30000;
        int c;

        @Override
        public byte[] a() {
            a(c);
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }

    public static class ai extends io.agora.rtc.internal.h {
        /**
         * This is fixed at class initialisation from j.a. For example, j.a = 5 gives 0x20005.
         */
        public static final int b = j.a | 0x20000;
        String c;

        @Override
        public byte[] a() {
            b(c.getBytes());
            return super.a();
        }

        @Override
        public void a(byte[] raw) {}
    }
}

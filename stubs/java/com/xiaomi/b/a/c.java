// Stand-in for a MiPush SDK client-report record (obfuscated name kept; the SDK is not served).
// Only the members that com.xiaomi.b.c.g uses.
package com.xiaomi.b.a;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    public int a;
    public long b;
    public long c;
    public int e;
    public String f;
    public int g;

    /** A blank record for the reader to fill. */
    public static c a() {
        return new c();
    }

    /** The record as a JSON text. */
    public String c() {
        try {
            return new JSONObject().put("e", e).put("f", f).put("g", g).put("a", a)
                    .put("b", b).put("c", c).toString();
        } catch (JSONException ex) {
            return null;
        }
    }
}

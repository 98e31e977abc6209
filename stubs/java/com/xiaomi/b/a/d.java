// Stand-in for the MiPush SDK perf record (obfuscated name kept; the SDK is not served): a c record.
package com.xiaomi.b.a;

public class d extends c {
}

/*
 * Keeps a text file of accumulated counts and durations, one line per key in the form
 * key%%%count#duration, where the key joins four fields with '#'. The array-taking writer takes an
 * exclusive lock on the sibling file path + ".lock" and loads the whole file into a map with b. It
 * then adds each incoming entry to the stored pair for its key, deletes the file and rewrites it
 * from the map. The Context-taking reader takes the same lock, so it never overlaps a rewrite; for
 * each line whose key and value parse, it rebuilds an item with d and a(c, String) and collects
 * item.c().
 */
package com.xiaomi.b.c;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.b.a.c;
import com.xiaomi.b.a.d;
import com.xiaomi.push.jv;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g {

    /**
     * Copies the parsed count and duration into item's b and c, returning null when item is null
     * or value fails to parse so the caller skips that line; a value with no '#' parses to {0, 0}
     * and still yields the item.
     */
    private static c a(c item, String value) {
        if (item != null) {
            long[] valueArray = a(value);
            if (valueArray == null) {
                return null;
            }
            item.b = valueArray[0];
            item.c = valueArray[1];
            return item;
        }
        return null;
    }

    /**
     * Joins e, f, g and a in the same order d splits them back out, so changing one side without
     * the other breaks reading existing files.
     */
    public static String a(c item) {
        return item.e + "#" + item.f + "#" + item.g + "#" + item.a;
    }

    public static List<String> a(Context context, String path) {
        List<String> keys = new ArrayList<String>();
        // A missing or unnamed file yields an empty list without creating the lock file.
        if (TextUtils.isEmpty(path) || !(new File(path)).exists()) {
            return keys;
        }
        File lockGuard = null;
        RandomAccessFile rw = null;
        FileLock lock = null;
        BufferedReader reader = null;
        try {
            lockGuard = new File(path + ".lock");
            jv.c(lockGuard);
            rw = new RandomAccessFile(lockGuard, "rw");
            // Blocks until the lock is free; the writer holds the same .lock path for its whole
            // read-merge-rewrite, so this read never sees a half-written file.
            lock = rw.getChannel().lock();
            reader = new BufferedReader(new FileReader(path));
            String line;
            String[] sArray;
            while ((line = reader.readLine()) != null) {
                sArray = line.split("%%%");
                // split drops trailing empty strings, so a line such as "k%%%" gives one element
                // and is skipped, as is any line with an empty key or value.
                if (sArray.length >= 2 && !TextUtils.isEmpty(sArray[0]) && !TextUtils.isEmpty(sArray[1])) {
                    c item = g.a(g.d(sArray[0]), sArray[1]);
                    if (item == null) {
                        continue;
                    }
                    keys.add(item.c());
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            if (lock != null && lock.isValid()) {
                try {
                    lock.release();
                } catch (IOException e) {
                    com.xiaomi.a.a.a.c.a(e);
                }
            }
            jv.a(rw);
            jv.a(reader);
        }
        return keys;
    }

    // Each entry is written as one line: key%%%value
    private static void a(String path, HashMap<String, String> data) {
        if (TextUtils.isEmpty(path) || data == null || data.size() == 0) {
            return;
        }
        File file = new File(path);
        // The file is replaced, not appended to, so data must already hold every line to keep; the
        // locked caller ensures this by loading the file first.
        if (file.exists()) {
            file.delete();
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            for (String key : data.keySet()) {
                writer.write(key + "%%%" + data.get(key));
                writer.newLine();
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            jv.a(writer);
        }
    }

    /**
     * An entry is skipped when it is null, its count is not positive or its duration is negative,
     * so only positive counts reach the file.
     */
    public static void a(String path, d[] perfs) {
        if (perfs == null || perfs.length <= 0 || TextUtils.isEmpty(path)) {
            return;
        }
        File lockGuard = null;
        RandomAccessFile rw = null;
        FileLock lock = null;
        try {
            lockGuard = new File(path + ".lock");
            jv.c(lockGuard);
            rw = new RandomAccessFile(lockGuard, "rw");
            lock = rw.getChannel().lock();
            // Loaded while the lock is held so no other process can rewrite the file between this
            // read and the rewrite below, which would lose that process's entries.
            HashMap<String, String> dataMap = b(path);
            long count;
            long duration;
            for (d perf : perfs) {
                if (perf != null) {
                    String key = a((c) perf);
                    count = ((c) perf).b;
                    duration = ((c) perf).c;
                    if (!TextUtils.isEmpty(key) && count > 0 && duration >= 0) {
                        a(dataMap, key, count, duration);
                    }
                }
            }
            a(path, dataMap);
        } catch (Throwable t) {
            // A failure before the rewrite leaves the file unchanged; the finally block still
            // releases the lock.
            com.xiaomi.a.a.a.c.c("failed to write perf to file ");
        } finally {
            if (lock != null && lock.isValid()) {
                try {
                    lock.release();
                } catch (IOException e) {
                    com.xiaomi.a.a.a.c.a(e);
                }
            }
            jv.a(rw);
        }
    }

    /**
     * Adds to the stored pair: stored "3#120" plus count 2 and duration 50 becomes "5#170". A
     * stored value that fails to parse, has a count of 0 or less or has a negative duration is
     * replaced by the new pair instead of summed.
     */
    private static void a(HashMap<String, String> dataMap, String key, long count, long duration) {
        String dataV = dataMap.get(key);
        long[] vArray;
        if (TextUtils.isEmpty(dataV)) {
            dataMap.put(key, count + "#" + duration);
        } else {
            vArray = a(dataV);
            if (vArray == null || vArray[0] <= 0 || vArray[1] < 0) {
                dataMap.put(key, count + "#" + duration);
            } else {
                count += vArray[0];
                duration += vArray[1];
                dataMap.put(key, count + "#" + duration);
            }
        }
    }

    /**
     * Reads the first two '#' parts as longs: "3#120#9" gives {3, 120}, fewer than two parts gives
     * {0, 0}, and a non-numeric part or a null value returns null.
     */
    protected static long[] a(String value) {
        long[] values = new long[2];
        try {
            String[] valueArray = value.split("#");
            if (valueArray.length >= 2) {
                values[0] = Long.parseLong(valueArray[0].trim());
                values[1] = Long.parseLong(valueArray[1].trim());
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
            return null;
        }
        return values;
    }

    /**
     * Takes no lock itself; its one caller already holds the .lock file. Malformed lines are
     * dropped, and a later duplicate key overwrites an earlier one.
     */
    private static HashMap<String, String> b(String path) {
        HashMap<String, String> data = new HashMap<String, String>();
        if (TextUtils.isEmpty(path) || !(new File(path)).exists()) {
            return data;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            String[] sArray;
            while ((line = reader.readLine()) != null) {
                sArray = line.split("%%%");
                if (sArray.length >= 2 && !TextUtils.isEmpty(sArray[0]) && !TextUtils.isEmpty(sArray[1])) {
                    data.put(sArray[0], sArray[1]);
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            jv.a(reader);
        }
        return data;
    }

    private static String[] c(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return key.split("#");
    }

    /**
     * Returns null when the key has fewer than four non-empty '#' parts; parts 0, 2 and 3 are
     * parsed as integers, part 1 is kept as text and any further parts are ignored.
     */
    private static c d(String key) {
        c item = null;
        try {
            String[] perfItems = c(key);
            if (perfItems != null && perfItems.length >= 4 && !TextUtils.isEmpty(perfItems[0]) && !TextUtils
                    .isEmpty(perfItems[1]) && !TextUtils.isEmpty(perfItems[2]) && !TextUtils.isEmpty(perfItems[3])) {
                item = c.a();
                item.e = Integer.parseInt(perfItems[0]);
                item.f = perfItems[1];
                item.g = Integer.parseInt(perfItems[2]);
                item.a = Integer.parseInt(perfItems[3]);
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.c("parse per key error");
        }
        return item;
    }
}

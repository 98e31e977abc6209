/*
 * Tests writing and reading perf records in a temporary file. Two writes of items with equal e, f,
 * g and a values end up as one line, with their counts and durations summed. The expected text
 * joins 1, x, 2 and 3 with #, then gives counts 3 + 0 + 2 = 5 and durations 120 + 50 + 30 = 150.
 */
package com.xiaomi.b.c;

import static org.junit.Assert.assertEquals;

import com.xiaomi.b.a.d;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerfFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static d perf(long count, long duration) {
        d item = new d();
        item.e = 1;
        item.f = "x";
        item.g = 2;
        item.a = 3;
        item.b = count;
        item.c = duration;
        return item;
    }

    @Test
    public void perfCountsAreMergedPerKeyAndReadBack() throws Exception {
        String path = new File(folder.getRoot(), "perf").getPath();
        g.a(path, new d[]{perf(3, 120), perf(0, 50)});
        g.a(path, new d[]{perf(2, 30)});

        assertEquals("1#x#2#3%%%5#150", new String(Files.readAllBytes(new File(path).toPath())).trim());
        // Reading the file back yields a single JSON record whose b is the merged count, 5.
        List<String> records = g.a(RuntimeEnvironment.getApplication(), path);
        assertEquals(1, records.size());
        assertEquals(5, new org.json.JSONObject(records.get(0)).getLong("b"));
    }
}

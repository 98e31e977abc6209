/*
 * Stand-in for the phone's shared storage and what its user puts there: the pictures of
 * the camera (Pictures/) and the documents received (Download/), indexed by the phone's media store
 * (Gallery, installed when the phone starts). The Phone's steps:
 *   photo <name>   the user takes a picture: a real JPEG named <name> in Pictures/, in the gallery
 *   file <name>    a document named <name> (any extension) in Download/: a few lines of text
 *   qr <name>      a web page starts a scan login at the server stand-in's web side
 *                  (/auth/scan/uuid under the app's API base) and the user photographs its QR code:
 *                  the picture <name> in the gallery
 *   pick <name>    on a picker screen (another app's Picker, or a picker in the app such as
 *                  Daguerre's), the user taps the file <name> in its list
 * Names are the rest of the line, non-ASCII and spaces included.
 */
package com.caltavio.stub.device;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.caltavio.commonlibrary.config.ApiConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class Storage {

    private final PrintStream out;
    private final Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

    public Storage(PrintStream out) {
        this.out = out;
    }

    /** One of the steps photo, file, qr, pick on the top activity. */
    public void perform(String step, String name, Activity top) {
        if (name.isEmpty()) {
            out.println("! missing a name in: " + step);
            return;
        }
        try {
            switch (step) {
                case "photo":
                    picture(name, photo());
                    break;
                case "file":
                    File file = new File(dir(Environment.DIRECTORY_DOWNLOADS), name);
                    Files.write(file.toPath(), ("《" + name + "》\n这是手机下载目录里的文件 " + name + "。\n")
                            .getBytes(StandardCharsets.UTF_8));
                    String mime = URLConnection.guessContentTypeFromName(name);
                    gallery.scan(file, mime != null ? mime : "application/octet-stream");
                    break;
                case "qr":
                    picture(name, webLoginCode());
                    break;
                default:
                    pick(name, top);
            }
        } catch (IOException | WriterException e) {
            out.println("! " + step + " " + name + ": " + e);
        }
    }

    private static File dir(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return dir;
    }

    private void picture(String name, BufferedImage image) throws IOException {
        File file = new File(dir(Environment.DIRECTORY_PICTURES), name);
        if (!ImageIO.write(image, "jpg", file)) {
            throw new IOException("no JPEG writer");
        }
        gallery.scan(file, "image/jpeg");
    }

    /** A camera's picture: 640 x 480, a sky over a green field with a sun. */
    private static BufferedImage photo() {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                boolean sun = (x - 480) * (x - 480) + (y - 100) * (y - 100) < 50 * 50;
                int rgb = sun ? 0xffd21e : y < 300 ? 0x4a90e2 + (y / 4 << 8) : 0x2e8b22 + ((y - 300) / 3 << 16);
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    /** The web side starts a scan login; the photo of the code its page shows (white around it). */
    private BufferedImage webLoginCode() throws IOException, WriterException {
        JsonObject data;
        try (InputStream in = new URL(ApiConfig.API_BASE_URL + "/auth/scan/uuid").openStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
        String code = data.get("qrCode").getAsString();
        out.println("web: scan login " + data.get("uuid").getAsString() + " waits, its page shows the code of " + code);
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 480, 480);
        BufferedImage image = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 640; x++) {
                boolean dark = x >= 80 && y >= 80 && x < 560 && y < 560 && matrix.get(x - 80, y - 80);
                image.setRGB(x, y, dark ? 0x101010 : 0xf4f4f4);
            }
        }
        return image;
    }

    /** Taps the row of the picker's list that shows name. */
    private void pick(String name, Activity top) {
        AdapterView<?> list = listIn(top.getWindow().getDecorView());
        Adapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(String.valueOf(adapter.getItem(i)))) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                return;
            }
        }
        out.println(list == null ? "! no picker on the screen" : "! no " + name + " in the picker");
    }

    private static AdapterView<?> listIn(View view) {
        if (view instanceof AdapterView && view.isShown()) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}

// Stand-in for Luban (top.zibin:Luban, not served by any registry): only what BitmapUtil2 calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

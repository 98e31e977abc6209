/*
 * Stand-in for the rich editor library's picked-file model (com.rex.editor.common.EssFile), which
 * no registry serves. Only the members RichEditorHelper calls, under the library's short names:
 * m() an image, l() a GIF, k() the file's name, o() a video, judged from the MIME type.
 */
package com.rex.editor.common;

public class EssFile {

    private final String path;
    private final String mimeType;

    public EssFile(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType == null ? "" : mimeType;
    }

    public boolean m() {
        return mimeType.startsWith("image/") && !l();
    }

    public boolean l() {
        return mimeType.equals("image/gif");
    }

    public String k() {
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean o() {
        return mimeType.startsWith("video/");
    }
}

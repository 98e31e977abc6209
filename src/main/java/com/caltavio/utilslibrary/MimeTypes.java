/*
 * Maps lower-case file extensions, dot included, to MIME types from one fixed table. Each call to
 * getMimeMap builds a fresh HashMap from that table, so a caller may change its copy without
 * affecting other callers.
 */
package com.caltavio.utilslibrary;

import java.util.HashMap;

/**
 * MIME types by file extension (lower case, with the dot).
 */
public class MimeTypes {
    /**
     * Each row is {extension, type}. Several extensions may share a type, as .mid and .xmf do, but
     * an extension listed twice would keep only its last row.
     */
    private static final String[][] TYPES = {
            {".3gp", "video/3gpp"}, {".mp4", "video/mp4"}, {".avi", "video/x-msvideo"}, {".mov", "video/quicktime"},
            {".mp3", "audio/x-mpeg"}, {".wav", "audio/x-wav"}, {".ogg", "audio/ogg"}, {".m4a", "audio/mp4a-latm"},
            {".mid", "audio/midi"}, {".xmf", "audio/midi"}, {".amr", "audio/amr"},
            {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".png", "image/png"}, {".gif", "image/gif"},
            {".bmp", "image/bmp"}, {".webp", "image/webp"},
            {".txt", "text/plain"}, {".html", "text/html"}, {".htm", "text/html"}, {".xml", "text/xml"},
            {".pdf", "application/pdf"}, {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".apk", "application/vnd.android.package-archive"}, {".chm", "application/x-chm"},
            {".zip", "application/zip"}, {".rar", "application/x-rar-compressed"},
    };

    /**
     * Lookups need the exact key: ".jpg" gives image/jpeg, while "jpg" or ".JPG" give null.
     */
    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] type : TYPES) {
            map.put(type[0], type[1]);
        }
        return map;
    }
}

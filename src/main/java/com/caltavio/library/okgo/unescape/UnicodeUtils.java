/*
 * Rebuilds the text one position at a time, replacing each backslash-u followed by four hex digits
 * with the character they encode and copying everything else unchanged.
 */
package com.caltavio.library.okgo.unescape;

/**
 * Turns backslash-u escapes (four hex digits) back into their characters.
 */
public class UnicodeUtils {
    public static String unescape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignore) {
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }
}

/*
 * Computes the MD5 digest of a string and returns it as lowercase hexadecimal with two characters
 * per byte, so the result is 32 characters long.
 */
package com.caltavio.utilslibrary.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    /**
     * 采用MD5加密方法.
     *
     * @param password    待加密的字符串
     * @return 返回加密后的字符串
     */
    public String md5Hex(String password) {
        String returnStr = "";
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on platforms with different defaults.
            byte[] digest = md5Digest.digest(password.getBytes());
            StringBuilder buffer = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF maps the signed byte to 0-255, and values below 16 give one
                // hex digit, so a '0' is prefixed: byte 10 becomes "0a".
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() < 2) {
                    s = '0' + s;
                }
                buffer.append(s);
            }
            returnStr = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } // 使用MD5加密
        // Stays "" when MD5 is unavailable, because the exception is only printed.
        return returnStr;
    }
}

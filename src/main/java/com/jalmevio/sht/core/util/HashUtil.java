/*
 * Computes MD5 hex strings from one shared MessageDigest and one shared 32-char buffer, each
 * guarded by its own lock. The digests are created once, when the class loads.
 */
package com.jalmevio.sht.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    private static final char[] hexChars = "0123456789abcdef".toCharArray();

    private static final char[] hexBuffer64 = new char[64];

    private static final char[] hexBuffer40 = new char[40];

    private static final char[] hexBuffer32 = new char[32];

    private static final MessageDigest sha256Digest;

    private static final MessageDigest sha1Digest;

    private static final MessageDigest md5Digest;

    static {
        try {
            sha256Digest = MessageDigest.getInstance("SHA-256");
            sha1Digest = MessageDigest.getInstance("SHA-1");
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm fails class initialisation, so any later use of HashUtil throws
            // instead of running with a null digest.
            throw new RuntimeException(e);
        }
    }

    public static String md5Hex(String text) {
        byte[] hash;
        // The digest keeps state between update and digest, so callers must not interleave; reset
        // clears anything left from before.
        synchronized (md5Digest) {
            md5Digest.reset();
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            md5Digest.update(text.getBytes());
            hash = md5Digest.digest();
        }
        return toHex(hash);
    }

    /**
     * The buffer is 32 chars, exactly the output for a 16-byte MD5 digest; more than 16 bytes
     * would index past its end.
     */
    public static String toHex(byte[] bytes) {
        synchronized (hexBuffer32) {
            return encodeHex(bytes, hexBuffer32);
        }
    }

    private static String encodeHex(byte[] bytes, char[] buffer) {
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps the signed byte into 0..255, e.g. byte -89 becomes 167, writing 'a' for
            // 167>>>4 = 10 and '7' for 167&0xf = 7.
            int b = bytes[i] & 0xff;
            buffer[2 * i] = hexChars[b >>> 4];
            buffer[2 * i + 1] = hexChars[b & 0xf];
        }

        // new String copies the chars, so the returned value does not change when the buffer is
        // reused.
        return new String(buffer);
    }
}

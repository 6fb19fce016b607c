/*
 * Provides hashes and random values for request signing and cache keys: an MD5 key for a URL, a
 * numeric nonce, a salt, and a SHA-1 signature that does not depend on argument order. Every
 * digest goes through one helper that writes lower-case hex.
 */
package lib.content.sdk.core.feed.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

public final class SignUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The MD5 of the URL as hex, so the same URL always gives the same key.
     */
    public static String hashKey(String url) {
        return digest("MD5", url);
    }

    public static String createNonce() {
        // nextInt(Integer.MAX_VALUE) gives 0 up to Integer.MAX_VALUE - 1, so the nonce is never
        // negative.
        return String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
    }

    /**
     * The SHA-1, as hex, of the nonce, key and timestamp sorted and joined.
     */
    public static String sign(String nonce, String key, String timestamp) {
        String[] parts = {nonce, key, timestamp};
        // Sorting makes the argument order irrelevant: sign("b", "c", "a") hashes "abc". Strings
        // are compared as text, so "10" sorts before "9".
        Arrays.sort(parts);
        return digest("SHA-1", String.join("", parts));
    }

    /**
     * A fresh random value on each call.
     */
    public static String getSalt() {
        return UUID.randomUUID().toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x on a byte gives two lower-case digits, negative bytes included, so an MD5
                // key is 32 characters and a SHA-1 signature 40.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Not expected to happen, since every Java platform must support MD5 and SHA-1.
            throw new IllegalStateException(e);
        }
    }
}

package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import credentials.ScoreSummary;
import logging.AppLogger;

/**
 * The test protocol's crypto: attempt tokens are sent hashed (SHA-256, hex), and a unit's encrypted
 * questions are AES-GCM under the SHA-256 of the session token (Base64 of a 12-byte IV followed by
 * the cipher text).
 */
public final class CryptoHelper {
    public final ScoreSummary userCredentials;
    public final AppLogger log;

    public CryptoHelper(ScoreSummary userCredentials, AppLogger log) {
        this.userCredentials = userCredentials;
        this.log = log;
    }

    public final String encryptHash(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(text)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The plain text, or null when it can't be decrypted with this session's key. */
    public final String decrypt(String encrypted) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String token = userCredentials.token;
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(token != null ? token : ""), "AES"),
                    new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.logError(e, "Could not decrypt the questions.");
            return null;
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

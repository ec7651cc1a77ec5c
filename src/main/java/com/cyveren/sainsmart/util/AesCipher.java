/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS7 padding, carrying the
 * ciphertext as Base64 text. The key and IV are fixed at construction. encrypt and decrypt each
 * re-initialise the one shared Cipher, so a single instance handles one operation at a time.
 */
package com.cyveren.sainsmart.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private final SecretKeySpec keySpec;
    private final Cipher cipher;
    private AlgorithmParameterSpec iv;
    private String key;

    public AesCipher(String key) throws Exception {
        this.key =key;
        // The AES key is the SHA-256 digest of the given key string
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(key.getBytes("UTF-8"));
        // SHA-256 yields 32 bytes, so the copy takes the whole digest and the AES key is always
        // 256 bits, whatever the length of the input string.
        byte[] keyBytes = new byte[32];
        System.arraycopy(md.digest(), 0, keyBytes, 0, keyBytes.length);
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        keySpec = new SecretKeySpec(keyBytes, "AES");
        iv = getIv();
    }

    // All-zero IV
    public AlgorithmParameterSpec getIv() {
        byte[] iv = new byte[16];
        return new IvParameterSpec(iv);
    }

    public String encrypt(String plainText) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks in long output. decrypt decodes with the same flag,
        // so strings produced by encrypt round-trip.
        return new String(Base64.encode(encrypted, Base64.DEFAULT), "UTF-8");
    }

    public String decrypt(String cipherText) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        byte[] cipherTextBytes = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(cipherTextBytes);
        return new String(decryptedBytes, "UTF-8");
    }
}

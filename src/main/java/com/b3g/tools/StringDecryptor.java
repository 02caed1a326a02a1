package com.b3g.tools;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Ciphers a request's paramIn with the session id as key: AES/CBC/PKCS5Padding under the SHA-256
 * of the key's UTF-8 bytes, a random 16-byte IV put before the cipher text, and the whole in
 * Base64, which sits inside a JSON string as it is.
 */
public class StringDecryptor {

	public static String cipherTextWithKey(String key, String text) throws Exception {
		byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
		byte[] out = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(body, 0, out, iv.length, body.length);
		return Base64.getEncoder().encodeToString(out);
	}
}

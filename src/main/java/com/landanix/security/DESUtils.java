package com.landanix.security;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DESUtils {

	/**
	 *@param data
	 *            byte[]
	 *@param key
	 *            byte[]
	 *@return byte[]
	 *@descrption DES 加密，每8个byte为一块，不补位，key取前8个byte
	 */
	public static byte[] encrypt(byte[] data, byte[] key) {
		return des(Cipher.ENCRYPT_MODE, data, key);
	}

	/**
	 *@param data
	 *            byte[]
	 *@param key
	 *            byte[]
	 *@return byte[]
	 *@descrption DES 解密，每8个byte为一块，不补位，key取前8个byte
	 */
	public static byte[] decrypt(byte[] data, byte[] key) {
		return des(Cipher.DECRYPT_MODE, data, key);
	}

	private static byte[] des(int mode, byte[] data, byte[] key) {
		try {
			// NoPadding: data length must be a multiple of 8, otherwise doFinal fails.
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
			// Only key bytes 0-7 are used; a shorter key makes SecretKeySpec throw.
			cipher.init(mode, new SecretKeySpec(key, 0, 8, "DES"));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}

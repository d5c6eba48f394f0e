/*
 * Provides two-key triple-DES encryption and decryption plus two MAC schemes, all built from
 * single-block DES calls in DESUtils and byte helpers in ByteUtils. The String entry points turn
 * text or hex into bytes, zero-pad data to 8-byte multiples and keys to 16-byte multiples, run the
 * byte-array routine, then return upper-case hex, or UTF-8 text for decryption. Each byte routine
 * splits the key in half: the left half does the outer DES steps and the right half the middle
 * step. Null or empty String input returns "" instead of throwing.
 */
package com.landanix.security;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class TDESUtils {
	
	/**
	 * 字符串默认编码
	 */
	private static final String ENCODE = "UTF-8";

	/**
	 *@param data
	 *            String
	 *@param key
	 *            String
	 *@return String
	 *@descrption TDES 加密
	 */
	public static String encrypt(String data, String key) {
		if ((data == null) || (key == null) || data.equals("") || key.equals(""))
			return "";

		// String -> byte[]
		byte[] data_byte = null;
		try {
			data_byte = data.getBytes(ENCODE);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
		// Zero-pads the data to a multiple of 8. For example, 5 bytes become 8 by adding three
		// 0x00 bytes, which ByteUtils.toString strips again after decryption.
		data_byte = ByteUtils.format(data_byte, 8, 0x00);

		byte[] key_byte = null;
		try {
			key_byte = key.getBytes(ENCODE);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
		// Pads only when the length is not a multiple of 16. A 10-byte key becomes 16 bytes, while
		// a 20-byte key becomes 32, so each half is 16 bytes.
		key_byte = ByteUtils.format(key_byte, 16, 0x00);

		byte[] encrypt_byte = encrypt(data_byte, key_byte);

		String encrypt = ByteUtils.toHexString(encrypt_byte);
		return encrypt;
	}

	/**
	 *@param data
	 *            byte[]
	 *@param key
	 *            byte[]
	 *@return byte[]
	 *@descrption TDES加密，
	 *          key前半部分为左key，后半部分为右key
	 *          data先由左key进行DES加密，再由右key进行DES解密，最后在由左key进行DES加密
	 */
	public static byte[] encrypt(byte[] data, byte[] key) {
		byte[] encrypt = null;

		byte[] key_left = getLeftKey(key);
		byte[] key_right = getRightKey(key);
		// Runs encrypt with the left half, decrypt with the right half, then encrypt with the left
		// half again.
		byte[] temp1 = DESUtils.encrypt(data, key_left);
		byte[] temp2 = DESUtils.decrypt(temp1, key_right);
		encrypt = DESUtils.encrypt(temp2, key_left);
		return encrypt;
	}

	/**
	 *@param encrypted_data
	 *            String
	 *@param key
	 *            String
	 *@return String
	 *@descrption TDES 解密
	 */
	public static String decrypt(String encrypted_data, String key) {
		if (encrypted_data == null || key == null || encrypted_data.equals("") || key.equals(""))
			return "";

		// String -> byte[]
		byte[] encrypted_byte = null;
		try {
			// Non-hex input makes this throw, and the method then returns "". With an odd-length
			// string, the last character is dropped by the length / 2 count.
			encrypted_byte = ByteUtils.hexString2Bytes(encrypted_data);
		} catch (IllegalArgumentException e) {
			return "";
		}

		byte[] key_byte = null;
		try {
			key_byte = key.getBytes(ENCODE);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
		key_byte = ByteUtils.format(key_byte, 16, 0x00);

		byte[] decrypt_byte = decrypt(encrypted_byte, key_byte);
		// Decodes as UTF-8 and removes the trailing 0x00 bytes added by encryption padding.
		String decrypt = ByteUtils.toString(decrypt_byte,ENCODE);

		return decrypt;
	}

	/**
	 *@param encrypted_data
	 *            byte[]
	 *@param key
	 *            byte[]
	 *@return byte[]
	 *@descrption TDES解密，
	 *          key前半部分为左key，后半部分为右key
	 *          data先由左key进行DES解密，再由右key进行DES加密，最后在由左key进行DES解密
	 */
	public static byte[] decrypt(byte[] encrypted_data, byte[] key) {
		byte[] decrypt = null;

		byte[] key_left = getLeftKey(key);
		byte[] key_right = getRightKey(key);
		// Undoes encrypt(byte[], byte[]) by running its three steps in reverse order with the same
		// halves.
		byte[] temp1 = DESUtils.decrypt(encrypted_data, key_left);
		byte[] temp2 = DESUtils.encrypt(temp1, key_right);
		decrypt = DESUtils.decrypt(temp2, key_left);
		return decrypt;
	}
	
	private static byte[] getLeftKey(byte[] key) {
		// If the length is odd, the middle byte belongs to neither half. For example, with 17
		// bytes, left gets bytes 0 to 7 and right gets bytes 8 to 15.
		byte[] left = new byte[key.length / 2];
		for (int i = 0; i < key.length / 2; i++) {
			left[i] = key[i];
		}
		return left;
	}
	
	private static byte[] getRightKey(byte[] key) {
		byte[] right = new byte[key.length / 2];
		for (int i = 0; i < key.length / 2; i++) {
			right[i] = key[key.length / 2 + i];
		}
		return right;
	}

	

	/* MAC计算 */

	/**
	 *@param hexData
	 *            String
	 *@param hexKey
	 *            String
	 *@return String
	 *@descrption PBOC TDES MAC计算
	 */
	public static String MAC_PBOC_TDES(String hexData, String hexKey) {
		if ((hexData == null) || (hexKey == null) || hexData.equals("")
				|| hexKey.equals(""))
			return "";

		// 将8个byte 0x00组成的块作为初始向量
		byte[] vector = ByteUtils.hexString2BCD("0000000000000000");

		// String -> byte[]
		byte[] data_byte = ByteUtils.hexString2BCD(hexData);
		// 数据后补 [0x80 0x00 ...] 至8的倍数，长度已是8的倍数时补一整块
		byte[] padding = new byte[8];
		padding[0] = (byte) 0x80;
		// Appends 0x80 followed by zeros up to the next multiple of 8. Data of 5 bytes gets 80 00
		// 00. Data of 8 bytes gets a whole extra block, because 8 - 0 = 8.
		byte[] format_byte = ByteUtils.append(data_byte, Arrays.copyOf(padding, 8 - data_byte.length % 8));

		byte[] key_byte = ByteUtils.hexString2BCD(hexKey);
		// 密钥补位
		key_byte = ByteUtils.format(key_byte, 16, 0x00);

		byte[] mac_byte = MAC_PBOC_TDES(format_byte, key_byte, vector);
		String mac = ByteUtils.toHexString(mac_byte);
		return mac;
	}

	/**
	 *@param data
	 *            byte[]
	 *@param key
	 *            byte[]
	 *@param vector
	 *            byte[]
	 *@return byte[]
	 *@descrption PBOC TDES MAC计算
	 *          vector和data先异或，再用左key进行DES加密，再将这个结果与下一块进行异或，再由左key进行DES加密，直到最后一块
	 *          注：最后一块不用和下一块异或了，直接用(T1)左key进行DES加密，得到结果T2
	 *          T2用右key进行DES解密，T3
	 *          T3再用左key进行DES加密，得到最后的MAC
	 */
	public static byte[] MAC_PBOC_TDES(byte[] data, byte[] key, byte[] vector) {

		byte[] key_left = getLeftKey(key);
		byte[] key_right = getRightKey(key);

		// The data is already a multiple of 8, so split adds no padding here.
		byte[][] split = ByteUtils.split(data, 8, 0x00);
		byte[] xor = vector;
		// Chains the blocks CBC-style: each block is XORed with the previous ciphertext, starting
		// from the zero vector, then encrypted with the left half.
		for (int i = 0; i < split.length; i++) {
			xor = ByteUtils.xor(split[i], xor);
			xor = DESUtils.encrypt(xor, key_left);
		}

		byte[] mac = null;
		// Decrypting with the right half and then encrypting with the left half turns the final
		// single-DES block into a triple-DES result.
		mac = DESUtils.decrypt(xor, key_right);
		mac = DESUtils.encrypt(mac, key_left);

		return mac;
	}

	
	/**
	 * 利用 TECB算法 计算MAC
	 * 注：数据字节数为8的倍数，不足用零补齐
	 *@param hexData String
	 *@param hexKey String
	 *@return String
	 */
	public static String MAC_ECB(String hexData, String hexKey) {
		if ((hexData == null) || (hexKey == null) || hexData.equals("")
				|| hexKey.equals(""))
			return "";

		// String -> byte[]
		byte[] data_byte = ByteUtils.hexString2BCD(hexData);
		
		//密钥补位
		byte[] key_byte = ByteUtils.hexString2BCD(hexKey);
		key_byte = ByteUtils.format(key_byte, 16, 0x00);

		byte[] mac_byte = MAC_ECB(data_byte, key_byte);
		String mac = ByteUtils.toHexString(mac_byte);
		return mac;
	}
	
	/**
	 * @param data byte[]
	 * @param key byte[]
	 * @return byte[]
	 */
	public static byte[] MAC_ECB(byte[] data, byte[] key) {
		
		//用零补位
		byte[] format_byte = ByteUtils.format(data,8,0x00);
		
		// Folds all blocks together with XOR. For example, blocks A, B and C give A^B^C.
		byte[][] split = ByteUtils.split(format_byte, 8, 0x00);
		byte[] xor = split[0];
		for (int i = 1; i < split.length; i++) {
			xor = ByteUtils.xor(split[i], xor);
		}

		byte[] mac = null;
		byte[] left = getLeftKey(key);
		byte[] right = getRightKey(key);
		
		mac = DESUtils.encrypt(xor, left);
		byte[] padding = new byte[8];
		padding[0] = (byte) 0x80;
		// Flips the top bit of the first byte between the two left-key encryptions.
		mac = ByteUtils.xor(mac, padding);
		mac = DESUtils.encrypt(mac, left);

		// Finishes with a right-half decrypt and a left-half encrypt, as in MAC_PBOC_TDES.
		mac = DESUtils.decrypt(mac, right);
		mac = DESUtils.encrypt(mac, left);
		
		return mac;
	}


	
	
}

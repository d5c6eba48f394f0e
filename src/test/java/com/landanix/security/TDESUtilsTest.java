/*
 * Known-answer tests for TDESUtils: text and byte encryption, decryption and the PBOC and ECB
 * MACs, using a 16-character text key and a 32-hex-digit key.
 */
package com.landanix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 期望值由 OpenSSL 的 DES / DES-EDE 计算得出
 */
public class TDESUtilsTest {

	private static final String KEY = "0123456789abcdef";
	private static final String MAC_KEY = "0123456789ABCDEFFEDCBA9876543210";

	@Test
	public void encrypt() {
		// 18 characters give 48 hex digits, that is three 8-byte blocks.
		assertEquals("7DA96D2CFDB6EEED19A77747C2343CACFFFFC5BBF1DA7F81", TDESUtils.encrypt("Security test 1234", KEY));
		// The key's two halves are equal, so EDE collapses to single DES.
		byte[] key = ByteUtils.hexString2Bytes("133457799BBCDFF1133457799BBCDFF1");
		assertArrayEquals(ByteUtils.hexString2Bytes("85E813540F0AB405"),
				TDESUtils.encrypt(ByteUtils.hexString2Bytes("0123456789ABCDEF"), key));
		assertEquals("", TDESUtils.encrypt("", KEY));
	}

	@Test
	public void decrypt() {
		assertEquals("hello", TDESUtils.decrypt("67B6A6D3A293582B", KEY));
		String longKey = "一把长于十六个字节的密钥";
		assertEquals("中文明文", TDESUtils.decrypt(TDESUtils.encrypt("中文明文", longKey), longKey));
		assertEquals("", TDESUtils.decrypt("", KEY));
		// Non-hex input yields an empty string instead of an exception.
		assertEquals("", TDESUtils.decrypt("not hex!", KEY));
	}

	@Test(expected = IllegalArgumentException.class)
	public void decryptRefusesPartialBlock() {
		// Three bytes are not a whole 8-byte block.
		TDESUtils.decrypt(new byte[3], ByteUtils.hexString2Bytes(MAC_KEY));
	}

	@Test
	public void macPbocTdes() {
		// 10 bytes pad to 16, and the MAC is one 8-byte block.
		assertEquals("CC3249905DEF64BD", TDESUtils.MAC_PBOC_TDES("0102030405060708090A", MAC_KEY));
		// 数据长度为8的倍数时补一整块 0x80 00...
		assertEquals("59997D5B782645F9", TDESUtils.MAC_PBOC_TDES("0102030405060708", MAC_KEY));
		assertEquals("", TDESUtils.MAC_PBOC_TDES("", MAC_KEY));
	}

	@Test
	public void macEcb() {
		assertEquals("281552A951698C81", TDESUtils.MAC_ECB("0102030405060708090A", MAC_KEY));
		// A null key yields an empty string.
		assertEquals("", TDESUtils.MAC_ECB("0102", null));
	}
}

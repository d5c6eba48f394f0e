/*
 * JUnit 4 checks for ByteUtils: hex text and BCD conversion, hex validation, byte-array padding,
 * appending, splitting and XOR, and decoding bytes to text. Malformed input must raise
 * IllegalArgumentException, and the tests share no state.
 */
package com.landanix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteUtilsTest {

    @Test
    public void hexAndBcd() {
        // Each byte becomes two uppercase digits and leading zeros stay, so 0x0A gives "0A".
        assertEquals("000AFF", ByteUtils.toHexString(new byte[] { 0x00, 0x0A, (byte) 0xFF }));
        assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF }, ByteUtils.hexString2Bytes("0aFf"));
        // 奇数长度的BCD末尾补0
        assertArrayEquals(new byte[] { (byte) 0xAB, (byte) 0xC0 }, ByteUtils.hexString2BCD("abC"));
        assertTrue(ByteUtils.isHexString("09afAF"));
        assertFalse(ByteUtils.isHexString("12G4"));
        // A hex digit maps to its nibble value.
        assertEquals(15, ByteUtils.char2Byte('F'));
        assertEquals(0, ByteUtils.char2Byte('0'));
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexString2BytesRefusesNonHex() {
        // A "0x" prefix counts as non-hex.
        ByteUtils.hexString2Bytes("0x12");
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexString2BCDRefusesNonHex() {
        ByteUtils.hexString2BCD("12=3");
    }

    @Test
    public void byteArrays() {
        byte[] three = { 1, 2, 3 };
        assertArrayEquals(new byte[] { 1, 2, 3, 0 }, ByteUtils.format(three, 4, 0));
        // The fill bytes come from the start of the filler, so the fourth byte is 9, not 6.
        assertArrayEquals(new byte[] { 1, 2, 3, 9 }, ByteUtils.format(three, 4, new byte[] { 9, 8, 7, 6 }));
        assertArrayEquals(three, ByteUtils.format(three, 3, 0));
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, ByteUtils.append(three, new byte[] { 4 }));
        // The input is cut into 2-byte chunks, and the last chunk is padded with 7.
        assertArrayEquals(new byte[][] { { 1, 2 }, { 3, 7 } }, ByteUtils.split(three, 2, 7));
        // The XOR is bytewise: 1^2=3 and 2^2=0.
        assertArrayEquals(new byte[] { 3, 0 }, ByteUtils.xor(new byte[] { 1, 2 }, new byte[] { 2, 2 }));
        // Trailing zero bytes are dropped, but the leading space stays.
        assertEquals(" ab", ByteUtils.toString(new byte[] { ' ', 'a', 'b', 0, 0 }, "UTF-8"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void xorRefusesDifferentLengths() {
        ByteUtils.xor(new byte[2], new byte[3]);
    }
}

package com.landanix.security;

import java.io.UnsupportedEncodingException;

public class ByteUtils {


    /**
     *@param bs
     *            byte[]
     *@param group
     *            int
     *@param defaultValue
     *            int
     *@return byte[]
     *@descrption 按照group个byte长度来组合成newBs长度byte数组
     *         如bs的长度不是group的整数倍，则补为defaultValue
     */
    public static byte[] format(byte[] bs, int group, int defaultValue) {

        if (bs.length % group == 0)
            return bs;

        int len = bs.length + (group - bs.length % group);
        byte[] newBs = new byte[len];

        for (int i = 0; i < bs.length; i++)
            newBs[i] = bs[i];

        for (int i = 0; i < group - bs.length % group; i++)
            newBs[bs.length + i] = (byte) defaultValue;

        return newBs;
    }

    public static byte[] format(byte[] bs, int group, byte[] defaultBytes) {

        if (bs.length % group == 0)
            return bs;

        int len = bs.length + (group - bs.length % group);
        byte[] newBs = new byte[len];

        for (int i = 0; i < bs.length; i++)
            newBs[i] = bs[i];

        for (int i = 0; i < group - bs.length % group; i++)
            newBs[bs.length + i] = defaultBytes[i];

        return newBs;
    }


    /**
     *@param bs
     *            byte[]
     *@param appendBs
     *            byte[]
     *@return byte[]
     *@descrption 将byte[]拼接为新的byte[]
     */
    public static byte[] append(byte[] bs, byte[] appendBs) {
        byte[] newBs = new byte[bs.length + appendBs.length];

        for (int i = 0; i < bs.length; i++)
            newBs[i] = bs[i];

        for (int i = 0; i < appendBs.length; i++)
            newBs[bs.length + i] = appendBs[i];

        return newBs;
    }

    /**
     *@param bs
     *            byte[]
     *@param length
     *            int
     *@param defaultValue
     *            int
     *@return byte[][]
     *@descrption 将byte[]按照长度length分割为newByte[][]
     *         如果分割后，最后一组数据不足length，则补为defaultValue
     */
    public static byte[][] split(byte[] bs, int length, int defaultValue) {
        byte[][] newBs = null;

        int row = 0;
        int col = length;

        if (bs.length % length == 0)
            row = bs.length / length;
        else
            row = bs.length / length + 1;

        newBs = new byte[row][col];

        int index = 0;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (index >= bs.length) {
                    newBs[i][j] = (byte) defaultValue;
                    continue;
                }
                newBs[i][j] = bs[index];
                index++;
            }
        }

        return newBs;

    }

    public static byte[] xor(byte[] x, byte[] y) throws IllegalArgumentException {

        if (x.length != y.length) {
            throw new IllegalArgumentException("the two params length is not consistent");
        }

        byte[] xor = new byte[x.length];
        for (int i = 0; i < xor.length; i++) {
            xor[i] = (byte) (x[i] ^ y[i]);
        }

        return xor;
    }

    /**
     * description：将字节数组转换为String
     */
    public static String toString(byte[] data, String encoding) {
        String str = "";
        try {
            str = new String(data,encoding);
            //去末尾补位的0x00
            str = str.replaceAll("\u0000+$", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     *@param data
     *            byte
     *@return String
     *@descrption 将byte转换为两个字符的16进制String
     */
    public static String toHexString(byte data) {
        StringBuffer sb = new StringBuffer();
        String hexString = Integer.toHexString(data & 0x00FF);
        if (hexString.length() % 2 != 0) {
            sb.append(0);
        }
        sb.append(hexString);

        return sb.toString().toUpperCase();
    }

    /**
     *@param data
     *            byte[]
     *@return String
     *@descrption 将byte[]转换为16进制字符串String
     */
    public static String toHexString(byte[] data) {
        StringBuffer sb = new StringBuffer();
        // byte[] -> String

        for (int i = 0; i < data.length; i++) {
            sb.append(toHexString(data[i]));
        }

        return sb.toString().toUpperCase();
    }

    /**
     *@param hexString
     *            String
     *@return byte[]
     *@descrption 将16进制的String转成byte[]
     */
    public static byte[] hexString2Bytes(String hexString) {
        byte[] bytes = null;

        hexString = hexString.toUpperCase();
        if (!isHexString(hexString)) {
            throw new IllegalArgumentException("the params is not hexString");
        }

        int len = hexString.length() / 2;

        char[] cs = hexString.toCharArray();

        bytes = new byte[len];

        byte byteH;
        byte byteL;
        for (int i = 0; i < len; i++) {
            // high byte
            byteH = char2Byte(cs[2 * i]);
            // low byte
            byteL = char2Byte(cs[2 * i + 1]);
            bytes[i] = (byte) (byteH << 4 | byteL);
        }

        return bytes;
    }

    /**
     *@param hexString
     *            String
     *@return byte[]
     *@descrption 将16进制的String转成BCD Byte[]
     *          BCD 码(Binary Coded Decimal) 也叫二- 十进制编码表示的十进制数值
     */
    public static byte[] hexString2BCD(String hexString) {
        byte[] bytes = null;

        hexString = hexString.toUpperCase();
        if (!isHexString(hexString)) {
            throw new IllegalArgumentException("the params is not hexString");
        }

        byte[] hexbytes = hexString.getBytes();
        if (hexbytes.length % 2 != 0) {
            hexbytes = append(hexbytes, new byte[1]);
        }

        int p;

        bytes = new byte[hexbytes.length / 2];
        for (p = 0; p < (hexbytes.length / 2); p++) {
            int high;
            if (hexbytes[2 * p] == '\0') {
                high = 0;
            } else if ((hexbytes[2 * p] >= '0') && (hexbytes[2 * p] <= '9')) {
                high = hexbytes[2 * p] - 0x30;
            } else if ((hexbytes[2 * p] == 'a') || (hexbytes[2 * p] == 'A')) {
                high = 10;
            } else if ((hexbytes[2 * p] == 'b') || (hexbytes[2 * p] == 'B')) {
                high = 11;
            } else if ((hexbytes[2 * p] == 'c') || (hexbytes[2 * p] == 'C')) {
                high = 12;
            } else if ((hexbytes[2 * p] == 'd') || (hexbytes[2 * p] == 'D')
                    || (hexbytes[2 * p] == '=')) {
                high = 13;
            } else if ((hexbytes[2 * p] == 'e') || (hexbytes[2 * p] == 'E')) {
                high = 14;
            } else if ((hexbytes[2 * p] == 'f') || (hexbytes[2 * p] == 'F')) {
                high = 15;
            } else {
                throw new IllegalArgumentException("not BCD Byte");
            }

            int low;
            if (hexbytes[2 * p + 1] == '\0') {
                low = 0;
            } else if ((hexbytes[2 * p + 1] >= '0') && (hexbytes[2 * p + 1] <= '9')) {
                low = hexbytes[2 * p + 1] - 0x30;
            } else if ((hexbytes[2 * p + 1] == 'a') || (hexbytes[2 * p + 1] == 'A')) {
                low = 10;
            } else if ((hexbytes[2 * p + 1] == 'b') || (hexbytes[2 * p + 1] == 'B')) {
                low = 11;
            } else if ((hexbytes[2 * p + 1] == 'c') || (hexbytes[2 * p + 1] == 'C')) {
                low = 12;
            } else if ((hexbytes[2 * p + 1] == 'd') || (hexbytes[2 * p + 1] == 'D')
                    || (hexbytes[2 * p + 1] == '=')) {
                low = 13;
            } else if ((hexbytes[2 * p + 1] == 'e') || (hexbytes[2 * p + 1] == 'E')) {
                low = 14;
            } else if ((hexbytes[2 * p + 1] == 'f') || (hexbytes[2 * p + 1] == 'F')) {
                low = 15;
            } else {
                throw new IllegalArgumentException("not BCD Byte");
            }

            int val = (high << 4) + low;

            bytes[p] = (byte) val;
        }

        return bytes;
    }

    /**
     *@param c
     *            char
     *@return byte
     *@descrption 将16进制字符char转换为byte值
     */
    public static byte char2Byte(char c) {
        String f = "0123456789ABCDEF";
        return (byte) f.indexOf(c);
    }

    /**
     *@param hexString
     *            String
     *@return boolean
     *@descrption 检查16进制String
     */
    public static boolean isHexString(String hexString) {
        // 检查16进制字符串
        boolean ans = false;
        char c;
        hexString = hexString.toUpperCase();

        for (int i = 0; i < hexString.length(); i++) {
            ans = false;
            c = hexString.charAt(i);
            if ((c == '0') || (c == '1') || (c == '2') || (c == '3')
                    || (c == '4') || (c == '5') || (c == '6') || (c == '7')
                    || (c == '8') || (c == '9') || (c == 'A') || (c == 'B')
                    || (c == 'C') || (c == 'D') || (c == 'E') || (c == 'F')) {
                ans = true;
            } else {
                break;
            }
        }
        return ans;
    }
}

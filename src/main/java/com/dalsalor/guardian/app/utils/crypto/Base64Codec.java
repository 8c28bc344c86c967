/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables built once in the static block. encode turns each 3 bytes into 4 characters and pads the
 * final 1 or 2 bytes, while decode strips whitespace, needs a multiple of 4 characters, and allows
 * padding only in the last group. Malformed input makes decode return null instead of throwing.
 */
package com.dalsalor.guardian.app.utils.crypto;

/**
 * Base64编码解码器
 *
 */
public final class Base64Codec
{
    /**
     * Maps each ASCII code to its 6-bit value, or -1 for any character outside the alphabet,
     * including '='.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    
    /**
     * Maps a 6-bit value to its character: A-Z, a-z, 0-9, '+', '/'.
     */
    private static final char[] ENCODE_TABLE = new char[64];
    
    /**
     * 除去空格
     * 
     * @param base64Chars char array
     * @return 实际字符的数量
     */
    private static int removeWhitespace(char[] base64Chars)
    {
        // Null counts as zero characters; decode never reaches this case because it rejects null
        // first.
        if (base64Chars == null)
        {
            return 0;
        }
        
        int len = 0;
        for (char c : base64Chars)
        {
            if (isWhitespace(c))
            {
                continue;
            }
            
            // Compacts in place: kept characters move to the front, and entries past the returned
            // count are stale.
            base64Chars[len++] = c;
        }
        return len;
    }
    
    /**
     * Check whether the character is only whitespace or an actual characters.
     * 
     * @param c char
     * @return character is whitespace
     */
    private static boolean isWhitespace(char c)
    {
        // Only space, CR, LF and tab count as whitespace; any other whitespace is later rejected
        // as invalid.
        return c == (char)0x20 || c == (char)0x0D || c == (char)0x0A
            || c == (char)0x09;
    }
    
    /**
     * Check the character is padding character.
     * 
     * @param c char
     * @return character is padding character
     */
    private static boolean isPadding(char c)
    {
        return c == '=';
    }
    
    static
    {
        for (int i = 0; i < 128; i++)
        {
            // 0xFF as a byte is -1, the marker that isBase64Char tests for.
            DECODE_TABLE[i] = (byte)0xFF;
        }
        for (int i = 'Z'; i >= 'A'; i--)
        {
            DECODE_TABLE[i] = (byte)(i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--)
        {
            // For example, 'c' maps to 2 + 26 = 28.
            DECODE_TABLE[i] = (byte)(i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--)
        {
            DECODE_TABLE[i] = (byte)(i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        
        for (int i = 0; i <= 25; i++)
        {
            ENCODE_TABLE[i] = (char)('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++)
        {
            ENCODE_TABLE[i] = (char)('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++)
        {
            ENCODE_TABLE[i] = (char)('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
    
    /**
     * Check whether the character is Base64 character or not.
     * 
     * @param octet char
     * @return character is Base64 character
     */
    private static boolean isBase64Char(char octet)
    {
        // Codes of 128 and above are rejected before indexing, which keeps the table lookup in
        // bounds.
        return octet < 128 && DECODE_TABLE[octet] != -1;
    }
    
    /**
     * 对字节数组内容进行Base64编码
     * 
     * @param orig 待编码的字节数组
     * @return Base64编码后的字符串
     */
    public static String encode(byte[] orig)
    {
        if (orig == null)
        {
            return null;
        }
        
        // 原始数据的二进制位数
        int bitLength = orig.length * 8;
        // An empty array encodes to an empty string.
        if (bitLength == 0)
            return "";
        
        // 不足一组（24位）的剩余位数
        int remainder = bitLength % 24;
        
        // 待编码的组数
        int dataLength = (bitLength / 24);
        
        // 编码后的字符长度
        int encodeCharLen = (remainder != 0 ? (dataLength + 1) : dataLength) * 4;
        // Output is 4 characters per started group; for example, 4 bytes give 32 bits, which is
        // one full group plus 8 bits, so 8 characters.
        char[] encodedData = new char[encodeCharLen];
        int encodedIndex = 0;
        int dataIndex = 0;
        
        byte octet0; // 第一个字节
        byte octet1; // 第二个字节
        byte octet2; // 第三个字节
        byte temp1;
        byte temp2;
        
        byte v1;
        byte v2;
        byte v3;
        byte v4;
        
        for (int i = 0; i < dataLength; i++)
        {
            octet0 = orig[dataIndex++];
            octet1 = orig[dataIndex++];
            octet2 = orig[dataIndex++];
            
            // temp1 keeps octet1's low 4 bits and temp2 keeps octet0's low 2 bits; they become the
            // high bits of the third and second characters.
            temp1 = (byte)(octet1 & 0x0f);
            temp2 = (byte)(octet0 & 0x03);
            
            // Java bytes are signed, so >> copies the sign bit, and XOR with the mask clears those
            // copies; for example, 0xFF >> 2 gives -1, and 0xc0 ^ -1 as a byte is 63.
            v1 = ((octet0 & 0x80) == 0) ? (byte)(octet0 >> 2)
                : (byte)((0xc0) ^ (octet0 >> 2));
            
            v2 = ((octet1 & 0x80) == 0) ? (byte)(octet1 >> 4)
                : (byte)((0xf0) ^ (octet1 >> 4));
            
            v3 = ((octet2 & 0x80) == 0) ? (byte)(octet2 >> 6)
                : (byte)((0xfc) ^ (octet2 >> 6));
            
            v4 = (byte)(octet2 & 0x3f);
            
            // Traced for "Man" (77, 97, 110): v1 = 19 'T', v2 6 | 16 = 22 'W', v3 1 | 4 = 5 'F',
            // v4 46 'u', giving TWFu.
            encodedData[encodedIndex++] = ENCODE_TABLE[v1];
            encodedData[encodedIndex++] = ENCODE_TABLE[v2
                | (temp2 << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[v3
                | (temp1 << 2)];
            encodedData[encodedIndex++] = ENCODE_TABLE[v4];
        }
        
        // A leftover of 8 bits gives 2 characters plus "=="; for example, 77 alone gives TQ==.
        if (remainder == 8)
        {
            octet0 = orig[dataIndex++];
            
            temp2 = (byte)(octet0 & 0x03);
            v1 = ((octet0 & 0x80) == 0) ? (byte)(octet0 >> 2)
                : (byte)((0xc0) ^ (octet0 >> 2));
            encodedData[encodedIndex++] = ENCODE_TABLE[v1];
            encodedData[encodedIndex++] = ENCODE_TABLE[(temp2 << 4)];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        }
        else if (remainder == 16)
        {
            octet0 = orig[dataIndex++];
            octet1 = orig[dataIndex++];
            temp1 = (byte)(octet1 & 0x0f);
            temp2 = (byte)(octet0 & 0x03);
            
            v1 = ((octet0 & 0x80) == 0) ? (byte)(octet0 >> 2)
                : (byte)((0xc0) ^ (octet0 >> 2));
            
            v2 = ((octet1 & 0x80) == 0) ? (byte)(octet1 >> 4)
                : (byte)((0xf0) ^ (octet1 >> 4));
            encodedData[encodedIndex++] = ENCODE_TABLE[v1];
            encodedData[encodedIndex++] = ENCODE_TABLE[v2
                | (temp2 << 4)];
            // With 16 bits left, the third character carries octet1's low 4 bits shifted up; for
            // example, 77, 97 gives TWE=.
            encodedData[encodedIndex++] = ENCODE_TABLE[temp1 << 2];
            encodedData[encodedIndex++] = '=';
        }
        
        return new String(encodedData);
    }
    
    /**
     * 对Base64字符串进行解码，空白字符会先被去掉
     *
     * @param orig 待解码的Base64字符串
     * @return 解码后的字节数组，格式不合法时返回null
     */
    public static byte[] decode(String orig)
    {
        if (orig == null)
        {
            return null;
        }
        char[] base64Data = orig.toCharArray();
        // remove white spaces
        int len = removeWhitespace(base64Data);
        
        // The length counts only non-whitespace characters; for example, 5 characters return null.
        if (len % 4 != 0)
        {
            return null;// should divide 4
        }
        int numberQuadruple = (len / 4);
        
        // Empty or whitespace-only input decodes to an empty array.
        if (numberQuadruple == 0)
        {
            return new byte[0];
        }
        
        byte[] decodedData = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte d1;
        byte d2;
        byte d3;
        byte d4;
        
        char c1;
        char c2;
        char c3;
        char c4;
        
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for full groups; padded input is copied into a shorter array at the end.
        decodedData = new byte[(numberQuadruple) * 3];
        
        // All groups except the last are decoded here, so any '=' in them fails isBase64Char and
        // returns null.
        for (int i = 0; i < numberQuadruple - 1; i++)
        {
            if (!isBase64Char(c1 = base64Data[dataIndex++])
                || !isBase64Char(c2 = base64Data[dataIndex++])
                || !isBase64Char(c3 = base64Data[dataIndex++])
                || !isBase64Char(c4 = base64Data[dataIndex++]))
            {
                return null;// if found "no data" just return null
            }
            
            d1 = DECODE_TABLE[c1];
            d2 = DECODE_TABLE[c2];
            d3 = DECODE_TABLE[c3];
            d4 = DECODE_TABLE[c4];
            
            // Each group of four 6-bit values yields three bytes: 6+2 bits, 4+4 bits, then 2+6
            // bits.
            decodedData[encodedIndex++] = (byte)((d1 << 2) | (d2 >> 4));
            decodedData[encodedIndex++] = (byte)(((d2 & 0x0f) << 4) | ((d3 >> 2) & 0x0f));
            decodedData[encodedIndex++] = (byte)((d3 << 6) | d4);
        }
        // decoding last part of data
        if (!isBase64Char(c1 = base64Data[dataIndex++])
            || !isBase64Char(c2 = base64Data[dataIndex++]))
        {
            return null;// if found "no data" just return null
        }
        
        d1 = DECODE_TABLE[c1];
        d2 = DECODE_TABLE[c2];
        
        // c3 and c4 are read raw because they may be padding.
        c3 = base64Data[dataIndex++];
        c4 = base64Data[dataIndex++];
        if (!isBase64Char(c3) || !isBase64Char(c4))
        {
            if (isPadding(c3) && isPadding(c4))
            {// the case ==
                // With "==" only 8 bits are real, so any set low bits in the second character make
                // the input invalid; for example, TQ== gives d1 19, d2 16, and byte (19 << 2) | 1
                // = 77.
                if ((d2 & 0x0f) != 0)// last 4 bits should be 0 (zero)
                {
                    return null;
                }
                
                byte[] tmp = new byte[((numberQuadruple - 1) * 3) + 1];
                System.arraycopy(decodedData, 0, tmp, 0,
                    ((numberQuadruple - 1) * 3));
                b1 = d1;
                b2 = d2;
                // encodedIndex already equals (numberQuadruple - 1) * 3, so it points at the first
                // free slot in tmp.
                tmp[encodedIndex++] = (byte)((b1 << 2) | (b2 >> 4));
                
                return tmp;
            }
            else if (!isPadding(c3) && isPadding(c4))
            {// the case =
                // c3 is a valid base64 char it should be a 6 bit encoded
                // sequence
                b3 = DECODE_TABLE[c3];
                // With one '=' the third character's low 2 bits must be zero, since 16 bits
                // remain.
                if ((b3 & 0x03) != 0)// last 2 bits should be 0 (zero)
                {
                    return null;
                }
                
                byte[] tmp = new byte[((numberQuadruple - 1) * 3) + 2];
                System.arraycopy(decodedData, 0, tmp, 0,
                    ((numberQuadruple - 1) * 3));
                b1 = d1;
                b2 = d2;
                tmp[encodedIndex++] = (byte)((b1 << 2) | (b2 >> 4));
                tmp[encodedIndex++] = (byte)(((b2 & 0x0f) << 4) | ((b3 >> 2) & 0x0f));
                
                return tmp;
            }
            else
            {// an error like "valid_base64_char padding valid_base64_char
                // padding"
                return null;
            }
        }
        else
        {
            // final step
            // now it should be no padding character just 4 valid base64
            // characters.
            b3 = DECODE_TABLE[c3];
            d1 = DECODE_TABLE[c1];
            d2 = DECODE_TABLE[c2];
            d3 = DECODE_TABLE[c3];
            d4 = DECODE_TABLE[c4];
            
            // With no padding, the last group is decoded like the others and the full-size array
            // is returned.
            decodedData[encodedIndex++] = (byte)((d1 << 2) | (d2 >> 4));
            decodedData[encodedIndex++] = (byte)(((d2 & 0x0F) << 4) | ((d3 >> 2) & 0x0F));
            decodedData[encodedIndex++] = (byte)((d3 << 6) | d4);
        }
        
        return decodedData;
    }
    
}

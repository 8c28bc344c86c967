package com.dalsalor.guardian.app.utils.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;

import org.junit.Test;

/**
 * The password encryption of login and registration, checked against a key pair made here, and
 * the Base64 codec it depends on.
 */
public class RsaEncryptorTest {

    /** Base64 of the public key with a line break every 64 chars, as the key literals in the presenters are written. */
    private static String pemBody(byte[] der) {
        String b64 = Base64Codec.encode(der);
        StringBuilder sb = new StringBuilder();
        // The body is cut into 64-char lines, the last one shorter; each line, the last included,
        // ends in '\n'. A 216-char body gives 64, 64, 64 and 24.
        for (int i = 0; i < b64.length(); i += 64) {
            sb.append(b64, i, Math.min(b64.length(), i + 64)).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void encryptedPasswordDecryptsWithPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key with PKCS#1 v1.5 padding takes at most 117 plaintext bytes; "abc_123" is
        // 7.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();

        String encrypted = RsaEncryptor.encrypt("abc_123", pemBody(pair.getPublic().getEncoded()));
        assertNotNull(encrypted);

        // Decrypting with PKCS1Padding pins the padding encrypt() uses; any other padding makes
        // doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // encrypt() returns the cipher text as Base64.
        byte[] plain = cipher.doFinal(Base64Codec.decode(encrypted));
        assertEquals("abc_123", new String(plain, StandardCharsets.UTF_8));
    }

    /** A key that is not valid Base64 DER gives null (the caller then sends null), not an exception. */
    @Test
    public void badKeyGivesNull() {
        assertNull(RsaEncryptor.encrypt("abc_123", "not a key"));
        // This is valid Base64 but not key bytes, and it still gives null.
        assertNull(RsaEncryptor.encrypt("abc_123", Base64Codec.encode(new byte[]{1, 2, 3})));
    }

    /** Every length's padding, against the JDK codec (line breaks in decoding: see the key above); bad input gives null. */
    @Test
    public void base64MatchesJdk() {
        // The fixed seed makes the same bytes on every run.
        Random random = new Random(42);
        // Lengths 0 to 69 cover the empty array and every remainder mod 3, so every padding case
        // is met: none, "=" and "==".
        for (int len = 0; len < 70; len++) {
            byte[] data = new byte[len];
            random.nextBytes(data);
            String expected = Base64.getEncoder().encodeToString(data);
            assertEquals(expected, Base64Codec.encode(data));
            assertArrayEquals(data, Base64Codec.decode(expected));
        }
        // The length is not a multiple of 4.
        assertNull(Base64Codec.decode("abc"));
        // '!' is outside the Base64 alphabet.
        assertNull(Base64Codec.decode("ab!d"));
    }
}

package com.dalsalor.guardian.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone and password rules that login, registration and reset check before any request.
 */
public class ValidateUtilsTest {

    @Test
    public void phoneNumbers() {
        // The number starts with 1 and has a second digit of 3 and eleven digits in all.
        assertTrue(ValidateUtils.isPhoneNumber("13800138000"));
        assertFalse(ValidateUtils.isPhoneNumber("12800138000"));   // second digit not 3/4/5/8
        assertFalse(ValidateUtils.isPhoneNumber("1380013800"));    // ten digits
        assertFalse(ValidateUtils.isPhoneNumber("138001380001"));  // twelve digits
        // The input is not trimmed: the whole string must match.
        assertFalse(ValidateUtils.isPhoneNumber(" 13800138000"));
        // Empty input returns false rather than throwing.
        assertFalse(ValidateUtils.isPhoneNumber(""));
    }

    /** The message says 6-16 letters, digits or underscores. */
    @Test
    public void passwords() {
        assertTrue(ValidateUtils.isValidUsername("abc123"));
        // Sixteen characters with a leading underscore: the top of the range is allowed.
        assertTrue(ValidateUtils.isValidUsername("_abcdefghij12345"));  // 16
        assertFalse(ValidateUtils.isValidUsername("abc12"));            // 5
        assertFalse(ValidateUtils.isValidUsername("abcdefghij1234567")); // 17
        assertFalse(ValidateUtils.isValidUsername("abc-123"));
        // These are six characters, inside the length range, yet refused: only letters, digits and
        // underscore of the checked set pass.
        assertFalse(ValidateUtils.isValidUsername("密码密码密码"));
    }
}

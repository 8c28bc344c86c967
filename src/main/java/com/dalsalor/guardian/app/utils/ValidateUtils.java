package com.dalsalor.guardian.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {
    public static boolean isPhoneNumber(String phone) {
        // Matches exactly 11 digits: a 1, then 3, 4, 5 or 8, then nine more, as in 13812345678.
        Pattern pattern = Pattern.compile("1[3458]\\d{9}");
        return pattern.matcher(phone).matches();
    }

    public static boolean isValidUsername(String str) {
        // One letter, digit or underscore followed by 5 to 15 word characters, so 6 to 16
        // characters in all.
        String expression = "^[A-Za-z0-9_]\\w{5,15}$";
        Pattern p = Pattern.compile(expression);
        Matcher matcher = p.matcher(str);
        return matcher.matches();
    }
}

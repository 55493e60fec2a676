/*
 * Static checks for login input.
 */
package com.briteza.hfjf.util;

public class AccountUtil {

    /**
     * True for a mainland mobile number.
     */
    public static boolean userName(String phone) {
        // matches must cover the whole string: exactly 11 digits, where a leading 12 fails and a
        // leading 13 passes.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * True when the password is NOT 6 to 18 characters long.
     */
    public static boolean userPassWord(String pwd) {
        return pwd.length() < 6 || pwd.length() > 18;
    }
}

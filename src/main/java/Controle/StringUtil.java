/*
 * Holds a single null-or-empty string test, which ProxyResolver uses on the host value.
 */
package Controle;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

/*
 * Shared settings: reassignable app serial, date-time pattern and a fixed GMT-03:00 offset.
 */
package Conf;

public class SgpProperties {
    public static String SERIAL_APP = "app";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIMEZONE = "GMT-03:00";
    public static final Integer TIMEZONE_POSITIVO = 3;
 
}

package Util;

import java.io.File;

public class Util_2 {

    /**
     * The SGP folder: SGP under the user's home.
     */
    public static String getSgpDir() {
        return System.getProperty("user.home") + File.separator + "SGP";
    }
}

/*
 * Reads a properties file once, in the constructor, and sets the JVM-wide http.proxyHost and
 * http.proxyPort system properties from its host and porta keys. A missing file, a read failure or
 * an empty host leaves both properties untouched.
 */
package Controle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Applies the proxy of a configuration file (host=, porta=) to the HTTP connections, when the file
 * exists.
 */
public class ProxyResolver {

    public ProxyResolver(String confPath) {
        File arquivo = new File(confPath);
        if (!arquivo.isFile()) {
            return;
        }
        Properties conf = new Properties();
        try (FileInputStream in = new FileInputStream(arquivo)) {
            conf.load(in);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        if (!StringUtil.isNullOrEmpty(conf.getProperty("host"))) {
            System.setProperty("http.proxyHost", conf.getProperty("host"));
            // Without a porta key the port falls back to 80.
            System.setProperty("http.proxyPort", conf.getProperty("porta", "80"));
            System.out.println("Proxy: " + conf.getProperty("host") + ":" + conf.getProperty("porta", "80"));
        }
    }
}

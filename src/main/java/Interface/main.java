/*
 * Starts the application. It sets up CustomOutputStream on the log folder under
 * FileUtils.getDirDriveSGP(), applies the system look and feel, and reads an optional executable
 * directory from args[0]. It then loads the proxy settings from proxy.conf and opens Principal.
 * Any exception during startup is printed and main returns.
 */
package Interface;

import Controle.CustomOutputStream;
import Controle.FileUtils;
import Controle.ProxyResolver;

import Util.Util_2;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

public class main {
    public static String ip = null;
    public static String porta = null;
    public static String usuario = null;

    public static void main(String args[]) {
        try {
            try {
                // If the log folder cannot be opened, the error is logged and startup continues.
                new CustomOutputStream(new File(FileUtils.getDirDriveSGP() + "\\log"));
            } catch (IOException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            }
            // This runs before any Swing window is built, so every component uses the system look
            // and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            String dirExecutavel = "";
            try {
                // With no arguments the ArrayIndexOutOfBoundsException is swallowed, and
                // dirExecutavel stays empty.
                dirExecutavel = args[0];

                for (int i = 0; i < args.length; i++) {
                    System.out.println("args[" + i + "]: " + args[i]);
                }
            } catch (Exception e) {
            }

            // The proxy settings are loaded before Principal is created, so later connections can
            // use them.
            carregaConfProxy();

            System.out.println("LOG: " + dirExecutavel);
            
            System.out.println("\nOla");

            new Principal(dirExecutavel).setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String getProxyConf() {
        // The path is joined with a backslash, so it follows Windows path form.
        return Util_2.getSgpDir() + "\\proxy.conf";
    }

    private static void carregaConfProxy() {
        new ProxyResolver(getProxyConf());
    }

}

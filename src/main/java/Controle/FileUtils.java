package Controle;

import Util.Util_2;

import java.io.File;

public class FileUtils {

    public static String getDirDriveSGP() {
        return Util_2.getSgpDir();
    }

    /**
     * Deletes the files of the folder last changed more than the given days ago.
     */
    public static void apagarArquivosAntigos(File diretorio, int dias) {
        File[] arquivos = diretorio.listFiles();
        if (arquivos == null) {
            return;
        }
        long limite = System.currentTimeMillis() - dias * 24L * 60 * 60 * 1000;
        for (File arquivo : arquivos) {
            if (arquivo.isFile() && arquivo.lastModified() < limite) {
                arquivo.delete();
            }
        }
    }
}

/*
 * Tee for console output. Once constructed it replaces System.out and System.err, and it copies
 * each byte to the original standard output and to a per-day log file in the given directory. It
 * switches files whenever the date-based name changes.
 */
package Controle;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomOutputStream extends OutputStream {
    
    private PrintStream standardOut;
    private String nomeArqAtual;
    private File diretorio;
    private OutputStream fw;
    
    public CustomOutputStream(File diretorio) throws IOException {
        
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        // Must be captured before redirecting; afterwards System.out is this stream, and write
        // would call itself. Error output also ends up on this original stdout.
        standardOut = System.out;
        PrintStream printStream = new PrintStream(this);
        System.setOut(printStream);
        System.setErr(printStream);
        nomeArqAtual = getNomeArquivo();

        this.diretorio = diretorio;
        fw = new BufferedOutputStream(new FileOutputStream(diretorio.getAbsolutePath() + System.getProperty("file.separator") + nomeArqAtual, true));

        FileUtils.apagarArquivosAntigos(diretorio, 10);
    }

    @Override
    public void write(int b) {
        
        try {
            standardOut.write(b);
            
            // Checked for every byte, so the first byte written after the date changes opens that
            // day's file in append mode.
            if(!nomeArqAtual.equals(getNomeArquivo())){
                nomeArqAtual = getNomeArquivo();
                fw.close();
                fw = new BufferedOutputStream(new FileOutputStream(diretorio.getAbsolutePath() + System.getProperty("file.separator") + nomeArqAtual, true)); 
            
                FileUtils.apagarArquivosAntigos(diretorio, 10);
            }
            
            fw.write(b);
        
            // Flushes on each newline (byte 10) so whole lines reach the file; any exception in
            // this method is swallowed.
            if(b == 10){
                fw.flush();
            }
            
        } catch (Exception e) {}
    }
 
    @Override
    public void close() throws IOException {
        super.close();
        fw.close();
    }

    public String getNomeArquivo() {
        return "LogCliente "+new SimpleDateFormat("dd-MM-yyyy").format(new Date())+".txt";
    }

}

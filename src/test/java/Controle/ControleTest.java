/*
 * Unit checks for the Controle helpers, run without a server. The two ciphers must give back their
 * input. The minute and hour converters must format or parse fixed values. ControleListener must
 * switch two buttons to follow the contents of a plain list. CustomOutputStream must copy console
 * output into a dated log file and prune old logs.
 */
package Controle;

import static org.junit.Assert.*;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;

import org.junit.Test;

public class ControleTest {

    @Test
    public void criptografiaVoltaAoOriginal() throws Exception {
        Criptografia c = new Criptografia();
        assertEquals("zsmbrt", c.criptografa("012345"));
        assertEquals("012345", c.decriptografa(c.criptografa("012345")));
        // Serial 0000100 of model 01 is below 2241: the first table.
        String chave = "1234567890000010001";
        // Whatever digits go in, the ciphertext of the key may use only these ten letters.
        assertTrue(c.criptografa(chave).matches("[xwukjhgaoy]+"));
        assertEquals(chave, c.decriptografa(c.criptografa(chave)));
        assertEquals("9876543", c.decriptografa(c.criptografa("9876543")));
    }

    @Test
    public void criptografiaSenhaDiaVoltaEAceitaSoTamanhoPar() throws Exception {
        CriptografiaSenhaDia c = new CriptografiaSenhaDia();
        assertEquals("0123456789", c.decriptografa(c.criptografa("0123456789")));
        // An odd length is refused in both directions, but only the message from encrypting is
        // pinned.
        try {
            c.criptografa("123");
            fail();
        } catch (ExceptionCriptografia esperada) {
            assertEquals("ExceptionCriptografia: A String do parâmetro deve possuir um tamanho par.", esperada.getMessage());
        }
        try {
            c.decriptografa("123");
            fail();
        } catch (ExceptionCriptografia esperada) {
        }
    }

    @Test
    public void conversoresDeHora() {
        assertEquals(Time.valueOf("01:30:00"), new ConversorMinutoHora().converter(90));
        // The second converter leaves hours unpadded and pads minutes to two digits, so 65 gives
        // 1:05. It does not wrap at 24 hours, so 6000 minutes give 100:00.
        assertEquals("1:30", new ConversorMinutoHora2().converter(90));
        assertEquals("8:00", new ConversorMinutoHora2().converter(480));
        assertEquals("1:05", new ConversorMinutoHora2().converter(65));
        assertEquals("100:00", new ConversorMinutoHora2().converter(6000));
        // The third converter pads hours to three digits and drops the sign, so 90 and -90 both
        // give 001:30.
        assertEquals("001:30", new ConversorMinutoHora3().converter(90));
        assertEquals("125:00", new ConversorMinutoHora3().converter(7500));
        assertEquals("001:30", new ConversorMinutoHora3().converter(-90));
        assertEquals(90, new ConversorHoraMinutoAjusteBancoHoras().converter(1, 30));
        assertEquals(Time.valueOf("08:00:00"), new ConversorIntTime("8").getTime());
        // Empty text is read as zero, which gives midnight here and 0 for ConversorStringInt
        // below.
        assertEquals(Time.valueOf("00:00:00"), new ConversorIntTime("").getTime());
        assertEquals(42, new ConversorStringInt("42").getValor());
        assertEquals(0, new ConversorStringInt("").getValor());
    }

    @Test
    public void controleListenerLigaSoComItensNaLista() throws Exception {
        ArrayList lista = new ArrayList();
        JButton importar = new JButton();
        JButton limpar = new JButton();
        new ControleListener(lista, importar, limpar);
        // A plain ArrayList fires no events, so the listener has to look at the list on its own.
        // The sleeps give it time to see the empty list and then the added item.
        Thread.sleep(400);
        assertFalse(importar.isEnabled());
        assertFalse(limpar.isEnabled());
        lista.add("arquivo");
        Thread.sleep(400);
        assertTrue(importar.isEnabled());
        assertTrue(limpar.isEnabled());
    }

    @Test
    public void customOutputStreamCopiaParaArquivoDoDiaEApagaAntigos() throws Exception {
        File pasta = Files.createTempDirectory("log").toFile();
        File antigo = new File(pasta, "LogCliente 01-01-2000.txt");
        antigo.createNewFile();
        // This file has the log name and is eleven days old, so the constructor is expected to
        // delete it. The fresh file with another name stays.
        antigo.setLastModified(System.currentTimeMillis() - 11L * 24 * 3600 * 1000);
        File recente = new File(pasta, "outro.txt");
        recente.createNewFile();
        PrintStream saida = System.out;
        PrintStream erro = System.err;
        // The constructor replaces System.out and System.err, so both are restored in finally even
        // if a write fails.
        try {
            new CustomOutputStream(pasta);
            System.out.println("linha de teste");
            System.out.write("relatório\n".getBytes(StandardCharsets.UTF_8));
        } finally {
            System.setOut(saida);
            System.setErr(erro);
        }
        File hoje = new File(pasta, "LogCliente " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".txt");
        // println adds the platform line separator, and the raw UTF-8 bytes arrive unchanged, so
        // the accented text reads back intact.
        assertEquals("linha de teste" + System.lineSeparator() + "relatório\n", Files.readString(hoje.toPath()));
        assertFalse(antigo.exists());
        assertTrue(recente.exists());
    }
}

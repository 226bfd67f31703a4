/*
 * Exercises the Importar/Exportar menu on one shared login. It imports a punch file through
 * ImportarMarcacoes and exports punches, payroll totals and the ACJEF fiscal file through
 * RelatorioPadrao screens. Both employees are on the Comercial schedule, 08:00 to 17:00 with a
 * 60-minute break. Only Bruno has punches, at 08:00 and 18:00 on 15/12/2026. Each export writes a
 * new file in its own temporary folder, so a missing file shows that nothing was written.
 */
package Interface.Cadastros;

import static apoio.Apoio.*;

import apoio.ComPrincipal;
import static org.junit.Assert.*;

import Interface.Relatorios.RelatorioPadrao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The USB menu: punch import and the three exports.
 */
public class UsbTest extends ComPrincipal {

    static final String DADOS = "empresa;1;Comércio Exemplo;1;11111111000111\n"
            + "usuario;1;admin;Administrador;segredo;111111111111111111111111\n"
            + "jornada;1;Comercial;08:00;17:00;60\n"
            + "funcionario;1;1;Ana Souza;12345678901;A;1\n"
            + "funcionario;2;1;Bruno Lima;23456789012;A;1\n"
            + "marcacao;2;15/12/2026 08:00\nmarcacao;2;15/12/2026 18:00\n";

    @BeforeClass
    public static void inicia() throws Exception {
        entraCom(DADOS);
    }

    private static JPanel abre(String botaoMenu) {
        clica(principal, "Importar/Exportar");
        clica(principal, botaoMenu);
        return telaMostrada(principal, RelatorioPadrao.class);
    }

    /** Exports the period to a new file through the screen; returns the file. */
    private static File exporta(JPanel tela, String inicio, String fim) throws Exception {
        periodo(tela, inicio, fim);
        File arquivo = new File(Files.createTempDirectory("exporta").toFile(), "saida.txt");
        clica(tela, "Exportar");
        escolheArquivos(arquivo);
        return arquivo;
    }

    private static void adiciona(ImportarMarcacoes tela, File afd, AbstractButton importar) {
        clica(tela, "Adicionar arquivos");
        escolheArquivos(afd);
        // Importar is enabled only while the list holds files, so this wait also confirms that the
        // chosen file was added.
        espera(importar::isEnabled, "Importar ligado com arquivo");
    }

    @Test
    public void importacaoContaImportadasEIgnoradas() throws Exception {
        clica(principal, "Importar/Exportar");
        clica(principal, "Importação Marcações");
        ImportarMarcacoes tela = telaMostrada(principal, ImportarMarcacoes.class);
        AbstractButton importar = naEdt(() -> botao(tela, "Importar"));
        espera(() -> !importar.isEnabled(), "Importar desligado sem arquivos");

        File afd = File.createTempFile("afd", ".txt");
        Files.write(afd.toPath(), Arrays.asList(
                "0000000001112345678000199",
                "000000002314122026080012345678901",
                "0000000033141220261200012345678901",
                "0000000043141220261200012345678901",
                "0000000053141220261300099999999999"), StandardCharsets.ISO_8859_1);
        adiciona(tela, afd, importar);
        clica(tela, "Importar");
        // The counts add up to three on each run. On the second run the record imported the first
        // time is a repeat as well, so imported drops to 0 and ignored rises to 3.
        assertEquals("Marcações importadas: 1\nIgnoradas (repetidas ou PIS desconhecido): 2", responde(JOptionPane.OK_OPTION));
        espera(() -> !importar.isEnabled(), "lista esvaziada");

        adiciona(tela, afd, importar);
        clica(tela, "Importar");
        assertEquals("Marcações importadas: 0\nIgnoradas (repetidas ou PIS desconhecido): 3", responde(JOptionPane.OK_OPTION));

        // Files left in the list are offered for import before the screen is replaced.
        adiciona(tela, afd, importar);
        clica(principal, "Exportação Folha");
        assertTrue(responde(JOptionPane.NO_OPTION).startsWith("Há arquivos não importados."));
    }

    @Test
    public void exportacaoMarcacoesEmOrdemComNsr() throws Exception {
        File arquivo = exporta(abre("Exportação Marcações"), "15/12/2026", "15/12/2026");
        responde(JOptionPane.OK_OPTION);
        // Both lines carry Bruno's PIS with a leading zero. They are in time order, and their
        // leading counters run 1 and 2.
        assertEquals(Arrays.asList("0000000013151220260800023456789012", "0000000023151220261800023456789012"),
                Files.readAllLines(arquivo.toPath()));

        File vazio = exporta(abre("Exportação Marcações"), "01/11/2026", "30/11/2026");
        assertEquals("Não há marcações no período.", responde(JOptionPane.OK_OPTION));
        // November has no punches, so the screen shows a message and never creates the file.
        assertFalse(vazio.exists());

        clica(abre("Exportação Marcações"), "Exportar");
        // Choosing no file cancels the export. The wait then requires every window except the main
        // one to be gone.
        escolheArquivos();
        espera(() -> Arrays.stream(java.awt.Window.getWindows()).noneMatch(w -> w.isShowing() && w != principal), "escolha cancelada");
    }

    @Test
    public void exportacaoFolhaSomaTrabalhadoExtraEFaltas() throws Exception {
        File arquivo = exporta(abre("Exportação Folha"), "14/12/2026", "15/12/2026");
        responde(JOptionPane.OK_OPTION);
        // Bruno worked 10:00, from 08:00 to 18:00. The schedule expects 8:00 (nine hours less the
        // 60-minute break), so his extra time is 2:00, and 14/12 counts as his one absence. Ana
        // has no punches, so both weekdays count as absences for her.
        assertEquals(Arrays.asList("12345678901;Ana Souza;000:00;000:00;2", "23456789012;Bruno Lima;010:00;002:00;1"),
                Files.readAllLines(arquivo.toPath()));
    }

    @Test
    public void arquivoFiscalComCabecalhoDetalhesETrailer() throws Exception {
        JPanel tela = abre("Arquivos Fiscais");
        naEdt(() -> {
            componentes(tela, JComboBox.class).get(0).setSelectedItem("ACJEF");
            return null;
        });
        File arquivo = exporta(tela, "15/12/2026", "15/12/2026");
        responde(JOptionPane.OK_OPTION);
        // The header starts with the company number and the period dates. The detail line holds
        // Bruno's PIS and the date. The trailer ends in 1, matching the single detail line.
        assertEquals(Arrays.asList("1111111110001111512202615122026", "2000000001023456789012151220261000", "9000000001"),
                Files.readAllLines(arquivo.toPath()));
    }
}

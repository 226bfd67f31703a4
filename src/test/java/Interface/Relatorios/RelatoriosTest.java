/*
 * Generates each report from the Relatórios menu on one shared login and checks the rows shown.
 * Ana is on the Comercial schedule: a nine-hour span with a 60-minute break, so eight hours are
 * expected, except on 16/12, which uses Meio período. Carla is inactive and on the four-hour Meio
 * período schedule. Ana's punches vary by day: a lunch pair, a missing day, a half day, a lone
 * punch, and a straight 08:00 to 17:00. Carla punches 08:00 to 12:00 on every weekday from 14 to
 * 18/12. 14/12/2026 is a Monday.
 */
package Interface.Relatorios;

import static apoio.Apoio.*;

import apoio.ComPrincipal;
import static org.junit.Assert.*;


import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ten report buttons, each from the menu to the rows shown.
 */
public class RelatoriosTest extends ComPrincipal {

    static final String DADOS = "empresa;1;Comércio Exemplo;1;11111111000111\n"
            + "usuario;1;admin;Administrador;segredo;111111111111111111111111\n"
            + "jornada;1;Comercial;08:00;17:00;60\n"
            + "jornada;2;Meio período;08:00;12:00;0\n"
            + "funcionario;1;1;Ana Souza;12345678901;A;1\n"
            + "funcionario;2;1;Carla Dias;34567890123;I;2\n"
            + "especifica;1;16/12/2026;2\n"
            + "marcacao;1;14/12/2026 08:00\nmarcacao;1;14/12/2026 12:00\nmarcacao;1;14/12/2026 13:00\nmarcacao;1;14/12/2026 17:30\n"
            + "marcacao;1;16/12/2026 08:00\nmarcacao;1;16/12/2026 12:00\nmarcacao;1;17/12/2026 08:00\n"
            + "marcacao;1;18/12/2026 08:00\nmarcacao;1;18/12/2026 17:00\n"
            + "marcacao;2;14/12/2026 08:00\nmarcacao;2;14/12/2026 12:00\nmarcacao;2;15/12/2026 08:00\nmarcacao;2;15/12/2026 12:00\n"
            + "marcacao;2;16/12/2026 08:00\nmarcacao;2;16/12/2026 12:00\nmarcacao;2;17/12/2026 08:00\nmarcacao;2;17/12/2026 12:00\n"
            + "marcacao;2;18/12/2026 08:00\nmarcacao;2;18/12/2026 12:00\n"
            + "coletor;1;1;Portaria;00004000000000001;02;1;1\n"
            + "coletor;2;1;Depósito;00004000000000002;01;0;0\n";

    @BeforeClass
    public static void inicia() throws Exception {
        entraCom(DADOS);
    }

    /** Opens the report from the menu, sets its period and clicks Visualizar. */
    private static void gera(String botaoMenu, String inicio, String fim) throws Exception {
        clica(principal, "Relatórios");
        clica(principal, botaoMenu);
        JPanel tela = telaMostrada(principal, RelatorioPadrao.class);
        // Reports without a period pass null and skip setting one.
        if (inicio != null) {
            periodo(tela, inicio, fim);
        }
        clica(tela, "Visualizar");
    }

    private static List<List<String>> relatorio(String botaoMenu, String inicio, String fim) throws Exception {
        gera(botaoMenu, inicio, fim);
        return linhasDoRelatorio();
    }

    @Test
    public void frequenciaSomaOsParesDeMarcacoes() throws Exception {
        List<List<String>> linhas = relatorio("Marcações", "14/12/2026", "17/12/2026");
        // On 14/12, 08:00–12:00 plus 13:00–17:30 gives 4:00 + 4:30 = 8:30. Row 2 is 17/12 because
        // 15/12 has no punches and no row. On 17/12 the lone punch forms no pair, so the total is
        // 0:00.
        assertEquals(Arrays.asList("Ana Souza", "14/12/2026", "08:00 12:00 13:00 17:30", "8:30"), linhas.get(0));
        assertEquals(Arrays.asList("Ana Souza", "17/12/2026", "08:00", "0:00"), linhas.get(2));
        // Ana has three rows (14, 16 and 17) and Carla has four (14 to 17), seven in all.
        assertEquals(7, linhas.size());
    }

    @Test
    public void bancoDeHorasComparaTrabalhadoEPrevisto() throws Exception {
        List<List<String>> linhas = relatorio("Banco de Horas", "14/12/2026", "16/12/2026");
        // Ana worked 8:30 + 0 + 4:00 = 12:30 against 8:00 + 8:00 + 4:00 = 20:00, which gives
        // -7:30. Carla's three four-hour days match her schedule exactly.
        assertEquals(Arrays.asList("Ana Souza", "012:30", "020:00", "-007:30"), linhas.get(0));
        assertEquals(Arrays.asList("Carla Dias", "012:00", "012:00", "+000:00"), linhas.get(1));
    }

    @Test
    public void funcionariosComSituacaoEJornada() throws Exception {
        List<List<String>> linhas = relatorio("Funcionários", null, null);
        assertEquals(Arrays.asList("Ana Souza", "12345678901", "Ativo", "Comercial 08:00-17:00 (60 min)"), linhas.get(0));
        assertEquals("Inativo", linhas.get(1).get(2));
    }

    @Test
    public void jornadasCadastradas() throws Exception {
        assertEquals(Arrays.asList("Meio período", "08:00", "12:00", "0 min"), relatorio("Jornadas", null, null).get(1));
    }

    @Test
    public void jornadasEspecificasDoPeriodo() throws Exception {
        assertEquals(Arrays.asList(Arrays.asList("16/12/2026", "Ana Souza", "Meio período 08:00-12:00 (0 min)")),
                relatorio("Jornadas Especificas", "14/12/2026", "19/12/2026"));
        gera("Jornadas Especificas", "17/12/2026", "19/12/2026");
        // There is no specific schedule after 16/12, so the screen answers with a message instead
        // of rows.
        assertEquals("Não há dados para este relatório.", responde(JOptionPane.OK_OPTION));
    }

    @Test
    public void faltasSoEmDiasComJornada() throws Exception {
        List<List<String>> linhas = relatorio("Faltas", "14/12/2026", "20/12/2026");
        // Ana is absent only on 15/12: her other weekdays have punches, and 19 and 20/12 fall on
        // the weekend and are not listed. Carla punches on every weekday.
        assertEquals(Arrays.asList(Arrays.asList("Ana Souza", "15/12/2026")), linhas);
    }

    @Test
    public void horasExtraAlemDaJornadaDoDia() throws Exception {
        List<List<String>> linhas = relatorio("Horas Extra", "14/12/2026", "19/12/2026");
        // On 14/12, 8:30 worked minus 8:00 expected gives 0:30. On 18/12, 08:00–17:00 is 9:00
        // minus 8:00, giving 1:00. On 16/12 Ana meets her four-hour schedule exactly, and Carla
        // never goes over hers.
        assertEquals(Arrays.asList(Arrays.asList("Ana Souza", "14/12/2026", "0:30"), Arrays.asList("Ana Souza", "18/12/2026", "1:00")), linhas);
    }

    @Test
    public void expedienteDosAtivosAposAvisoCarregando() throws Exception {
        clica(principal, "Relatórios");
        clica(principal, "Expedientes");
        List<List<String>> linhas = linhasDoRelatorio();
        // Only Ana, who is active, is listed. Her 8:00 is the nine-hour span less the 60-minute
        // break.
        assertEquals(Arrays.asList(Arrays.asList("Ana Souza", "Comercial 08:00-17:00 (60 min)", "8:00")), linhas);
        // The main panel is expected to end up empty after the rows appear.
        espera(() -> principal.panelPrincipal.getComponentCount() == 0, "aviso removido");
    }

    @Test
    public void logDoSistemaDeTodosOsUsuarios() throws Exception {
        clica(principal, "Relatórios");
        clica(principal, "Log do Sistema");
        RelatorioLogDoSistema tela = telaMostrada(principal, RelatorioLogDoSistema.class);
        naEdt(() -> {
            // The first radio button is the option that should produce the all-users wording
            // checked below.
            componentes(tela, JRadioButton.class).get(0).setSelected(true);
            return null;
        });
        clica(tela, "Visualizar");
        // Row 0 is read as the latest log entry.
        List<String> ultima = linhasDoRelatorio().get(0);
        assertEquals("Administrador", ultima.get(1));
        assertTrue(ultima.get(2).endsWith("para todos os usuários"));
    }

    @Test
    public void outrosRelatoriosColetores() throws Exception {
        clica(principal, "Relatórios");
        clica(principal, "Outros Relatórios");
        JPanel tela = telaMostrada(principal, RelatorioPadrao.class);
        naEdt(() -> {
            componentes(tela, JComboBox.class).get(0).setSelectedItem("Coletores");
            return null;
        });
        clica(tela, "Visualizar");
        // Model 02 shows as REP AllRF and model 01 as REP Light. Sim and Não follow the two
        // trailing flags, which are both 1 for Portaria and both 0 for Depósito.
        assertEquals(Arrays.asList(Arrays.asList("Portaria - REP AllRF", "00004000000000001", "Sim"),
                Arrays.asList("Depósito - REP Light", "00004000000000002", "Não")), linhasDoRelatorio());
    }
}

/*
 * Runs the REP management screen against a fresh server and login for each test, because each test
 * changes what the server stores. The REP's memory starts with three employees, one of whom is not
 * in the database; only Bruno is permitted on collector 1; and Ana has five meio rows. Checking or
 * unchecking a row in column 0 raises a confirmation. The result is then read back from the
 * server's permission list, the REP memory, and the status label that counts employees in the REP.
 */
package Interface.Cadastros.Ethernet.Interface;

import static apoio.Apoio.*;
import static org.junit.Assert.*;

import Interface.Principal;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servidor.ServidorSGP;

/**
 * REP management of one collector: register, remove, REP errors and the import from the REP.
 */
public class GerenciamentoRepTest {

    static final String SERIAL = "00015123456789012";
    static final String DADOS = "empresa;1;Comércio Exemplo;1;11111111000111\n"
            + "usuario;1;admin;Administrador;segredo;111111111111111111111111\n"
            + "funcionario;1;1;Ana Souza;12345678901;A;0\n"
            + "meio;1;B\nmeio;1;B\nmeio;1;S\nmeio;1;R\nmeio;1;K\n"
            + "funcionario;2;1;Bruno Lima;23456789012;A;0\n"
            + "funcionario;3;1;Carla Dias;34567890123;A;0\n"
            + "coletor;1;1;Portaria;" + SERIAL + ";06;1;1\n"
            + "coletor;2;1;Fábrica;00004000000000001;02;0;0\n"
            + "rep;" + SERIAL + ";23456789012;Bruno Lima;\n"
            + "rep;" + SERIAL + ";34567890123;Carla Dias;\n"
            + "rep;" + SERIAL + ";56789012345;Eduardo Reis;B,S\n"
            + "permitido;2;1\n";
    ServidorSGP servidor;
    Principal principal;
    PontoALLGerenciamento tela;
    JTable tabela;

    @Before
    public void abreRep() throws Exception {
        servidor = servidor(DADOS);
        principal = entra(servidor.porta(), "admin", "segredo");
        clica(principal, "Gerenciar REP");
        escolhe(0);
        tela = telaMostrada(principal, PontoALLGerenciamento.class);
        tabela = naEdt(() -> componentes(tela, JTable.class).get(0));
    }

    @After
    public void fecha() {
        principal.dispose();
        servidor.para();
    }

    private int linha(String nome) {
        // Rows are found by the name in column 1. The lookup polls until the row is present,
        // because the table fills after the screen opens.
        return espera(() -> {
            for (int i = 0; i < tabela.getRowCount(); i++) {
                if (String.valueOf(tabela.getValueAt(i, 1)).contains(nome)) {
                    return i;
                }
            }
            return null;
        }, nome);
    }

    private void marca(String nome, boolean marcado) {
        int linha = linha(nome);
        // Setting column 0 through the model is what raises the confirmation. The edit goes
        // through depois, which leaves this thread free to answer it with responde.
        depois(() -> tabela.getModel().setValueAt(marcado, linha, 0));
    }

    private String status() {
        return naEdt(() -> componentes(tela, JLabel.class).get(0).getText());
    }

    @Test
    public void marcarCadastraNoRepComMeiosEGuardaPermissao() {
        // The three rep lines give the starting count. Bruno is checked because he is both in the
        // REP and permitted. Ana is unchecked because she is only in the database.
        assertTrue(status().contains("Funcionários no REP: 3"));
        assertEquals(Boolean.TRUE, tabela.getValueAt(linha("Bruno"), 0));
        assertEquals(Boolean.FALSE, tabela.getValueAt(linha("Ana"), 0));
        assertEquals("<html>Rfid: 1<br>Senha: 1</html>", tabela.getValueAt(linha("Ana"), 3));

        marca("Ana", true);
        assertTrue(responde("Sim").contains("Tem certeza que deseja cadastrar este funcionário no REP ?"));
        clica(janela(SelecionarMeio.class), "OK");
        int ana = linha("Ana");
        espera(() -> Boolean.TRUE.equals(tabela.getValueAt(ana, 0)), "Ana marcada");
        assertTrue(servidor.buscaFuncPermitidosRep(1).contains(1));
        espera(() -> status().contains("Funcionários no REP: 4"), "status relido");
        // Ana has five meio rows, but only four codes reach the REP memory; the K row is not among
        // them.
        assertEquals(new ArrayList<>(java.util.List.of("B", "B", "S", "R")), servidor.memoria(SERIAL, "12345678901"));
    }

    @Test
    public void pisJaNoRepMostraEpiscadastrado() {
        // Carla is already in the REP's memory but not permitted. Checking her makes the REP
        // answer with the EPISCADASTRADO text, and both her checkbox and the permission list stay
        // as they were.
        marca("Carla", true);
        responde("Sim");
        assertEquals("\nFuncionário já encontra-se cadastrado no REP.", responde(JOptionPane.OK_OPTION));
        assertEquals(Boolean.FALSE, tabela.getValueAt(linha("Carla"), 0));
        assertFalse(servidor.buscaFuncPermitidosRep(1).contains(3));
    }

    @Test
    public void desmarcarRemoveDoRepEDaPermissao() {
        marca("Bruno", false);
        assertTrue(responde("Sim").contains("Tem certeza que deseja remover este funcionário do REP ?"));
        int bruno = linha("Bruno");
        espera(() -> Boolean.FALSE.equals(tabela.getValueAt(bruno, 0)), "Bruno desmarcado");
        assertFalse(servidor.buscaFuncPermitidosRep(1).contains(2));
        assertNull(servidor.memoria(SERIAL, "23456789012"));
        // Once Bruno is removed, the register button is expected to be off.
        assertFalse(naEdt(() -> tela.btCadastra.isEnabled()));
    }

    @Test
    public void sessaoFechadaNoServidorFechaATela() {
        // The session is closed on the server before anything else happens. The first REP command
        // after the confirmations therefore fails with ESESSAO, and the screen leaves the main
        // panel.
        servidor.fechaSessao(tela.sessionId);
        marca("Ana", true);
        responde("Sim");
        clica(janela(SelecionarMeio.class), "OK");
        assertEquals("\nSessão de comunicação com equipamento fechou.", responde(JOptionPane.OK_OPTION));
        espera(() -> principal.panelPrincipal.getComponentCount() == 0, "tela fechada");
    }

    @Test
    public void importarMeiosTrazFuncionariosDoRep() {
        clica(tela, "Funções avançadas");
        clica(janela(FuncoesAvancadasConexaoRep.class), "Importar funcionários e meios do REP");
        ImportarMeios importar = janela(ImportarMeios.class);
        JTextArea texto = naEdt(() -> componentes(importar, JTextArea.class).get(0));
        JProgressBar progresso = naEdt(() -> componentes(importar, JProgressBar.class).get(0));
        // The test waits for the final message and a full progress bar before it closes the
        // dialog.
        espera(() -> texto.getText().contains("Processo finalizado"), "fim da importação");
        espera(() -> progresso.getValue() == progresso.getMaximum(), "progresso no máximo");
        naEdt(() -> {
            importar.dispose();
            return null;
        });
        // Eduardo exists only in the REP's memory, so finding his row shows that the import added
        // him. Carla was in the REP but not permitted before, and she ends up checked.
        int eduardo = linha("Eduardo Reis");
        assertEquals(Boolean.TRUE, tabela.getValueAt(eduardo, 0));
        assertEquals("<html>Óptico: 0<br>Digitais: 1</html>", tabela.getValueAt(eduardo, 2));
        assertEquals(Boolean.TRUE, tabela.getValueAt(linha("Carla"), 0));
    }
}

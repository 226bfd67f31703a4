/*
 * Drives the Cartões screen against four collectors and six card rows. Choosing a model in the
 * combo reloads three tables, read here as collectors, tags already used, and numbers still free.
 * The data covers a collector left out by its connection flag, a collector of another company, a
 * twelve-digit tag, and two short tags that are not numbers. All tests share one login and one
 * screen, so each test sets the combo itself before it reads anything.
 */
package Interface.Cadastros;

import static apoio.Apoio.*;

import apoio.ComPrincipal;
import static org.junit.Assert.*;


import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The card lists of a REP model, from the Cartões button.
 */
public class CadastroCartoesTest extends ComPrincipal {

    static final String DADOS = "empresa;1;Comércio Exemplo;1;11111111000111\n"
            + "empresa;2;Indústria Modelo;0;22222222000122\n"
            + "usuario;1;admin;Administrador;segredo;111111111111111111111111\n"
            + "funcionario;1;1;Ana Souza;12345678901;A;0\n"
            + "funcionario;2;1;Bruno Lima;23456789012;A;0\n"
            + "coletor;1;1;Portaria;00004000000000001;02;1;0\n"
            + "coletor;2;1;Fábrica;00004000000000002;02;0;1\n"
            + "coletor;3;1;Recepção;00004000000000003;01;1;1\n"
            + "coletor;4;2;Galpão;00004000000000004;02;1;1\n"
            + "cartao;1;M;5\ncartao;2;M;150\ncartao;2;N;000123456789\ncartao;1;L;7\n"
            // Short tags that are no number take none, and the lists still load.
            + "cartao;2;M;ab\ncartao;2;L;\n";
    static CadastroCartoes tela;
    static List<JTable> tabelas;

    @BeforeClass
    public static void inicia() throws Exception {
        entraCom(DADOS, 0);
        clica(principal, "Cartões");
        tela = telaMostrada(principal, CadastroCartoes.class);
        tabelas = naEdt(() -> componentes(tela, JTable.class));
    }

    /** Picks the model (code) in the combo; returns the three tables' first columns. */
    private static List<List<Object>> modelo(int numero) {
        return naEdt(() -> {
            // The combo index is the model number minus one, and each list collects the last
            // column of one table.
            componentes(tela, JComboBox.class).get(0).setSelectedIndex(numero - 1);
            List<List<Object>> colunas = new ArrayList<>();
            for (JTable tabela : tabelas) {
                List<Object> coluna = new ArrayList<>();
                TableModel m = tabela.getModel();
                for (int i = 0; i < tabela.getRowCount(); i++) {
                    coluna.add(m.getValueAt(i, m.getColumnCount() - 1));
                }
                colunas.add(coluna);
            }
            return colunas;
        });
    }

    @Test
    public void soColetoresConectadosDoModelo() {
        modelo(2);
        // Galpão, connected but of the other company, is not listed.
        assertEquals(1, tabelas.get(0).getRowCount());
        assertEquals("00004000000000001", naEdt(() -> tabelas.get(0).getValueAt(0, 1)));
        // The reload reaches the table only through its listener.
        assertTrue(((javax.swing.table.AbstractTableModel) tabelas.get(0).getModel()).getTableModelListeners().length > 0);
        // Portaria's last flag is 0 and Fábrica is not listed, so no collector counts as enabled.
        // Recepção on model 1 has that flag at 1.
        assertEquals("Nenhum coletor habilitado para cadastrar cartões.", naEdt(() -> componentes(tela, JLabel.class).get(0).getText()));
        modelo(1);
        assertEquals("Recepção", naEdt(() -> tabelas.get(0).getValueAt(0, 0)));
        assertEquals("Há coletor habilitado para cadastrar cartões.", naEdt(() -> componentes(tela, JLabel.class).get(0).getText()));
    }

    @Test
    public void numeroUsadoSaiDaListaDeLivres() {
        List<Object> livresM = modelo(2).get(2);
        // The M range holds 150 numbers: 148 free plus the used 5 and 150. The tag ab takes none.
        assertEquals(148, livresM.size());
        assertFalse(livresM.contains("5"));
        assertFalse(livresM.contains("150"));
        List<Object> livresL = modelo(1).get(2);
        // The L range is 20 numbers minus the used 7, which gives 19. The empty L tag takes none.
        assertEquals(19, livresL.size());
        assertFalse(livresL.contains("7"));
    }

    @Test
    public void tagLongaSoNaListaN() {
        // All M tags appear, ab included. The twelve-digit N tag shows only under the third model.
        assertEquals(List.of("5", "150", "ab"), modelo(2).get(1));
        assertEquals(List.of("000123456789"), modelo(3).get(1));
    }
}

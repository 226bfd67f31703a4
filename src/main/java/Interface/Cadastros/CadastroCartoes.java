/*
 * Fills a combo with every REP model and, for the selected one, loads three side-by-side tables.
 * Five table models are built once from the connection and the current company. The carrega method
 * reloads the models the chosen model needs and swaps which of them the middle and right tables
 * show. Model number 2 uses the AllRF pair, 1 uses the employee list plus the Light free list, and
 * any other number shows the employee list beside an empty table.
 */
package Interface.Cadastros;

import Interface.Principal;

import Modelo.ModelosRep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import webService.ConexaoWSImpl;

/**
 * Card lists of a REP model: its connected collectors, the employees' cards of the model's card
 * type and the card numbers still free.
 */
public class CadastroCartoes extends javax.swing.JPanel {

    private final JComboBox<ModelosRep> comboModelo = new JComboBox<>();
    private final JLabel lbHabilitado = new JLabel();
    private final JTable tbColetores = new JTable();
    private final JTable tbFuncionarios = new JTable();
    private final JTable tbLivres = new JTable();
    private final CadastroCartoesColetorTableModel coletores;
    private final CadastroCartoesAllRFFuncTableModel allRFFunc;
    private final CadastroCartoesAllRFCartoesTableModel allRFCartoes;
    private final CadastroCartoesFuncTableModel func;
    private final CadastroCartoesLightCartoesTableModel lightCartoes;

    public CadastroCartoes(Principal principal) {
        super(new BorderLayout(5, 5));
        setBackground(principal.getFundoCentro());
        ConexaoWSImpl conexao = principal.getConexao();
        int cdEmpresa = principal.getCd_empresa_atual();
        for (ModelosRep modelo : ModelosRep.getInstance().getLista()) {
            comboModelo.addItem(modelo);
        }
        // Relies on the combo already holding at least one model, whose SGP number seeds the
        // collector table model.
        coletores = new CadastroCartoesColetorTableModel(conexao, ((ModelosRep) comboModelo.getSelectedItem()).getNumeroSGP());
        allRFFunc = new CadastroCartoesAllRFFuncTableModel(conexao, cdEmpresa);
        allRFCartoes = new CadastroCartoesAllRFCartoesTableModel(conexao, cdEmpresa);
        func = new CadastroCartoesFuncTableModel(conexao, cdEmpresa);
        lightCartoes = new CadastroCartoesLightCartoesTableModel(conexao, cdEmpresa);
        tbColetores.setModel(coletores);
        // Added after the items, so selecting the first item while filling the combo does not call
        // carrega before the table models exist; the constructor calls carrega itself at the end.
        comboModelo.addActionListener(e -> carrega());

        JPanel topo = new JPanel(new GridLayout(0, 1));
        topo.setBackground(principal.getFundoCentro());
        lbHabilitado.setForeground(Color.WHITE);
        topo.add(comboModelo);
        topo.add(lbHabilitado);
        JPanel tabelas = new JPanel(new GridLayout(1, 3, 5, 5));
        tabelas.setBackground(principal.getFundoCentro());
        tabelas.add(new JScrollPane(tbColetores));
        tabelas.add(new JScrollPane(tbFuncionarios));
        tabelas.add(new JScrollPane(tbLivres));
        add(topo, BorderLayout.NORTH);
        add(tabelas, BorderLayout.CENTER);
        carrega();
    }

    /** Reloads the lists for the chosen model: AllRF cards are "M", Light numbers "L", others "N". */
    private void carrega() {
        int modelo = ((ModelosRep) comboModelo.getSelectedItem()).getNumeroSGP();
        coletores.carregaColetor(modelo);
        // The label is decided only after the collectors of the newly chosen model are loaded, so
        // it always matches that model.
        lbHabilitado.setText(coletores.coletorHabilitado() ? "Há coletor habilitado para cadastrar cartões." : "Nenhum coletor habilitado para cadastrar cartões.");
        // Example: model 2 reloads both AllRF models; model 1 reloads the employee cards and the
        // Light numbers; model 3 reloads the employee cards and blanks the right table with a new
        // empty DefaultTableModel.
        if (modelo == 2) {
            allRFFunc.carregaCartoes();
            allRFCartoes.carregaCartoes();
            tbFuncionarios.setModel(allRFFunc);
            tbLivres.setModel(allRFCartoes);
        } else {
            func.carregaCartoes();
            tbFuncionarios.setModel(func);
            if (modelo == 1) {
                lightCartoes.carregaCartoes();
                tbLivres.setModel(lightCartoes);
            } else {
                tbLivres.setModel(new DefaultTableModel());
            }
        }
    }
}

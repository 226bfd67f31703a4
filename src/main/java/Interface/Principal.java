/*
 * Builds the main window, then in the constructor opens the modal Login and waits for it before
 * putting the reports menu on the left. The top buttons swap the left menu through mostraMenu or
 * replace the centre through mostraTela. mostraTela first calls verificaAlteracao, so an import
 * screen with pending files can offer them before it is removed. It holds the state that other
 * screens read: the connection, the company code and identifier, the user code, the permission
 * string and a worker thread started by setT.
 */
package Interface;

import Interface.Cadastros.CadastroCartoes;
import Interface.Cadastros.Ethernet.Interface.PontoALLGerenciamento;
import Interface.PanelEsquerda.PanelBotoesImportarMarcacoes;
import Interface.PanelEsquerda.PanelBotoesRelatorio;

import Modelo.Coletor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Main window: the top buttons, the menu on the left and the screens in panelPrincipal. It opens
 * the Login first, which leaves a user and a company chosen.
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Uses a null layout, so mostraTela sizes each screen to the panel's current bounds by hand.
     */
    public JPanel panelPrincipal = new JPanel(null);
    private final JPanel panelEsquerdo = new JPanel(new BorderLayout());
    private final JLabel lbEmpresa = new JLabel();
    private final JButton btEmpresa = new JButton("Empresa");
    /**
     * The centre and left background colours reach other screens through the getters, so they
     * match the window.
     */
    private final Color fundoCentro = new Color(49, 59, 63);
    private final Color fundoEsquerdo = new Color(12, 45, 50);
    private final ConexaoWSImpl conexao = new ConexaoWSImpl();
    /**
     * Remembers the last Importar/Exportar menu built, so verificaAlteracao can find its import
     * screen.
     */
    private PanelBotoesImportarMarcacoes menuUsb;
    private Login login;
    private int cd_empresa_atual;
    private String identificadorEmpresaAtual;
    private int cdUsuarioAtual;
    /**
     * Stays empty until verificaPermissoes loads the user's string, and keeps the old value if
     * that call fails.
     */
    private String permissoes = "";
    private Thread t;
    private int cdRelatorioAtual;

    public Principal(String dirExecutavel) {
        super("SGP");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1150, 820);
        setLocationRelativeTo(null);

        JPanel topo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topo.setBackground(fundoEsquerdo);
        // Disabled until something enables it through getBtEmpresa; it reopens SelecionaEmpresa
        // with the Login dialog as owner.
        btEmpresa.setEnabled(false);
        btEmpresa.addActionListener((ActionEvent e) -> new SelecionaEmpresa(login, true, this, main.usuario));
        topo.add(btEmpresa);
        topo.add(botao("Relatórios", (ActionEvent e) -> mostraMenu(new PanelBotoesRelatorio(this))));
        // Each click builds a new menu and replaces menuUsb with it.
        topo.add(botao("Importar/Exportar", (ActionEvent e) -> mostraMenu(menuUsb = new PanelBotoesImportarMarcacoes(this))));
        topo.add(botao("Gerenciar REP", (ActionEvent e) -> gerenciarRep()));
        topo.add(botao("Cartões", (ActionEvent e) -> mostraTela(new CadastroCartoes(this))));
        lbEmpresa.setForeground(Color.WHITE);
        topo.add(lbEmpresa);
        panelEsquerdo.setPreferredSize(new Dimension(250, 700));
        panelEsquerdo.setBackground(fundoEsquerdo);
        panelPrincipal.setBackground(fundoCentro);
        add(topo, BorderLayout.NORTH);
        add(panelEsquerdo, BorderLayout.WEST);
        add(panelPrincipal, BorderLayout.CENTER);

        // Modal: returns once the user has logged in and a company was chosen.
        login = new Login(this);
        login.setVisible(true);
        // Built once the login returns; during the login, verificaPermissoes skipped the rebuild
        // because the left panel was still empty.
        mostraMenu(new PanelBotoesRelatorio(this));
    }

    private JButton botao(String texto, java.awt.event.ActionListener acao) {
        JButton bt = new JButton(texto);
        bt.addActionListener(acao);
        return bt;
    }

    private void mostraMenu(JPanel menu) {
        // The old menu is removed first, so the left panel holds only the new one.
        panelEsquerdo.removeAll();
        panelEsquerdo.add(menu, BorderLayout.CENTER);
        panelEsquerdo.revalidate();
        panelEsquerdo.repaint();
    }

    /** Shows a screen in the whole of panelPrincipal. */
    public void mostraTela(JComponent tela) {
        verificaAlteracao();
        panelPrincipal.removeAll();
        panelPrincipal.add(tela);
        // Bounds are set by hand because panelPrincipal has no layout; a screen shown before the
        // panel is laid out gets a size of 0 × 0.
        tela.setBounds(0, 0, panelPrincipal.getWidth(), panelPrincipal.getHeight());
        panelPrincipal.revalidate();
        panelPrincipal.repaint();
    }

    /** Gerenciar REP: one of the company's connected collectors, managed in panelPrincipal. */
    private void gerenciarRep() {
        ArrayList<Coletor> lista;
        try {
            lista = conexao.buscaColetoresConectados();
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);
            return;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return;
        }
        // An empty list stops here; otherwise the first collector is the preselected choice.
        if (lista.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Nenhum coletor conectado para esta empresa.", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Coletor coletor = (Coletor) JOptionPane.showInputDialog(this, "Selecione o coletor:", "SGP - Gerenciar REP",
                JOptionPane.QUESTION_MESSAGE, null, lista.toArray(), lista.get(0));
        // null means the chooser was cancelled.
        if (coletor != null) {
            PontoALLGerenciamento tela = PontoALLGerenciamento.abre(this, coletor);
            // abre returns null after showing its own message, so the current screen stays.
            if (tela != null) {
                mostraTela(tela);
            }
        }
    }

    public Color getFundoCentro() {
        return fundoCentro;
    }

    public Color getFundoEsquerdo() {
        return fundoEsquerdo;
    }

    public ConexaoWSImpl getConexao() {
        return conexao;
    }

    public JButton getBtEmpresa() {
        return btEmpresa;
    }

    public int getCd_empresa_atual() {
        return cd_empresa_atual;
    }

    public void setCd_empresa_atual(int cd_empresa_atual) {
        this.cd_empresa_atual = cd_empresa_atual;
    }

    public void nmEmpresa(String texto) {
        lbEmpresa.setText(texto);
    }

    public void setIdentificadorEmpresaAtual(String identificadorEmpresaAtual) {
        this.identificadorEmpresaAtual = identificadorEmpresaAtual;
    }

    /** Tells the server the identifier of the current employer. */
    public void updateEmpregadorAppService() throws SQLException {
        // Sends the identifier stored by setIdentificadorEmpresaAtual, which is null until that
        // setter runs.
        conexao.updateEmpregador(identificadorEmpresaAtual);
    }

    /** Reloads the user's permission string and rebuilds the reports menu when it is shown. */
    public void verificaPermissoes() {
        try {
            permissoes = conexao.buscaPermissoes(cdUsuarioAtual);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // The menu is rebuilt only when the reports menu is the one shown, so any other menu on
        // the left stays in place.
        if (panelEsquerdo.getComponentCount() > 0 && panelEsquerdo.getComponent(0) instanceof PanelBotoesRelatorio) {
            mostraMenu(new PanelBotoesRelatorio(this));
        }
    }

    public int getCdUsuarioAtual() {
        return cdUsuarioAtual;
    }

    public void setCdUsuarioAtual(int cdUsuarioAtual) {
        this.cdUsuarioAtual = cdUsuarioAtual;
    }

    public String getPermissoes() {
        return permissoes;
    }

    /** Lets the shown import screen deal with files not yet imported before it is replaced. */
    public void verificaAlteracao() {
        // Compares by identity that the shown screen is that menu's ImportarMarcacoes, and only
        // then lets the menu handle its pending files.
        if (menuUsb != null && panelPrincipal.getComponentCount() > 0 && panelPrincipal.getComponent(0) == menuUsb.getImportarMarcacoes()) {
            menuUsb.executaAlteracao(menuUsb.getImportarMarcacoes());
        }
    }

    public Thread getT() {
        return t;
    }

    /** Keeps the screen's worker thread and starts it. */
    public void setT(Thread t) {
        this.t = t;
        // A null thread is stored without starting; a Thread can be started only once, so each
        // call needs a new one.
        if (t != null) {
            t.start();
        }
    }

    public void setCdRelatorioAtual(int cdRelatorioAtual) {
        this.cdRelatorioAtual = cdRelatorioAtual;
    }
}

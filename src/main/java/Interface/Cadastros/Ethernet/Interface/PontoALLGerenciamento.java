/*
 * Opens a server session for one REP through abre, then shows the REP's status line and an
 * employee table, and sends an employee's chosen media to the REP. Every call to the server passes
 * sessionId. The status refresh and the media send restart the Sessao idle clock first. Sessao
 * polls once a second and, after four idle minutes while not paused, removes the panel from
 * panelPrincipal and closes the server session. An SGPExeption flagged by isFechaTela, or the
 * Fechar button, closes the screen the same way.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Coletor;
import Modelo.Funcionario;

import device.model.StatusDTO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

/**
 * Management of one REP: its status and the company's employees, ticked for those registered on
 * it. The screen works inside a REP session on the server, closed after a few idle minutes.
 */
public class PontoALLGerenciamento extends javax.swing.JPanel {

    /**
     * Four minutes in milliseconds: 4 × 60 × 1000 = 240000 ms of inactivity before Sessao closes
     * the screen.
     */
    static final long TEMPO_OCIOSO = 4 * 60 * 1000;

    /**
     * Public and disabled at construction; this class never enables it itself.
     */
    public JButton btCadastra = new JButton("Cadastrar meios");
    public Sessao session;
    public String sessionId;
    public StatusDTO statusDTO;
    private final Principal principal;
    private final Coletor coletor;
    private final ConexaoWSImpl conexao;
    private final CadastroCartoesFuncBiometricoTableModel modelo;
    private final JTable tbFuncionarios = new JTable();
    private final JCheckBox cbAtivos = new JCheckBox("Somente ativos", true);
    private final JLabel lbStatus = new JLabel();

    /** Opens a REP session and the screen of the collector; null, with the REP's reason told, when it can't. */
    public static PontoALLGerenciamento abre(Principal principal, Coletor coletor) {
        // A session error shows the server's message and a web-service failure shows the
        // connection notice; both end in null, so the caller opens no screen.
        try {
            return new PontoALLGerenciamento(principal, coletor, principal.getConexao().abreSessao(coletor.getDsSerialRep()));
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(principal, ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        }
        return null;
    }

    private PontoALLGerenciamento(Principal principal, Coletor coletor, String sessionId) throws SGPExeption {
        super(new BorderLayout(5, 5));
        this.principal = principal;
        this.coletor = coletor;
        this.sessionId = sessionId;
        this.conexao = principal.getConexao();
        // The status is read before the UI is built, so atualizaTelaStatus(false) below has a
        // statusDTO to show; an SGPExeption here propagates to abre.
        statusDTO = conexao.statusRep(sessionId, coletor.getDsSerialRep());
        modelo = new CadastroCartoesFuncBiometricoTableModel(this, conexao, principal.getCd_empresa_atual(), coletor);
        tbFuncionarios.setModel(modelo);
        // The idle clock started when Sessao was created; the watcher thread begins polling now.
        session = new Sessao();
        session.start();

        setBackground(principal.getFundoCentro());
        lbStatus.setForeground(Color.WHITE);
        cbAtivos.setOpaque(false);
        cbAtivos.setForeground(Color.WHITE);
        cbAtivos.addActionListener(e -> carregaTabelaFunc());
        btCadastra.setEnabled(false);
        btCadastra.addActionListener(e -> cadastraMeios());
        JButton btAvancadas = new JButton("Funções avançadas");
        btAvancadas.addActionListener(e -> new FuncoesAvancadasConexaoRep(this, coletor));
        JButton btFechar = new JButton("Fechar");
        // Fechar goes through the session, so the panel removal and the server close follow the
        // same path as an idle timeout.
        btFechar.addActionListener(e -> session.setFechaTela());
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.LEFT));
        botoes.setOpaque(false);
        botoes.add(cbAtivos);
        botoes.add(btCadastra);
        botoes.add(btAvancadas);
        botoes.add(btFechar);
        add(lbStatus, BorderLayout.NORTH);
        add(new JScrollPane(tbFuncionarios), BorderLayout.CENTER);
        add(botoes, BorderLayout.SOUTH);
        // false shows the status just read without asking the REP again.
        atualizaTelaStatus(false);
        carregaTabelaFunc();
    }

    public Principal getPrincipal() {
        return principal;
    }

    /** Shows the REP status, read again from the REP when consulta is true. */
    public void atualizaTelaStatus(boolean consulta) {
        if (consulta) {
            try {
                // The clock restarts before the call, so a query counts as activity even when it
                // fails.
                session.reiniciaHr();
                statusDTO = conexao.statusRep(sessionId, coletor.getDsSerialRep());
            } catch (SGPExeption ex) {
                JOptionPane.showMessageDialog(principal, ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
                // On error the label keeps the old status; the screen closes only when the
                // exception asks for it.
                if (ex.isFechaTela()) {
                    session.setFechaTela();
                }
                return;
            }
        }
        // Biometria reads Não only when tpBio is "0"; any other value, such as "1", shows Sim.
        lbStatus.setText("  " + coletor + "   Nº Serial: " + coletor.getDsSerialRep() + "   Biometria: "
                + (statusDTO.getTpBio().equals("0") ? "Não" : "Sim") + "   Funcionários no REP: " + statusDTO.getQtdFuncionarios());
    }

    public void carregaTabelaFunc() {
        // A ticked box asks the model for "A", otherwise "T"; the model also gets the table
        // itself.
        modelo.carregaFuncionarios(tbFuncionarios, cbAtivos.isSelected() ? "A" : "T");
    }

    public void confTableFuncionario() {
        tbFuncionarios.setRowHeight(40);
        // Widths by column index: 30, 330, 120, 120. The loop also stops at the table's real
        // column count, so a table with fewer columns is fine and any extra columns keep their
        // defaults.
        int[] larguras = {30, 330, 120, 120};
        for (int i = 0; i < larguras.length && i < tbFuncionarios.getColumnCount(); i++) {
            tbFuncionarios.getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
        }
    }

    /** Sends the media chosen for the selected employee to the REP. */
    private void cadastraMeios() {
        int linha = tbFuncionarios.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(principal, "Selecione um funcionário.", "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The view row is taken as the index into the model's list, which matches while the table
        // has no row sorter.
        Funcionario func = (Funcionario) modelo.getListaFuncionarios().get(linha);
        SelecionarMeio selecionar = new SelecionarMeio(principal, true, func, coletor);
        // Cancelar or closing the dialog leaves ok false, and nothing is sent.
        if (!selecionar.isOK()) {
            return;
        }
        try {
            session.reiniciaHr();
            String erros = conexao.cadMeios(sessionId, selecionar.getCadMeios());
            // An empty error string means every medium was accepted; otherwise the server's text
            // lists the failed ones.
            JOptionPane.showMessageDialog(principal, erros.isEmpty() ? "Meios cadastrados no REP." : "Erro ao cadastrar os seguintes meios:\n" + erros,
                    "SGP - Mensagem", JOptionPane.INFORMATION_MESSAGE);
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(principal, ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);
            if (ex.isFechaTela()) {
                session.setFechaTela();
            }
        }
    }

    /**
     * The REP session of the screen: closes the screen after TEMPO_OCIOSO without use, unless
     * paused.
     */
    public class Sessao extends Thread {

        /**
         * All three flags are volatile because the Swing thread and this watcher thread both read
         * and write them.
         */
        private volatile long hr = System.currentTimeMillis();
        /**
         * While paused, the idle limit is not checked.
         */
        private volatile boolean pausado;
        private volatile boolean fechada;

        public Sessao() {
            // A daemon thread, so this watcher does not keep the JVM alive on exit.
            setDaemon(true);
        }

        public void reiniciaHr() {
            hr = System.currentTimeMillis();
        }

        public void setPausado(boolean pausado) {
            this.pausado = pausado;
            // Pausing or resuming also counts as activity, so the idle clock restarts from the
            // moment of the call.
            reiniciaHr();
        }

        /** Closes the screen and the REP session on the server. */
        public void setFechaTela() {
            // Once fechada is set, later calls from the button, an error or the timeout return at
            // once.
            if (fechada) {
                return;
            }
            fechada = true;
            // The removal is queued on the Swing event thread because setFechaTela also runs on
            // this watcher thread.
            SwingUtilities.invokeLater(() -> {
                principal.panelPrincipal.remove(PontoALLGerenciamento.this);
                principal.panelPrincipal.repaint();
            });
            try {
                // The server session is closed after the removal is queued; only a
                // WebServiceException is caught here.
                conexao.fechaSessao(sessionId);
            } catch (WebServiceException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Example: with last activity at t and not paused, the first one-second check after t
            // + 240000 ms finds more than TEMPO_OCIOSO elapsed and closes the screen.
            while (!fechada) {
                try {
                    sleep(1000);
                } catch (InterruptedException ex) {
                    // An interrupt ends the watcher without closing the screen.
                    return;
                }
                if (!pausado && System.currentTimeMillis() - hr > TEMPO_OCIOSO) {
                    setFechaTela();
                }
            }
        }
    }
}

/*
 * Picks the working company after login and writes it into Principal. The constructor loads
 * companies through exibeEmpresa and fills the combo in list order. It shows the dialog only when
 * there are several companies, applies a single company directly, and calls seleciona for none.
 * seleciona sets the company code, name, identifier and app-service employer on Principal, logs
 * the choice through insereLogSistema and closes the dialog. For the user "suporte", a company is
 * applied only if getFlSuporte is "1". verificaPermissoes then runs on every path of seleciona.
 */
package Interface;

import Modelo.Empresa;
import Modelo.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class SelecionaEmpresa extends javax.swing.JDialog {

    
    /**
     * This field is reused as the loop variable and finally holds the company last applied.
     */
    private Empresa empresa;
    private Login login;
    private ArrayList listaEmpresa;
    private Principal principal;
    private String nmEmpresa;
    private String usuario;

    private JLabel label = new JLabel();

    public SelecionaEmpresa(JDialog parent, boolean modal, Principal principal, String usuario) {
        super(parent, modal);
        // The parent must be a Login, or this cast throws ClassCastException.
        this.login = (Login) parent;
        this.principal = principal;
        this.usuario = usuario;

        label.setVisible(true);
        repaint();

        initComponents();


        
        // The colours come from Principal, so this dialog matches the main window.
        this.setBackground(this.principal.getFundoCentro());
        jPanel1.setBackground(this.principal.getFundoCentro());

        // Turning off content-area fill while keeping the button opaque paints a flat background
        // in the chosen colour instead of the look-and-feel gradient.
        btSeleciona.setContentAreaFilled(false);
        btSeleciona.setOpaque(true);
        btSeleciona.setBackground(this.principal.getFundoEsquerdo());
        btSeleciona.setFont(new Font("Serif", Font.BOLD, 13));
        btSeleciona.setForeground(Color.WHITE);
        btSeleciona.setFocusable(false);
        btSeleciona.setMinimumSize(new Dimension(100, 32));
        btSeleciona.setPreferredSize(new Dimension(100, 32));
        btSeleciona.setMaximumSize(new Dimension(100, 32));
        btSeleciona.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        getContentPane().add(label);
        label.setBounds(0, 0, 250, 170);

    ConexaoWSImpl conexao = this.principal.getConexao();
        try {
            // On either exception the constructor returns early, so listaEmpresa stays null and no
            // company is applied.
            listaEmpresa = conexao.exibeEmpresa();
        }catch(WebServiceException ex){
            new avisoConexao().executar(this.principal);
            return;
        } catch (SQLException ex) {
                ex.printStackTrace();
                return;
        }

    // The combo gets the items in the same order as listaEmpresa, which lets seleciona use the
    // combo's selected index directly as a list index.
    for (int i = 0; i < listaEmpresa.size(); i++) {
        empresa = (Empresa) listaEmpresa.get(i);
        comboEmpresa.addItem(empresa);
    }

    // With several companies the user has to choose. When the dialog is modal, setVisible blocks
    // here until seleciona disposes it. With one company it is applied directly, and with none
    // seleciona says so; the dialog is never shown.
    if (listaEmpresa.size() > 1) {
        this.setVisible(true);
        // Runs only after the dialog closes, because a modal setVisible blocks until then.
        this.principal.getBtEmpresa().setEnabled(true);
    } else if (listaEmpresa.isEmpty()) {
        seleciona();
    } else {
        // With the single company, support either gets it applied and the dialog disposed, or gets
        // an error and a program exit. The lines after this block then run for every
        // single-company case, including once support has already applied it.
        if (this.usuario.equalsIgnoreCase("suporte")) {
                for (int i = 0; i < listaEmpresa.size(); i++) {
                    empresa = (Empresa) listaEmpresa.get(i);
                    if (empresa.getFlSuporte().equalsIgnoreCase("1")) {
                        this.principal.setCd_empresa_atual(empresa.getCd_empresa());
                        this.principal.nmEmpresa("  Empresa:  " + empresa.getNm_empresa());
                        this.principal.setIdentificadorEmpresaAtual(empresa.getDsIdentificador());
                            try {
                                this.principal.updateEmpregadorAppService();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        this.dispose();
                    } else {
                        JOptionPane.showMessageDialog(this, "Suporte, você não tem autorização para logar nesta empresa.\nSolicite esta autorização ao cliente.\n"
                                + "É necessário abrir novamente o programa para recarregar a permissão.",
                                "SGP - Erro", JOptionPane.ERROR_MESSAGE);
                        // Ends the whole JVM, which is why the message tells support to reopen the
                        // program.
                        System.exit(0);
                    }
                }
            }
        // Applies the only company without showing the dialog.
        empresa = (Empresa) listaEmpresa.get(0);
        this.principal.nmEmpresa("  Empresa:  " + empresa.getNm_empresa());
        this.principal.setCd_empresa_atual(empresa.getCd_empresa());
        this.principal.setIdentificadorEmpresaAtual(empresa.getDsIdentificador());
            try {
                this.principal.updateEmpregadorAppService();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    }
    
    public String getNmEmpresa() {
        return nmEmpresa;
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        comboEmpresa = new JComboBox<>();
        btSeleciona = new JButton();

        // Closing the window does nothing, so the dialog ends only when seleciona calls dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("SGP - Selecionar empresa");
        setResizable(false);

        // Pressing Enter in the combo confirms the choice, just like the button.
        comboEmpresa.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                comboEmpresaKeyReleased(evt);
            }
        });

        btSeleciona.setText("Selecionar");
        btSeleciona.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSelecionaActionPerformed(evt);
            }
        });
        btSeleciona.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSelecionaKeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(comboEmpresa, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 68, Short.MAX_VALUE)
                .addComponent(btSeleciona, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(76, 76, 76)))));
                jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(76, Short.MAX_VALUE)
                .addComponent(comboEmpresa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(56, 56, 56)
                .addComponent(btSeleciona, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)));

        pack();
    }

    private void comboEmpresaKeyReleased(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.seleciona();
        }
    }

    private void btSelecionaKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.seleciona();
        }
    }

    private void btSelecionaActionPerformed(ActionEvent evt) {
        this.seleciona();
    }

    /**
     * For an empty list it reports that no company is registered and clears the identifier.
     * Otherwise it applies the selected company. verificaPermissoes runs afterwards in both cases.
     */
    public void seleciona() {
        if (!listaEmpresa.isEmpty()){
                // getSelectedIndex returns -1 when nothing is selected, and get(-1) throws
                // IndexOutOfBoundsException. Example: choosing the second entry gives index 1, the
                // second element of listaEmpresa.
                empresa = (Empresa) listaEmpresa.get(comboEmpresa.getSelectedIndex());
                principal.setCd_empresa_atual(empresa.getCd_empresa());

                if (this.usuario.equalsIgnoreCase("suporte")) {
                    if (empresa.getCd_empresa() == this.principal.getCd_empresa_atual()) {
                        // A flag other than "1" shows the error but does not dispose, so the
                        // dialog stays open for another choice.
                        if (empresa.getFlSuporte().equalsIgnoreCase("1")) {
                            this.principal.setCd_empresa_atual(empresa.getCd_empresa());
                            this.principal.nmEmpresa("  Empresa:  " + empresa.getNm_empresa());
                            this.principal.setIdentificadorEmpresaAtual(empresa.getDsIdentificador());
                            try {
                                this.principal.updateEmpregadorAppService();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Log log = new Log();
                            log.setCdUsuario(this.principal.getCdUsuarioAtual());
                            log.setDsLog("Selecionada a empresa: "+empresa.getNm_empresa());
                
                            ConexaoWSImpl conexao = this.principal.getConexao();
                            try {
                                // A failure to write the log does not stop the selection: SQL
                                // errors are printed and web-service errors show the connection
                                // warning.
                                conexao.insereLogSistema(log);
                            } catch (SQLException ex) {
                                ex.printStackTrace();
                            } catch (WebServiceException e) {
                                new avisoConexao().executar(this.principal);
                            }
                            // The dialog closes only after the company has been applied and
                            // logged.
                            this.dispose();
                        } else {
                            JOptionPane.showMessageDialog(this, "Suporte, você não tem autorização para logar nesta empresa.\nSolicite esta autorização ao cliente.\n"
                                    + "É necessário abrir novamente o programa para recarregar a permissão.",
                                    "SGP - Erro", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                } else {
                    this.principal.setCd_empresa_atual(empresa.getCd_empresa());
                    this.principal.nmEmpresa("  Empresa:  " + empresa.getNm_empresa());
                    this.principal.setIdentificadorEmpresaAtual(empresa.getDsIdentificador());
                    try {
                                this.principal.updateEmpregadorAppService();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    Log log = new Log();
                    log.setCdUsuario(this.principal.getCdUsuarioAtual());
                    log.setDsLog("Selecionada a empresa: "+empresa.getNm_empresa());
        
                    ConexaoWSImpl conexao = this.principal.getConexao();
                    try {
                        conexao.insereLogSistema(log);
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    } catch (WebServiceException e) {
                        new avisoConexao().executar(this.principal);
                    }
                    this.dispose();
                       
                }

            } else {
                // Principal shows this text in place of a company name, and the identifier is
                // cleared so no company is current.
                this.principal.nmEmpresa("Não há empresa cadastrada");
                this.principal.setIdentificadorEmpresaAtual(null);
                try {
                                this.principal.updateEmpregadorAppService();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
            }
            // Runs even after support was refused, so permissions reflect whatever company code is
            // set at that point.
            this.principal.verificaPermissoes();
    }

    private JButton btSeleciona;
    private JComboBox comboEmpresa;
    private JPanel jPanel1;
}

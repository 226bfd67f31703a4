/*
 * A Swing panel that builds a system-log report request from a user choice and a date range. The
 * constructor builds the widgets, restyles them with colours taken from Principal, and fills the
 * user combo from the connection. Picking an initial date moves the final date to one month later
 * minus one day. Pressing the button writes an audit entry, builds a tRelatorioLogSistema thread
 * for the chosen users and dates, and hands that thread and report code 10 to Principal.
 */
package Interface.Relatorios;

import Interface.Principal;

import Modelo.Log;
import Modelo.Usuario;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorioLogSistema;

public class RelatorioLogDoSistema extends javax.swing.JPanel{

    /**
     * Shared host window: it supplies the connection, colours and current user code, and it
     * receives the built report thread.
     */
    private Principal principal;
    
    public RelatorioLogDoSistema(Principal principal) {
        this.principal = principal;
        // initComponents must run first, because every widget field is null until it does and the
        // styling below dereferences them.
        initComponents();
        this.setBackground(this.principal.getFundoCentro());
        // Must follow initComponents, since it adds items to comboUsuario, which is only created
        // there.
        carregaUsuario();
        
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setBackground(principal.getFundoCentro());
        jTabbedPane1.setFocusable(false);
        // Replaces the white background and line border that initComponents gave jPanel1, so the
        // panel blends with the centre colour.
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setForeground(Color.WHITE);
        jPanel1.setBorder(null);
            
        rbTodosUsuarios.setForeground(Color.WHITE);
        rbTodosUsuarios.setBackground(principal.getFundoCentro());        
        
        jLabel1.setForeground(Color.WHITE);        
        jLabel2.setForeground(Color.WHITE);
        jLabel3.setForeground(Color.WHITE);
        
        btGerar.setContentAreaFilled(false);
        btGerar.setOpaque(true);
        btGerar.setBackground(principal.getFundoEsquerdo());
        btGerar.setFont(new Font("Serif", Font.BOLD, 13));        
        btGerar.setForeground(Color.WHITE);                
        btGerar.setFocusable(false);
        btGerar.setMinimumSize(new Dimension(100, 32));                
        btGerar.setPreferredSize(new Dimension(100, 32));                
        btGerar.setMaximumSize(new Dimension(100, 32));                
        btGerar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        
      
    }
    
    /**
     * Gets the active users through the connection call with arguments (true, 0). If that throws,
     * the trace is printed and the list stays empty. Either way a synthetic "Sistema" entry with
     * code 0 is appended, so the combo always ends with at least that one item.
     */
    public void carregaUsuario(){
        
        ArrayList lista = new ArrayList();                
        
        try {
            lista = principal.getConexao().carregaUsuario(true, 0);
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();            
        }
        
        // Added after the fetched users, so "Sistema" is the last combo entry. The all-users
        // branch of btGerarActionPerformed reloads from the connection and does not include it.
        Usuario u = new Usuario();
        u.setCd_usuario(0);
        u.setNome_completo("Sistema");
        lista.add(u);   
        
        for (int i = 0; i < lista.size(); i++) {
            u = (Usuario) lista.get(i);                        
            comboUsuario.addItem(u);
        }        
    }       

    /**
     * Creates the widgets, wires the date listener and the button listener, and lays them out. Top
     * to bottom the order is: prompt label, user combo, all-users radio, the date row, a 24 px
     * gap, the button and an 11 px gap. The combo and prompt stretch to the full width; the radio
     * and button align to the trailing edge.
     */
    private void initComponents() {
        this.jTabbedPane1 = new JTabbedPane();
        this.jPanel1 = new JPanel();
        this.jLabel2 = new JLabel();
        this.dtInicial = new DateField();
        this.jLabel3 = new JLabel();
        this.dtFinal = new DateField();
        this.comboUsuario = new JComboBox();
        this.jLabel1 = new JLabel();
        this.btGerar = new JButton();
        this.rbTodosUsuarios = new JRadioButton();
        this.jPanel1.setBackground(new Color(255, 255, 255));
        this.jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.jLabel2.setText("Data Inicial:");
        // Any change to the initial date recomputes the final date, so the initial date has to be
        // set before the final date.
        this.dtInicial.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                RelatorioLogDoSistema.this.dtInicialStateChanged(evt);
            }
        });
        this.jLabel3.setText("Data Final:");
        this.jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel1.setText("Selecione o usúario para visualizar o log:");
        this.btGerar.setText("Visualizar");
        this.btGerar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                RelatorioLogDoSistema.this.btGerarActionPerformed(evt);
            }
        });
        this.rbTodosUsuarios.setText("Todos os usuários");
        this.rbTodosUsuarios.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.rbTodosUsuarios.setMargin(new Insets(0, 0, 0, 0));
        GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        // In the date row, the flexible gap between dtInicial and jLabel3 pushes the final-date
        // pair to the trailing edge.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addComponent(this.jLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dtInicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.jLabel3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dtFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(this.comboUsuario, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.rbTodosUsuarios, GroupLayout.Alignment.TRAILING).addComponent(this.btGerar, GroupLayout.Alignment.TRAILING)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(this.jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.comboUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rbTodosUsuarios).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dtInicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel2).addComponent(this.jLabel3).addComponent(this.dtFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(24, 24, 24).addComponent(this.btGerar).addGap(11, 11, 11)));
        this.jTabbedPane1.addTab("Relatório de Log do Sistema", this.jPanel1);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.jTabbedPane1).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
    

    /**
     * Fills lista with every user when the radio is selected, otherwise with just the combo
     * selection. It then logs the request under the current user and creates the report thread.
     * The thread is not started here; it and report code 10 are only stored on principal.
     */
    private void btGerarActionPerformed(ActionEvent evt) {                
                
        ArrayList lista = new ArrayList();                
            
        try {                        
            
            Log log = new Log();
            
            // The radio overrides the combo: when selected, the combo choice is ignored and the
            // full user list is fetched again.
            if (rbTodosUsuarios.isSelected()) {              
                
                lista = principal.getConexao().carregaUsuario(true, 0);                
                
                log.setCdUsuario(principal.getCdUsuarioAtual());
                // Both dates are written as dd/MM/yyyy in the audit text, e.g. "... data inicial:
                // 01/03/2024 e data final: 31/03/2024 ...".
                log.setDsLog("Gerado um relatório de Log do Sistema com data inicial: "+ new SimpleDateFormat("dd/MM/yyyy").format(dtInicial.getValue()) + " e data final: " + new SimpleDateFormat("dd/MM/yyyy").format(dtFinal.getValue()) + " para todos os usuários");
                
            } else {       
                
                Usuario u = (Usuario) comboUsuario.getSelectedItem();                 
                // Added before any call that can throw, so this branch always passes one user to
                // the thread even if the log insert fails.
                lista.add(u);         
                
                log.setCdUsuario(principal.getCdUsuarioAtual());
                log.setDsLog("Gerado um relatório de Log do Sistema com data inicial: "+ new SimpleDateFormat("dd/MM/yyyy").format(dtInicial.getValue()) + " e data final: " + new SimpleDateFormat("dd/MM/yyyy").format(dtFinal.getValue()) + " para o usuário: " + u.getNome_completo());
                
            }
            
            // The audit record is written before the thread is created. If this or the user fetch
            // throws, the trace is printed and execution still falls through to build the thread.
            principal.getConexao().insereLogSistema(log);
                          
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }              
        
        // lista may be empty here if the all-users fetch threw.
        Thread t = new tRelatorioLogSistema(principal, lista, (java.util.Date) dtInicial.getValue(), (java.util.Date) dtFinal.getValue());
        this.principal.setT(t);                        
        this.principal.setCdRelatorioAtual(10);
        
}

    /**
     * Formatting to "yyyy/MM/dd" and parsing back through the Date(String) constructor drops the
     * time of day. Month is then set to the next one and the day to one less, relying on Calendar
     * leniency. For example, 15 Mar becomes 14 Apr; 1 Mar sets day 0 of April, which rolls to 31
     * Mar; 31 Jan sets 30 Feb, which rolls into early March.
     */
    private void dtInicialStateChanged(ChangeEvent evt) {
        
        Format formatador = new SimpleDateFormat("yyyy/MM/dd");       
        
        Date novaData = new Date(formatador.format(dtInicial.getValue()));
        Calendar novo = Calendar.getInstance();
        novo.setTime(novaData);
        // December (month 11) becomes 12, which leniency turns into January of the next year.
        novo.set(Calendar.MONTH, novaData.getMonth() + 1);
        novo.set(Calendar.DATE, novaData.getDate() - 1);
        novaData = new Date(formatador.format(novo.getTime()));
        
        dtFinal.setValue(novaData);
    }
    
    private JButton btGerar;
    private JComboBox comboUsuario;
    private DateField dtFinal;
    private DateField dtInicial;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rbTodosUsuarios;
    
}

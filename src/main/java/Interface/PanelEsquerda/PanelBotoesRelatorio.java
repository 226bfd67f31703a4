/*
 * Builds a vertical column of ten report buttons and, on each click, replaces the contents of
 * principal.panelPrincipal with the chosen report screen. The constructor calls initComponents to
 * create, style, wire and stack the buttons. It then repaints them in principal's background color
 * and disables each button whose character in principal's permission string is "0". Every action
 * handler starts with changeIconButtonState, which resets all buttons and marks one as selected
 * through the wasClicked flags. The mouse exit handlers read those same flags, so a selected
 * button keeps its highlighted label after the pointer leaves.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Principal;
import Interface.Relatorios.OutrosRelatorios;
import Interface.Relatorios.RelatorioBancoDeHoras;
import Interface.Relatorios.RelatorioFaltas;
import Interface.Relatorios.RelatorioFrequencia;
import Interface.Relatorios.RelatorioFuncionarios;
import Interface.Relatorios.RelatorioHorasExtra;
import Interface.Relatorios.RelatorioJornada;
import Interface.Relatorios.RelatorioJornadasEspecificas;
import Interface.Relatorios.RelatorioLogDoSistema;

import java.awt.Color;

import javax.swing.ImageIcon;

import threads.tRelatorioExpediente;

/**
 * The panel holds the buttons. initComponents gives it a GroupLayout, and the constructor sets its
 * background from principal.
 */
public class PanelBotoesRelatorio extends javax.swing.JPanel {

    /**
     * Shared link to the owning Principal object. It is read for the background color and the
     * permission string, for the panelPrincipal content area that every handler clears and
     * refills, and for the thread slot used by the Expedientes handler.
     */
    private Principal principal;
    /**
     * Selection flags, one per button, numbered as in changeIconButtonState: 1 btFrequencia, 2
     * btBancoHoras, 3 btFuncionario, 4 btJornadas, 5 btJornadasEspecificas, 6 btHorasFaltas, 7
     * btExpediente, 8 btHorasExtra, 9 btLogSistema, 10 btOutrosRelatorios. changeIconButtonState
     * leaves at most one of them true, and the MouseExited handlers read them to decide the text
     * color.
     */
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    private boolean wasClicked_5 = false;
    private boolean wasClicked_6 = false;
    private boolean wasClicked_7 = false;
    private boolean wasClicked_8 = false;
    private boolean wasClicked_9 = false;
    private boolean wasClicked_10 = false;
    /**
     * The constructor replaces this starting value with principal.getFundoEsquerdo() before any
     * button is painted with it. From then on it is the color both the constructor and every
     * MouseExited handler restore.
     */
    private Color defaultColorBackground = new Color(12, 45, 50);
    /**
     * Normal label color, white. changeIconButtonState gives it to every button that is not
     * selected.
     */
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Highlight label color. It is used while the pointer is over a button and kept on the
     * selected button after the pointer leaves.
     */
    private Color focusColorText = new Color(120, 171, 178);
    /**
     * Hover-only background, white. MouseExited always replaces it with defaultColorBackground,
     * selected or not.
     */
    private Color focusColorBackground = new Color(255, 255, 255);

    /**
     * Needs a fully built Principal: getFundoEsquerdo(), getPermissoes() and panelPrincipal are
     * all used, either here or later by the click handlers.
     */
    public PanelBotoesRelatorio(Principal principal) {
        this.principal = principal;
        // This must come before the styling below. The button fields stay null until
        // initComponents creates them, so any call on a button before this point would throw
        // NullPointerException.
        initComponents();
        // Overwritten before the buttons below use it, so the constructor and the hover exit
        // handlers restore the same color that the panel itself gets.
        defaultColorBackground = principal.getFundoEsquerdo();
        setBackground(this.principal.getFundoEsquerdo());

        // With the content area turned off and the button made opaque, Swing paints a flat
        // rectangle in the button's background color in place of the look-and-feel button face, so
        // setBackground becomes visible. This replaces the gray set in initComponents, and for
        // btBancoHoras it replaces black.
        btFrequencia.setContentAreaFilled(false);
        btFrequencia.setOpaque(true);
        btFrequencia.setBackground(defaultColorBackground);

        btFuncionario.setContentAreaFilled(false);
        btFuncionario.setOpaque(true);
        btFuncionario.setBackground(defaultColorBackground);

        btBancoHoras.setContentAreaFilled(false);
        btBancoHoras.setOpaque(true);
        btBancoHoras.setBackground(defaultColorBackground);

        btJornadas.setContentAreaFilled(false);
        btJornadas.setOpaque(true);
        btJornadas.setBackground(defaultColorBackground);

        btJornadasEspecificas.setContentAreaFilled(false);
        btJornadasEspecificas.setOpaque(true);
        btJornadasEspecificas.setBackground(defaultColorBackground);

        btExpediente.setContentAreaFilled(false);
        btExpediente.setOpaque(true);
        btExpediente.setBackground(defaultColorBackground);
        
        btHorasExtra.setContentAreaFilled(false);
        btHorasExtra.setOpaque(true);
        btHorasExtra.setBackground(defaultColorBackground);
        
        btLogSistema.setContentAreaFilled(false);
        btLogSistema.setOpaque(true);
        btLogSistema.setBackground(defaultColorBackground);
        
        btHorasFaltas.setContentAreaFilled(false);
        btHorasFaltas.setOpaque(true);
        btHorasFaltas.setBackground(defaultColorBackground);
        
        btOutrosRelatorios.setContentAreaFilled(false);
        btOutrosRelatorios.setOpaque(true);
        btOutrosRelatorios.setBackground(defaultColorBackground);
        
        // each position of the permission string enables one report button
        if (principal.getPermissoes().substring(13, 14).equalsIgnoreCase("0")) {
            // substring(13, 14) is the single character at index 13, and only "0" disables. Any
            // other character leaves the button enabled. A disabled JButton fires no ActionEvent,
            // so its report handler can't be reached by clicking it. getPermissoes() must return
            // at least 24 characters, or one of these substring calls throws
            // StringIndexOutOfBoundsException and the constructor fails.
            this.btFrequencia.setEnabled(false);
        }
        if (principal.getPermissoes().substring(14, 15).equalsIgnoreCase("0")) {
            // Index 14 gates the Funcionários report, and each following index moves one button
            // down: 15 Banco de Horas, 16 Jornadas, 17 Jornadas Especificas.
            this.btFuncionario.setEnabled(false);
        }
        if (principal.getPermissoes().substring(15, 16).equalsIgnoreCase("0")) {
            this.btBancoHoras.setEnabled(false);
        }
        if (principal.getPermissoes().substring(16, 17).equalsIgnoreCase("0")) {
            this.btJornadas.setEnabled(false);
        }
        if (principal.getPermissoes().substring(17, 18).equalsIgnoreCase("0")) {
            this.btJornadasEspecificas.setEnabled(false);
        }
        if (principal.getPermissoes().substring(18, 19).equalsIgnoreCase("0")) {
            // Index 18 gates Expedientes, index 19 Horas Extra and index 20 Log do Sistema.
            this.btExpediente.setEnabled(false);
        }
        if (principal.getPermissoes().substring(19, 20).equalsIgnoreCase("0")) {
            this.btHorasExtra.setEnabled(false);
        }
        if (principal.getPermissoes().substring(20, 21).equalsIgnoreCase("0")) {
            this.btLogSistema.setEnabled(false);
        }
        
        // Index 22 gates Faltas and index 23 Outros Relatórios. Index 21 is not read in this
        // constructor.
        if(principal.getPermissoes().substring(22,23).equalsIgnoreCase("0")){
            this.btHorasFaltas.setEnabled(false);
        }
        
        if(principal.getPermissoes().substring(23,24).equalsIgnoreCase("0")){
            this.btOutrosRelatorios.setEnabled(false);
        }
        
    }

    /**
     * Creates the ten buttons, gives them the same font, colors, alignment and icons, attaches the
     * hover and click listeners, and stacks them with GroupLayout. Every icon comes from
     * getResource. A missing image path makes it return null, and new ImageIcon then throws
     * NullPointerException, so all images under /Imagens/Novas_imagens/menu_imagens must be on the
     * classpath.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        btHorasFaltas = new javax.swing.JButton();
        btJornadas = new javax.swing.JButton();
        btFuncionario = new javax.swing.JButton();
        btFrequencia = new javax.swing.JButton();
        btJornadasEspecificas = new javax.swing.JButton();
        btExpediente = new javax.swing.JButton();
        btHorasExtra = new javax.swing.JButton();
        btLogSistema = new javax.swing.JButton();
        btBancoHoras = new javax.swing.JButton();
        btOutrosRelatorios = new javax.swing.JButton();


        // Temporary background. The constructor replaces it with principal's left background color
        // right after initComponents returns.
        btHorasFaltas.setBackground(new java.awt.Color(49, 59, 63));
        // Font style 1 is Font.BOLD, so each label is bold Tahoma at 13 points.
        btHorasFaltas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btHorasFaltas.setForeground(new java.awt.Color(255, 255, 255));
        // Icon number 6 matches this button's case in changeIconButtonState. That method swaps it
        // for menu_relatorio_6_selected.png when this button is chosen and restores this image
        // otherwise.
        btHorasFaltas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6.png")));
        btHorasFaltas.setText("Faltas");
        // With no border and focus turned off, only the icon, text and flat background show. The
        // button can't be reached with Tab, but mouse clicks still fire its action listener.
        btHorasFaltas.setBorder(null);
        btHorasFaltas.setFocusable(false);
        // The icon sits at the left edge, with the text to its right.
        btHorasFaltas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btHorasFaltas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        // Swing shows this image while the pointer is over the button. changeIconButtonState
        // changes only the normal icon, so a selected button still shows this rollover image on
        // hover.
        btHorasFaltas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6_rollover.png")));
        // Hover colors are handled here, apart from the rollover icon. The adapter overrides only
        // entered and exited, so presses and clicks go to the button's own handling and the action
        // listener.
        btHorasFaltas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btHorasFaltasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btHorasFaltasMouseExited(evt);
            }
        });
        // Runs only for an enabled button, so a "0" at index 22 of the permission string blocks
        // this handler.
        btHorasFaltas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btHorasFaltasActionPerformed(evt);
            }
        });

        // Same styling as btHorasFaltas. Icon 4 pairs with case 4 in changeIconButtonState.
        btJornadas.setBackground(new java.awt.Color(49, 59, 63));
        btJornadas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btJornadas.setForeground(new java.awt.Color(255, 255, 255));
        btJornadas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4.png")));
        btJornadas.setText("Jornadas");
        btJornadas.setBorder(null);
        btJornadas.setFocusable(false);
        btJornadas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btJornadas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btJornadas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4_rollover.png")));
        btJornadas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btJornadasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btJornadasMouseExited(evt);
            }
        });
        btJornadas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btJornadasActionPerformed(evt);
            }
        });

        // Icon 3 pairs with case 3. Index 14 of the permission string gates this button.
        btFuncionario.setBackground(new java.awt.Color(49, 59, 63));
        btFuncionario.setFont(new java.awt.Font("Tahoma", 1, 13));
        btFuncionario.setForeground(new java.awt.Color(255, 255, 255));
        btFuncionario.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3.png")));
        btFuncionario.setText("Funcionários");
        btFuncionario.setBorder(null);
        btFuncionario.setFocusable(false);
        btFuncionario.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btFuncionario.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btFuncionario.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3_rollover.png")));
        btFuncionario.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btFuncionarioMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btFuncionarioMouseExited(evt);
            }
        });
        btFuncionario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFuncionarioActionPerformed(evt);
            }
        });

        // Shown as "Marcações". Icon 1 pairs with case 1, and this button is first in the vertical
        // stack.
        btFrequencia.setBackground(new java.awt.Color(49, 59, 63));
        btFrequencia.setFont(new java.awt.Font("Tahoma", 1, 13));
        btFrequencia.setForeground(new java.awt.Color(255, 255, 255));
        btFrequencia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1.png")));
        btFrequencia.setText("Marcações");
        btFrequencia.setBorder(null);
        btFrequencia.setFocusable(false);
        btFrequencia.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btFrequencia.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btFrequencia.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1_rollover.png")));
        btFrequencia.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btFrequenciaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btFrequenciaMouseExited(evt);
            }
        });
        btFrequencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFrequenciaActionPerformed(evt);
            }
        });

        // Icon 5 pairs with case 5. This is the only button that states a preferred width in the
        // horizontal layout group.
        btJornadasEspecificas.setBackground(new java.awt.Color(49, 59, 63));
        btJornadasEspecificas.setFont(new java.awt.Font("Tahoma", 1, 13));
        btJornadasEspecificas.setForeground(new java.awt.Color(255, 255, 255));
        btJornadasEspecificas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5.png")));
        btJornadasEspecificas.setText("Jornadas Especificas");
        btJornadasEspecificas.setBorder(null);
        btJornadasEspecificas.setFocusable(false);
        btJornadasEspecificas.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btJornadasEspecificas.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btJornadasEspecificas.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5_rollover.png")));
        btJornadasEspecificas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btJornadasEspecificasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btJornadasEspecificasMouseExited(evt);
            }
        });
        btJornadasEspecificas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btJornadasEspecificasActionPerformed(evt);
            }
        });

        // Icon 7 pairs with case 7. Its click handler shows a loading notice where the other
        // handlers show a report panel.
        btExpediente.setBackground(new java.awt.Color(49, 59, 63));
        btExpediente.setFont(new java.awt.Font("Tahoma", 1, 13));
        btExpediente.setForeground(new java.awt.Color(255, 255, 255));
        btExpediente.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7.png")));
        btExpediente.setText("Expedientes");
        btExpediente.setBorder(null);
        btExpediente.setFocusable(false);
        btExpediente.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btExpediente.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btExpediente.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7_rollover.png")));
        btExpediente.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btExpedienteMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btExpedienteMouseExited(evt);
            }
        });
        btExpediente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExpedienteActionPerformed(evt);
            }
        });

        // Icon 8 pairs with case 8.
        btHorasExtra.setBackground(new java.awt.Color(49, 59, 63));
        btHorasExtra.setFont(new java.awt.Font("Tahoma", 1, 13));
        btHorasExtra.setForeground(new java.awt.Color(255, 255, 255));
        btHorasExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8.png")));
        btHorasExtra.setText("Horas Extra");
        btHorasExtra.setBorder(null);
        btHorasExtra.setFocusable(false);
        btHorasExtra.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btHorasExtra.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btHorasExtra.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8_rollover.png")));
        btHorasExtra.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btHorasExtraMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btHorasExtraMouseExited(evt);
            }
        });
        btHorasExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btHorasExtraActionPerformed(evt);
            }
        });

        // Icon 9 pairs with case 9. Index 20 of the permission string gates this button.
        btLogSistema.setBackground(new java.awt.Color(49, 59, 63));
        btLogSistema.setFont(new java.awt.Font("Tahoma", 1, 13));
        btLogSistema.setForeground(new java.awt.Color(255, 255, 255));
        btLogSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9.png")));
        btLogSistema.setText("Log do Sistema");
        btLogSistema.setBorder(null);
        btLogSistema.setFocusable(false);
        btLogSistema.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btLogSistema.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btLogSistema.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9_rollover.png")));
        btLogSistema.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btLogSistemaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btLogSistemaMouseExited(evt);
            }
        });
        btLogSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLogSistemaActionPerformed(evt);
            }
        });

        // Black here, but the constructor repaints it in the shared background color like the
        // other buttons. Icon 2 pairs with case 2.
        btBancoHoras.setBackground(new java.awt.Color(0, 0, 0));
        btBancoHoras.setFont(new java.awt.Font("Tahoma", 1, 13));
        btBancoHoras.setForeground(new java.awt.Color(255, 255, 255));
        btBancoHoras.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2.png")));
        btBancoHoras.setText("Banco de Horas");
        btBancoHoras.setBorder(null);
        btBancoHoras.setFocusable(false);
        btBancoHoras.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btBancoHoras.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btBancoHoras.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2_rollover.png")));
        btBancoHoras.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btBancoHorasMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btBancoHorasMouseExited(evt);
            }
        });
        btBancoHoras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btBancoHorasActionPerformed(evt);
            }
        });

        // Icon 10 pairs with case 10, the highest value changeIconButtonState handles.
        btOutrosRelatorios.setBackground(new java.awt.Color(49, 59, 63));
        btOutrosRelatorios.setFont(new java.awt.Font("Tahoma", 1, 13));
        btOutrosRelatorios.setForeground(new java.awt.Color(255, 255, 255));
        btOutrosRelatorios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10.png")));
        btOutrosRelatorios.setText("Outros Relatórios");
        btOutrosRelatorios.setBorder(null);
        btOutrosRelatorios.setFocusable(false);
        btOutrosRelatorios.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btOutrosRelatorios.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btOutrosRelatorios.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10_rollover.png")));
        btOutrosRelatorios.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btOutrosRelatoriosMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btOutrosRelatoriosMouseExited(evt);
            }
        });
        btOutrosRelatorios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btOutrosRelatoriosActionPerformed(evt);
            }
        });

        // The layout manages this panel only. The report panels go into principal.panelPrincipal,
        // not here.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // All ten buttons share one parallel group with maximum size Short.MAX_VALUE, so each
        // stretches to the panel's full width. btJornadasEspecificas states a preferred width of
        // 242, which makes the column's preferred width at least 242 px.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(btBancoHoras, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btFrequencia, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btFuncionario, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btJornadas, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btJornadasEspecificas, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                        .addComponent(btHorasFaltas, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btExpediente, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btHorasExtra, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btLogSistema, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btOutrosRelatorios, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // One sequential group stacks the buttons top to bottom in the same order as cases 1 to
        // 10, each fixed at 51 px high, with the look-and-feel's related gap between them. The
        // buttons alone take 10 × 51 = 510 px. The closing container gap prefers 167 px and can
        // grow without limit, so any extra height collects below btOutrosRelatorios.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(btFrequencia, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btBancoHoras, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btFuncionario, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btJornadas, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btJornadasEspecificas, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btHorasFaltas, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btExpediente, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btHorasExtra, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btLogSistema, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btOutrosRelatorios, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(167, Short.MAX_VALUE))
        );
    }

    /**
     * Case 10. It follows the shared handler sequence: mark this button selected, call
     * principal.verificaAlteracao(), empty panelPrincipal, then add a newly built report panel. A
     * new OutrosRelatorios is created on every click, so nothing from an earlier instance carries
     * over.
     */
    private void btOutrosRelatoriosActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(10);
        this.principal.verificaAlteracao();

        // removeAll drops whatever screen was shown. The repaint and revalidate that follow clear
        // it from view before the new panel is built.
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        OutrosRelatorios relatorio = new OutrosRelatorios(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        // Placed 15 px from the left and top, at 423 × 316. setBounds fixes these values only
        // while panelPrincipal does not lay out its children itself.
        relatorio.setBounds(15, 15, 423, 316);
        relatorio.setVisible(true);

        // Repaint and revalidate again after add, so the newly added child is laid out and drawn
        // now instead of at some later repaint.
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 2. Same sequence as the other report handlers, with a RelatorioBancoDeHoras panel.
     */
    private void btBancoHorasActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(2);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioBancoDeHoras relatorio = new RelatorioBancoDeHoras(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        // Starts at x 0, as the Marcações panel does, where most report panels start at 15. Size
        // is 370 × 200.
        relatorio.setBounds(0, 15, 370, 200);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 6. Reachable only when index 22 of the permission string is not "0".
     */
    private void btHorasFaltasActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(6);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioFaltas relatorio = new RelatorioFaltas(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        // 420 × 255 at (15, 15).
        relatorio.setBounds(15, 15, 420, 255);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 5. Shows RelatorioJornadasEspecificas at 350 × 280.
     */
    private void btJornadasEspecificasActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(5);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioJornadasEspecificas relatorio = new RelatorioJornadasEspecificas(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 350, 280);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 4. Shows RelatorioJornada at 370 × 200, the same size as the Banco de Horas panel but
     * 15 px further right.
     */
    private void btJornadasActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(4);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioJornada relatorio = new RelatorioJornada(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 200);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 8. Shows RelatorioHorasExtra at 370 × 255.
     */
    private void btHorasExtraActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(8);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioHorasExtra relatorio = new RelatorioHorasExtra(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 255);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 3. Shows RelatorioFuncionarios at 370 × 185.
     */
    private void btFuncionarioActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(3);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioFuncionarios relatorio = new RelatorioFuncionarios(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 370, 185);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 1. It gets the largest area of any report here, 720 × 560 starting at x 0, so
     * panelPrincipal needs at least that much room to show the whole panel.
     */
    private void btFrequenciaActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(1);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioFrequencia relatorio = new RelatorioFrequencia(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(0, 15, 720, 560);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 7. Unlike the other handlers, it calls no verificaAlteracao and adds no report panel.
     * It clears panelPrincipal, replaces the thread held by principal with a new
     * tRelatorioExpediente, and shows an AvisoCarregando notice in the middle of panelPrincipal.
     */
    private void btExpedienteActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(7);
        this.principal.verificaAlteracao();

        // Cleared before the thread swap, so the earlier screen is already gone when any previous
        // thread is interrupted.
        this.principal.panelPrincipal.removeAll();

        // principal holds a single thread reference. Any previous one is interrupted, and the slot
        // is cleared before the new thread is stored, so at most one is registered at a time.
        if (this.principal.getT() != null) {
            this.principal.getT().interrupt();
            this.principal.setT(null);
        }

        Thread t = new tRelatorioExpediente(principal);
        // Registered with principal so that the next click on this button, or any other code using
        // getT(), can reach and interrupt it.
        this.principal.setT(t);

        // The notice also receives principal. It is added only after panelPrincipal has been
        // repainted empty.
        AvisoCarregando aviso = new AvisoCarregando(this.principal);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        this.principal.panelPrincipal.add(aviso);

        // Centers a 400 × 140 notice using panelPrincipal's current size. For an 800 × 600 panel,
        // x = 400 − 200 = 200 and y = 300 − 70 = 230. Integer division drops the half pixel for
        // odd sizes. If panelPrincipal has not been laid out yet, its width and height are 0 and
        // the notice is placed at (−200, −70).
        aviso.setBounds((this.principal.panelPrincipal.getWidth() / 2) - (400 / 2), (this.principal.panelPrincipal.getHeight() / 2) - (140 / 2), 400, 140);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
    }

    /**
     * Case 9. Shows RelatorioLogDoSistema at 350 × 240.
     */
    private void btLogSistemaActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(9);
        this.principal.verificaAlteracao();

        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();

        RelatorioLogDoSistema relatorio = new RelatorioLogDoSistema(this.principal);
        this.principal.panelPrincipal.add(relatorio);
        relatorio.setBounds(15, 15, 350, 240);
        relatorio.setVisible(true);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
        
    }

    /**
     * On hover the button always switches to the white background and highlight text, whether or
     * not it is selected.
     */
    private void btFrequenciaMouseEntered(java.awt.event.MouseEvent evt) {
        btFrequencia.setForeground(this.focusColorText);
        btFrequencia.setBackground(this.focusColorBackground);
    }

    /**
     * The background always returns to the panel color. The text returns to white only when
     * wasClicked_1 is false, so while Marcações is the selected report its label stays
     * highlighted.
     */
    private void btFrequenciaMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_1) {
            btFrequencia.setForeground(this.defaultColorText);
        }
        btFrequencia.setBackground(this.defaultColorBackground);
    }

    private void btBancoHorasMouseEntered(java.awt.event.MouseEvent evt) {
        btBancoHoras.setForeground(this.focusColorText);
        btBancoHoras.setBackground(this.focusColorBackground);
    }

    /**
     * wasClicked_2 becomes true only through case 2, which the Banco de Horas click handler
     * triggers.
     */
    private void btBancoHorasMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_2) {
            btBancoHoras.setForeground(this.defaultColorText);
        }
        btBancoHoras.setBackground(this.defaultColorBackground);
    }

    private void btFuncionarioMouseEntered(java.awt.event.MouseEvent evt) {
        btFuncionario.setForeground(this.focusColorText);
        btFuncionario.setBackground(this.focusColorBackground);
    }

    private void btFuncionarioMouseExited(java.awt.event.MouseEvent evt) {
        // Same rule as the other exit handlers: the selected button's label keeps focusColorText.
        if (!wasClicked_3) {
            btFuncionario.setForeground(this.defaultColorText);
        }
        btFuncionario.setBackground(this.defaultColorBackground);
    }

    private void btJornadasMouseEntered(java.awt.event.MouseEvent evt) {
        btJornadas.setForeground(this.focusColorText);
        btJornadas.setBackground(this.focusColorBackground);
    }

    private void btJornadasMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_4) {
            btJornadas.setForeground(this.defaultColorText);
        }
        btJornadas.setBackground(this.defaultColorBackground);
    }

    private void btJornadasEspecificasMouseEntered(java.awt.event.MouseEvent evt) {
        btJornadasEspecificas.setForeground(this.focusColorText);
        btJornadasEspecificas.setBackground(this.focusColorBackground);
    }

    private void btJornadasEspecificasMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_5) {
            btJornadasEspecificas.setForeground(this.defaultColorText);
        }
        btJornadasEspecificas.setBackground(this.defaultColorBackground);
    }

    private void btHorasFaltasMouseEntered(java.awt.event.MouseEvent evt) {
        btHorasFaltas.setForeground(this.focusColorText);
        btHorasFaltas.setBackground(this.focusColorBackground);
    }

    private void btHorasFaltasMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_6) {
            btHorasFaltas.setForeground(this.defaultColorText);
        }
        btHorasFaltas.setBackground(this.defaultColorBackground);
    }

    private void btExpedienteMouseEntered(java.awt.event.MouseEvent evt) {
        btExpediente.setForeground(this.focusColorText);
        btExpediente.setBackground(this.focusColorBackground);
    }

    private void btExpedienteMouseExited(java.awt.event.MouseEvent evt) {
        // wasClicked_7 is set by the Expedientes handler, even though that handler shows a loading
        // notice and no report panel.
        if (!wasClicked_7) {
            btExpediente.setForeground(this.defaultColorText);
        }
        btExpediente.setBackground(this.defaultColorBackground);
    }

    private void btHorasExtraMouseEntered(java.awt.event.MouseEvent evt) {
        btHorasExtra.setForeground(this.focusColorText);
        btHorasExtra.setBackground(this.focusColorBackground);
    }

    private void btHorasExtraMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_8) {
            btHorasExtra.setForeground(this.defaultColorText);
        }
        btHorasExtra.setBackground(this.defaultColorBackground);
    }

    private void btLogSistemaMouseEntered(java.awt.event.MouseEvent evt) {
        btLogSistema.setForeground(this.focusColorText);
        btLogSistema.setBackground(this.focusColorBackground);
    }

    private void btLogSistemaMouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_9) {
            btLogSistema.setForeground(this.defaultColorText);
        }
        btLogSistema.setBackground(this.defaultColorBackground);
    }

    private void btOutrosRelatoriosMouseEntered(java.awt.event.MouseEvent evt) {
        btOutrosRelatorios.setForeground(this.focusColorText);
        btOutrosRelatorios.setBackground(this.focusColorBackground);
    }

    private void btOutrosRelatoriosMouseExited(java.awt.event.MouseEvent evt) {
        // wasClicked_10 is the last flag, matching case 10.
        if (!wasClicked_10) {
            btOutrosRelatorios.setForeground(this.defaultColorText);
        }
        btOutrosRelatorios.setBackground(this.defaultColorBackground);
    }

    /**
     * Public, so callers outside this class can also change the selection. All twenty icons load
     * before any button changes, so a missing image throws and leaves every button as it was. For
     * menu_info 1 to 10, one button ends with its _selected icon, highlight text and a true flag.
     * Any other value, such as 0 or 11, matches no case, so every button ends unselected.
     * Background colors are left to the hover handlers.
     */
    public void changeIconButtonState(int menu_info) {
        ImageIcon menuRelatorio1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1.png"));
        ImageIcon menuRelatorio2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2.png"));
        ImageIcon menuRelatorio3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3.png"));
        ImageIcon menuRelatorio4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4.png"));
        ImageIcon menuRelatorio5 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5.png"));
        ImageIcon menuRelatorio6 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6.png"));
        ImageIcon menuRelatorio7 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7.png"));
        ImageIcon menuRelatorio8 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8.png"));
        ImageIcon menuRelatorio9 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9.png"));
        ImageIcon menuRelatorio10 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10.png"));

        ImageIcon menuRelatorioOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_1_selected.png"));
        ImageIcon menuRelatorioOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_2_selected.png"));
        ImageIcon menuRelatorioOnSelected3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_3_selected.png"));
        ImageIcon menuRelatorioOnSelected4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_4_selected.png"));
        ImageIcon menuRelatorioOnSelected5 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_5_selected.png"));
        ImageIcon menuRelatorioOnSelected6 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_6_selected.png"));
        ImageIcon menuRelatorioOnSelected7 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_7_selected.png"));
        ImageIcon menuRelatorioOnSelected8 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_8_selected.png"));
        ImageIcon menuRelatorioOnSelected9 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_9_selected.png"));
        ImageIcon menuRelatorioOnSelected10 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_relatorio_10_selected.png"));

        // Clearing every flag first keeps at most one true after the switch, which the MouseExited
        // handlers rely on to restore all other labels to white.
        this.wasClicked_1 = false;
        this.wasClicked_2 = false;
        this.wasClicked_3 = false;
        this.wasClicked_4 = false;
        this.wasClicked_5 = false;
        this.wasClicked_6 = false;
        this.wasClicked_7 = false;
        this.wasClicked_8 = false;
        this.wasClicked_9 = false;
        this.wasClicked_10 = false;

        // Every button is reset to its normal icon and white label, so the previously selected
        // button loses its highlight even when the same button is chosen again.
        this.btFrequencia.setIcon(menuRelatorio1);
        this.btFrequencia.setForeground(this.defaultColorText);
        this.btBancoHoras.setIcon(menuRelatorio2);
        this.btBancoHoras.setForeground(this.defaultColorText);
        this.btFuncionario.setIcon(menuRelatorio3);
        this.btFuncionario.setForeground(this.defaultColorText);
        this.btJornadas.setIcon(menuRelatorio4);
        this.btJornadas.setForeground(this.defaultColorText);
        this.btJornadasEspecificas.setIcon(menuRelatorio5);
        this.btJornadasEspecificas.setForeground(this.defaultColorText);
        this.btHorasFaltas.setIcon(menuRelatorio6);
        this.btHorasFaltas.setForeground(this.defaultColorText);
        this.btExpediente.setIcon(menuRelatorio7);
        this.btExpediente.setForeground(this.defaultColorText);
        this.btHorasExtra.setIcon(menuRelatorio8);
        this.btHorasExtra.setForeground(this.defaultColorText);
        this.btLogSistema.setIcon(menuRelatorio9);
        this.btLogSistema.setForeground(this.defaultColorText);
        this.btOutrosRelatorios.setIcon(menuRelatorio10);
        this.btOutrosRelatorios.setForeground(this.defaultColorText);

        // The case numbers follow the vertical order of the buttons: 1 Marcações, 2 Banco de
        // Horas, 3 Funcionários, 4 Jornadas, 5 Jornadas Especificas, 6 Faltas, 7 Expedientes, 8
        // Horas Extra, 9 Log do Sistema, 10 Outros Relatórios. The index matches the number in
        // each icon's file name.
        switch (menu_info) {
            case 1:
                this.btFrequencia.setIcon(menuRelatorioOnSelected1);
                this.btFrequencia.setForeground(this.focusColorText);
                this.wasClicked_1 = true;
                break;
            case 2:
                this.btBancoHoras.setIcon(menuRelatorioOnSelected2);
                this.btBancoHoras.setForeground(this.focusColorText);
                this.wasClicked_2 = true;
                break;
            case 3:
                this.btFuncionario.setIcon(menuRelatorioOnSelected3);
                this.btFuncionario.setForeground(this.focusColorText);
                this.wasClicked_3 = true;
                break;
            case 4:
                this.btJornadas.setIcon(menuRelatorioOnSelected4);
                this.btJornadas.setForeground(this.focusColorText);
                this.wasClicked_4 = true;
                break;
            case 5:
                this.btJornadasEspecificas.setIcon(menuRelatorioOnSelected5);
                this.btJornadasEspecificas.setForeground(this.focusColorText);
                this.wasClicked_5 = true;
                break;
            case 6:
                this.btHorasFaltas.setIcon(menuRelatorioOnSelected6);
                this.btHorasFaltas.setForeground(this.focusColorText);
                this.wasClicked_6 = true;
                break;
            case 7:
                this.btExpediente.setIcon(menuRelatorioOnSelected7);
                this.btExpediente.setForeground(this.focusColorText);
                this.wasClicked_7 = true;
                break;
            case 8:
                this.btHorasExtra.setIcon(menuRelatorioOnSelected8);
                this.btHorasExtra.setForeground(this.focusColorText);
                this.wasClicked_8 = true;
                break;
            case 9:
                this.btLogSistema.setIcon(menuRelatorioOnSelected9);
                this.btLogSistema.setForeground(this.focusColorText);
                this.wasClicked_9 = true;
                break;
            case 10:
                this.btOutrosRelatorios.setIcon(menuRelatorioOnSelected10);
                this.btOutrosRelatorios.setForeground(this.focusColorText);
                this.wasClicked_10 = true;
                break;
        }
    }
    
    /**
     * The button fields are created in initComponents and restyled in the constructor. They are
     * null until initComponents runs, and each handler uses them directly.
     */
    private javax.swing.JButton btBancoHoras;                    
    private javax.swing.JButton btExpediente;                    
    private javax.swing.JButton btFrequencia;                    
    private javax.swing.JButton btFuncionario;                    
    private javax.swing.JButton btHorasExtra;               
    private javax.swing.JButton btHorasFaltas;                   
    private javax.swing.JButton btJornadas;                    
    private javax.swing.JButton btJornadasEspecificas;                    
    private javax.swing.JButton btLogSistema;                    
    private javax.swing.JButton btOutrosRelatorios;                    
}

/*
 * Builds a left-side menu of four buttons, and each button replaces the content of the main
 * window's panelPrincipal with a different screen. The first button shows a loading notice and
 * hands the work to a new tImportarMarcacoes. The other three open ExportacaoFolha, ExportacaoAFD
 * and ArquivosFiscais. Every click first calls changeIconButtonState to mark the chosen button,
 * then calls principal.verificaAlteracao before the panel is emptied and refilled. The wasClicked
 * flags set there are read by the mouse exit handlers, so the selected button keeps its
 * highlighted text after the pointer leaves.
 */
package Interface.PanelEsquerda;

import Interface.AvisoCarregando;
import Interface.Cadastros.ArquivosFiscais;
import Interface.Cadastros.ExportacaoAFD;
import Interface.Cadastros.ExportacaoFolha;
import Interface.Cadastros.ImportarMarcacoes;
import Interface.Principal;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import threads.tImportarMarcacoes;

public class PanelBotoesImportarMarcacoes extends javax.swing.JPanel {

    /**
     * The main window whose panelPrincipal every action replaces; it also holds the current import
     * worker through getT and setT.
     */
    private Principal principal;
    /**
     * Only the public getter and setter touch this field; nothing else in this class reads it.
     */
    private ImportarMarcacoes importarMarcacoes;
    /**
     * Selection flags: after changeIconButtonState at most one is true. Flags _1 to _4 pair with
     * jButton1, jButton3, jButton4 and jButton5 in that order. A mouse exit handler skips
     * resetting the text color of the button whose flag is set.
     */
    private boolean wasClicked_1 = false;
    private boolean wasClicked_2 = false;
    private boolean wasClicked_3 = false;
    private boolean wasClicked_4 = false;
    /**
     * This starting value is overwritten in the constructor by principal.getFundoEsquerdo(), so
     * the panel and buttons paint with the main window's left background.
     */
    private Color defaultColorBackground = new Color(12, 45, 50);
    private Color defaultColorText = new Color(255, 255, 255);
    /**
     * Text color used both while a button is hovered and while it is the selected one;
     * focusColorBackground is applied only during hover.
     */
    private Color focusColorText = new Color(120, 171, 178);
    private Color focusColorBackground = new Color(255, 255, 255);
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;

    /** Creates new form PanelBotoesImportarMarcacoes */
    public PanelBotoesImportarMarcacoes(Principal principal) {
        // initComponents must run first, because the lines below dereference the buttons it
        // creates.
        initComponents();
        this.principal = principal;
        // Replaces both the field default and the (49, 59, 63) button background set inside
        // initComponents; a null principal would fail here.
        defaultColorBackground = principal.getFundoEsquerdo();
        this.setBackground(defaultColorBackground);
        //preenchimento de botão transparente
        jButton1.setContentAreaFilled(false);
        // With the look-and-feel fill turned off and opaque set, the button paints only its plain
        // background color, which the hover handlers then swap.
        jButton1.setOpaque(true);
        jButton1.setBackground(defaultColorBackground);
        //preenchimento de botão transparente
        jButton3.setContentAreaFilled(false);
        jButton3.setOpaque(true);
        jButton3.setBackground(defaultColorBackground);
        //preenchimento de botão transparente
        jButton4.setContentAreaFilled(false);
        jButton4.setOpaque(true);
        jButton4.setBackground(defaultColorBackground);
        //preenchimento de botão transparente
        jButton5.setContentAreaFilled(false);
        jButton5.setOpaque(true);
        jButton5.setBackground(defaultColorBackground);
    }

    public ImportarMarcacoes getImportarMarcacoes() {
        return importarMarcacoes;
    }

    public void setImportarMarcacoes(ImportarMarcacoes importarMarcacoes) {
        this.importarMarcacoes = importarMarcacoes;
    }

    // Percorre os componentes do painel principal comparando o tipo de cada um com os campos desta classe
    public void verificaAlteracao() {
        for (int i = 0; i < principal.panelPrincipal.getComponentCount(); i++) {
            Field[] lista = this.getClass().getDeclaredFields();
            for (int x = 0; x < lista.length; x++) {
                Field campo = lista[x];
                if (principal.panelPrincipal.getComponent(i).getClass().equals(campo.getGenericType())) {
                    break;
                }
            }
        }
    }

    /**
     * Looks up a public no-argument method named verificaAlteracao on the class of the first
     * component in panelPrincipal, then invokes it on tela. A null tela does nothing. Reflection
     * failures, including tela not being an instance of that class and exceptions thrown inside
     * the target, are printed and swallowed. An empty panelPrincipal makes getComponent(0) throw
     * outside these catch blocks.
     */
    public void executaAlteracao(Object tela) {
        if (tela != null) {
            try {
                Component componente = principal.panelPrincipal.getComponent(0);
                // getMethod finds public methods only, inherited ones included; the null argument
                // is taken as an empty parameter list.
                Method method = componente.getClass().getMethod("verificaAlteracao", null);
                method.invoke(tela, null);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Creates the four buttons, each with an icon, a rollover icon, bold 13-point Tahoma text and
     * its listeners, then stacks them in a GroupLayout.
     */
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        this.setAutoscrolls(true);

        jButton1.setBackground(new java.awt.Color(49, 59, 63));
        jButton1.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jButton1.setForeground(new java.awt.Color(255, 255, 255));
        // Images load from the classpath; if a file is missing, getResource returns null and
        // building the panel fails.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_1.png"))); // NOI18N
        jButton1.setText(" Importação Marcações");
        jButton1.setBorder(null);
        // Non-focusable, so clicking a menu button does not take keyboard focus.
        jButton1.setFocusable(false);
        jButton1.setHorizontalAlignment(SwingConstants.LEFT);
        jButton1.setHorizontalTextPosition(SwingConstants.RIGHT);
        // The 30-pixel heights set here apply only horizontally, because the vertical layout below
        // fixes each button at 51 pixels.
        jButton1.setMaximumSize(new java.awt.Dimension(220, 30));
        jButton1.setMinimumSize(new java.awt.Dimension(220, 30));
        jButton1.setPreferredSize(new java.awt.Dimension(220, 30));
        jButton1.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_1_rollover.png"))); // NOI18N
        // The hover listeners only swap colors, and the action listener does the screen switch;
        // the same wiring repeats for each button.
        jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButton1MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jButton1MouseExited(evt);
            }
        });
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setBackground(new java.awt.Color(49, 59, 63));
        jButton3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jButton3.setForeground(new java.awt.Color(255, 255, 255));
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_2.png"))); // NOI18N
        jButton3.setText(" Exportação Folha");
        jButton3.setBorder(null);
        jButton3.setFocusable(false);
        jButton3.setHorizontalAlignment(SwingConstants.LEFT);
        jButton3.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton3.setMaximumSize(new java.awt.Dimension(220, 30));
        jButton3.setMinimumSize(new java.awt.Dimension(220, 30));
        jButton3.setPreferredSize(new java.awt.Dimension(220, 30));
        jButton3.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_2_rollover.png"))); // NOI18N
        jButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButton3MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jButton3MouseExited(evt);
            }
        });
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setBackground(new java.awt.Color(49, 59, 63));
        jButton4.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jButton4.setForeground(new java.awt.Color(255, 255, 255));
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_3.png"))); // NOI18N
        jButton4.setText(" Exportação Marcações");
        jButton4.setBorder(null);
        jButton4.setFocusable(false);
        jButton4.setHorizontalAlignment(SwingConstants.LEFT);
        jButton4.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton4.setMaximumSize(new java.awt.Dimension(220, 30));
        jButton4.setMinimumSize(new java.awt.Dimension(220, 30));
        jButton4.setPreferredSize(new java.awt.Dimension(220, 30));
        jButton4.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_3_rollover.png"))); // NOI18N
        jButton4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButton4MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jButton4MouseExited(evt);
            }
        });
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setBackground(new java.awt.Color(49, 59, 63));
        jButton5.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jButton5.setForeground(new java.awt.Color(255, 255, 255));
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_4.png"))); // NOI18N
        jButton5.setText(" Arquivos Fiscais");
        jButton5.setBorder(null);
        jButton5.setFocusable(false);
        jButton5.setHorizontalAlignment(SwingConstants.LEFT);
        jButton5.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton5.setMaximumSize(new java.awt.Dimension(220, 30));
        jButton5.setMinimumSize(new java.awt.Dimension(220, 30));
        jButton5.setPreferredSize(new java.awt.Dimension(220, 30));
        jButton5.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_4_rollover.png"))); // NOI18N
        jButton5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButton5MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jButton5MouseExited(evt);
            }
        });
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each button's maximum width is Short.MAX_VALUE, so all four stretch to the full width of
        // the panel.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Using PREFERRED_SIZE as both minimum and maximum with 51 preferred pins each button at
        // 51 pixels tall. The trailing container gap starts at 268 and can grow, so any extra
        // height ends up below the last button.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(268, Short.MAX_VALUE)));
    }

    /**
     * Starts the import flow: it highlights jButton1, puts a loading notice in place of a screen,
     * and stores a new tImportarMarcacoes built with principal and this panel.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(1);

        AvisoCarregando avisoCarregando = new AvisoCarregando(principal);

        // Called while the previous screen is still inside panelPrincipal, before removeAll
        // discards it.
        this.principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.add(avisoCarregando);
        // Centers the 380 by 105 notice: 190 is half its width and 52 is about half its height.
        // For example, an 800 by 600 panel places it at x 210, y 248.
        avisoCarregando.setBounds(((principal.panelPrincipal.getWidth() / 2) - 190), ((principal.panelPrincipal.getHeight() / 2) - 52), 380, 105);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        
        // The previous worker is interrupted and cleared before a new one is stored, so principal
        // never references two at once.
        if(principal.getT() != null){
            principal.getT().interrupt();
            principal.setT(null);
        }
        
        this.principal.setT(new tImportarMarcacoes(principal,this));
        
        
    }

    /**
     * The other buttons follow the same sequence. Mark the button, call
     * principal.verificaAlteracao while the old screen is still present, then clear and refresh
     * the panel. Finally add the new screen at a fixed position and refresh again so it appears.
     * ExportacaoFolha and ExportacaoAFD each get 423 by 316 at (15, 15).
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(2);
        this.principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        // This first repaint and revalidate after removeAll clear the old screen from view before
        // the new one is built.
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        ExportacaoFolha ef = new ExportacaoFolha(principal);
        principal.panelPrincipal.add(ef);
        ef.setBounds(15, 15, 423, 316);
        ef.setVisible(true);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(3);
        this.principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        ExportacaoAFD ea = new ExportacaoAFD(principal);
        principal.panelPrincipal.add(ea);
        ea.setBounds(15, 15, 423, 316);
        ea.setVisible(true);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }

    /**
     * ArquivosFiscais is larger, 720 by 560 at (0, 15), so panelPrincipal must be at least that
     * size to show it fully.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        changeIconButtonState(4);
        this.principal.verificaAlteracao();
        principal.panelPrincipal.removeAll();
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
        ArquivosFiscais af = new ArquivosFiscais(principal);
        principal.panelPrincipal.add(af);
        af.setBounds(0, 15, 720, 560);
        af.setVisible(true);
        principal.panelPrincipal.repaint();
        principal.panelPrincipal.revalidate();
    }

    /**
     * Hover always applies the focus colors, whether or not this button is selected.
     */
    private void jButton1MouseEntered(java.awt.event.MouseEvent evt) {
        jButton1.setForeground(focusColorText);
        jButton1.setBackground(focusColorBackground);
    }

    /**
     * The background always returns to the default, but the text keeps the focus color while this
     * button is the selected one.
     */
    private void jButton1MouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_1) {
            jButton1.setForeground(defaultColorText);
        }
        jButton1.setBackground(defaultColorBackground);
    }

    private void jButton3MouseEntered(java.awt.event.MouseEvent evt) {
        jButton3.setForeground(focusColorText);
        jButton3.setBackground(focusColorBackground);
    }

    /**
     * Same rule, using wasClicked_2, which belongs to jButton3.
     */
    private void jButton3MouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_2) {
            jButton3.setForeground(defaultColorText);
        }
        jButton3.setBackground(defaultColorBackground);
    }

    private void jButton4MouseEntered(java.awt.event.MouseEvent evt) {
        jButton4.setForeground(focusColorText);
        jButton4.setBackground(focusColorBackground);
    }

    /**
     * wasClicked_3 pairs with jButton4.
     */
    private void jButton4MouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_3) {
            jButton4.setForeground(defaultColorText);
        }
        jButton4.setBackground(defaultColorBackground);
    }

    private void jButton5MouseEntered(java.awt.event.MouseEvent evt) {
        jButton5.setForeground(focusColorText);
        jButton5.setBackground(focusColorBackground);
    }

    /**
     * wasClicked_4 pairs with jButton5.
     */
    private void jButton5MouseExited(java.awt.event.MouseEvent evt) {
        if (!wasClicked_4) {
            jButton5.setForeground(defaultColorText);
        }
        jButton5.setBackground(defaultColorBackground);
    }

    /**
     * Resets all four buttons to their plain icons, default text color and cleared flags, then
     * marks the one chosen by menu_info. Values 1 to 4 select jButton1, jButton3, jButton4 and
     * jButton5 in that order. Any other value, such as 0, leaves every button unselected; because
     * the method is public, callers outside can clear the highlight this way.
     */
    public void changeIconButtonState(int menu_info) {

        // All eight icons are reloaded from the classpath on every call rather than kept in
        // fields.
        ImageIcon menuUsb1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_1.png"));
        ImageIcon menuUsb2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_2.png"));
        ImageIcon menuUsb3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_3.png"));
        ImageIcon menuUsb4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_4.png"));
        ImageIcon menuUsbOnSelected1 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_1_selected.png"));
        ImageIcon menuUsbOnSelected2 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_2_selected.png"));
        ImageIcon menuUsbOnSelected3 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_3_selected.png"));
        ImageIcon menuUsbOnSelected4 = new ImageIcon(getClass().getResource("/Imagens/Novas_imagens/menu_imagens/menu_usb_4_selected.png"));

        // Clearing every flag first keeps the single-selection rule, so after the switch at most
        // one flag is true.
        wasClicked_1 = false;
        wasClicked_2 = false;
        wasClicked_3 = false;
        wasClicked_4 = false;

        jButton1.setIcon(menuUsb1);
        jButton1.setForeground(defaultColorText);
        jButton3.setIcon(menuUsb2);
        jButton3.setForeground(defaultColorText);
        jButton4.setIcon(menuUsb3);
        jButton4.setForeground(defaultColorText);
        jButton5.setIcon(menuUsb4);
        jButton5.setForeground(defaultColorText);

        // Each case sets the selected icon, the focus text color and the matching flag, the state
        // the exit handler reads.
        switch (menu_info) {
            case 1:
                jButton1.setIcon(menuUsbOnSelected1);
                jButton1.setForeground(focusColorText);
                wasClicked_1 = true;
                break;
            case 2:
                jButton3.setIcon(menuUsbOnSelected2);
                jButton3.setForeground(focusColorText);
                wasClicked_2 = true;
                break;
            case 3:
                jButton4.setIcon(menuUsbOnSelected3);
                jButton4.setForeground(focusColorText);
                wasClicked_3 = true;
                break;
            case 4:
                jButton5.setIcon(menuUsbOnSelected4);
                jButton5.setForeground(focusColorText);
                wasClicked_4 = true;
                break;
            default:
        }

    }
}

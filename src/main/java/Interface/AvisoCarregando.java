/*
 * Builds a panel that shows a centred white bold message on the main window's left-panel colour,
 * inside a white line border. It holds no state and does no work beyond construction.
 */
package Interface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * "Loading" notice shown in panelPrincipal while a screen or report is being prepared.
 */
public class AvisoCarregando extends javax.swing.JPanel {

    public AvisoCarregando(Principal principal) {
        super(new BorderLayout());
        setBackground(principal.getFundoEsquerdo());
        setBorder(BorderFactory.createLineBorder(Color.WHITE));
        JLabel texto = new JLabel("Carregando, aguarde...", SwingConstants.CENTER);
        texto.setFont(new Font("Serif", Font.BOLD, 15));
        texto.setForeground(Color.WHITE);
        add(texto, BorderLayout.CENTER);
    }
}

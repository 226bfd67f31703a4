package Interface;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Tells the user that the SGP server could not be reached.
 */
public class avisoConexao {

    public void executar(Component pai) {
        JOptionPane.showMessageDialog(pai, "Não foi possível conectar ao servidor SGP.\nVerifique a conexão e tente novamente.",
                "SGP - Erro de conexão", JOptionPane.ERROR_MESSAGE);
    }
}

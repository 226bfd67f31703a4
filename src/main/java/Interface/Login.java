/*
 * Shows a modal dialog whose Entrar button, also the default for Enter, writes the server and port
 * into the static main fields and then calls login on Principal's connection. After a successful
 * login it stores the user name, passes the user code to Principal, reloads permissions and opens
 * SelecionaEmpresa. Only then does it hide itself, which lets Principal's blocked setVisible(true)
 * return. A failed login keeps the dialog open and shows the server's message or the connection
 * notice.
 */
package Interface;

import Comunicacao.SGPExeption;

import Modelo.Usuario;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.xml.ws.WebServiceException;

/**
 * Modal login: server, port, user and password. On success it sets main.ip, main.porta and
 * main.usuario, the current user and permissions, and lets the user choose the company. Closing
 * it ends the program.
 */
public class Login extends javax.swing.JDialog {

    private final Principal principal;
    private final JTextField txServidor = new JTextField("localhost");
    private final JTextField txPorta = new JTextField("8080");
    private final JTextField txUsuario = new JTextField();
    private final JPasswordField txSenha = new JPasswordField();

    public Login(Principal principal) {
        super(principal, "SGP - Login", true);
        this.principal = principal;
        // The close button does nothing by itself; the listener below turns it into a program
        // exit, so the main window is never used without a login.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        JPanel campos = new JPanel(new GridLayout(0, 2, 5, 5));
        campos.setBackground(principal.getFundoCentro());
        String[] rotulos = {"Servidor:", "Porta:", "Usuário:", "Senha:"};
        JTextField[] caixas = {txServidor, txPorta, txUsuario, txSenha};
        for (int i = 0; i < rotulos.length; i++) {
            JLabel rotulo = new JLabel(rotulos[i]);
            rotulo.setForeground(java.awt.Color.WHITE);
            campos.add(rotulo);
            campos.add(caixas[i]);
        }
        JButton btEntrar = new JButton("Entrar");
        btEntrar.addActionListener(e -> entrar());
        getRootPane().setDefaultButton(btEntrar);
        campos.add(new JLabel());
        campos.add(btEntrar);
        campos.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setContentPane(campos);
        pack();
        setLocationRelativeTo(null);
    }

    private void entrar() {
        // Written before the login call, so a failed attempt still leaves the typed server and
        // port in main.
        main.ip = txServidor.getText().trim();
        main.porta = txPorta.getText().trim();
        Usuario usuario;
        try {
            usuario = principal.getConexao().login(txUsuario.getText().trim(), new String(txSenha.getPassword()));
        } catch (SGPExeption ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "SGP - Login", JOptionPane.ERROR_MESSAGE);
            return;
        } catch (WebServiceException ex) {
            new avisoConexao().executar(this);
            return;
        }
        // The trimmed user name is read again from the field rather than taken from the returned
        // usuario.
        main.usuario = txUsuario.getText().trim();
        principal.setCdUsuarioAtual(usuario.getCd_usuario());
        principal.verificaPermissoes();
        // Passes this dialog as the owner; it hides only after the SelecionaEmpresa call returns.
        new SelecionaEmpresa(this, true, principal, main.usuario);
        setVisible(false);
    }
}

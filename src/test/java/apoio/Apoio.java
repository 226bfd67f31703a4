package apoio;

import Interface.Login;
import Interface.Principal;
import Interface.SelecionaEmpresa;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.nachocalendar.components.DateField;

import servidor.ServidorSGP;

/**
 * Drives the program as a user would: the server stand-in on a free port, the login, clicks,
 * message boxes and file choosers.
 */
public class Apoio {

    public static ServidorSGP servidor(String dados) throws Exception {
        File arquivo = File.createTempFile("dados", ".txt");
        Files.writeString(arquivo.toPath(), dados, StandardCharsets.UTF_8);
        return ServidorSGP.inicia(0, arquivo);
    }

    /** Waits up to 15 s for a non-null value. */
    public static <T> T espera(Supplier<T> condicao, String oQue) {
        long fim = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < fim) {
            T valor = naEdt(condicao);
            if (valor != null && !Boolean.FALSE.equals(valor)) {
                return valor;
            }
            pausa(100);
        }
        throw new AssertionError("Não apareceu: " + oQue);
    }

    public static <T> T naEdt(Supplier<T> s) {
        if (SwingUtilities.isEventDispatchThread()) {
            return s.get();
        }
        AtomicReference<T> ref = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> ref.set(s.get()));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return ref.get();
    }

    public static void pausa(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T extends Window> T janela(Class<T> tipo) {
        return espera(() -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    return tipo.cast(w);
                }
            }
            return null;
        }, tipo.getSimpleName());
    }

    public static <T extends Component> List<T> componentes(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho)) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(componentes((Container) filho, tipo));
            }
        }
        return lista;
    }

    public static AbstractButton botao(Container c, String texto) {
        for (AbstractButton b : componentes(c, AbstractButton.class)) {
            if (texto.equals(b.getText().trim())) {
                return b;
            }
        }
        throw new AssertionError("Botão não encontrado: " + texto);
    }

    /** Clicks later on the event thread, so that a modal dialog it opens does not block the test. */
    public static void clica(Container c, String texto) {
        AbstractButton b = naEdt(() -> botao(c, texto));
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void depois(Runnable acao) {
        SwingUtilities.invokeLater(acao);
    }

    /** The first component of the type in a dialog now shown. */
    private static <T extends Component> T emDialogo(Class<T> tipo, String oQue) {
        return espera(() -> {
            for (Window w : Window.getWindows()) {
                List<T> achados = w instanceof JDialog && w.isShowing() ? componentes((JDialog) w, tipo) : List.of();
                if (!achados.isEmpty()) {
                    return achados.get(0);
                }
            }
            return null;
        }, oQue);
    }

    private static JOptionPane mensagem() {
        return emDialogo(JOptionPane.class, "mensagem");
    }

    /** Answers the message box shown with the given value; returns its text. */
    public static String responde(Object valor) {
        JOptionPane painel = mensagem();
        String texto = String.valueOf(painel.getMessage());
        depois(() -> painel.setValue(valor));
        espera(() -> !painel.isShowing(), "mensagem fechada");
        return texto;
    }

    /** Sets the period (dd/MM/yyyy) in the screen's two date fields. */
    public static void periodo(Container tela, String inicio, String fim) throws ParseException {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        List<DateField> datas = naEdt(() -> componentes(tela, DateField.class));
        datas.get(0).setValue(formato.parse(inicio));
        datas.get(1).setValue(formato.parse(fim));
    }

    /** Picks the item of the given index in an input box. */
    public static void escolhe(int indice) {
        JOptionPane painel = mensagem();
        depois(() -> {
            painel.setInputValue(painel.getSelectionValues()[indice]);
            painel.setValue(JOptionPane.OK_OPTION);
        });
    }

    /** Approves the file chooser shown with these files. */
    public static void escolheArquivos(File... arquivos) {
        JFileChooser escolha = emDialogo(JFileChooser.class, "escolha de arquivo");
        depois(() -> {
            if (escolha.isMultiSelectionEnabled()) {
                escolha.setSelectedFiles(arquivos);
            } else if (arquivos.length > 0) {
                escolha.setSelectedFile(arquivos[0]);
            }
            if (arquivos.length > 0) {
                escolha.approveSelection();
            } else {
                escolha.cancelSelection();
            }
        });
    }

    /** Fills the Login (server, port, user, password) and clicks Entrar. */
    public static void preencheLogin(int porta, String usuario, String senha) {
        Login login = janela(Login.class);
        String[] valores = {"localhost", String.valueOf(porta), usuario, senha};
        naEdt(() -> {
            List<JTextField> campos = componentes(login, JTextField.class);
            for (int i = 0; i < valores.length; i++) {
                campos.get(i).setText(valores[i]);
            }
            return null;
        });
        clica(login, "Entrar");
    }

    /** Starts the main window as the program does; returns it once the login has been done. */
    public static Principal entra(int porta, String usuario, String senha) {
        return entra(porta, usuario, senha, -1);
    }

    /** Starts the main window as the program does; it is set once its Login is done. */
    public static AtomicReference<Principal> iniciaPrincipal() {
        AtomicReference<Principal> principal = new AtomicReference<>();
        new Thread(() -> principal.set(new Principal(""))).start();
        return principal;
    }

    /** As entra; with several companies, picks the one of the given index. */
    public static Principal entra(int porta, String usuario, String senha, int empresa) {
        AtomicReference<Principal> principal = iniciaPrincipal();
        preencheLogin(porta, usuario, senha);
        if (empresa >= 0) {
            escolheEmpresa(empresa);
        }
        return espera(principal::get, "janela principal");
    }

    /** Picks the company of the given index in SelecionaEmpresa and clicks Selecionar. */
    public static SelecionaEmpresa escolheEmpresa(int indice) {
        SelecionaEmpresa seleciona = janela(SelecionaEmpresa.class);
        naEdt(() -> {
            componentes(seleciona, JComboBox.class).get(0).setSelectedIndex(indice);
            return null;
        });
        clica(seleciona, "Selecionar");
        return seleciona;
    }

    /** Waits until panelPrincipal shows just one screen, of the given type. */
    public static <T extends Component> T telaMostrada(Principal principal, Class<T> tipo) {
        return espera(() -> principal.panelPrincipal.getComponentCount() == 1 && tipo.isInstance(principal.panelPrincipal.getComponent(0))
                ? tipo.cast(principal.panelPrincipal.getComponent(0)) : null, tipo.getSimpleName());
    }

    /** The rows of the report viewer now shown, which is then closed. */
    public static List<List<String>> linhasDoRelatorio() {
        JDialog visualiza = janela(Interface.Relatorios.VisualizaRelatorio.class);
        return naEdt(() -> {
            JTable tabela = componentes(visualiza, JTable.class).get(0);
            List<List<String>> linhas = new ArrayList<>();
            for (int i = 0; i < tabela.getRowCount(); i++) {
                List<String> linha = new ArrayList<>();
                for (int j = 0; j < tabela.getColumnCount(); j++) {
                    linha.add(String.valueOf(tabela.getValueAt(i, j)));
                }
                linhas.add(linha);
            }
            visualiza.dispose();
            return linhas;
        });
    }
}

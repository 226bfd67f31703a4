/*
 * Collects the files the user picks into a list shown on screen. On Importar it reads each whole
 * file as ISO-8859-1, keeps the lines that look like type-3 records and sends them all in one call
 * for the current company. The server returns two counts, imported and ignored. Both are shown in
 * the label and in a dialog, after which the list is cleared. ControleListener watches
 * listaArquivos to switch the buttons, and verificaAlteracao offers an import of pending files
 * before the screen leaves.
 */
package Interface.Cadastros;

import Controle.ControleListener;

import Interface.Principal;
import Interface.avisoConexao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.xml.ws.WebServiceException;

/**
 * Imports the punch records (AFD type 3) of one or more files into the current company.
 */
public class ImportarMarcacoes extends javax.swing.JPanel {

    private final Principal principal;
    /**
     * Must change together with modeloLista: listaArquivos is what gets imported, while
     * modeloLista is only what the JList shows.
     */
    private final ArrayList<File> listaArquivos = new ArrayList<>();
    private final DefaultListModel<File> modeloLista = new DefaultListModel<>();
    private final JButton btImportar = new JButton("Importar");
    private final JButton btLimpar = new JButton("Limpar");
    private final JLabel lbResultado = new JLabel(" ");

    public ImportarMarcacoes(Principal principal) {
        super(new BorderLayout(5, 5));
        this.principal = principal;
        setBackground(principal.getFundoCentro());
        JButton btAdicionar = new JButton("Adicionar arquivos");
        btAdicionar.addActionListener(e -> adicionar());
        btLimpar.addActionListener(e -> limpar());
        btImportar.addActionListener(e -> importar());
        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botoes.setBackground(principal.getFundoCentro());
        botoes.add(btAdicionar);
        botoes.add(btLimpar);
        botoes.add(btImportar);
        lbResultado.setForeground(Color.WHITE);
        add(lbResultado, BorderLayout.NORTH);
        add(new JScrollPane(new JList<>(modeloLista)), BorderLayout.CENTER);
        add(botoes, BorderLayout.SOUTH);
        // Keeps Importar and Limpar enabled only while there are files to import.
        new ControleListener(listaArquivos, btImportar, btLimpar);
    }

    private void adicionar() {
        JFileChooser escolha = new JFileChooser();
        escolha.setMultiSelectionEnabled(true);
        if (escolha.showOpenDialog(principal) == JFileChooser.APPROVE_OPTION) {
            for (File arquivo : escolha.getSelectedFiles()) {
                // Duplicates are not filtered, so choosing the same file twice sends its records
                // twice.
                listaArquivos.add(arquivo);
                modeloLista.addElement(arquivo);
            }
        }
    }

    private void limpar() {
        listaArquivos.clear();
        modeloLista.clear();
    }

    /** Sends the type-3 records of the listed files; shows how many were imported and skipped. */
    private void importar() {
        ArrayList<String> registros = new ArrayList<>();
        try {
            for (File arquivo : listaArquivos) {
                // Each file is read fully into memory, and one unreadable file aborts the whole
                // import before anything is sent.
                for (String linha : Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1)) {
                    // A kept line has at least 34 characters and '3' at index 9, the tenth
                    // character; for example, a 34-character line whose first nine characters are
                    // followed by 3 is kept, while shorter lines and other record types are
                    // dropped.
                    if (linha.length() >= 34 && linha.charAt(9) == '3') {
                        registros.add(linha);
                    }
                }
            }
            // resultado[0] is the imported count and resultado[1] the ignored count, as the
            // messages below read them.
            int[] resultado = principal.getConexao().importarMarcacoes(principal.getCd_empresa_atual(), registros);
            lbResultado.setText("Marcações importadas: " + resultado[0] + "   Ignoradas: " + resultado[1]);
            // The list is cleared only after a successful call; on any failure the files stay
            // listed for another try.
            limpar();
            JOptionPane.showMessageDialog(principal, "Marcações importadas: " + resultado[0] + "\nIgnoradas (repetidas ou PIS desconhecido): " + resultado[1],
                    "SGP - Importação", JOptionPane.INFORMATION_MESSAGE);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (IOException | SQLException ex) {
            JOptionPane.showMessageDialog(principal, "Falha na importação:\n" + ex.getMessage(), "SGP - Importação", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Before the screen is replaced: offers to import the files still listed. */
    public void verificaAlteracao() {
        // With files still listed, the user may import them now; answering No leaves the list as
        // it is.
        if (!listaArquivos.isEmpty() && JOptionPane.showConfirmDialog(principal, "Há arquivos não importados.\nDeseja importá-los agora?",
                "SGP - Mensagem", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            importar();
        }
    }
}

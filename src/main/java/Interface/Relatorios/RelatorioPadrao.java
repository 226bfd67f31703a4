/*
 * Builds a single-tab panel holding an optional option combo, an optional pair of date fields and
 * one button, and turns those inputs into a report request when the button is clicked. A viewing
 * screen passes the request to a new tRelatorio worker through principal.setT, and that worker
 * fetches and shows the rows. An exporting screen first asks for a destination file, then fetches
 * the rows itself and writes the first column of every row after the header. The fields the
 * constructor leaves null (the combo and both dates) are what gerar checks to pick the report type
 * and dates.
 */
package Interface.Relatorios;

import Interface.Principal;
import Interface.avisoConexao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

import threads.tRelatorio;

/**
 * Screen of one report or exported file, in the style of RelatorioLogDoSistema: a period where
 * it has one, a choice where it offers several, and the button that produces it.
 */
public class RelatorioPadrao extends javax.swing.JPanel {

    private final Principal principal;
    private final String titulo;
    private final String tipo;
    private final boolean exporta;
    /**
     * The two date fields are null together when the screen has no period, and gerar then sends
     * null for both dates.
     */
    private final DateField dtInicial;
    private final DateField dtFinal;
    /**
     * This is null when no options were given, and tipo is then the report sent.
     */
    private final JComboBox comboOpcoes;

    /**
     * tipo names the server's report; with opcoes the chosen option is the report. An exporting
     * screen writes the rows to a chosen file instead of showing them.
     */
    public RelatorioPadrao(Principal principal, String titulo, String tipo, boolean periodo, String[] opcoes, boolean exporta) {
        this.principal = principal;
        this.titulo = titulo;
        this.tipo = tipo;
        this.exporta = exporta;
        setBackground(principal.getFundoCentro());
        JPanel jPanel1 = new JPanel(new GridLayout(0, 1, 5, 5));
        jPanel1.setBackground(principal.getFundoCentro());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        comboOpcoes = opcoes == null ? null : new JComboBox(opcoes);
        if (comboOpcoes != null) {
            jPanel1.add(comboOpcoes);
        }
        dtInicial = periodo ? new DateField() : null;
        dtFinal = periodo ? new DateField() : null;
        if (periodo) {
            JPanel linha = linha(FlowLayout.LEFT);
            linha.add(rotulo("Data Inicial:"));
            linha.add(dtInicial);
            linha.add(rotulo("Data Final:"));
            linha.add(dtFinal);
            jPanel1.add(linha);
        }
        // The label matches the branch gerar takes: Exportar writes a file and Visualizar opens
        // the table.
        JButton btGerar = new JButton(exporta ? "Exportar" : "Visualizar");
        btGerar.setContentAreaFilled(false);
        btGerar.setOpaque(true);
        btGerar.setBackground(principal.getFundoEsquerdo());
        btGerar.setFont(new Font("Serif", Font.BOLD, 13));
        btGerar.setForeground(Color.WHITE);
        btGerar.setFocusable(false);
        btGerar.setPreferredSize(new Dimension(100, 32));
        btGerar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // gerar runs on the Swing event thread because it is called from this listener.
        btGerar.addActionListener(e -> gerar());
        JPanel linhaBotao = linha(FlowLayout.RIGHT);
        linhaBotao.add(btGerar);
        jPanel1.add(linhaBotao);

        JTabbedPane jTabbedPane1 = new JTabbedPane();
        jTabbedPane1.setForeground(principal.getFundoEsquerdo());
        jTabbedPane1.setFont(new Font("Serif", Font.BOLD, 15));
        jTabbedPane1.setFocusable(false);
        jTabbedPane1.addTab(titulo, jPanel1);
        setLayout(new java.awt.BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // NORTH keeps the tab at its preferred height instead of stretching it over the whole
        // panel.
        add(jTabbedPane1, java.awt.BorderLayout.NORTH);
    }

    /**
     * Rows share the centre background so they blend into jPanel1.
     */
    private JPanel linha(int alinhamento) {
        JPanel linha = new JPanel(new FlowLayout(alinhamento));
        linha.setBackground(principal.getFundoCentro());
        return linha;
    }

    private JLabel rotulo(String texto) {
        JLabel rotulo = new JLabel(texto);
        rotulo.setForeground(Color.WHITE);
        return rotulo;
    }

    private void gerar() {
        // For example, on OutrosRelatorios with "Coletores" selected this is "Coletores", and on
        // RelatorioFaltas it is "FALTAS".
        String escolhido = comboOpcoes == null ? tipo : (String) comboOpcoes.getSelectedItem();
        // Each value is cast straight to Date and sent to the server without any check.
        Date inicio = dtInicial == null ? null : (Date) dtInicial.getValue();
        Date fim = dtFinal == null ? null : (Date) dtFinal.getValue();
        // Viewing path: the worker does the fetching and the display, and no filter is passed.
        if (!exporta) {
            principal.setT(new tRelatorio(principal, titulo, escolhido, inicio, fim, null));
            return;
        }
        JFileChooser escolha = new JFileChooser();
        // Cancelling or closing the dialog ends the export before any server call is made.
        if (escolha.showSaveDialog(principal) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            // This call blocks the event thread until the server replies.
            ArrayList<String[]> linhas = principal.getConexao().relatorio(escolhido, principal.getCd_empresa_atual(), inicio, fim, null);
            // Row 0 is the header, so a size of 1 or less means there are no data rows; nothing is
            // written and the chosen file is not touched.
            if (linhas.size() <= 1) {
                JOptionPane.showMessageDialog(principal, "Não há marcações no período.", titulo, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            File arquivo = escolha.getSelectedFile();
            ArrayList<String> texto = new ArrayList<>();
            // Only column 0 of each data row is kept, one line per row; for example, rows [hdr],
            // [a,x], [b,y] give the two lines a and b.
            for (String[] linha : linhas.subList(1, linhas.size())) {
                texto.add(linha[0]);
            }
            // Files.write with no options creates the file or truncates an existing one, and a
            // character that ISO-8859-1 cannot encode raises an IOException that the catch below
            // reports.
            Files.write(arquivo.toPath(), texto, StandardCharsets.ISO_8859_1);
            JOptionPane.showMessageDialog(principal, "Arquivo gerado: " + arquivo.getAbsolutePath(), titulo, JOptionPane.INFORMATION_MESSAGE);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException | IOException ex) {
            JOptionPane.showMessageDialog(principal, "Falha ao gerar o arquivo:\n" + ex.getMessage(), titulo, JOptionPane.ERROR_MESSAGE);
        }
    }
}

/*
 * Non-modal dialog that shows report rows as a read-only table, using row 0 as the column names
 * and the later rows as data.
 */
package Interface.Relatorios;

import Interface.Principal;

import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows a report: its first row names the columns.
 */
public class VisualizaRelatorio extends javax.swing.JDialog {

    public VisualizaRelatorio(Principal principal, String titulo, ArrayList<String[]> linhas) {
        super(principal, "SGP - " + titulo, false);
        // This needs at least one row for the header; tRelatorio opens it only when more than the
        // header came back.
        Object[][] dados = linhas.subList(1, linhas.size()).toArray(new Object[0][]);
        JTable tabela = new JTable(new DefaultTableModel(dados, linhas.get(0)) {
            @Override
            public boolean isCellEditable(int linha, int coluna) {
                // Every cell returns false, so the table cannot be edited.
                return false;
            }
        });
        add(new JScrollPane(tabela));
        setSize(760, 420);
        setLocationRelativeTo(principal);
    }
}

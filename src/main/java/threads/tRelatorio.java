package threads;

import Interface.AvisoCarregando;
import Interface.Principal;
import Interface.Relatorios.VisualizaRelatorio;
import Interface.avisoConexao;

import java.awt.Component;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.ws.WebServiceException;

/**
 * Asks the server for a report of the current company and shows it; a report with no rows says
 * so. A loading notice left in panelPrincipal is removed when the answer comes. A worker
 * interrupted while it waits, because another took its place, shows nothing.
 */
public class tRelatorio extends Thread {

    private final Principal principal;
    private final String titulo;
    private final String tipo;
    private final Date inicio;
    private final Date fim;
    private final ArrayList filtro;

    public tRelatorio(Principal principal, String titulo, String tipo, Date inicio, Date fim, ArrayList filtro) {
        this.principal = principal;
        this.titulo = titulo;
        this.tipo = tipo;
        this.inicio = inicio;
        this.fim = fim;
        this.filtro = filtro;
    }

    @Override
    public void run() {
        ArrayList<String[]> linhas = null;
        try {
            linhas = principal.getConexao().relatorio(tipo, principal.getCd_empresa_atual(), inicio, fim, filtro);
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        if (isInterrupted()) {
            return;
        }
        ArrayList<String[]> resultado = linhas;
        SwingUtilities.invokeLater(() -> {
            for (Component c : principal.panelPrincipal.getComponents()) {
                if (c instanceof AvisoCarregando) {
                    principal.panelPrincipal.remove(c);
                    principal.panelPrincipal.repaint();
                }
            }
            if (resultado != null && resultado.size() > 1) {
                new VisualizaRelatorio(principal, titulo, resultado).setVisible(true);
            } else if (resultado != null) {
                JOptionPane.showMessageDialog(principal, "Não há dados para este relatório.", titulo, JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }
}

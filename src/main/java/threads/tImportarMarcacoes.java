/*
 * A thread whose run only schedules work on the Swing event thread. That work builds the
 * ImportarMarcacoes screen, registers it with the left menu, and replaces everything in
 * panelPrincipal with it.
 */
package threads;

import Interface.Cadastros.ImportarMarcacoes;
import Interface.PanelEsquerda.PanelBotoesImportarMarcacoes;
import Interface.Principal;

import javax.swing.SwingUtilities;

/**
 * Builds the punch import screen and puts it in place of the loading notice.
 */
public class tImportarMarcacoes extends Thread {

    private final Principal principal;
    private final PanelBotoesImportarMarcacoes menu;

    public tImportarMarcacoes(Principal principal, PanelBotoesImportarMarcacoes menu) {
        this.principal = principal;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Creating and changing components inside invokeLater keeps all Swing work on the event
        // thread; the worker thread does nothing else.
        SwingUtilities.invokeLater(() -> {
            ImportarMarcacoes tela = new ImportarMarcacoes(principal);
            // The menu gets the same instance that is shown.
            menu.setImportarMarcacoes(tela);
            principal.panelPrincipal.removeAll();
            principal.panelPrincipal.add(tela);
            tela.setBounds(15, 15, 560, 420);
            // After removeAll and add, revalidate and repaint are needed for the new screen to
            // appear.
            principal.panelPrincipal.revalidate();
            principal.panelPrincipal.repaint();
        });
    }
}

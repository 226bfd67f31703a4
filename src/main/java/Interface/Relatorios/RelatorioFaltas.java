/*
 * Screen that asks for a period and then shows the FALTAS report.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioFaltas extends RelatorioPadrao {

    public RelatorioFaltas(Principal principal) {
        super(principal, "Relatório de Faltas", "FALTAS", true, null, false);
    }
}

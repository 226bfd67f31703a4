/*
 * Screen that asks for a period and then shows the FREQUENCIA report in a table.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioFrequencia extends RelatorioPadrao {

    public RelatorioFrequencia(Principal principal) {
        super(principal, "Relatório de Frequência", "FREQUENCIA", true, null, false);
    }
}

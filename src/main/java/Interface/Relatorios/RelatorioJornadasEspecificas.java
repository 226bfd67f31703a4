/*
 * Screen that asks for a period and then shows the ESPECIFICAS report in a table.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioJornadasEspecificas extends RelatorioPadrao {

    public RelatorioJornadasEspecificas(Principal principal) {
        super(principal, "Relatório de Jornadas Específicas", "ESPECIFICAS", true, null, false);
    }
}

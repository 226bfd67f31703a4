/*
 * Screen with no period whose button shows the JORNADAS report in a table.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioJornada extends RelatorioPadrao {

    public RelatorioJornada(Principal principal) {
        super(principal, "Relatório de Jornadas", "JORNADAS", false, null, false);
    }
}

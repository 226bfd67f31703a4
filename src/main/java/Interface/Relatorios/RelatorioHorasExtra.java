/*
 * Screen that asks for a period and then shows the HORASEXTRA report in a table.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioHorasExtra extends RelatorioPadrao {

    public RelatorioHorasExtra(Principal principal) {
        super(principal, "Relatório de Horas Extra", "HORASEXTRA", true, null, false);
    }
}

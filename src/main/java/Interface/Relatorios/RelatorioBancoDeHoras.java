/*
 * Screen that asks for a period and then shows the BANCOHORAS report in a table.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioBancoDeHoras extends RelatorioPadrao {

    public RelatorioBancoDeHoras(Principal principal) {
        super(principal, "Relatório de Banco de Horas", "BANCOHORAS", true, null, false);
    }
}

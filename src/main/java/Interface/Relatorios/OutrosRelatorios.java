/*
 * Screen with no period whose chosen option, such as "Coletores", is requested as the report type.
 */
package Interface.Relatorios;

import Interface.Principal;

public class OutrosRelatorios extends RelatorioPadrao {

    public OutrosRelatorios(Principal principal) {
        super(principal, "Outros Relatórios", null, false, new String[]{"Cartões", "Coletores", "Funcionários por REP"}, false);
    }
}

/*
 * Screen with no period and no options whose button shows the FUNCIONARIOS report.
 */
package Interface.Relatorios;

import Interface.Principal;

public class RelatorioFuncionarios extends RelatorioPadrao {

    public RelatorioFuncionarios(Principal principal) {
        super(principal, "Relatório de Funcionários", "FUNCIONARIOS", false, null, false);
    }
}

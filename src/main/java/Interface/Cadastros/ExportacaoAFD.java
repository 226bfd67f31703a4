/*
 * Opens the shared RelatorioPadrao screen titled Exportação Marcações, with AFD as its string
 * argument and no string array.
 */
package Interface.Cadastros;

import Interface.Principal;
import Interface.Relatorios.RelatorioPadrao;

public class ExportacaoAFD extends RelatorioPadrao {

    public ExportacaoAFD(Principal principal) {
        super(principal, "Exportação Marcações", "AFD", true, null, true);
    }
}

/*
 * Opens the shared RelatorioPadrao screen titled Exportação Folha, with FOLHA as its string
 * argument and no string array.
 */
package Interface.Cadastros;

import Interface.Principal;
import Interface.Relatorios.RelatorioPadrao;

public class ExportacaoFolha extends RelatorioPadrao {

    public ExportacaoFolha(Principal principal) {
        super(principal, "Exportação Folha", "FOLHA", true, null, true);
    }
}

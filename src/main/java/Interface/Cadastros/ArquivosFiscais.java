/*
 * Opens the shared RelatorioPadrao screen titled Arquivos Fiscais, passing AFDT and ACJEF as its
 * string array.
 */
package Interface.Cadastros;

import Interface.Principal;
import Interface.Relatorios.RelatorioPadrao;

public class ArquivosFiscais extends RelatorioPadrao {

    public ArquivosFiscais(Principal principal) {
        super(principal, "Arquivos Fiscais", null, true, new String[]{"AFDT", "ACJEF"}, true);
    }
}

package threads;

import Interface.Principal;

import Modelo.Usuario;

import java.util.ArrayList;
import java.util.Date;

/**
 * System log report: the log entries of the chosen users in the period.
 */
public class tRelatorioLogSistema extends tRelatorio {

    public tRelatorioLogSistema(Principal principal, ArrayList usuarios, Date inicio, Date fim) {
        super(principal, "Relatório de Log do Sistema", "LOG", inicio, fim, codigos(usuarios));
    }

    private static ArrayList<Integer> codigos(ArrayList usuarios) {
        ArrayList<Integer> codigos = new ArrayList<>();
        for (Object u : usuarios) {
            codigos.add(((Usuario) u).getCd_usuario());
        }
        return codigos;
    }
}

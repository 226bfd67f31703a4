package threads;

import Interface.Principal;

/**
 * Expediente report: each active employee with the hours of their schedule.
 */
public class tRelatorioExpediente extends tRelatorio {

    public tRelatorioExpediente(Principal principal) {
        super(principal, "Relatório de Expediente", "EXPEDIENTE", null, null, null);
    }
}

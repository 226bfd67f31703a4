/*
 * Four counters that the server fills in: a maximum and a current value for media, and the same
 * for employees; for example, valorMeios 3 with maxMeios 10. ConexaoWSImpl.getStatusProcesso
 * returns it.
 */
package Modelo;

import java.io.Serializable;

/**
 * Progress of a long server process (the import from a REP): media and employees done of their
 * totals.
 */
public class StatusProcesso implements Serializable {

    /**
     * Each counter reads 0 until it is set.
     */
    private int maxMeios;
    private int valorMeios;
    private int maxFuncionarios;
    private int valorFuncionarios;

    public int getMaxMeios() {
        return maxMeios;
    }

    public void setMaxMeios(int maxMeios) {
        this.maxMeios = maxMeios;
    }

    public int getValorMeios() {
        return valorMeios;
    }

    public void setValorMeios(int valorMeios) {
        this.valorMeios = valorMeios;
    }

    public int getMaxFuncionarios() {
        return maxFuncionarios;
    }

    public void setMaxFuncionarios(int maxFuncionarios) {
        this.maxFuncionarios = maxFuncionarios;
    }

    public int getValorFuncionarios() {
        return valorFuncionarios;
    }

    public void setValorFuncionarios(int valorFuncionarios) {
        this.valorFuncionarios = valorFuncionarios;
    }
}

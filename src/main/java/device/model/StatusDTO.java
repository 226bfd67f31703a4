package device.model;

import java.io.Serializable;

/**
 * Status read from a REP: its biometric type as numeric text ("0" = no biometrics) and how many
 * employees its memory holds.
 */
public class StatusDTO implements Serializable {

    private String tpBio;
    private int qtdFuncionarios;

    public String getTpBio() {
        return tpBio;
    }

    public void setTpBio(String tpBio) {
        this.tpBio = tpBio;
    }

    public int getQtdFuncionarios() {
        return qtdFuncionarios;
    }

    public void setQtdFuncionarios(int qtdFuncionarios) {
        this.qtdFuncionarios = qtdFuncionarios;
    }
}

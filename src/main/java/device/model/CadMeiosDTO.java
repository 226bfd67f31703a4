/*
 * Serializable request that ConexaoWSImpl.cadMeios sends whole. It names the employee by
 * cdFuncionario and pis, and the REP by cdColetor and numeroFabricacao. Three independent flags
 * choose the media to register, and tipoRfid is free text. Every field has only a plain getter and
 * setter, so nothing is checked or derived here.
 */
package device.model;

import java.io.Serializable;

/**
 * The media chosen to send to a REP for one employee.
 */
public class CadMeiosDTO implements Serializable {

    private String pis;
    private int cdFuncionario;
    private int cdColetor;
    private String numeroFabricacao;
    /**
     * optico, senha and rfid are independent, so any combination can be set, including none.
     */
    private boolean optico;
    private boolean senha;
    private boolean rfid;
    /**
     * This is plain text; no value is checked here, even when rfid is false.
     */
    private String tipoRfid;

    public String getPis() {
        return pis;
    }

    public void setPis(String pis) {
        this.pis = pis;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public int getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(int cdColetor) {
        this.cdColetor = cdColetor;
    }

    public String getNumeroFabricacao() {
        return numeroFabricacao;
    }

    public void setNumeroFabricacao(String numeroFabricacao) {
        this.numeroFabricacao = numeroFabricacao;
    }

    public boolean isOptico() {
        return optico;
    }

    public void setOptico(boolean optico) {
        this.optico = optico;
    }

    public boolean isSenha() {
        return senha;
    }

    public void setSenha(boolean senha) {
        this.senha = senha;
    }

    public boolean isRfid() {
        return rfid;
    }

    public void setRfid(boolean rfid) {
        this.rfid = rfid;
    }

    public String getTipoRfid() {
        return tipoRfid;
    }

    public void setTipoRfid(String tipoRfid) {
        this.tipoRfid = tipoRfid;
    }
}

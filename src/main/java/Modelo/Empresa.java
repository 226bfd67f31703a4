/*
 * Serializable record of one company: its numeric code, its name and two text attributes,
 * displayed by name.
 */
package Modelo;

import java.io.Serializable;

public class Empresa implements Serializable {

    private int cd_empresa;
    private String nm_empresa;
    private String flSuporte;
    private String dsIdentificador;

    public int getCd_empresa() {
        return cd_empresa;
    }

    public void setCd_empresa(int cd_empresa) {
        this.cd_empresa = cd_empresa;
    }

    public String getNm_empresa() {
        return nm_empresa;
    }

    public void setNm_empresa(String nm_empresa) {
        this.nm_empresa = nm_empresa;
    }

    public String getFlSuporte() {
        return flSuporte;
    }

    public void setFlSuporte(String flSuporte) {
        this.flSuporte = flSuporte;
    }

    public String getDsIdentificador() {
        return dsIdentificador;
    }

    public void setDsIdentificador(String dsIdentificador) {
        this.dsIdentificador = dsIdentificador;
    }

    /**
     * Swing lists and combo boxes render items through toString, so a company appears by
     * nm_empresa, and a company whose name was never set shows its name as null.
     */
    @Override
    public String toString() {
        return nm_empresa;
    }
}

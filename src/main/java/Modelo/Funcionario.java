/*
 * Serializable employee record with a code, a name, PIS text, status text and the list of
 * identification media it holds. The copy constructor duplicates the scalar fields but not the
 * list.
 */
package Modelo;

import device.model.ColetorMeioDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class Funcionario implements Serializable {

    private int cdFuncionario;
    private String nmFuncionario;
    private String dsPis;
    private String stFuncionario;
    /**
     * This starts as an empty list, so a new employee has no media rather than null until the
     * setter replaces the list.
     */
    private ArrayList<ColetorMeioDTO> listaColetorMeio = new ArrayList<ColetorMeioDTO>();

    public Funcionario() {
    }

    /**
     * The copy shares the same listaColetorMeio object, so adding or removing media through either
     * employee changes both.
     */
    public Funcionario(Funcionario f) {
        this.cdFuncionario = f.getCdFuncionario();
        this.nmFuncionario = f.getNmFuncionario();
        this.dsPis = f.getDsPis();
        this.stFuncionario = f.getStFuncionario();
        this.listaColetorMeio = f.getListaColetorMeio();
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public String getNmFuncionario() {
        return nmFuncionario;
    }

    public void setNmFuncionario(String nmFuncionario) {
        this.nmFuncionario = nmFuncionario;
    }

    public String getDsPis() {
        return dsPis;
    }

    public void setDsPis(String dsPis) {
        this.dsPis = dsPis;
    }

    public String getStFuncionario() {
        return stFuncionario;
    }

    public void setStFuncionario(String stFuncionario) {
        this.stFuncionario = stFuncionario;
    }

    public ArrayList<ColetorMeioDTO> getListaColetorMeio() {
        return listaColetorMeio;
    }

    public void setListaColetorMeio(ArrayList<ColetorMeioDTO> listaColetorMeio) {
        this.listaColetorMeio = listaColetorMeio;
    }
}

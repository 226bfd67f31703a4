/*
 * A Funcionario extended with per-employee lists for REP management: reps, ColetorMeioDTO entries,
 * card templates and fingerprint templates. The card, fingerprint and rep lists start empty, while
 * listaColetorMeio starts null. The copying constructor copies the base fields through super(f),
 * then stores whatever list f's getListaColetorMeio returns in this class's own field, without
 * copying the list here.
 */
package Modelo;

import device.model.ColetorMeioDTO;

import java.util.ArrayList;

public class FuncionarioTableModelGerenciaRep extends Funcionario {
   
    private ArrayList listaDeReps = new ArrayList();
    private ArrayList<ColetorMeioDTO> listaColetorMeio;
    private ArrayList<Templates> listaCartoes = new ArrayList<Templates>();    
    private ArrayList<Templates> listaDigitais = new ArrayList<Templates>();    

    public FuncionarioTableModelGerenciaRep() {
    }
    
    public FuncionarioTableModelGerenciaRep(Funcionario f) {
        super(f);
        // Goes through the setter declared in this class, so the list lands in this subclass's
        // listaColetorMeio field.
        this.setListaColetorMeio(f.getListaColetorMeio());
    }
    
    public ArrayList getListaDeReps() {
        return listaDeReps;
    }

    public void setListaDeReps(ArrayList listaDeReps) {
        this.listaDeReps = listaDeReps;
    }

    public ArrayList<Templates> getListaCartoes() {
        return listaCartoes;
    }

    public void setListaCartoes(ArrayList<Templates> listaCartoes) {
        this.listaCartoes = listaCartoes;
    }

    public ArrayList<Templates> getListaDigitais() {
        return listaDigitais;
    }

    public void setListaDigitais(ArrayList<Templates> listaDigitais) {
        this.listaDigitais = listaDigitais;
    }

	public ArrayList<ColetorMeioDTO> getListaColetorMeio() {
		return listaColetorMeio;
	}

	public void setListaColetorMeio(ArrayList<ColetorMeioDTO> listaColetorMeio) {
		this.listaColetorMeio = listaColetorMeio;
	}      
    
}

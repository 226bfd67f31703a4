/*
 * Lazily built registry of REP models. The synchronized getInstance creates one catch-all "Outros"
 * entry with code 0 that owns a list of seven models, each flagged for 125k, Mifare and biometric
 * support. Callers read the list from that instance or map a code to its description. The model
 * entries inside the list never get a list of their own.
 */
package Modelo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The REP models known to SGP. Codes 1 to 5 are the older models; above 5 are the G3 models.
 */
public class ModelosRep implements Serializable {

    private static ModelosRep instance;

    private int numeroSGP;
    private String descricao;
    private boolean has125k;
    private boolean hasMifare;
    private boolean hasBio;
    /**
     * This is filled only on the instance that getInstance returns, so call getLista and descricao
     * on that instance.
     */
    private ArrayList<ModelosRep> lista;

    private ModelosRep(int numeroSGP, String descricao, boolean has125k, boolean hasMifare, boolean hasBio) {
        this.numeroSGP = numeroSGP;
        this.descricao = descricao;
        this.has125k = has125k;
        this.hasMifare = hasMifare;
        this.hasBio = hasBio;
    }

    /**
     * synchronized stops two first callers from each building a registry, and every later call
     * returns the same object.
     */
    public static synchronized ModelosRep getInstance() {
        if (instance == null) {
            instance = new ModelosRep(0, "Outros", false, false, false);
            instance.lista = new ArrayList<ModelosRep>();
            instance.lista.add(new ModelosRep(1, "REP Light", true, false, false));
            instance.lista.add(new ModelosRep(2, "REP AllRF", false, true, false));
            instance.lista.add(new ModelosRep(3, "REP Bio", false, false, true));
            instance.lista.add(new ModelosRep(4, "REP Prox", true, false, false));
            instance.lista.add(new ModelosRep(5, "REP Bio Prox", true, false, true));
            instance.lista.add(new ModelosRep(6, "REP G3 Bio", false, true, true));
            instance.lista.add(new ModelosRep(7, "REP G3 Prox", true, false, false));
        }
        return instance;
    }

    public ArrayList<ModelosRep> getLista() {
        return lista;
    }

    /**
     * Linear search by code: for example, 6 gives "REP G3 Bio", while 0 or any other unlisted code
     * falls through to "Outros".
     */
    public String descricao(int numeroSGP) {
        for (ModelosRep modelo : lista) {
            if (modelo.getNumeroSGP() == numeroSGP) {
                return modelo.descricao;
            }
        }
        return "Outros";
    }

    public int getNumeroSGP() {
        return numeroSGP;
    }

    public boolean has125k() {
        return has125k;
    }

    public boolean hasMifare() {
        return hasMifare;
    }

    public boolean hasBio() {
        return hasBio;
    }

    @Override
    public String toString() {
        return descricao;
    }
}

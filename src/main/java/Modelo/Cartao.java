/*
 * Serializable holder pairing a card tag with an employee name, so it can travel in
 * Java-serialized exchanges such as ConexaoWSImpl's.
 */
package Modelo;

import java.io.Serializable;

public class Cartao implements Serializable {

    private String tag;
    private String nmFuncionario;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNmFuncionario() {
        return nmFuncionario;
    }

    public void setNmFuncionario(String nmFuncionario) {
        this.nmFuncionario = nmFuncionario;
    }
}

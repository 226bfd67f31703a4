/*
 * Serializable user record with a numeric code and a full name, displayed by that name.
 */
package Modelo;

import java.io.Serializable;

public class Usuario implements Serializable {

    private int cd_usuario;
    private String nome_completo;

    public int getCd_usuario() {
        return cd_usuario;
    }

    public void setCd_usuario(int cd_usuario) {
        this.cd_usuario = cd_usuario;
    }

    public String getNome_completo() {
        return nome_completo;
    }

    public void setNome_completo(String nome_completo) {
        this.nome_completo = nome_completo;
    }

    /**
     * Lists and combo boxes show a user by nome_completo through this method.
     */
    @Override
    public String toString() {
        return nome_completo;
    }
}

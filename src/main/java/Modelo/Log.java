/*
 * Serializable log entry holding the user code and the text, as sent whole by
 * ConexaoWSImpl.insereLogSistema.
 */
package Modelo;

import java.io.Serializable;

public class Log implements Serializable {

    private int cdUsuario;
    private String dsLog;

    public int getCdUsuario() {
        return cdUsuario;
    }

    public void setCdUsuario(int cdUsuario) {
        this.cdUsuario = cdUsuario;
    }

    public String getDsLog() {
        return dsLog;
    }

    public void setDsLog(String dsLog) {
        this.dsLog = dsLog;
    }
}

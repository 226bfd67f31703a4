/*
 * SOAP fault for application errors that also tells the client whether to close the current
 * screen.
 */
package Comunicacao;

import java.io.Serializable;

import javax.xml.soap.SOAPException;
import javax.xml.ws.WebFault;

@WebFault(name = "SGPExeption", targetNamespace = "http://webService/")
public class SGPExeption extends SOAPException implements Serializable {

    private boolean fechaTela;

    public SGPExeption() {
    }

    /**
     * The first character is a flag: "1Erro" gives the message "Erro" and fechaTela true. Any
     * other first character gives false, and an empty msg throws StringIndexOutOfBoundsException.
     */
    public SGPExeption(String msg) {
        super(msg.substring(1));
        this.fechaTela = msg.substring(0, 1).equals("1");
    }

    public SGPExeption(String msg, boolean fechaTela) {
        super(msg);
        this.fechaTela = fechaTela;
    }

    public boolean isFechaTela() {
        return fechaTela;
    }
}

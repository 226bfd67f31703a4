/*
 * SOAP fault carrying one of the IdResp device and protocol error codes; @WebFault exposes it as a
 * fault in the web service namespace, and CommandExeptionResp turns its code into user text.
 */
package Comunicacao;

import java.io.Serializable;

import javax.xml.soap.SOAPException;
import javax.xml.ws.WebFault;

@WebFault(name = "CommandExeption", targetNamespace = "http://webService/")
public class CommandExeption extends SOAPException implements Serializable {

    public static enum IdResp {EOCUPADO, ENAOENCONTRADO, EREPDIFERENTE, ECOMMUNICATION, ESESSAO,
        ECLOSE, ECOMMAND, EPROTOCOL, EUSB, ETIMEOUT, EDECRYPT, ERESPINV,
        AJUSTEDATA, CBLOQUEADO, REGISTROPONTO, EAUTENTICACAO,
        EMEMMT, EMEMMRP, EMEMCHEIA, EPROTOCOLREP, EPISCADASTRADO, EPISNOTFOUND,
        EIDEXISTE, EBIOCHEIO, EUSERNOTFOUND, EDIGITALEXIST, ESEMBIO, ESEMOPTICO,
        ELEITCARTAO, ECARTAOUSO, ETIMEOUTCOLETA, ECARTAONOTFOUND, EMEMCORROMP, ESEMMARC,
        ERROREP, ERROMEMORIA
    }
    private CommandExeption.IdResp id;

    /**
     * Leaves id null, so getId returns null for faults built from free text rather than from a
     * code.
     */
    public CommandExeption(String msg) {
        super(msg);
    }

    public CommandExeption(IdResp e) {
        super(e.name());
        this.id = e;
    }

    public IdResp getId() {
        return this.id;
    }

}

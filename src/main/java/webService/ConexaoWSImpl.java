/*
 * Every public method is a thin wrapper that passes its own name and its arguments to chama and
 * casts the reply to its declared return type. chama opens a new HTTP POST for each call, writes
 * two serialized objects (the method name, then the argument array) and reads one object back.
 * Transport and deserialization failures become WebServiceException. A CommandExeption reply is
 * mapped to an SGPExeption, and any Throwable reply is thrown to the caller.
 */
package webService;

import Comunicacao.CommandExeption;
import Comunicacao.CommandExeptionResp;
import Comunicacao.SGPExeption;

import Interface.main;

import Modelo.Log;
import Modelo.StatusProcesso;
import Modelo.Usuario;

import device.model.CadMeiosDTO;
import device.model.StatusDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.ws.WebServiceException;

/**
 * Client of the SGP server. Each call posts its method name and arguments, Java-serialized, to
 * http://main.ip:main.porta/ and reads back the result or the exception the server raised.
 */
public class ConexaoWSImpl {

    /**
     * The varargs become one Object[], so primitive arguments are boxed, for example int to
     * Integer. Every argument must be Serializable, or writeObject fails and the call ends in
     * WebServiceException.
     */
    private Object chama(String metodo, Object... argumentos) {
        Object resposta;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("http://" + main.ip + ":" + main.porta + "/").openConnection();
            // Only connecting is limited, to 10,000 ms; no read timeout is set here, so the caller
            // waits for as long as the reply takes.
            con.setConnectTimeout(10000);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            // The try block closes, and so flushes, the object stream, so the reply is read only
            // after both the name and the arguments are written.
            try (ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream())) {
                out.writeObject(metodo);
                out.writeObject(argumentos);
            }
            // Exactly one object is read: the result or an exception object.
            try (ObjectInputStream in = new ObjectInputStream(con.getInputStream())) {
                resposta = in.readObject();
            }
        } catch (IOException | ClassNotFoundException ex) {
            // An HTTP error status also ends up here, because getInputStream throws IOException
            // for it.
            throw new WebServiceException("Falha de conexão com o servidor SGP: " + ex.getMessage(), ex);
        }
        // The id picks the message text, and fechaTela is true only for ESESSAO and
        // ECOMMUNICATION; for example, ESESSAO gives an SGPExeption with fechaTela true, and any
        // other id gives false.
        if (resposta instanceof CommandExeption) {
            CommandExeption.IdResp id = ((CommandExeption) resposta).getId();
            boolean fechaTela = id == CommandExeption.IdResp.ESESSAO || id == CommandExeption.IdResp.ECOMMUNICATION;
            resposta = new SGPExeption(CommandExeptionResp.Resposta(id), fechaTela);
        }
        // Any Throwable, including the converted SGPExeption, is thrown instead of returned, so
        // callers never receive an exception as a value.
        if (resposta instanceof Throwable) {
            ConexaoWSImpl.<RuntimeException>lanca((Throwable) resposta);
        }
        return resposta;
    }

    /**
     * Rethrows the server's checked exceptions as they are; each public call declares those its
     * callers catch.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void lanca(Throwable t) throws E {
        // The cast to E is erased, so the original Throwable, checked or not, is thrown unchanged
        // while the compiler sees only a RuntimeException at the call site.
        throw (E) t;
    }

    /**
     * A reply of another type fails here with ClassCastException, outside chama's conversion.
     */
    public Usuario login(String usuario, String senha) throws SGPExeption {
        return (Usuario) chama("login", usuario, senha);
    }

    public String buscaPermissoes(int cdUsuario) throws SQLException {
        return (String) chama("buscaPermissoes", cdUsuario);
    }

    public void updateEmpregador(String identificador) throws SQLException {
        chama("updateEmpregador", identificador);
    }

    /**
     * The list is raw, so the server's reply alone decides the element types.
     */
    public ArrayList exibeEmpresa() throws SQLException {
        return (ArrayList) chama("exibeEmpresa");
    }

    public ArrayList carregaUsuario(boolean ativos, int cdUsuario) throws SQLException {
        return (ArrayList) chama("carregaUsuario", ativos, cdUsuario);
    }

    public void insereLogSistema(Log log) throws SQLException {
        chama("insereLogSistema", log);
    }

    public ArrayList carregaCartoes(int cdEmpresa, String tipo) throws SQLException {
        return (ArrayList) chama("carregaCartoes", cdEmpresa, tipo);
    }

    public ArrayList buscaColetoresConectados() throws SQLException {
        return (ArrayList) chama("buscaColetoresConectados");
    }

    public ArrayList buscaFuncPermitidosRep(int cdColetor) throws SQLException {
        return (ArrayList) chama("buscaFuncPermitidosRep", cdColetor);
    }

    public ArrayList buscaNmTodosFuncionario(int cdEmpresa, int dsMarca, String tpBio, String tpRfid) throws SQLException {
        return (ArrayList) chama("buscaNmTodosFuncionario", cdEmpresa, dsMarca, tpBio, tpRfid);
    }

    public void alteraFuncPermitidoRep(int cdFuncionario, int cdColetor, int permitido) throws SQLException {
        chama("alteraFuncPermitidoRep", cdFuncionario, cdColetor, permitido);
    }

    /**
     * The rows come back as String[]; the report screens treat index 0 as the header and the later
     * rows as data.
     */
    public ArrayList<String[]> relatorio(String tipo, int cdEmpresa, Date inicio, Date fim, ArrayList filtro) throws SQLException {
        return (ArrayList<String[]>) chama("relatorio", tipo, cdEmpresa, inicio, fim, filtro);
    }

    public int[] importarMarcacoes(int cdEmpresa, ArrayList<String> registros) throws SQLException {
        return (int[]) chama("importarMarcacoes", cdEmpresa, registros);
    }

    public String abreSessao(String dsSerialRep) throws SGPExeption {
        return (String) chama("abreSessao", dsSerialRep);
    }

    /**
     * This declares no checked exception, yet lanca can still throw a checked exception from the
     * server through it.
     */
    public void fechaSessao(String sessionId) {
        chama("fechaSessao", sessionId);
    }

    public StatusDTO statusRep(String sessionId, String dsSerialRep) throws SGPExeption {
        return (StatusDTO) chama("statusRep", sessionId, dsSerialRep);
    }

    public void cadFuncionario(String sessionId, String dsSerialRep, int cdFuncionario, String pis, String nome) throws SGPExeption {
        chama("cadFuncionario", sessionId, dsSerialRep, cdFuncionario, pis, nome);
    }

    public String enviaDigital(String sessionId, String dsSerialRep, int cdFuncionario, String pis, int tpBio) throws SGPExeption {
        return (String) chama("enviaDigital", sessionId, dsSerialRep, cdFuncionario, pis, tpBio);
    }

    public String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws SGPExeption {
        return (String) chama("cadMeios", sessionId, cadMeios);
    }

    public void remMeios(String sessionId, int tpBio, int cdColetor, String dsSerialRep, int cdFuncionario, String pis) throws SGPExeption {
        chama("remMeios", sessionId, tpBio, cdColetor, dsSerialRep, cdFuncionario, pis);
    }

    public void remFuncionario(String sessionId, String dsSerialRep, int cdFuncionario, String pis) throws SGPExeption {
        chama("remFuncionario", sessionId, dsSerialRep, cdFuncionario, pis);
    }

    public StatusProcesso getStatusProcesso(String sessionId) throws SGPExeption {
        return (StatusProcesso) chama("getStatusProcesso", sessionId);
    }

    public void importarDadosEquipamento(String sessionId, String dsSerialRep, int cdEmpresa) throws SGPExeption {
        chama("importarDadosEquipamento", sessionId, dsSerialRep, cdEmpresa);
    }
}

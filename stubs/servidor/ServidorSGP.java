package servidor;

import Comunicacao.CommandExeption;
import Comunicacao.CommandExeption.IdResp;
import Comunicacao.SGPExeption;

import Controle.ConversorMinutoHora2;
import Controle.ConversorMinutoHora3;

import Modelo.Cartao;
import Modelo.Coletor;
import Modelo.Empresa;
import Modelo.Funcionario;
import Modelo.Log;
import Modelo.ModelosRep;
import Modelo.StatusProcesso;
import Modelo.Usuario;

import device.model.CadMeiosDTO;
import device.model.ColetorMeioDTO;
import device.model.StatusDTO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the SGP server, which keeps the data and commands the REPs: it is not rebuilt.
 * This small replacement answers the client's calls from a plain text data file loaded into
 * memory (format in README.md) and simulates each collector's memory. Start it with a port and
 * the data file: java -cp sgp.jar servidor.ServidorSGP 8080 stubs/dados.txt
 */
public class ServidorSGP {

    static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter DIA_HORA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter DIA_AFD = DateTimeFormatter.ofPattern("ddMMyyyy");
    static final DateTimeFormatter DIA_HORA_AFD = DateTimeFormatter.ofPattern("ddMMyyyyHHmm");
    static final long TEMPO_SESSAO = 5 * 60 * 1000;

    record Jornada(String nome, LocalTime entrada, LocalTime saida, int intervalo) {
        int minutos() {
            return (int) java.time.Duration.between(entrada, saida).toMinutes() - intervalo;
        }
    }

    record Marcacao(int cdFuncionario, LocalDateTime momento) {
    }

    record Func(Funcionario funcionario, int cdEmpresa, int cdJornada) {
    }

    record UsuarioSGP(Usuario usuario, String login, String senha, String permissoes) {
    }

    record RegistroLog(LocalDateTime momento, Log log) {
    }

    /** An employee held in a REP's memory, with the types of the media stored for them. */
    record FuncRep(String pis, String nome, List<String> meios) {
    }

    private final Map<Integer, Empresa> empresas = new LinkedHashMap<>();
    private final List<UsuarioSGP> usuarios = new ArrayList<>();
    private final Map<Integer, Jornada> jornadas = new LinkedHashMap<>();
    private final Map<Integer, Func> funcionarios = new LinkedHashMap<>();
    private final Map<String, Integer> especificas = new LinkedHashMap<>();
    private final List<Marcacao> marcacoes = new ArrayList<>();
    private final Map<Integer, Coletor> coletores = new LinkedHashMap<>();
    private final List<Integer> conectados = new ArrayList<>();
    private final Map<String, Map<String, FuncRep>> memoriaRep = new HashMap<>();
    private final List<String> permitidos = new ArrayList<>();
    private final List<Object[]> cartoes = new ArrayList<>();
    private final List<RegistroLog> logs = new ArrayList<>();
    private final Map<String, Object[]> sessoes = new HashMap<>();
    private final Map<String, StatusProcesso> processos = new HashMap<>();
    private String empregadorAtual;
    private HttpServer http;

    public ServidorSGP(File dados) throws IOException {
        for (String linha : Files.readAllLines(dados.toPath(), StandardCharsets.UTF_8)) {
            if (!linha.isBlank() && !linha.startsWith("#")) {
                carregaLinha(linha.split(";", -1));
            }
        }
    }

    private void carregaLinha(String[] c) {
        switch (c[0]) {
            case "empresa":
                Empresa e = new Empresa();
                e.setCd_empresa(Integer.parseInt(c[1]));
                e.setNm_empresa(c[2]);
                e.setFlSuporte(c[3]);
                e.setDsIdentificador(c[4]);
                empresas.put(e.getCd_empresa(), e);
                break;
            case "usuario":
                Usuario u = new Usuario();
                u.setCd_usuario(Integer.parseInt(c[1]));
                u.setNome_completo(c[3]);
                usuarios.add(new UsuarioSGP(u, c[2], c[4], c[5]));
                break;
            case "jornada":
                jornadas.put(Integer.parseInt(c[1]), new Jornada(c[2], LocalTime.parse(c[3]), LocalTime.parse(c[4]), Integer.parseInt(c[5])));
                break;
            case "funcionario":
                Funcionario f = new Funcionario();
                f.setCdFuncionario(Integer.parseInt(c[1]));
                f.setNmFuncionario(c[3]);
                f.setDsPis(c[4]);
                f.setStFuncionario(c[5]);
                funcionarios.put(f.getCdFuncionario(), new Func(f, Integer.parseInt(c[2]), Integer.parseInt(c[6])));
                break;
            case "meio":
                funcionarios.get(Integer.parseInt(c[1])).funcionario().getListaColetorMeio().add(new ColetorMeioDTO(c[2]));
                break;
            case "especifica":
                especificas.put(c[1] + ";" + c[2], Integer.parseInt(c[3]));
                break;
            case "marcacao":
                marcacoes.add(new Marcacao(Integer.parseInt(c[1]), LocalDateTime.parse(c[2], DIA_HORA)));
                break;
            case "coletor":
                Coletor col = new Coletor();
                col.setCdColetor(Integer.parseInt(c[1]));
                col.setCdEmpresa(Integer.parseInt(c[2]));
                col.setNmColetor(c[3]);
                col.setDsSerialRep(c[4]);
                col.setDsMarca(c[5]);
                col.setStCadastraCartao(c[7]);
                coletores.put(col.getCdColetor(), col);
                memoriaRep.put(col.getDsSerialRep(), new LinkedHashMap<>());
                if (c[6].equals("1")) {
                    conectados.add(col.getCdColetor());
                }
                break;
            case "rep":
                memoriaRep.get(c[1]).put(c[2], new FuncRep(c[2], c[3], new ArrayList<>(c[4].isEmpty() ? List.of() : Arrays.asList(c[4].split(",")))));
                break;
            case "permitido":
                permitidos.add(c[1] + ";" + c[2]);
                break;
            case "cartao":
                cartoes.add(new Object[]{Integer.parseInt(c[1]), c[2], c[3]});
                break;
            default:
                throw new IllegalArgumentException("Linha desconhecida: " + String.join(";", c));
        }
    }

    public static void main(String[] args) throws IOException {
        ServidorSGP sgp = inicia(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Servidor SGP (stand-in) na porta " + sgp.porta());
    }

    /** Starts the server on the port (0 = any free one) with the data of the file. */
    public static ServidorSGP inicia(int porta, File dados) throws IOException {
        ServidorSGP sgp = new ServidorSGP(dados);
        sgp.http = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        sgp.http.createContext("/", sgp::atende);
        sgp.http.setExecutor(Executors.newCachedThreadPool());
        sgp.http.start();
        return sgp;
    }

    public int porta() {
        return http.getAddress().getPort();
    }

    public void para() {
        http.stop(0);
    }

    private void atende(HttpExchange troca) throws IOException {
        Object resposta;
        try (ObjectInputStream in = new ObjectInputStream(troca.getRequestBody())) {
            String nome = (String) in.readObject();
            Object[] args = (Object[]) in.readObject();
            resposta = executa(nome, args);
        } catch (ClassNotFoundException ex) {
            resposta = new SQLException(ex.getMessage());
        }
        troca.sendResponseHeaders(200, 0);
        try (ObjectOutputStream out = new ObjectOutputStream(troca.getResponseBody())) {
            out.writeObject(resposta);
        }
    }

    private Object executa(String nome, Object[] args) {
        for (Method m : getClass().getMethods()) {
            if (m.getName().equals(nome) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    return ex.getCause();
                } catch (IllegalAccessException ex) {
                    return new SQLException(ex.getMessage());
                }
            }
        }
        return new SQLException("Método desconhecido: " + nome);
    }

    // ---------------------------------------------------------------- login, companies, log

    public synchronized Usuario login(String login, String senha) throws SGPExeption {
        for (UsuarioSGP u : usuarios) {
            if (u.login().equalsIgnoreCase(login) && u.senha().equals(senha)) {
                return u.usuario();
            }
        }
        throw new SGPExeption("Usuário ou senha inválidos.", false);
    }

    public synchronized String buscaPermissoes(int cdUsuario) throws SQLException {
        for (UsuarioSGP u : usuarios) {
            if (u.usuario().getCd_usuario() == cdUsuario) {
                return u.permissoes();
            }
        }
        throw new SQLException("Usuário não encontrado: " + cdUsuario);
    }

    public synchronized void updateEmpregador(String identificador) {
        empregadorAtual = identificador;
    }

    public synchronized String getEmpregadorAtual() {
        return empregadorAtual;
    }

    public synchronized ArrayList exibeEmpresa() {
        return new ArrayList<>(empresas.values());
    }

    public synchronized ArrayList carregaUsuario(boolean ativos, int cdUsuario) {
        ArrayList<Usuario> lista = new ArrayList<>();
        for (UsuarioSGP u : usuarios) {
            if (cdUsuario == 0 || u.usuario().getCd_usuario() == cdUsuario) {
                lista.add(u.usuario());
            }
        }
        return lista;
    }

    public synchronized void insereLogSistema(Log log) {
        logs.add(new RegistroLog(LocalDateTime.now(), log));
    }

    // ---------------------------------------------------------------- cards and collectors

    public synchronized ArrayList carregaCartoes(int cdEmpresa, String tipo) {
        ArrayList<Cartao> lista = new ArrayList<>();
        for (Object[] c : cartoes) {
            Func f = funcionarios.get((Integer) c[0]);
            if (f.cdEmpresa() == cdEmpresa && c[1].equals(tipo)) {
                Cartao cartao = new Cartao();
                cartao.setNmFuncionario(f.funcionario().getNmFuncionario());
                cartao.setTag((String) c[2]);
                lista.add(cartao);
            }
        }
        return lista;
    }

    /** The connected collectors of the company last given to updateEmpregador. */
    public synchronized ArrayList buscaColetoresConectados() {
        ArrayList<Coletor> lista = new ArrayList<>();
        for (Integer cd : conectados) {
            Coletor c = coletores.get(cd);
            if (empresas.get(c.getCdEmpresa()).getDsIdentificador().equals(empregadorAtual)) {
                lista.add(c);
            }
        }
        return lista;
    }

    public synchronized ArrayList buscaFuncPermitidosRep(int cdColetor) {
        ArrayList<Integer> lista = new ArrayList<>();
        for (String p : permitidos) {
            if (p.endsWith(";" + cdColetor)) {
                lista.add(Integer.parseInt(p.substring(0, p.indexOf(';'))));
            }
        }
        return lista;
    }

    /** The company's employees, each with the media the REP of that model can take. */
    public synchronized ArrayList buscaNmTodosFuncionario(int cdEmpresa, int dsMarca, String tpBio, String tpRfid) {
        ArrayList<Funcionario> lista = new ArrayList<>();
        for (Func f : daEmpresa(cdEmpresa)) {
            Funcionario copia = new Funcionario(f.funcionario());
            copia.setListaColetorMeio(new ArrayList<>());
            for (ColetorMeioDTO meio : f.funcionario().getListaColetorMeio()) {
                String tp = meio.getTpMeio();
                boolean aceito = tp.equals("B") ? !tpBio.equals("0") : (tp.equals("K") || tp.equals("R")) ? tp.equals(tpRfid) : dsMarca > 5;
                if (aceito) {
                    copia.getListaColetorMeio().add(meio);
                }
            }
            lista.add(copia);
        }
        return lista;
    }

    public synchronized void alteraFuncPermitidoRep(int cdFuncionario, int cdColetor, int permitido) {
        permitidos.remove(cdFuncionario + ";" + cdColetor);
        if (permitido == 1) {
            permitidos.add(cdFuncionario + ";" + cdColetor);
        }
    }

    // ---------------------------------------------------------------- REP session and memory

    public synchronized String abreSessao(String dsSerialRep) throws CommandExeption {
        Coletor coletor = coletor(dsSerialRep);
        if (coletor == null || !conectados.contains(coletor.getCdColetor())) {
            throw new CommandExeption(IdResp.ENAOENCONTRADO);
        }
        String id = UUID.randomUUID().toString();
        sessoes.put(id, new Object[]{dsSerialRep, System.currentTimeMillis()});
        return id;
    }

    public synchronized void fechaSessao(String sessionId) {
        sessoes.remove(sessionId);
    }

    /** The REP memory of a valid session; an unknown or expired session is ESESSAO. */
    private Map<String, FuncRep> sessao(String sessionId) throws CommandExeption {
        Object[] s = sessoes.get(sessionId);
        if (s == null || System.currentTimeMillis() - (Long) s[1] > TEMPO_SESSAO) {
            sessoes.remove(sessionId);
            throw new CommandExeption(IdResp.ESESSAO);
        }
        s[1] = System.currentTimeMillis();
        return memoriaRep.get((String) s[0]);
    }

    private Coletor coletor(String dsSerialRep) {
        for (Coletor c : coletores.values()) {
            if (c.getDsSerialRep().equals(dsSerialRep)) {
                return c;
            }
        }
        return null;
    }

    private FuncRep funcRep(Map<String, FuncRep> memoria, String pis) throws CommandExeption {
        FuncRep f = memoria.get(pis);
        if (f == null) {
            throw new CommandExeption(IdResp.EPISNOTFOUND);
        }
        return f;
    }

    /** The media types a REP's memory holds for the PIS; null when it does not hold the PIS. */
    public synchronized List<String> memoria(String dsSerialRep, String pis) {
        FuncRep f = memoriaRep.get(dsSerialRep).get(pis);
        return f == null ? null : new ArrayList<>(f.meios());
    }

    public synchronized StatusDTO statusRep(String sessionId, String dsSerialRep) throws CommandExeption {
        Map<String, FuncRep> memoria = sessao(sessionId);
        StatusDTO status = new StatusDTO();
        status.setTpBio(coletor(dsSerialRep).getModeloRep().hasBio() ? "1" : "0");
        status.setQtdFuncionarios(memoria.size());
        return status;
    }

    public synchronized void cadFuncionario(String sessionId, String dsSerialRep, int cdFuncionario, String pis, String nome) throws CommandExeption {
        Map<String, FuncRep> memoria = sessao(sessionId);
        if (memoria.containsKey(pis)) {
            throw new CommandExeption(IdResp.EPISCADASTRADO);
        }
        memoria.put(pis, new FuncRep(pis, nome, new ArrayList<>()));
        alteraFuncPermitidoRep(cdFuncionario, coletor(dsSerialRep).getCdColetor(), 1);
    }

    /** Sends the employee's fingerprints; answers the error text, empty on success. */
    public synchronized String enviaDigital(String sessionId, String dsSerialRep, int cdFuncionario, String pis, int tpBio) throws CommandExeption {
        FuncRep f = funcRep(sessao(sessionId), pis);
        if (tpBio == 0) {
            return "\nREP sem módulo biométrico.";
        }
        f.meios().removeIf("B"::equals);
        for (ColetorMeioDTO meio : funcionarios.get(cdFuncionario).funcionario().getListaColetorMeio()) {
            if (meio.getTpMeio().equals("B")) {
                f.meios().add("B");
            }
        }
        return "";
    }

    /** Sends the chosen media the employee has; answers the error text, empty on success. */
    public synchronized String cadMeios(String sessionId, CadMeiosDTO cadMeios) throws CommandExeption {
        FuncRep f = funcRep(sessao(sessionId), cadMeios.getPis());
        List<ColetorMeioDTO> meios = funcionarios.get(cadMeios.getCdFuncionario()).funcionario().getListaColetorMeio();
        String erros = "";
        String[][] escolhas = {{"O", "Óptico"}, {"S", "Senha"}, {cadMeios.getTipoRfid(), "Cartão"}};
        boolean[] marcados = {cadMeios.isOptico(), cadMeios.isSenha(), cadMeios.isRfid()};
        for (int i = 0; i < escolhas.length; i++) {
            String tp = escolhas[i][0];
            if (marcados[i]) {
                if (meios.stream().anyMatch(m -> m.getTpMeio().equals(tp))) {
                    f.meios().remove(tp);
                    f.meios().add(tp);
                } else {
                    erros += "\n" + escolhas[i][1] + ": funcionário não possui este meio.";
                }
            }
        }
        return erros;
    }

    public synchronized void remMeios(String sessionId, int tpBio, int cdColetor, String dsSerialRep, int cdFuncionario, String pis) throws CommandExeption {
        funcRep(sessao(sessionId), pis).meios().clear();
    }

    public synchronized void remFuncionario(String sessionId, String dsSerialRep, int cdFuncionario, String pis) throws CommandExeption {
        Map<String, FuncRep> memoria = sessao(sessionId);
        funcRep(memoria, pis);
        memoria.remove(pis);
    }

    public synchronized StatusProcesso getStatusProcesso(String sessionId) {
        return processos.get(sessionId);
    }

    /**
     * Reads the REP's memory: employees the company lacks are added (by PIS) with their media,
     * media the employee lacks are added, and each is marked permitted on the collector.
     * Progress is kept for getStatusProcesso while the reading goes on.
     */
    public void importarDadosEquipamento(String sessionId, String dsSerialRep, int cdEmpresa) throws CommandExeption, InterruptedException {
        List<FuncRep> lidos;
        StatusProcesso status = new StatusProcesso();
        synchronized (this) {
            lidos = new ArrayList<>(sessao(sessionId).values());
            status.setMaxFuncionarios(lidos.size());
            processos.put(sessionId, status);
        }
        for (FuncRep lido : lidos) {
            Thread.sleep(200);
            synchronized (this) {
                Func func = funcionarioPorPis(cdEmpresa, lido.pis());
                if (func == null) {
                    Funcionario novo = new Funcionario();
                    novo.setCdFuncionario(Collections.max(funcionarios.keySet()) + 1);
                    novo.setNmFuncionario(lido.nome());
                    novo.setDsPis(lido.pis());
                    novo.setStFuncionario("A");
                    func = new Func(novo, cdEmpresa, 0);
                    funcionarios.put(novo.getCdFuncionario(), func);
                }
                List<ColetorMeioDTO> meios = func.funcionario().getListaColetorMeio();
                for (String tp : lido.meios()) {
                    long tem = meios.stream().filter(m -> m.getTpMeio().equals(tp)).count();
                    if (tem < lido.meios().stream().filter(tp::equals).count()) {
                        meios.add(new ColetorMeioDTO(tp));
                    }
                }
                alteraFuncPermitidoRep(func.funcionario().getCdFuncionario(), coletor(dsSerialRep).getCdColetor(), 1);
                status.setValorFuncionarios(status.getValorFuncionarios() + 1);
            }
        }
    }

    private Func funcionarioPorPis(int cdEmpresa, String pis) {
        for (Func f : funcionarios.values()) {
            if (f.cdEmpresa() == cdEmpresa && Long.parseLong(f.funcionario().getDsPis()) == Long.parseLong(pis)) {
                return f;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- punches and reports

    /** Stores the type-3 AFD records of the company's employees; answers {imported, skipped}. */
    public synchronized int[] importarMarcacoes(int cdEmpresa, ArrayList<String> registros) {
        int importados = 0;
        int ignorados = 0;
        for (String r : registros) {
            Func f = funcionarioPorPis(cdEmpresa, r.substring(22, 34));
            Marcacao m = f == null ? null : new Marcacao(f.funcionario().getCdFuncionario(),
                    LocalDateTime.parse(r.substring(10, 22), DIA_HORA_AFD));
            if (m == null || marcacoes.contains(m)) {
                ignorados++;
            } else {
                marcacoes.add(m);
                importados++;
            }
        }
        return new int[]{importados, ignorados};
    }

    private List<LocalTime> batidas(int cdFuncionario, LocalDate dia) {
        List<LocalTime> lista = new ArrayList<>();
        for (Marcacao m : marcacoes) {
            if (m.cdFuncionario() == cdFuncionario && m.momento().toLocalDate().equals(dia)) {
                lista.add(m.momento().toLocalTime());
            }
        }
        Collections.sort(lista);
        return lista;
    }

    /** (2nd - 1st) + (4th - 3rd) + ...; an odd last punch is left out. */
    private int trabalhado(List<LocalTime> batidas) {
        int minutos = 0;
        for (int i = 0; i + 1 < batidas.size(); i += 2) {
            minutos += (int) java.time.Duration.between(batidas.get(i), batidas.get(i + 1)).toMinutes();
        }
        return minutos;
    }

    private Jornada jornadaDoDia(Func f, LocalDate dia) {
        Integer especifica = especificas.get(f.funcionario().getCdFuncionario() + ";" + dia.format(DIA));
        if (especifica != null) {
            return jornadas.get(especifica);
        }
        boolean util = dia.getDayOfWeek() != DayOfWeek.SATURDAY && dia.getDayOfWeek() != DayOfWeek.SUNDAY;
        return util ? jornadas.get(f.cdJornada()) : null;
    }

    private int previsto(Func f, LocalDate dia) {
        Jornada j = jornadaDoDia(f, dia);
        return j == null ? 0 : j.minutos();
    }

    private static String horas(int minutos) {
        return new ConversorMinutoHora2().converter(minutos);
    }

    private static String saldo(int minutos) {
        return (minutos < 0 ? "-" : "+") + new ConversorMinutoHora3().converter(Math.abs(minutos));
    }

    private static LocalDate dia(Date data) {
        return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private List<Func> daEmpresa(int cdEmpresa) {
        List<Func> lista = new ArrayList<>();
        for (Func f : funcionarios.values()) {
            if (f.cdEmpresa() == cdEmpresa) {
                lista.add(f);
            }
        }
        return lista;
    }

    private String descricaoJornada(Jornada j) {
        return j == null ? "" : j.nome() + " " + j.entrada() + "-" + j.saida() + " (" + j.intervalo() + " min)";
    }

    /**
     * A report (or file) of the company over the period: the first row holds the column names,
     * the rows after it the data.
     */
    public synchronized ArrayList<String[]> relatorio(String tipo, int cdEmpresa, Date inicio, Date fim, ArrayList filtro) {
        ArrayList<String[]> linhas = new ArrayList<>();
        List<LocalDate> dias = new ArrayList<>();
        for (LocalDate d = inicio == null ? null : dia(inicio); d != null && !d.isAfter(dia(fim)); d = d.plusDays(1)) {
            dias.add(d);
        }
        List<Func> funcs = daEmpresa(cdEmpresa);
        List<Marcacao> doPeriodo = new ArrayList<>();
        for (Marcacao m : marcacoes) {
            if (dias.contains(m.momento().toLocalDate()) && funcionarios.get(m.cdFuncionario()).cdEmpresa() == cdEmpresa) {
                doPeriodo.add(m);
            }
        }
        doPeriodo.sort((a, b) -> a.momento().compareTo(b.momento()));
        String identificador = empresas.get(cdEmpresa).getDsIdentificador();
        String periodo = dias.isEmpty() ? "" : dias.get(0).format(DIA_AFD) + dias.get(dias.size() - 1).format(DIA_AFD);
        switch (tipo) {
            case "FREQUENCIA":
                linhas.add(new String[]{"Funcionário", "Data", "Marcações", "Trabalhado"});
                for (Func f : funcs) {
                    for (LocalDate d : dias) {
                        List<LocalTime> b = batidas(f.funcionario().getCdFuncionario(), d);
                        if (!b.isEmpty()) {
                            String texto = b.toString().replaceAll("[\\[\\],]", "");
                            linhas.add(new String[]{f.funcionario().getNmFuncionario(), d.format(DIA), texto, horas(trabalhado(b))});
                        }
                    }
                }
                break;
            case "BANCOHORAS":
                linhas.add(new String[]{"Funcionário", "Trabalhado", "Previsto", "Saldo"});
                for (Func f : funcs) {
                    int trabalhado = 0;
                    int previsto = 0;
                    for (LocalDate d : dias) {
                        trabalhado += trabalhado(batidas(f.funcionario().getCdFuncionario(), d));
                        previsto += previsto(f, d);
                    }
                    linhas.add(new String[]{f.funcionario().getNmFuncionario(), new ConversorMinutoHora3().converter(trabalhado),
                        new ConversorMinutoHora3().converter(previsto), saldo(trabalhado - previsto)});
                }
                break;
            case "FUNCIONARIOS":
                linhas.add(new String[]{"Nome", "PIS", "Situação", "Jornada"});
                for (Func f : funcs) {
                    linhas.add(new String[]{f.funcionario().getNmFuncionario(), f.funcionario().getDsPis(),
                        f.funcionario().getStFuncionario().equals("A") ? "Ativo" : "Inativo", descricaoJornada(jornadas.get(f.cdJornada()))});
                }
                break;
            case "JORNADAS":
                linhas.add(new String[]{"Jornada", "Entrada", "Saída", "Intervalo"});
                for (Jornada j : jornadas.values()) {
                    linhas.add(new String[]{j.nome(), j.entrada().toString(), j.saida().toString(), j.intervalo() + " min"});
                }
                break;
            case "ESPECIFICAS":
                linhas.add(new String[]{"Data", "Funcionário", "Jornada"});
                for (Map.Entry<String, Integer> e : especificas.entrySet()) {
                    String[] chave = e.getKey().split(";");
                    Func f = funcionarios.get(Integer.parseInt(chave[0]));
                    if (f.cdEmpresa() == cdEmpresa && dias.contains(LocalDate.parse(chave[1], DIA))) {
                        linhas.add(new String[]{chave[1], f.funcionario().getNmFuncionario(), descricaoJornada(jornadas.get(e.getValue()))});
                    }
                }
                break;
            case "FALTAS":
                linhas.add(new String[]{"Funcionário", "Data"});
                for (Func f : funcs) {
                    for (LocalDate d : dias) {
                        if (previsto(f, d) > 0 && batidas(f.funcionario().getCdFuncionario(), d).isEmpty()) {
                            linhas.add(new String[]{f.funcionario().getNmFuncionario(), d.format(DIA)});
                        }
                    }
                }
                break;
            case "HORASEXTRA":
                linhas.add(new String[]{"Funcionário", "Data", "Horas extra"});
                for (Func f : funcs) {
                    for (LocalDate d : dias) {
                        int extra = trabalhado(batidas(f.funcionario().getCdFuncionario(), d)) - previsto(f, d);
                        if (extra > 0) {
                            linhas.add(new String[]{f.funcionario().getNmFuncionario(), d.format(DIA), horas(extra)});
                        }
                    }
                }
                break;
            case "EXPEDIENTE":
                linhas.add(new String[]{"Funcionário", "Jornada", "Horas"});
                for (Func f : funcs) {
                    Jornada j = jornadas.get(f.cdJornada());
                    if (f.funcionario().getStFuncionario().equals("A") && j != null) {
                        linhas.add(new String[]{f.funcionario().getNmFuncionario(), descricaoJornada(j), horas(j.minutos())});
                    }
                }
                break;
            case "LOG":
                linhas.add(new String[]{"Data e hora", "Usuário", "Descrição"});
                for (RegistroLog r : logs) {
                    if (filtro.contains(r.log().getCdUsuario()) && dias.contains(r.momento().toLocalDate())) {
                        linhas.add(new String[]{r.momento().format(DIA_HORA), nomeUsuario(r.log().getCdUsuario()), r.log().getDsLog()});
                    }
                }
                break;
            case "Cartões":
                linhas.add(new String[]{"Funcionário", "Tipo", "Cartão"});
                for (Object[] c : cartoes) {
                    Func f = funcionarios.get((Integer) c[0]);
                    if (f.cdEmpresa() == cdEmpresa) {
                        linhas.add(new String[]{f.funcionario().getNmFuncionario(), (String) c[1], (String) c[2]});
                    }
                }
                break;
            case "Coletores":
                linhas.add(new String[]{"Coletor", "Nº Serial", "Conectado"});
                for (Coletor c : coletores.values()) {
                    if (c.getCdEmpresa() == cdEmpresa) {
                        linhas.add(new String[]{c.toString(), c.getDsSerialRep(), conectados.contains(c.getCdColetor()) ? "Sim" : "Não"});
                    }
                }
                break;
            case "Funcionários por REP":
                linhas.add(new String[]{"Coletor", "Funcionário"});
                for (String p : permitidos) {
                    String[] par = p.split(";");
                    Coletor c = coletores.get(Integer.parseInt(par[1]));
                    if (c.getCdEmpresa() == cdEmpresa) {
                        linhas.add(new String[]{c.toString(), funcionarios.get(Integer.parseInt(par[0])).funcionario().getNmFuncionario()});
                    }
                }
                break;
            case "AFD":
            case "AFDT":
                boolean afd = tipo.equals("AFD");
                linhas.add(new String[]{"Registro"});
                if (!afd) {
                    linhas.add(new String[]{"1" + identificador + periodo});
                }
                for (Marcacao m : doPeriodo) {
                    linhas.add(new String[]{(afd ? "" : "2") + String.format("%09d", linhas.size() - (afd ? 0 : 1)) + (afd ? "3" : "")
                        + m.momento().format(DIA_HORA_AFD) + String.format("%012d", Long.parseLong(funcionarios.get(m.cdFuncionario()).funcionario().getDsPis()))});
                }
                if (!afd) {
                    linhas.add(new String[]{"9" + String.format("%09d", doPeriodo.size())});
                }
                break;
            case "ACJEF":
                linhas.add(new String[]{"Registro"});
                linhas.add(new String[]{"1" + identificador + periodo});
                for (Func f : funcs) {
                    for (LocalDate d : dias) {
                        int t = trabalhado(batidas(f.funcionario().getCdFuncionario(), d));
                        if (t > 0) {
                            linhas.add(new String[]{"2" + String.format("%09d", linhas.size() - 1) + String.format("%012d", Long.parseLong(f.funcionario().getDsPis()))
                                + d.format(DIA_AFD) + String.format("%02d%02d", t / 60, t % 60)});
                        }
                    }
                }
                linhas.add(new String[]{"9" + String.format("%09d", linhas.size() - 2)});
                break;
            case "FOLHA":
                linhas.add(new String[]{"Registro"});
                for (Func f : funcs) {
                    int trabalhado = 0;
                    int extra = 0;
                    int faltas = 0;
                    for (LocalDate d : dias) {
                        List<LocalTime> b = batidas(f.funcionario().getCdFuncionario(), d);
                        int doDia = trabalhado(b);
                        int previsto = previsto(f, d);
                        trabalhado += doDia;
                        extra += Math.max(0, doDia - previsto);
                        faltas += previsto > 0 && b.isEmpty() ? 1 : 0;
                    }
                    linhas.add(new String[]{f.funcionario().getDsPis() + ";" + f.funcionario().getNmFuncionario() + ";" + new ConversorMinutoHora3().converter(trabalhado) + ";" + new ConversorMinutoHora3().converter(extra) + ";" + faltas});
                }
                break;
            default:
                throw new IllegalArgumentException("Relatório desconhecido: " + tipo);
        }
        if ((tipo.equals("AFDT") || tipo.equals("ACJEF")) && linhas.size() == 3) {
            linhas.subList(1, 3).clear();
        }
        return linhas;
    }

    private String nomeUsuario(int cdUsuario) {
        for (UsuarioSGP u : usuarios) {
            if (u.usuario().getCd_usuario() == cdUsuario) {
                return u.usuario().getNome_completo();
            }
        }
        return "Sistema";
    }
}

/*
 * Covers start-up and login against a server that most tests share. It checks the log and proxy
 * set-up done by main, rejected and accepted logins, company choice with one, none or several
 * companies, the support user's company restriction, a menu permission, and how a stopped server
 * is reported. Tests that need another company list or a server that goes down start their own
 * ServidorSGP. Where a test logs in step by step, espera polls the reference from iniciaPrincipal
 * until the main window is there. Every test disposes the Principal it got.
 */
package Interface;

import static apoio.Apoio.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ServidorSGP;

/**
 * Start, login, company choice, menus and the connection-failure path.
 */
public class InicioTest {

    /**
     * Company 1 has 1 in its fourth field and company 2 has 0. Maria's permission string has a
     * single 0 where admin's has 1.
     */
    static final String DADOS = "empresa;1;Comércio Exemplo;1;11111111000111\n"
            + "empresa;2;Indústria Modelo;0;22222222000122\n"
            + "usuario;1;admin;Administrador;segredo;111111111111111111111111\n"
            + "usuario;2;suporte;Suporte Técnico;suporte;111111111111111111111111\n"
            + "usuario;3;maria;Maria Operadora;maria;111111111111101111111111\n";
    static ServidorSGP servidor;
    static int porta;

    @BeforeClass
    public static void inicia() throws Exception {
        servidor = servidor(DADOS);
        porta = servidor.porta();
    }

    @AfterClass
    public static void para() {
        servidor.para();
    }

    @Test
    public void inicioGravaLogDoDiaEAplicaProxy() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        // Pointing user.home at a new folder keeps this run's log and proxy files apart from any
        // existing ones.
        System.setProperty("user.home", home.getPath());
        File sgp = new File(home, "SGP");
        Files.writeString(new File(sgp.getPath() + "\\proxy.conf").toPath(), "host=proxy.local\nporta=3128\n");
        File antigo = new File(sgp.getPath() + "\\log", "LogCliente 01-01-2000.txt");
        antigo.getParentFile().mkdirs();
        antigo.createNewFile();
        // This file has the log name and is thirty days old, so start-up is expected to remove it.
        antigo.setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);

        // main runs on its own thread so that this thread can fill in the login window it opens.
        new Thread(() -> main.main(new String[0])).start();
        preencheLogin(porta, "admin", "segredo");
        clica(janela(SelecionaEmpresa.class), "Selecionar");
        Principal principal = janela(Principal.class);
        principal.dispose();

        File log = new File(sgp.getPath() + "\\log", "LogCliente " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".txt");
        assertTrue(Files.readString(log.toPath()).contains("Ola"));
        assertFalse(antigo.exists());
        // The host and port from proxy.conf end up as the JVM's http proxy properties.
        assertEquals("proxy.local", System.getProperty("http.proxyHost"));
        assertEquals("3128", System.getProperty("http.proxyPort"));
    }

    @Test
    public void loginRecusaSenhaErradaEAceitaACerta() {
        AtomicReference<Principal> principal = iniciaPrincipal();
        preencheLogin(porta, "admin", "errada");
        assertEquals("Usuário ou senha inválidos.", responde(JOptionPane.OK_OPTION));
        assertTrue(janela(Login.class).isShowing());
        // An empty user name gets the same message as a wrong password.
        preencheLogin(porta, "", "segredo");
        assertEquals("Usuário ou senha inválidos.", responde(JOptionPane.OK_OPTION));

        preencheLogin(porta, "admin", "segredo");
        SelecionaEmpresa seleciona = janela(SelecionaEmpresa.class);
        clica(seleciona, "Selecionar");
        // Clicking Selecionar without changing the selection ends on company 1, the first in the
        // list.
        Principal p = espera(principal::get, "janela principal");
        assertEquals("localhost", main.ip);
        assertEquals(String.valueOf(porta), main.porta);
        assertEquals("admin", main.usuario);
        assertEquals(1, p.getCdUsuarioAtual());
        assertEquals(1, p.getCd_empresa_atual());
        p.dispose();
    }

    @Test
    public void umaEmpresaEAplicadaDeImediatoENenhumaEAvisada() throws Exception {
        ServidorSGP uma = servidor("empresa;7;Única;0;77777777000177\nusuario;1;admin;Administrador;segredo;111111111111111111111111\n");
        Principal p = entra(uma.porta(), "admin", "segredo");
        assertEquals(7, p.getCd_empresa_atual());
        // With only one company, it is applied without asking and the company button is off. The
        // server records that company's number as the current employer.
        assertFalse(p.getBtEmpresa().isEnabled());
        assertEquals("77777777000177", uma.getEmpregadorAtual());
        p.dispose();
        uma.para();

        ServidorSGP nenhuma = servidor("usuario;1;admin;Administrador;segredo;111111111111111111111111\n");
        Principal sem = entra(nenhuma.porta(), "admin", "segredo");
        // With no company at all, the main window still opens and shows a notice label.
        assertTrue(naEdt(() -> componentes(sem, JLabel.class).stream().anyMatch(l -> "Não há empresa cadastrada".equals(l.getText()))));
        sem.dispose();
        nenhuma.para();
    }

    @Test
    public void variasEmpresasEscolhidaFicaNoLogDoSistema() throws Exception {
        Principal p = entra(porta, "admin", "segredo", 1);
        assertEquals(2, p.getCd_empresa_atual());
        assertTrue(p.getBtEmpresa().isEnabled());
        assertEquals("22222222000122", servidor.getEmpregadorAtual());
        ArrayList<Integer> usuarios = new ArrayList<>();
        usuarios.add(1);
        List<String[]> log = p.getConexao().relatorio("LOG", 2, new Date(), new Date(), usuarios);
        // The newest log row for user 1 today records the company choice. Column 1 holds the
        // user's display name and column 2 holds the text.
        assertEquals("Selecionada a empresa: Indústria Modelo", log.get(log.size() - 1)[2]);
        assertEquals("Administrador", log.get(log.size() - 1)[1]);

        clica(p, "Empresa");
        SelecionaEmpresa seleciona = janela(SelecionaEmpresa.class);
        clica(seleciona, "Selecionar");
        // The second choice keeps the default selection, so the company goes back to 1.
        espera(() -> p.getCd_empresa_atual() == 1, "troca de empresa");
        p.dispose();
    }

    @Test
    public void suporteRecusadoEmEmpresaSemAutorizacao() {
        AtomicReference<Principal> principal = iniciaPrincipal();
        preencheLogin(porta, "suporte", "suporte");
        // Index 1 is Indústria Modelo, whose fourth field is 0. The support user is refused there
        // and the selection window stays open. Index 0, with 1 in that field, is accepted.
        SelecionaEmpresa seleciona = escolheEmpresa(1);
        assertTrue(responde(JOptionPane.OK_OPTION).contains("Suporte, você não tem autorização"));
        assertTrue(naEdt(seleciona::isShowing));
        escolheEmpresa(0);
        Principal p = espera(principal::get, "janela principal");
        assertEquals(1, p.getCd_empresa_atual());
        p.dispose();
    }

    @Test
    public void permissaoDesligaBotaoEEntradaClicadaFicaSelecionada() {
        Principal p = entra(porta, "maria", "maria", 0);
        AbstractButton marcacoes = naEdt(() -> botao(p, "Marcações"));
        AbstractButton faltas = naEdt(() -> botao(p, "Faltas"));
        // For maria, Marcações is off while Faltas stays on. A clicked entry is drawn with the
        // foreground color 120, 171, 178, and the same holds for a USB sub-entry.
        assertFalse(marcacoes.isEnabled());
        assertTrue(faltas.isEnabled());
        clica(p, "Faltas");
        espera(() -> new Color(120, 171, 178).equals(faltas.getForeground()), "entrada selecionada");

        clica(p, "Importar/Exportar");
        clica(p, "Exportação Folha");
        AbstractButton folha = naEdt(() -> botao(p, "Exportação Folha"));
        espera(() -> new Color(120, 171, 178).equals(folha.getForeground()), "entrada USB selecionada");
        p.dispose();
    }

    @Test
    public void servidorForaDoArMostraAvisoDeConexao() throws Exception {
        ServidorSGP fora = servidor("");
        int portaFechada = fora.porta();
        // Starting and then stopping a server gives a port with nothing listening.
        fora.para();
        AtomicReference<Principal> principal = iniciaPrincipal();
        preencheLogin(portaFechada, "admin", "segredo");
        assertTrue(responde(JOptionPane.OK_OPTION).startsWith("Não foi possível conectar ao servidor SGP"));
        // After the failure, the login window still works with a live port.
        preencheLogin(porta, "admin", "segredo");
        clica(janela(SelecionaEmpresa.class), "Selecionar");
        espera(principal::get, "janela principal").dispose();
    }

    @Test
    public void servidorForaDoArAoTrocarDeEmpresaMantemAAtual() throws Exception {
        ServidorSGP queda = servidor(DADOS);
        Principal p = entra(queda.porta(), "admin", "segredo", 1);
        queda.para();
        AtomicReference<Throwable> erro = new AtomicReference<>();
        // Exceptions thrown on other threads, such as the event thread, are captured here instead
        // of being lost. The handler is cleared in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> erro.set(e));
        try {
            clica(p, "Empresa");
            assertTrue(responde(JOptionPane.OK_OPTION).startsWith("Não foi possível conectar ao servidor SGP"));
            // An empty task on the event thread lets the queued events finish, so any exception
            // from handling the failure is recorded before the check.
            naEdt(() -> null);
            assertNull(erro.get());
            // The failed switch leaves the previous company, 2, in place.
            assertEquals(2, p.getCd_empresa_atual());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
            p.dispose();
        }
    }
}

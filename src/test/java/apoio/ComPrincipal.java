package apoio;

import Interface.Principal;

import org.junit.AfterClass;

import servidor.ServidorSGP;

/**
 * Test classes that share one server and one logged-in main window.
 */
public abstract class ComPrincipal {

    protected static ServidorSGP servidor;
    protected static Principal principal;

    protected static void entraCom(String dados) throws Exception {
        servidor = Apoio.servidor(dados);
        principal = Apoio.entra(servidor.porta(), "admin", "segredo");
    }

    @AfterClass
    public static void para() {
        principal.dispose();
        servidor.para();
    }
}

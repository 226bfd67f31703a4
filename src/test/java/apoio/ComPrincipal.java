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
        entraCom(dados, -1);
    }

    /** With several companies, picks the one of the given index. */
    protected static void entraCom(String dados, int empresa) throws Exception {
        servidor = Apoio.servidor(dados);
        principal = Apoio.entra(servidor.porta(), "admin", "segredo", empresa);
    }

    @AfterClass
    public static void para() {
        principal.dispose();
        servidor.para();
    }
}

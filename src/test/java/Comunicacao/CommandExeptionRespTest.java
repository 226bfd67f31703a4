/*
 * Checks the text that CommandExeptionResp.Resposta returns for three CommandExeption.IdResp
 * codes: two give messages that start with a newline, and EDECRYPT gives an empty string.
 */
package Comunicacao;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommandExeptionRespTest {

    @Test
    public void respostaDoCodigo() {
        assertEquals("\nFuncionário já encontra-se cadastrado no REP.", CommandExeptionResp.Resposta(CommandExeption.IdResp.EPISCADASTRADO));
        assertEquals("\nSessão de comunicação com equipamento fechou.", CommandExeptionResp.Resposta(CommandExeption.IdResp.ESESSAO));
        assertEquals("", CommandExeptionResp.Resposta(CommandExeption.IdResp.EDECRYPT));
    }
}

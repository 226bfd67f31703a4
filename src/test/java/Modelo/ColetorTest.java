/*
 * Checks what Coletor derives from a name, serial and two-digit brand code: its label, REP model
 * number, G3 and Circuitec flags and RFID type. It also checks that setting the collector's clock
 * keeps the same daylight-saving start date object.
 */
package Modelo;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class ColetorTest {

    private static Coletor coletor(String nome, String serial, String marca) {
        Coletor c = new Coletor();
        c.setNmColetor(nome);
        c.setDsSerialRep(serial);
        c.setDsMarca(marca);
        return c;
    }

    @Test
    public void toStringMostraOutrosSoParaMarca00() {
        // The label is the name, " - ", then a text chosen by brand: Outros for 00, REP AllRF for
        // 02.
        assertEquals("Portaria - Outros", coletor("Portaria", "1", "00").toString());
        assertEquals("Portaria - REP AllRF", coletor("Portaria", "1", "02").toString());
    }

    @Test
    public void modeloRepIgnoraZerosEDaNuloSemModelo() {
        assertEquals(7, coletor("P", "1", "07").getModeloRep().getNumeroSGP());
        assertNull(coletor("P", "1", "99").getModeloRep());
    }

    @Test
    public void g3SoAcimaDoModelo5() {
        assertTrue(coletor("P", "1", "06").isPontoAllG3());
        assertFalse(coletor("P", "1", "05").isPontoAllG3());
    }

    @Test
    public void circuitecPeloSerialEModelo() {
        // Only the first case passes: a 17-character serial starting 00015 with brand 03. Brand
        // 00, prefix 00016 or a 16-character serial each fail.
        assertTrue(coletor("P", "00015123456789012", "03").isCircuitec());
        assertFalse(coletor("P", "00015123456789012", "00").isCircuitec());
        assertFalse(coletor("P", "00016123456789012", "03").isCircuitec());
        assertFalse(coletor("P", "0001512345678901", "03").isCircuitec());
    }

    @Test
    public void tipoRfidExplicitoOuPeloModelo() {
        assertEquals("K", coletor("P", "1", "01").getComTpRfid());
        assertEquals("R", coletor("P", "1", "02").getComTpRfid());
        // Brand 03 gives an empty string rather than null; a type set explicitly overrides the one
        // brand 02 implies.
        assertEquals("", coletor("P", "1", "03").getComTpRfid());
        Coletor explicito = coletor("P", "1", "02");
        explicito.setTpRfid("K");
        assertEquals("K", explicito.getComTpRfid());
    }

    @Test
    public void horaDoColetorNaoTrocaInicioDoHorarioDeVerao() {
        Coletor c = coletor("P", "1", "06");
        Date inicio = new Date(0);
        c.setDtHvInicio(inicio);
        c.setHrColetor(new Date());
        // assertSame requires the very object set, so setHrColetor must neither replace nor copy
        // the start date.
        assertSame(inicio, c.getDtHvInicio());
    }
}

/*
 * Converts hours and minutes to total minutes: 2 and 30 give 150.
 */
package Controle;

public class ConversorHoraMinutoAjusteBancoHoras {
    public int converter(int horas, int minutos) {
        return (horas * 60) + minutos;
    }
}

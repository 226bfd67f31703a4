/*
 * Parses a string to int and treats an empty string as 0; other non-numeric text throws
 * NumberFormatException.
 */
package Controle;

public class ConversorStringInt {

    private String valor;

    public ConversorStringInt(String valor) {
        this.valor = valor;
        if (this.valor.equalsIgnoreCase("")) {
            this.valor = "0";
        }
    }

    public int getValor() {
        return Integer.parseInt(this.valor);
    }
}

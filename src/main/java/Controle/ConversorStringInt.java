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
        int valor = 0;
        valor = Integer.parseInt(this.valor);
        return valor;
    }
}

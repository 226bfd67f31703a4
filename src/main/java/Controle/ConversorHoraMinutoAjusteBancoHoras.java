package Controle;

public class ConversorHoraMinutoAjusteBancoHoras {
    public int converter(int horas, int minutos) {
        int retorno = 0;
        retorno = (horas * 60) + minutos;
        return retorno;
    }
}

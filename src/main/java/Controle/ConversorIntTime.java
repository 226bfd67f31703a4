package Controle;

import java.sql.Time;

public class ConversorIntTime {

    private String hora;

    public ConversorIntTime(String hora) {
        this.hora = hora;
        if (this.hora.equalsIgnoreCase("")) {
            this.hora = "0";
        }
    }

    public Time getTime() {
        int valor = 0;
        valor = Integer.parseInt(hora);
        Time time = new Time(valor, 0, 0);
        return time;
    }
}

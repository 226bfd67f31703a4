/*
 * Turns an hour string into a java.sql.Time at that hour; an empty string becomes midnight, and
 * "8" gives 08:00:00.
 */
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
        return new Time(Integer.parseInt(hora), 0, 0);
    }
}

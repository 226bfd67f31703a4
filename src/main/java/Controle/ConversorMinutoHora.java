/*
 * Converts a minute count to a java.sql.Time by formatting the hours as a decimal with four places
 * and splitting the text at the comma.
 */
package Controle;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ConversorMinutoHora {

    public ConversorMinutoHora() {
    }

    public Time converter(int parMinutos) {
        double valor = parMinutos / 60.0;
        Locale brasil = new Locale("pt", "BR");
        DecimalFormat aproximador = new DecimalFormat(" 0.0000 ", DecimalFormatSymbols.getInstance(brasil));
        String hora = aproximador.format(valor).substring(0, aproximador.format(valor).indexOf(",")).replaceAll(" ", "");
        // Takes the digits after the comma and drops the trailing space suffix. 90 formats as "
        // 1,5000 ", giving hour "1", fraction 0.5 and 30 minutes; four-place rounding is undone by
        // rounding again.
        double minutos = Double.parseDouble("0." + aproximador.format(valor).substring(aproximador.format(valor).indexOf(",") + 1, aproximador.format(valor).length() - 1));
        minutos = minutos * 60;
        DecimalFormat aproximador2 = new DecimalFormat("0");
        return new Time(Integer.parseInt(hora), Integer.parseInt(aproximador2.format(minutos)), 0);
    }
}

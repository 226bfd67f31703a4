/*
 * Holds a dd/MM/yyyy date in a bare text field; unlike the nachocalendar DateField, it has no
 * button opening a calendar to pick from.
 */
package net.sf.nachocalendar.components;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DateFormatter;

/**
 * STAND-IN for the nachocalendar date field, which no registry serves: a text field for a date
 * in dd/MM/yyyy, starting at today, that tells its listeners when the date changes.
 */
public class DateField extends JPanel {

    private final JFormattedTextField campo;
    private final List<ChangeListener> listeners = new ArrayList<>();

    public DateField() {
        super(new BorderLayout());
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        campo = new JFormattedTextField(new DateFormatter(formato));
        campo.setColumns(8);
        try {
            campo.setValue(formato.parse(formato.format(new Date())));
        } catch (ParseException ex) {
            throw new IllegalStateException(ex);
        }
        campo.addPropertyChangeListener("value", e -> {
            for (ChangeListener l : listeners) {
                l.stateChanged(new ChangeEvent(this));
            }
        });
        add(campo, BorderLayout.CENTER);
    }

    public Object getValue() {
        return campo.getValue();
    }

    public void setValue(Object value) {
        campo.setValue(value);
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }
}

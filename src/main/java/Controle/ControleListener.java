/*
 * Background thread that every 300 ms enables c, and c1 if it is given, while the list is
 * non-empty, and disables them while it is empty.
 */
package Controle;

import java.awt.Component;
import java.util.ArrayList;

public class ControleListener extends Thread {

    private ArrayList listeners;
    private Component c;
    private Component c1;

    /**
     * Starts itself on construction. The list is kept by reference, so the caller's later changes
     * show up at the next poll.
     */
    public ControleListener(ArrayList listeners, Component c, Component c1) {
        super();
        this.listeners = listeners;
        this.c = c;
        this.c1 = c1;
        start();
    }

    @Override
    public void run() {
        // The loop has no exit; an InterruptedException is printed and polling resumes.
        while (true) {
            try {
                if (!listeners.isEmpty()) {
                    c.setEnabled(true);
                    if (c1 != null) {
                        c1.setEnabled(true);
                    }
                } else {
                    c.setEnabled(false);
                    if (c1 != null) {
                        c1.setEnabled(false);
                    }
                }
                sleep(300);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}

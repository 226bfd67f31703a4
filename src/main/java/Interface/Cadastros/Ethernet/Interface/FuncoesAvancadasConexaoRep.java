/*
 * Shows a modal dialog whose one button closes it, pauses the REP screen's idle watcher, runs
 * ImportarMeios for the collector and then resumes the watcher. The pause keeps the idle check
 * from closing the screen during that call, and both setPausado calls also restart the idle clock.
 */
package Interface.Cadastros.Ethernet.Interface;

import Modelo.Coletor;

import java.awt.FlowLayout;

import javax.swing.JButton;

/**
 * Advanced functions of the REP connection: importing the REP's employees and media.
 */
public class FuncoesAvancadasConexaoRep extends javax.swing.JDialog {

    public FuncoesAvancadasConexaoRep(PontoALLGerenciamento pabi, Coletor coletor) {
        super(pabi.getPrincipal(), "SGP - Funções avançadas", true);
        JButton btImportar = new JButton("Importar funcionários e meios do REP");
        btImportar.addActionListener(e -> {
            dispose();
            pabi.session.setPausado(true);
            new ImportarMeios(pabi, coletor, pabi.getPrincipal(), true);
            pabi.session.setPausado(false);
        });
        getContentPane().setLayout(new FlowLayout());
        add(btImportar);
        pack();
        setLocationRelativeTo(pabi.getPrincipal());
        setVisible(true);
    }
}

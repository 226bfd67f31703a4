/*
 * Shows a dialog that ticks and enables each of three boxes only when the employee's
 * collector-media list holds a matching type: "O" for optical, "S" for password, or the
 * collector's RFID type for card. When shown modal, the constructor returns only after OK or
 * Cancelar. OK sets ok, and the caller then reads isOK and builds the request with getCadMeios,
 * which copies the employee, the collector and the box states.
 */
package Interface.Cadastros.Ethernet.Interface;

import Modelo.Coletor;
import Modelo.Funcionario;

import device.model.CadMeiosDTO;
import device.model.ColetorMeioDTO;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Asks which of the employee's media (optical, password, card) to send to the REP; only the media
 * the employee has can be ticked.
 */
public class SelecionarMeio extends javax.swing.JDialog {

    private final JCheckBox cbOptico = new JCheckBox("Óptico");
    private final JCheckBox cbSenha = new JCheckBox("Senha");
    private final JCheckBox cbRfid = new JCheckBox("Cartão");
    private final Funcionario func;
    private final Coletor coletor;
    private boolean ok;

    public SelecionarMeio(Frame parent, boolean modal, Funcionario func, Coletor coletor) {
        super(parent, "SGP - Selecionar meios", modal);
        this.func = func;
        this.coletor = coletor;
        String tpRfid = coletor.getComTpRfid();
        JCheckBox[] caixas = {cbOptico, cbSenha, cbRfid};
        // The card type is not fixed: it comes from the collector, so an employee's card counts
        // only when its tpMeio equals getComTpRfid.
        String[] tipos = {"O", "S", tpRfid};
        for (int i = 0; i < caixas.length; i++) {
            boolean tem = false;
            for (ColetorMeioDTO meio : func.getListaColetorMeio()) {
                // Example: media types O and M on a collector whose RFID type is M enable and tick
                // Óptico and Cartão, leaving Senha disabled and clear.
                tem = tem || meio.getTpMeio().equals(tipos[i]);
            }
            caixas[i].setEnabled(tem);
            caixas[i].setSelected(tem);
        }
        JButton btOk = new JButton("OK");
        btOk.addActionListener(e -> {
            ok = true;
            dispose();
        });
        JButton btCancelar = new JButton("Cancelar");
        // Cancelar only disposes, so ok stays false.
        btCancelar.addActionListener(e -> dispose());
        getContentPane().setLayout(new GridLayout(0, 1, 5, 5));
        add(new JLabel(" Meios a enviar ao REP para " + func.getNmFuncionario() + ":"));
        add(cbOptico);
        add(cbSenha);
        add(cbRfid);
        add(btOk);
        add(btCancelar);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public boolean getOptico() {
        return cbOptico.isSelected();
    }

    public boolean getSenha() {
        return cbSenha.isSelected();
    }

    public boolean getRfid() {
        return cbRfid.isSelected();
    }

    /** The chosen media, for the employee on the collector, as they are sent to the REP. */
    public CadMeiosDTO getCadMeios() {
        CadMeiosDTO cadMeios = new CadMeiosDTO();
        cadMeios.setPis(func.getDsPis());
        cadMeios.setCdFuncionario(func.getCdFuncionario());
        cadMeios.setCdColetor(coletor.getCdColetor());
        cadMeios.setNumeroFabricacao(coletor.getDsSerialRep());
        cadMeios.setOptico(getOptico());
        cadMeios.setSenha(getSenha());
        cadMeios.setRfid(getRfid());
        // The RFID type sent is the collector's, the same value that decided whether Cartão could
        // be ticked.
        cadMeios.setTipoRfid(coletor.getComTpRfid());
        return cadMeios;
    }

    public boolean isOK() {
        return ok;
    }
}

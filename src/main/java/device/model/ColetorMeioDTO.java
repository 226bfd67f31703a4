package device.model;

import java.io.Serializable;

/**
 * One identification medium of an employee: B fingerprint, O optical, S password, K 125k card,
 * R Mifare card.
 */
public class ColetorMeioDTO implements Serializable {

    private String tpMeio;

    public ColetorMeioDTO() {
    }

    public ColetorMeioDTO(String tpMeio) {
        this.tpMeio = tpMeio;
    }

    public String getTpMeio() {
        return tpMeio;
    }

    public void setTpMeio(String tpMeio) {
        this.tpMeio = tpMeio;
    }
}

/*
 * A serializable record of one collector device's settings: identity, network addresses, clock and
 * summer-time fields, automatic download schedule and last-attempt dates, plus usuRepCpf and
 * usuRepSenha. Most members just store and return a field. The derived members (isPontoAllG3,
 * isCircuitec, getModeloRep, toString and getComTpRfid) all parse dsMarca as an integer, and
 * getComTpRfid falls back on the model that getModeloRep finds in the ModelosRep singleton list.
 */
package Modelo;

import Controle.StringUtil;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

public class Coletor implements Serializable {
       
    /**
     * Fixed so that instances serialized earlier still deserialize after recompiling; changing it
     * makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 9030638788686370734L;    
    
	private String nmColetor;    
    private String dsSerialRep;    
    private String dsLicenca;    
    private String ipColetor;
    private String tpColetor;
    private int cdEmpresa;
    private int cdColetor;
    private String stAtualizaRelogio;
    private String dsFuso;
    private String ipRelogioAtomico;
    private String horarioVerao;
    private String emHorarioVerao;
    private Date hrColetor;
    private String stCadastraCartao;
    private String portaColetor;
    private String mascara;
    private String ipServidor;
    private String portaServidor;
    private String gateway;
    private String dns;
    private String dsMarca;
    private String dsEndServico;
    /**
     * The only field typed java.sql.Time; the other time values use java.util.Date.
     */
    private Time hrBaixaAut;
    private String flBaixaAut;
    private Date dtUltBaixa;
    private Date dtUltTentativa;
    private Date dtHvInicio;
    private Date dtHvFim;
    private String tpBio;
    private String tpRfid;
    public Coletor(){}

    /**
     * Copies only nine properties: code, company, licence, IP, name, serial, type, usuRepCpf and
     * usuRepSenha. Network, clock, summer-time, download and biometric fields keep their defaults
     * (null, or 0 for ints).
     */
    public Coletor(Coletor c){
	this.setCdColetor(c.getCdColetor());
	this.setCdEmpresa(c.getCdEmpresa());
	this.setDsLicenca(c.getDsLicenca());
	this.setIpColetor(c.getIpColetor());
	this.setNmColetor(c.getNmColetor());                
	this.setDsSerialRep(c.getDsSerialRep());                        
	this.setTpColetor(c.getTpColetor());
	this.setUsuRepCpf(c.getUsuRepCpf());
	this.setUsuRepSenha(c.getUsuRepSenha());
    }

    public String getNmColetor() {
        return nmColetor;
    }

    public void setNmColetor(String nmColetor) {
        this.nmColetor = nmColetor;
    }
    
    public String getDsSerialRep() {
        return dsSerialRep;
    }

    public void setDsSerialRep(String dsSerial) {
        this.dsSerialRep = dsSerial;
    }    

    public String getDsLicenca() {
        return dsLicenca;
    }

    public void setDsLicenca(String dsLicenca) {
        this.dsLicenca = dsLicenca;
    }

    public String getIpColetor() {
        return ipColetor;
    }

    public void setIpColetor(String ipColetor) {
        this.ipColetor = ipColetor;
    }

    public String getTpColetor() {
        return tpColetor;
    }

    public void setTpColetor(String tpColetor) {
        this.tpColetor = tpColetor;
    }

    public int getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(int cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public int getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(int cdColetor) {
        this.cdColetor = cdColetor;
    }    

    public String getStAtualizaRelogio() {
        return stAtualizaRelogio;
    }

    public void setStAtualizaRelogio(String stAtualizaRelogio) {
        this.stAtualizaRelogio = stAtualizaRelogio;
    }

    public String getDsFuso() {
        return dsFuso;
    }

    public void setDsFuso(String dsFuso) {
        this.dsFuso = dsFuso;
    }

    public String getIpRelogioAtomico() {
        return ipRelogioAtomico;
    }

    public void setIpRelogioAtomico(String ipRelogioAtomico) {
        this.ipRelogioAtomico = ipRelogioAtomico;
    }

    public String getHorarioVerao() {
        return horarioVerao;
    }

    public void setHorarioVerao(String horarioVerao) {
        this.horarioVerao = horarioVerao;
    } 

    public Date getHrColetor() {
        return hrColetor;
    }

    public void setHrColetor(Date hrColetor) {
        this.hrColetor = hrColetor;
    }        

    public String getStCadastraCartao() {
        return stCadastraCartao;
    }

    public void setStCadastraCartao(String stCadastraCartao) {
        this.stCadastraCartao = stCadastraCartao;
    }       

    public String getPortaColetor() {
        return portaColetor;
    }

    public void setPortaColetor(String portaColetor) {
        this.portaColetor = portaColetor;
    }    
    
    public String getMascara() {
        return mascara;
    }

    public void setMascara(String mascara) {
        this.mascara = mascara;
    }

    public String getIpServidor() {
        return ipServidor;
    }

    public void setIpServidor(String ipServidor) {
        this.ipServidor = ipServidor;
    }

    public String getPortaServidor() {
        return portaServidor;
    }

    public void setPortaServidor(String portaServidor) {
        this.portaServidor = portaServidor;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }        

    public String getDsMarca() {
        return dsMarca;
    }

    public void setDsMarca(String dsMarca) {
        this.dsMarca = dsMarca;
    }
    
    public Date getDtUltBaixa() {
        return dtUltBaixa;
    }

    public void setDtUltBaixa(Date dtUltBaixa) {
        this.dtUltBaixa = dtUltBaixa;
    }    

    public String getFlBaixaAut() {
        return flBaixaAut;
    }

    public void setFlBaixaAut(String flBaixaAut) {
        this.flBaixaAut = flBaixaAut;
    }

    public Time getHrBaixaAut() {
        return hrBaixaAut;
    }

    public void setHrBaixaAut(Time hrBaixaAut) {
        this.hrBaixaAut = hrBaixaAut;
    }

    public String getEmHorarioVerao() {
        return emHorarioVerao;
    }

    public void setEmHorarioVerao(String emHorarioVerao) {
        this.emHorarioVerao = emHorarioVerao;
    }    

    public String getDsEndServico() {
        return dsEndServico;
    }

    public void setDsEndServico(String dsEndServico) {
        this.dsEndServico = dsEndServico;
    }        

    public Date getDtUltTentativa() {
	return dtUltTentativa;
    }

    public void setDtUltTentativa(Date dtUltTentativa) {
	this.dtUltTentativa = dtUltTentativa;
    }  

    /**
     * Declared after the accessors above, but still copied by the copy constructor.
     */
    private String usuRepCpf;
    
    private String usuRepSenha;

    public String getUsuRepCpf() {
        return usuRepCpf;
    }

    public void setUsuRepCpf(String usuRepCpf) {
        this.usuRepCpf = usuRepCpf;
    }

    public String getUsuRepSenha() {
        return usuRepSenha;
    }

    public void setUsuRepSenha(String usuRepSenha) {
        this.usuRepSenha = usuRepSenha;
    }    

    public Date getDtHvInicio() {
        return dtHvInicio;
    }

    public void setDtHvInicio(Date dtHvInicio) {
        this.dtHvInicio = dtHvInicio;
    }

    public Date getDtHvFim() {
        return dtHvFim;
    }

    public void setDtHvFim(Date dtHvFim) {
        this.dtHvFim = dtHvFim;
    }    

    public String getTpBio() {
        return tpBio;
    }

    public void setTpBio(String tpBio) {
        this.tpBio = tpBio;
    }

    public void setTpRfid(String tpRfid) {
        this.tpRfid = tpRfid;
    }

    /**
     * Returns tpRfid when it is non-empty. Otherwise it derives the value from the model: "K" if
     * it has 125k, else "R" if it has Mifare, else "". tpRfid has no getter and is read only here.
     */
    public String getComTpRfid() {
        return !StringUtil.isNullOrEmpty(tpRfid) ? tpRfid : getModeloRep().has125k() ? "K" : (getModeloRep().hasMifare() ? "R" : "");
    }
    
    /**
     * Parses dsMarca as an int, e.g. "06" gives 6 and returns true, while "05" returns false. A
     * non-numeric dsMarca throws NumberFormatException.
     */
    public boolean isPontoAllG3() {
        return Integer.parseInt(getDsMarca()) > 5;
    }

    public boolean isCircuitec() {
        // The length check runs first, so substring(0, 5) never goes out of range. For example, a
        // 17-character serial starting "00015" with marca "01" returns true.
        return getDsSerialRep().length() == 17 && getDsSerialRep().substring(0, 5).equals("00015") && Integer.parseInt(getDsMarca()) > 0;
    }
    
    /**
     * Scans the singleton model list in order and returns the first model whose getNumeroSGP
     * equals the parsed dsMarca, or null when none matches.
     */
    public ModelosRep getModeloRep() {
	for (ModelosRep modelo : ModelosRep.getInstance().getLista()) {
	    if (modelo.getNumeroSGP() == Integer.valueOf(getDsMarca())) {
		return modelo;
	    }
	}

	return null;
    }
    
    @Override
    public String toString() {
        // Only the exact string "00" prints "Outros". Any other value, including "0", is parsed
        // and passed to ModelosRep.descricao.
        return getNmColetor() + " - " + (getDsMarca().equals("00") ? "Outros" : ModelosRep.getInstance().descricao(Integer.valueOf(getDsMarca())));
    }
    
}

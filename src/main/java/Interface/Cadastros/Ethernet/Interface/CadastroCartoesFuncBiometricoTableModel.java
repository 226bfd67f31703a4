/*
 * Backs a four-column JTable of employees for one coletor: ticking the checkbox column registers
 * the employee on the device through the web-service connection, and unticking removes them.
 * carregaFuncionarios fills two index-aligned lists, the Funcionario objects and their
 * FuncionarioTableModelGerenciaRep wrappers, and loads the codes already permitted on the device.
 * getValueAt reads the wrappers and that permission list, while setValueAt acts on the Funcionario
 * at the same row. The session timer is restarted before each cadFuncionario, enviaDigital,
 * cadMeios, remMeios and remFuncionario call, and any edit of the checkbox column ends by asking
 * pabi to refresh its status view and reload the employee table.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Modelo.Coletor;
import Modelo.Funcionario;
import Modelo.FuncionarioTableModelGerenciaRep;

import device.model.CadMeiosDTO;
import device.model.ColetorMeioDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesFuncBiometricoTableModel extends AbstractTableModel{

    /**
     * Holds Funcionario objects; index i here and in listaFuncionariosTableModel is the same
     * employee, because carregaFuncionarios clears and fills both lists together. getRowCount uses
     * this list's size.
     */
    private final ArrayList listaFuncionarios = new ArrayList<>();
    /**
     * Wrappers built from each Funcionario in listaFuncionarios, read by getValueAt for every
     * displayed cell.
     */
    private final ArrayList listaFuncionariosTableModel = new ArrayList<>();
    /**
     * Employee codes permitted on this coletor, held as boxed integers: getValueAt casts each
     * entry to int, and setValueAt adds or removes codes so column 0 follows the device without a
     * full reload. It is assigned only in carregaFuncionarios.
     */
    private ArrayList listaPermissoes;
    private final ConexaoWSImpl conexao;
    private int cdEmpresa;
    /**
     * Gate for editing column 0, checked by isCellEditable and changed through setEdita.
     */
    private boolean edita = true;
    private Coletor coletor;
    private final PontoALLGerenciamento pabi;
    /**
     * Kept only for callers through getLinhaTabelaFunc and setLinhaTabelaFunc; nothing else in
     * this class reads it.
     */
    private int linhaTabelaFunc;
    /**
     * One-shot flags: each confirmation dialog in setValueAt is shown only the first time a box is
     * ticked or unticked in this model instance, and the flag is cleared whichever button is
     * pressed, so later edits go ahead without asking.
     */
    private boolean exibirAvisoHabilitando = true;
    private boolean exibirAvisoDesabilitando = true;

    public CadastroCartoesFuncBiometricoTableModel(PontoALLGerenciamento pabi, ConexaoWSImpl conexao, int cdEmpresa, Coletor coletor) {
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
        this.coletor = coletor;
        this.pabi = pabi;
    }

    /**
     * Reloads both row lists: parStatus "A" (any case) keeps only employees whose status is "A",
     * and any other value keeps all. Both lists are cleared first, so if either web-service lookup
     * throws, which is only logged, the lists stay empty and no table event is fired.
     */
    public void carregaFuncionarios(JTable tbFunc, String parStatus){
        try 
        {
            getListaFuncionarios().clear();
            getListaFuncionariosTableModel().clear();
            
            listaPermissoes = conexao.buscaFuncPermitidosRep(coletor.getCdColetor());
            
            // dsMarca must hold a number, because Integer.parseInt throws NumberFormatException
            // otherwise, and that exception is not among those caught below.
            ArrayList listaFunc = conexao.buscaNmTodosFuncionario(cdEmpresa,Integer.parseInt(coletor.getDsMarca()), pabi.statusDTO.getTpBio(), coletor.getComTpRfid());
            
            for(int i=0;i<listaFunc.size();i++){

                Funcionario func = (Funcionario) listaFunc.get(i);

                FuncionarioTableModelGerenciaRep funcionarioTable = new FuncionarioTableModelGerenciaRep(func);

                if (parStatus.equalsIgnoreCase("A")){       // SOMENTE ATIVOS
                    if (func.getStFuncionario().equalsIgnoreCase("A")){
                        getListaFuncionarios().add(func);
                        getListaFuncionariosTableModel().add(funcionarioTable);
                    }
                } else {                                    // TODOS
                    getListaFuncionarios().add(func);
                    getListaFuncionariosTableModel().add(funcionarioTable);
                }
            }
             
            // Fires the change so the JTable re-reads the row count and cells, then lets pabi
            // configure the employee table against the reloaded rows.
            fireTableDataChanged();
            pabi.confTableFuncionario();
        } 
        catch (WebServiceException | SQLException ex)
        {
            Logger.getLogger(CadastroCartoesFuncBiometricoTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public ArrayList getListaFuncionarios() {
		return listaFuncionarios;
	}
    
    public ArrayList getListaFuncionariosTableModel() {
		return listaFuncionariosTableModel;
	}    
    
    @Override
    public int getRowCount()
    {        
        // The row count follows listaFuncionarios; getValueAt indexes the wrapper list, which has
        // the same length.
        return getListaFuncionarios().size();
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Column 0 compares this wrapper's code against listaPermissoes by a linear scan, so each
        // repaint of that cell makes one pass over the permission list.
        FuncionarioTableModelGerenciaRep func = (FuncionarioTableModelGerenciaRep) getListaFuncionariosTableModel().get(rowIndex);
        
        switch (columnIndex) 
        {            
            case 0:                              
                // ESTA ROTINA SERVE PARA MARCAR O ITEM QUE ESTA NA LISTA DE PERMISOES SALVO NO BANCO
                // ================================================================================
                for(Object permitido : listaPermissoes) {
                   int cdFuncionario = (int) permitido;
                   if (cdFuncionario == func.getCdFuncionario()){
                       return true;
                   } 
                }
                return false;
            case 1:

                // An employee whose status is anything but exactly "A" gets an orange-red cell
                // background through the HTML table.
                String corFundo = "";
                
                if (!func.getStFuncionario().equals("A")){
                    corFundo = "bgcolor='#FF4500'";
                }                                                                        
                
                // Names over 37 characters are cut to their first 35 plus "...": a 40-character
                // name shows 35 characters and the ellipsis, while a 37-character name shows
                // whole.
                if (func.getNmFuncionario().length() > 37){
                    return "<html><table cellpadding='5' cellspacing='0' "+ corFundo +"><tr><td>" + func.getNmFuncionario().substring(0, 35)+ "...</td></tr></table></html>";
                }else{
                    return "<html><table cellpadding='5' cellspacing='0' "+ corFundo +"><tr><td>" + func.getNmFuncionario() + "</td></tr></table></html>";
                }
                
            case 2:
                
                // Column 2 counts the employee's identification means by type: "B" counts as a
                // fingerprint (Digitais) and "O" as optical; other types are ignored in this
                // column.
                int qtdDigitais = 0;
                int qtdOptico = 0;
                
                for(ColetorMeioDTO meio : func.getListaColetorMeio()) 
                {
                    if(meio.getTpMeio().equals("B")){
                        qtdDigitais++;
                    }
                    else if(meio.getTpMeio().equals("O")) {
                        qtdOptico++;
                    }
                }                
                
                return "<html>Óptico: " + qtdOptico + "<br>Digitais: " + qtdDigitais + "</html>";
                
            case 3:
                
                // Column 3 counts "S" as a password and both "K" and "R" as RFID; for example,
                // means of types K, R and S give Rfid: 2 and Senha: 1.
                int qtdRfid = 0;
                int qtdSenha = 0;
                
                for(ColetorMeioDTO meio : func.getListaColetorMeio()) 
                {
                    if(meio.getTpMeio().equals("S")){
                        qtdSenha++;
                    }
                    else if(meio.getTpMeio().equals("K") || meio.getTpMeio().equals("R")) {
                        qtdRfid++;
                    }
                }                                
                
                return "<html>Rfid: " + qtdRfid + "<br>Senha: " + qtdSenha + "</html>";
            default:
                return null;
        }
    }

    @Override
    public String getColumnName(int column) {
       // Columns 0, 2 and 3 have no header text; only column 1 is titled.
       switch(column){
            case 0:
                return null;
            case 1:
                return "Nome";      
            case 2:
                return "";  
            case 3:
                return "";  
            default: 
                return null;
        
        }
    }
    
    @Override
      public Class<?> getColumnClass(int columnIndex) 
      {
          // Declaring column 0 as Boolean makes the JTable render and edit it as a checkbox,
          // matching the Boolean that getValueAt returns there.
          if (columnIndex == 0) {
                return Boolean.class;
            }
          return Object.class;
      }
                      
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only the checkbox column is editable, and only while edita is true, so setEdita(false)
        // stops the table from triggering device changes.
        if (columnIndex == 0 && edita){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Only column 0 acts: a tick registers the row's employee on the device and an untick removes
     * them. The box itself is drawn from listaPermissoes, so it changes only when the matching
     * call succeeds and updates that list.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
    {
        String[] opcoes = new String[]{"Sim", "Não"};
        int retornoAviso = 0;
        
        if(columnIndex == 0  )
        {                                    
            Funcionario func = (Funcionario) getListaFuncionarios().get(rowIndex);
            // aValue is read through its string form, so Boolean.TRUE or the string "true" in any
            // case ticks, and anything else, null included, counts as an untick.
            boolean check = Boolean.parseBoolean(String.valueOf(aValue));
            
            if(check)
            {                
                // Ao marcar a caixa de seleção do funcionário deve aparecer uma mensagem de confirmação.
                if(exibirAvisoHabilitando)
                {
                    // showOptionDialog returns the chosen option's index, 0 for Sim and 1 for Não,
                    // or -1 when the dialog is closed; only 0 lets registration go ahead. When the
                    // dialog is skipped, retornoAviso stays 0.
                    retornoAviso =  JOptionPane.showOptionDialog(null, "Atenção:\n\nMarcando esta caixa, este funcionário será cadastrado\n"
                            + "no Relógio (REP - Registrador Eletrônico de Ponto),\n"
                            + "e possibilitará o cadastro de Cartões ou Digitais para\n"
                            + "que ele possa registrar o ponto neste equipamento.\n\n"
                            + "Tem certeza que deseja cadastrar este funcionário no REP ?\n",
                            "SGP - Mensagem",                
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,     //do not use a custom Icon
                            opcoes,  //the titles of buttons
                            null); //default button title

                    exibirAvisoHabilitando = false;
                }
                   
                // Possibilita a escolha dos meios de identificação do funcionário no REP
                CadMeiosDTO cadMeios = null;
                // The means-selection dialog opens only after confirmation, on a G3 device, for an
                // employee with more than one means. It is modal, so getCadMeios and isOK are read
                // after it closes, and cancelling sets retornoAviso to 1, which stops the
                // registration.
                if(retornoAviso == 0 && coletor.isPontoAllG3() && func.getListaColetorMeio().size() > 1)
                {                    
                    // ABRE TELA DE SELEÇÃO DE MEIOS
                    // =============================
                    SelecionarMeio selecionar = new SelecionarMeio(null, true, func, coletor);

                    //GRAVA MEIOS
                    // ===========     
                    cadMeios = selecionar.getCadMeios();
                    
                    retornoAviso = selecionar.isOK() ? 0 : 1;
                }
                
                if (retornoAviso == 0) 
                {
                    try {
                        pabi.session.reiniciaHr();
                        conexao.cadFuncionario(pabi.sessionId, coletor.getDsSerialRep(), func.getCdFuncionario(), func.getDsPis(), func.getNmFuncionario());
                        // The code joins listaPermissoes only after cadFuncionario returns without
                        // throwing, so a failed registration leaves the box unticked.
                        listaPermissoes.add(func.getCdFuncionario());
                        
                        String msgRetorno = "";
                                                                        
                        // BIOMETRIA ENVIA DIGITAL
                        // =======================
                        if(coletor.getModeloRep().hasBio()) 
                        {                            
                            pabi.session.reiniciaHr();
                            
                            // Fingerprint and means results are concatenated; any non-empty text
                            // is shown below as a list of failed means, while the employee stays
                            // registered.
                            msgRetorno += conexao.enviaDigital(pabi.sessionId, coletor.getDsSerialRep(), func.getCdFuncionario(), func.getDsPis(), Integer.parseInt(pabi.statusDTO.getTpBio()));
                        }

                        // Envia os meios de identificação escolhidos
                        if(cadMeios != null)
                        {
                            pabi.session.reiniciaHr();                             
                            msgRetorno += conexao.cadMeios(pabi.sessionId, cadMeios);
                        }
                        
                        // After a successful registration the register button is enabled only when
                        // the device is not a G3.
                        pabi.btCadastra.setEnabled(!coletor.isPontoAllG3());
                                                                                       
                        if(!msgRetorno.equals(""))
                        {                        
                            JOptionPane.showMessageDialog(pabi.getPrincipal(), "Erro ao cadastrar os seguintes meios:\n" + msgRetorno,  "SGP", JOptionPane.INFORMATION_MESSAGE);                                
                        }
                        
                    } catch (SGPExeption ex) {
                        
                        JOptionPane.showMessageDialog(null, ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);  
                        
                        if(ex.isFechaTela()){
                            pabi.session.setFechaTela();
                        }
                        
                    }
                }
            }
            else
            {
                // Ao desmarcar a caixa de seleção do funcionário deve aparecer uma mensagem de confirmação.
                if(exibirAvisoDesabilitando)
                {
                    retornoAviso =  JOptionPane.showOptionDialog(null, "Atenção:\n\nDesmarcando esta caixa, este funcionário será removido\n"
                            + "do Relógio (REP - Registrador Eletrônico de Ponto), não sendo\n"
                            + " mais possível que ele registre o ponto neste equipamento.\n\n"
                            + "Tem certeza que deseja remover este funcionário do REP ?\n",
                            "SGP - Mensagem",                
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,     //do not use a custom Icon
                            opcoes,  //the titles of buttons
                            null); //default button title

                    exibirAvisoDesabilitando = false;
                }                
                
                if (retornoAviso == 0) 
                {
                    try {
                        pabi.session.reiniciaHr();
                        
                        // tpBio stays 0 for models without biometrics; otherwise it is the numeric
                        // type from pabi.statusDTO, which must parse as an integer.
                        int tpBio = 0;
                                               
                        if(coletor.getModeloRep().hasBio())
                        {
                            tpBio = Integer.parseInt(pabi.statusDTO.getTpBio());
                        }
                        
                        // The employee's means are removed from the device before the employee
                        // record itself.
                        conexao.remMeios(pabi.sessionId, tpBio, coletor.getCdColetor(), coletor.getDsSerialRep(), func.getCdFuncionario(), func.getDsPis()); 
                        
                        pabi.session.reiniciaHr();
                        conexao.remFuncionario(pabi.sessionId, coletor.getDsSerialRep(), func.getCdFuncionario(), func.getDsPis());
                        // Integer.valueOf selects remove(Object), dropping the code by value;
                        // passing the int would call remove(int) and treat the code as a list
                        // index.
                        listaPermissoes.remove(Integer.valueOf(func.getCdFuncionario()));
                        
                        pabi.btCadastra.setEnabled(false);
                        
                        // The permission is saved as 0 for this coletor only after both device
                        // removals succeed; an SQLException here is printed after the code has
                        // already left listaPermissoes.
                        conexao.alteraFuncPermitidoRep(func.getCdFuncionario(), coletor.getCdColetor(), 0);
                        
                    } catch (SGPExeption ex) {
                        
                        JOptionPane.showMessageDialog(null, ex.getMessage(), "SGP - Mensagem", JOptionPane.ERROR_MESSAGE);  
                        
                        if(ex.isFechaTela()){
                            pabi.session.setFechaTela();
                        }
                       
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    } finally {
                        // Runs after every removal attempt, successful or not, clearing the
                        // session's paused state.
                        pabi.session.setPausado(false);
                    }
                }
            }
            
            // Reached from both branches, even when the user declined: column 2 is repainted and
            // pabi refreshes its status view and reloads the employee table.
            fireTableCellUpdated(rowIndex, 2);                        
            pabi.atualizaTelaStatus(true);            
            pabi.carregaTabelaFunc();
        }
    }

    public void setEdita(boolean edita)
    {
        this.edita = edita;
    }

    public ArrayList getListaPermissoes() {
        return listaPermissoes;
    }   

    public int getLinhaTabelaFunc() {
        return linhaTabelaFunc;
    }

    public void setLinhaTabelaFunc(int linhaTabelaFunc) {
        this.linhaTabelaFunc = linhaTabelaFunc;
    }
    
}

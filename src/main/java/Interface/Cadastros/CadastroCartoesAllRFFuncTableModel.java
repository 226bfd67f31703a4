/*
 * Shows the company's cards from conexao.carregaCartoes with "M" whose tag is null or at most
 * three characters long, as employee-name and tag columns. The constructor loads nothing, so
 * carregaCartoes must be called first. buscaFunc returns the Cartao behind a selected row, in the
 * same order that getValueAt uses.
 */
package Interface.Cadastros;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesAllRFFuncTableModel extends AbstractTableModel{
    private ArrayList<Cartao> listaCartoes = new ArrayList();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesAllRFFuncTableModel(ConexaoWSImpl conexao, int cdEmpresa){
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
    }

   public void carregaCartoes(){
        ArrayList cartoes = null;
        try {
            cartoes = conexao.carregaCartoes(cdEmpresa, "M");
        }catch(WebServiceException ex){
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // The list is cleared before the result is checked, so a failed load leaves the table
        // empty rather than showing the previous rows.
        this.listaCartoes.clear();
       if (cartoes != null) {
           for(int i=0; i < cartoes.size(); i++) {
               Cartao c = (Cartao) cartoes.get(i);
               if (c.getTag() != null) {
                   // Example: tags "7" and "150" are kept and "1234" is dropped. Cards with a null
                   // tag are kept by the else branch.
                   if (c.getTag().length() < 4) {
                       this.listaCartoes.add(c);
                   }
               } else {
                   this.listaCartoes.add(c);
               }
           }
       }
       this.fireTableDataChanged();
   }

   /**
    * Returns the live Cartao at that row. Indexes outside the row range throw
    * IndexOutOfBoundsException.
    */
   public Cartao buscaFunc(int indice){
       return this.listaCartoes.get(indice);
   }

    @Override
    public int getRowCount() {
        return this.listaCartoes.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object retorno = null;
        if(columnIndex == 0) retorno = this.listaCartoes.get(rowIndex).getNmFuncionario();
        if(columnIndex == 1) retorno = this.listaCartoes.get(rowIndex).getTag();
        return retorno;
    }

    @Override
    public String getColumnName(int column){
        String retorno = "";
        if(column == 0) retorno = "Funcionário";
        if(column == 1) retorno = "Cartão";
        return retorno;
    }

}

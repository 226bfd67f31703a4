/*
 * Shows the company's cards from conexao.carregaCartoes with "N" whose tag is longer than three
 * characters or is null, as employee-name and tag columns. Unlike the other card models, the
 * constructor loads the data itself. A web-service failure shows the connection warning, and the
 * table is notified whether or not loading worked.
 */
package Interface.Cadastros;

import Interface.avisoConexao;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesFuncTableModel extends AbstractTableModel{
    private ArrayList<Cartao> listaCartoes = new ArrayList();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesFuncTableModel(ConexaoWSImpl conexao, int cdEmpresa){
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
        // Loads at construction, so conexao must already be usable here.
        this.carregaCartoes();
    }

   public void carregaCartoes(){
        ArrayList cartoes = null;
        try {
            cartoes = conexao.carregaCartoes(cdEmpresa, "N");
            // The old rows are cleared only when a result arrives, so after a failure the previous
            // rows stay.
            if(cartoes != null){
               this.listaCartoes.clear();
               for(int i=0; i < cartoes.size(); i++) {
                   Cartao c = (Cartao) cartoes.get(i);
                   if (c.getTag() != null) {
                       // Example: the tag "ABCD12" is kept, while "150" is dropped, because that
                       // short form belongs to the numbered-card models.
                       if (c.getTag().length() > 3) {
                           this.listaCartoes.add(c);
                       }
                   } else {
                       this.listaCartoes.add(c);
                   }
               }
           }
        } catch (WebServiceException ex) {
            new avisoConexao().executar(null);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Runs after the catch blocks, so the table repaints even after a failure.
        this.fireTableDataChanged();
   }

   /**
    * Returns the Cartao at a row index in the same order as getValueAt.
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
        if(column == 1) retorno = "Tag";
        return retorno;
    }

}

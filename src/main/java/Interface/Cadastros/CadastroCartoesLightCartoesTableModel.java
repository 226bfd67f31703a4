/*
 * Lists the card numbers from 1 to 20 that no card of the company uses, using
 * conexao.carregaCartoes with "L", as a one-column table. As in the 150-number model, nothing
 * loads until carregaCartoes is called. Rows and buscaCartao share listaCartoes, so a row index
 * maps directly to a free number.
 */
package Interface.Cadastros;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesLightCartoesTableModel extends AbstractTableModel{
    /**
     * Holds the free numbers as ascending strings, at most 20 of them.
     */
    private ArrayList<String> listaCartoes = new ArrayList();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesLightCartoesTableModel(ConexaoWSImpl conexao, int cdEmpresa){
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
    }

   /**
    * Only tags of one or two digits are read as numbers; any other tag takes no number. Example:
    * tags "1", "7" and "20" in use give 2 … 6 and 8 … 19. If loading fails, the old list stays but
    * listeners are still notified.
    */
   public void carregaCartoes(){
        ArrayList cartoes = null;
        try {
            cartoes = conexao.carregaCartoes(cdEmpresa, "L");
        }catch(WebServiceException ex){
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
       if(cartoes != null){
           this.listaCartoes.clear();
           // The range is 1..20, so a tag of "25" matches the two-digit pattern but never marks a
           // number as used.
           for(int i=0; i < 20; i++){
               boolean usado = false;
               for(int j=0; j < cartoes.size() ; j++){
                   Cartao c = (Cartao) cartoes.get(j);
                   if(c.getTag() != null){
                       if(c.getTag().matches("[0-9]{1,2}")){
                           if(Integer.parseInt(c.getTag()) == (i+1)){
                               usado = true;
                           }
                       }
                   }
               }
               if(!usado){
                   this.listaCartoes.add(String.valueOf(i+1));
               }
           }
       }
       this.fireTableDataChanged();
   }

   /**
    * Returns the free number at a row. Indexes outside the row range throw
    * IndexOutOfBoundsException.
    */
   public String buscaCartao(int indice){
       return this.listaCartoes.get(indice);
   }

    @Override
    public int getRowCount() {
        return this.listaCartoes.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return this.listaCartoes.get(rowIndex);
    }

    @Override
    public String getColumnName(int column){
        String retorno = null;
        switch(column){
            case 0: retorno = "Cartões";break;
        }
        return retorno;
    }
}

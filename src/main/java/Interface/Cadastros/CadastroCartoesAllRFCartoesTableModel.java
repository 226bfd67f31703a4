/*
 * Lists the card numbers from 1 to 150 that no card of the company currently uses, as a one-column
 * table. Nothing loads in the constructor, so carregaCartoes must run before any rows appear. It
 * asks conexao.carregaCartoes for the cards of cdEmpresa with "M", rebuilds listaCartoes and
 * notifies the table. buscaCartao and getValueAt both read that same list by row index.
 */
package Interface.Cadastros;

import Modelo.Cartao;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesAllRFCartoesTableModel extends AbstractTableModel{
    /**
     * Holds the free numbers as strings in ascending order, so row 0 is always the lowest free
     * number.
     */
    private ArrayList<String> listaCartoes = new ArrayList();
    private ConexaoWSImpl conexao;
    private int cdEmpresa;

    public CadastroCartoesAllRFCartoesTableModel(ConexaoWSImpl conexao, int cdEmpresa){
        this.conexao = conexao;
        this.cdEmpresa = cdEmpresa;
    }

   /**
    * A tag is treated as a number only if it is one to three digits; any other tag takes no
    * number. Example: tags "3" and "150" in use give 1, 2, 4 … 149. If loading fails, the old list
    * is kept but listeners are still notified.
    */
   public void carregaCartoes() {
        ArrayList cartoes = null;
        try {
            // If either exception is caught, cartoes stays null and the rebuild below is skipped.
            cartoes = conexao.carregaCartoes(cdEmpresa, "M");
        }catch(WebServiceException ex){
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        if (cartoes != null) {
            listaCartoes.clear();
            // Each candidate n = i+1 is checked against every card, so the work grows as 150 times
            // the number of cards.
            for (int i = 0; i < 150; i++) {
                boolean usado = false;
                for (int j = 0; j < cartoes.size(); j++) {
                    Cartao c = (Cartao) cartoes.get(j);
                    if (c.getTag() != null) {
                        // The regex check comes before parseInt, so a tag such as "A12" is skipped
                        // instead of throwing NumberFormatException.
                        if (c.getTag().matches("[0-9]{1,3}")) {
                            if (Integer.parseInt(c.getTag()) == (i+1)) {
                                usado = true;
                            }
                        }
                    }
                }
                if (!usado) {
                    listaCartoes.add(String.valueOf(i+1));
                }
            }
       }
       this.fireTableDataChanged();
   }

   /**
    * The index is a row index of listaCartoes, so a value outside 0..getRowCount()-1 throws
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

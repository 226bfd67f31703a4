/*
 * Shows the connected collectors whose brand code equals the dsMarca given to the constructor,
 * which loads them at once. The table is read-only: isCellEditable always returns false and
 * setValueAt ignores its input. coletorHabilitado checks whether at least one listed collector has
 * getStCadastraCartao equal to "1", and column 2 shows the same flag as text.
 */
package Interface.Cadastros;

import Interface.avisoConexao;

import Modelo.Coletor;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.xml.ws.WebServiceException;

import webService.ConexaoWSImpl;

public class CadastroCartoesColetorTableModel extends AbstractTableModel {

    private ConexaoWSImpl conexao;
    /**
     * This is a raw list that holds only Coletor objects, so callers cast its elements.
     */
    private ArrayList listaColetores = new ArrayList();

    public CadastroCartoesColetorTableModel(ConexaoWSImpl conexao, int dsMarca) {
        this.conexao = conexao;
        this.carregaColetor(dsMarca);
    }

    /**
     * Scans every collector without stopping early. Returns false for an empty list.
     */
    public boolean coletorHabilitado(){
        boolean retorno = false;
        for(int i=0; i<this.listaColetores.size(); i++){
            Coletor coletor = (Coletor)listaColetores.get(i);
            // Comparing ignores case, and a null getStCadastraCartao would throw
            // NullPointerException.
            if(coletor.getStCadastraCartao().equalsIgnoreCase("1")){
                retorno = true;
            }
        }
        return retorno;
    }

    public Coletor buscaColetor(int indice){
        return (Coletor)listaColetores.get(indice);
    }

    public void carregaColetor(int dsMarca) {
        // The list is cleared before the call, so any failure below leaves the table empty.
        this.listaColetores.clear();
        ArrayList lista;
        try {
            lista = conexao.buscaColetoresConectados();


            for (int i = 0; i < lista.size(); i++) {
                Coletor coletor = (Coletor) lista.get(i);

                // getDsMarca is parsed as an integer. A non-numeric value throws
                // NumberFormatException, which neither catch below handles, so it escapes from the
                // constructor too.
                if (Integer.parseInt(coletor.getDsMarca()) == dsMarca) {
                    listaColetores.add(coletor);
                }
            }
            // Listeners are notified only when loading succeeds.
            this.fireTableDataChanged();
        } catch (WebServiceException ex) {
            // A web-service failure shows the connection warning with no parent window.
            new avisoConexao().executar(null);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getRowCount() {
        return listaColetores.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0) {
            return "Coletor Conectado";
        }
        if (columnIndex == 1) {
            return "Nº Serial";
        }
        if (columnIndex == 2) {
            return "Habilitado para cadastro";
        }
        return null;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return Object.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Coletor coletor = (Coletor) this.listaColetores.get(rowIndex);

        Object retorno = null;
        if (columnIndex == 0) {
            retorno = coletor.getNmColetor();
        }
        if (columnIndex == 1) {
            retorno = coletor.getDsSerialRep();
        }
        if (columnIndex == 2) {
            if (coletor.getStCadastraCartao().equalsIgnoreCase("1")) {
                retorno = "Habilitado";
            } else {
                retorno = "Desabilitado";
            }
        }
        return retorno;
    }

    /**
     * Intentionally empty, so edits never change a Coletor.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter the rows without any
     * table event.
     */
    public ArrayList getListaColetores() {
        return listaColetores;
    }
}

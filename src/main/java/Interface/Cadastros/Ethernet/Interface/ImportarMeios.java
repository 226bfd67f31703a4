/*
 * Modal dialog that imports employee records and identification means from a time clock through
 * the web service and shows progress while the import runs. A worker thread makes the blocking
 * importarDadosEquipamento call, while an inner tViewImportacao thread polls getStatusProcesso,
 * sleeping 100 ms between polls, to move the progress bar. When the import call returns, the
 * worker stops the poller and joins it. The import starts from the Iniciar button after a
 * confirmation, or on window open when iniciarImportacao is true, and every path reads coletor,
 * principal and pabi, which the constructor sets before showing the dialog.
 */
package Interface.Cadastros.Ethernet.Interface;

import Comunicacao.SGPExeption;

import Interface.Principal;

import Modelo.Coletor;
import Modelo.StatusProcesso;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ImportarMeios extends javax.swing.JDialog 
{
    /**
     * Device whose serial number is sent to the import call.
     */
    private Coletor coletor;
    private Principal principal;
    /**
     * Supplies the session id for both the import and the status polls, and is asked to refresh
     * its views when the import ends.
     */
    private PontoALLGerenciamento pabi;  
    /**
     * Poller for the current run; a new one is created for each import and stopped by the worker
     * thread that started it.
     */
    private tViewImportacao tViewImportacao;  
    
    /**
     * When true, formWindowOpened starts the import without waiting for the button.
     */
    private boolean iniciarImportacao;
    
    public ImportarMeios(PontoALLGerenciamento pabi, 
                         Coletor coletor, 
                         Principal principal,
                         boolean iniciarImportacao) 
    {
        // Owned by principal's owner window; being application-modal, the dialog blocks input to
        // the application's other windows while it is open.
        super(principal.getOwner(), "", Dialog.ModalityType.APPLICATION_MODAL);
                
        initComponents();
                                
        // These fields are set before setVisible because formWindowOpened, fired once the dialog
        // shows, already reads iniciarImportacao, coletor and pabi.
        this.coletor = coletor;
        this.principal = principal;
        this.pabi = pabi;
        this.iniciarImportacao = iniciarImportacao;
                
        setLocationRelativeTo(null);
        // Because the dialog is modal, setVisible(true) blocks until the dialog is disposed, so
        // the constructor returns only after the dialog closes.
        setVisible(true);
    }
    
    /**
     * Appends one line to the log area; most messages in this class pass through it, while a run's
     * opening line replaces the whole text.
     */
    public void setTextAreaImportacao(String valor){        
        TxtAreaInfoImportacao.append(valor + "\n");
    }    
    
    // THREAD DE VIEW
	class tViewImportacao extends Thread
	{
        /**
         * volatile so that a stop requested through paraView from another thread is seen by the
         * polling loop.
         */
        private volatile boolean controle = true;
        /**
         * Announces the database-writing phase; it is printed once, the first time a poll reports
         * a positive means or employee maximum, and then cleared.
         */
        private String msg = " - Gravando informações no banco de dados...";
        
        public tViewImportacao() {

        }        

        @Override
        public void run()
        {
			while (controle == true) 
            {
                try {
                    
                    StatusProcesso status = principal.getConexao().getStatusProcesso(pabi.sessionId);
                   
                    // Means progress is applied first and employee progress second, so when both
                    // maxima are positive the bar shows the employee counts: means at 40 of 100
                    // and employees at 3 of 10 leave the bar at 3 of 10.
                    if (status != null && status.getMaxMeios() > 0) 
                    {                     
                        progressProcessoImportacao.setMaximum(status.getMaxMeios());
                        progressProcessoImportacao.setValue(status.getValorMeios());
                        
                        if(!msg.isEmpty()){
                            setTextAreaImportacao(msg);
                            msg = "";
                        }
                    }     
                    
                    if (status != null && status.getMaxFuncionarios() > 0) 
                    {                     
                        progressProcessoImportacao.setMaximum(status.getMaxFuncionarios());
                        progressProcessoImportacao.setValue(status.getValorFuncionarios());     
                        
                        if(!msg.isEmpty()){
                            setTextAreaImportacao(msg);
                            msg = "";
                        }
                    }     
                } catch (Exception ex) {     
                    
                    setTextAreaImportacao("Falha durante o processo:\n"+ex.getMessage());
                    paraView();
                }   
                
                try {
                   //Tempo de Espera...
                   sleep(100);
				} catch (InterruptedException ex) {
                    Logger.getLogger(FuncoesAvancadasConexaoRep.class.getName()).log(Level.SEVERE, null, ex);
				}
			}						                        
        }        
          
        /**
         * Only clears the flag; the loop exits after its current poll and sleep, which is why the
         * worker joins the thread afterwards.
         */
        public void paraView() {
        	controle = false;
        }
    }      
    
    // Importa do REP os cadastros de funcionários e meios de identificação
    public void iniciaProcessoImportacao(){
        
        // The work runs on a new thread so the blocking web-service call does not hold up the
        // caller, which for both the button and the window-open handler is the event thread.
        Thread t = new Thread(new Runnable() 
        {
            @Override
            public void run()
            {
                TxtAreaInfoImportacao.setText("> Iniciado processo de Importação, aguarde!\n");                                                
                setTextAreaImportacao(" - Buscando informações do REP... ");

                progressProcessoImportacao.setValue(0);
                
                // The poller starts before the import call so the bar moves while that call is
                // blocked.
                tViewImportacao = new tViewImportacao();
                tViewImportacao.start(); // SUBIR VISAO                

                // importarDadosEquipamento blocks until the device data is imported; its failures,
                // SGP or otherwise, are appended to the log, and the steps below run in every
                // case.
                try {                    
                    
                    // CHAMANDO RECURSO NO WEBSERVICE
                    // ==============================
                    principal.getConexao().importarDadosEquipamento(pabi.sessionId, coletor.getDsSerialRep(), pabi.getPrincipal().getCd_empresa_atual());
                    
                }                 
                catch (SGPExeption ex)
                {    
                    // DEVOLVENDO MSG DA EXECAO LANCADA PELO SGP PARA CLIENTE
                    // ======================================================  
                    setTextAreaImportacao("Falha durante o processo:\n"+ex.getMessage());    
                }                
                catch (Exception ex)
                {                        
                    // TRATA TODAS EXECOES INESPERADAS.
                    // ================================           
                    setTextAreaImportacao("Falha durante o processo:\n"+ex.getMessage());                                      
                }
               
                // Whether or not the import failed, the log is closed out and the button and
                // dialog are enabled again after btIniciarImportacaoActionPerformed disabled them.
                setTextAreaImportacao("\n> Processo finalizado!");                
                                                                                   
                btIniciarImportacao.setEnabled(true);     
                setEnabled(true);
                
                // A half-second pause comes before pabi refreshes its status view and reloads the
                // employee table.
                try { Thread.sleep(500); } catch (InterruptedException ex) { }                
                
                pabi.atualizaTelaStatus(true);             
                pabi.carregaTabelaFunc();
                                    
                // Polling is stopped, and its last poll awaited, then the bar is set to 1 of 1 so
                // it shows complete.
                tViewImportacao.paraView();
                try { tViewImportacao.join(); } catch (InterruptedException ex) { }

                // Setting the bar to 1 of 1 after the join means no late poll can overwrite the
                // finished state.
                progressProcessoImportacao.setMaximum(1);
                progressProcessoImportacao.setValue(1);   
            }
        });  
        
        t.start();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        TxtAreaInfoImportacao = new javax.swing.JTextArea();
        btIniciarImportacao = new javax.swing.JButton();
        progressProcessoImportacao = new javax.swing.JProgressBar();

        // Closing the window disposes the dialog, which lets the constructor's setVisible call
        // return.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Importar Meios");
        setResizable(false);
        // windowOpened fires once, when the dialog first shows, and drives the automatic start in
        // formWindowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key presses on the dialog go to formKeyPressed for the Escape shortcut.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jLabel14.setFont(new java.awt.Font("Trebuchet MS", 1, 12)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(51, 51, 255));
        jLabel14.setText("<html>  ATENÇÃO! Este procedimento irá importar do Relógio de Ponto os cadastros de funcionários e meios de identificação (Digital/Cartão/Senha). CLIQUE EM INICIAR!</html>");
        jLabel14.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        jScrollPane3.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane3.setEnabled(false);

        TxtAreaInfoImportacao.setEditable(false);
        TxtAreaInfoImportacao.setColumns(20);
        TxtAreaInfoImportacao.setLineWrap(true);
        TxtAreaInfoImportacao.setRows(5);
        jScrollPane3.setViewportView(TxtAreaInfoImportacao);

        btIniciarImportacao.setText("Iniciar");
        btIniciarImportacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btIniciarImportacaoActionPerformed(evt);
            }
        });

        progressProcessoImportacao.setFont(new java.awt.Font("Trebuchet MS", 0, 10)); // NOI18N
        progressProcessoImportacao.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressProcessoImportacao.setMinimumSize(new java.awt.Dimension(10, 15));
        progressProcessoImportacao.setPreferredSize(new java.awt.Dimension(146, 15));
        progressProcessoImportacao.setStringPainted(true);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane3)
                            .addComponent(progressProcessoImportacao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(222, 222, 222)
                .addComponent(btIniciarImportacao, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 229, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 221, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressProcessoImportacao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btIniciarImportacao)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        // Escape closes the dialog; dispose does not stop an import or polling thread that is
        // already running.
        if (evt.getKeyChar() == KeyEvent.VK_ESCAPE) {            
            this.dispose();
        }    
    }                               

    private void btIniciarImportacaoActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        // Only a Yes answer starts the import; No or closing the confirmation leaves the dialog
        // unchanged.
        int opcao = JOptionPane.showConfirmDialog(null, "Este procedidemento pode demorar vários minutos!\nDeseja continuar?","Confirmação",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        
        if(opcao == JOptionPane.YES_OPTION)
        {            
            btIniciarImportacao.setEnabled(false);    
            // The button and the whole dialog are disabled for the run; the worker thread enables
            // both again once the import call returns.
            setEnabled(false);
            
            iniciaProcessoImportacao();            
        }        
    }                                          

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // With iniciarImportacao set, the import starts as soon as the dialog opens. Only the
        // button is disabled here; the dialog itself stays enabled.
        if(iniciarImportacao) {             
            btIniciarImportacao.setEnabled(false);  
            iniciaProcessoImportacao();
        }        
    }                                 


    // Variables declaration - do not modify                     
    private javax.swing.JTextArea TxtAreaInfoImportacao;
    /**
     * Disabled while an import runs and enabled again by the worker thread at the end.
     */
    private javax.swing.JButton btIniciarImportacao;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * Its maximum and value come from the StatusProcesso counts the poller reads, and are fixed at
     * 1 of 1 when the import ends.
     */
    private javax.swing.JProgressBar progressProcessoImportacao;
    // End of variables declaration                   
}

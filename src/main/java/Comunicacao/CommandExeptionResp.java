/*
 * Maps each CommandExeption.IdResp code to a Portuguese reason text for the user and, for most
 * codes, also prints a marker to standard output. The single static method is a plain switch with
 * no state. The caller passes the id taken from a CommandExeption and appends the returned text to
 * its own message.
 */
package Comunicacao;

public final class CommandExeptionResp {

    /**
     * A null id throws NullPointerException at the switch. Every non-empty result starts with a
     * newline, so when it is appended to another message the reason lands on its own line.
     */
    public static String Resposta(CommandExeption.IdResp id) {

        // Stays empty for EDECRYPT, EAUTENTICACAO and EPROTOCOLREP, whose cases only print the
        // code, so for those codes the method returns an empty string.
        String motivo = "";
        
        switch (id) {
            // EOCUPADO, AJUSTEDATA, CBLOQUEADO and REGISTROPONTO set text but print nothing to the
            // console; the other cases print something.
            case EOCUPADO:
                motivo = "\nEquipamento está sendo utilizado por outra pessoa no momento.";
                break;
            case ENAOENCONTRADO:
                motivo = "\nEquipamento não foi encontrado nos equipamentos online.";
                System.out.println("ENAOENCONTRADO");
                break;
            case EREPDIFERENTE:
                // Unlike most reasons this one spans two lines, adding that the connection was
                // forced closed so the device data gets refreshed.
                motivo = "\nEquipamento que respondeu tem serial  diferente do equipamento solicitado.\nForçado a desconexão para atualização dos dados do equipamento.";
                System.out.println("ENAOENCONTRADO");
                break;
            case ECOMMUNICATION:
                motivo = "\nAdaptador parou de responder.";
                System.out.println("ECOMMUNICATION");
                break;
            case ESESSAO:
                motivo = "\nSessão de comunicação com equipamento fechou.";
                System.out.println("ESESSAO");
                break;
            case ECLOSE:
                motivo = "\nFechado comunicação rede com adaptador.";
                System.out.println("ECLOSE");
                break;
            case ECOMMAND:
                // ECOMMAND, EPROTOCOL and EUSB print a readable phrase instead of the code name,
                // which most of the other printing cases use.
                System.out.println("Operação inválida");
                motivo = "\nOperação inválida.";
                break;
            case EPROTOCOL:
                motivo = "\nErro comunicação com adaptador.";
                System.out.println("Erro de comunicação com o relógio");
                break;
            case EUSB:
                motivo = "\nCabo USB desconectado ou REP desligado.";
                System.out.println("Cabo USB desconectado ou relógio desligado");
                break;
            case ETIMEOUT:
                motivo = "\nREP não está respondendo.";
                System.out.println("ETIMEOUT");
                break;
            case EDECRYPT:
                System.out.println("EDECRYPT");
                break;
            case ERESPINV:
                motivo = "\nResposta recebida do REP inválida.";
                System.out.println("ERESPINV");
                break;
            case AJUSTEDATA:
                motivo = "\nFaltando ajuste de data e hora do REP.";
                break;
            case CBLOQUEADO:
                motivo = "\nREP em estado bloqueado.";
                break;
            case REGISTROPONTO:
                motivo = "\nAção de baixa cancelada!\nEfetuado marcação de ponto durante a baixa de marcação.";
                break;
            case EAUTENTICACAO:
                System.out.println("EAUTENTICACAO");
                break;
            // In these cases printing comes before assigning the text; the order inside a case has
            // no effect on the returned value.
            case EMEMMT:
                System.out.println("EMEMMT");
                   motivo = "\nErro na leitura memória MMT do REP.";
                break;
            case EMEMMRP:
                System.out.println("EMEMMRP");
                motivo = "\nErro na leitura memória MRP do REP.";
                break;
            case EMEMCHEIA:
                System.out.println("EMEMCHEIA");
                motivo = "\nMemória do REP encontra-se cheia.";
                break;
            case EPROTOCOLREP:
                System.out.println("EPROTOCOLREP");
                break;
            case EPISCADASTRADO:
                System.out.println("EPISCADASTRADO");
                motivo = "\nFuncionário já encontra-se cadastrado no REP.";
                break;
            case EPISNOTFOUND:
                System.out.println("EPISNOTFOUND");
                motivo = "\nFuncionário não encontrado no REP.";
                break;
            case EIDEXISTE:
                System.out.println("EIDEXISTE");
                motivo = "\nId já existente no REP.";
                break;
            case EBIOCHEIO:
                System.out.println("EBIOCHEIO");
                motivo = "\nBiométrico encontra-se cheio.";
                break;
            case EUSERNOTFOUND:
                System.out.println("EUSERNOTFOUND");
                motivo = "\nUsuário não encontrado no REP.";
                break;
            case EDIGITALEXIST:
                System.out.println("EDIGITALEXIST");
                motivo = "\nDigital já existe no REP.";
                break;
            case ESEMBIO:
                System.out.println("ESEMBIO");
                motivo = "\nProblema com módulo biométrico.";
                break;
            case ESEMOPTICO:
                System.out.println("ESEMOPTICO");
                motivo = "\nProblema com módulo óptico.";
                break;
            case ELEITCARTAO:
                System.out.println("ELEITCARTAO");
                motivo = "\nErro na leitura do cartão.";
                break;
            case ECARTAOUSO:
                System.out.println("ECARTAOUSO");
                motivo = "\nCartão encontra-se em uso.";
                break;
            case ETIMEOUTCOLETA:
                System.out.println("ETIMEOUTCOLETA");
                motivo = "\nExcedeu o tempo limite de coleta.";
                break;
            case ECARTAONOTFOUND:
                System.out.println("ECARTAONOTFOUND");
                motivo = "\nCartão não identidificado.";
                break;
            case EMEMCORROMP:
                System.out.println("EMEMCORROMP");
                motivo = "\nMemória do REP corrompida.";
                break;
            case ESEMMARC:
                motivo = "\nNão há marcação no mês.";
                System.out.println("ESEMMARC");
                break;
            case ERROREP:
                System.out.println("ERROREP");
                motivo = "\nErro comunicação com o REP.";
                break;
            case ERROMEMORIA:
                System.out.println("ERROMEMORIA");
                motivo = "\nErro memória do REP.";
                break;
            // Every IdResp constant has its own case above. This branch runs only for a constant
            // added to the enum without a matching case, and after logging it returns an empty
            // string.
            default:
                System.out.println("ERRO DEFAULT" +id);
                break;

        }
        // Returned as is with no trimming, so the leading newline is kept.
        return motivo;
    }
}

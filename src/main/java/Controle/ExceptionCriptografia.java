/*
 * Checked error for the ciphers; the no-argument form states that the input length must be even.
 */
package Controle;

public class ExceptionCriptografia extends Exception{
    
    public ExceptionCriptografia(){
        super("ExceptionCriptografia: A String do parâmetro deve possuir um tamanho par.");
    }

    public ExceptionCriptografia(Throwable cause) {
        super(cause);
    }

}

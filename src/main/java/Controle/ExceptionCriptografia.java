package Controle;

public class ExceptionCriptografia extends Exception{
    
    public ExceptionCriptografia(){
        super("ExceptionCriptografia: A String do parâmetro deve possuir um tamanho impar.");
    }

    public ExceptionCriptografia(Throwable cause) {
        super(cause);
    }

}

/*
 * Same position-regrouping substitution as Criptografia but with a single table; both directions
 * throw ExceptionCriptografia unless the input length is even.
 */
package Controle;

public class CriptografiaSenhaDia {
    
    /**
     * Even digits map to themselves and odd digits to letters: "1234" becomes "w2k4", then the
     * even positions "wk" and the odd ones "24" give "wk24".
     */
    final String [] table = {"0", "w", "2", "k", "4", "j", "6", "g", "8", "a"};
    
    public String criptografa(String t) throws ExceptionCriptografia{
        
       if(!(t.length() % 2 == 0)){
           throw new ExceptionCriptografia();
       }
       
       String v = "";
       
       for (int i = 0; i < t.length(); i++) {
        // A non-digit character throws NumberFormatException.
        v = v.concat(table[Integer.parseInt(String.valueOf(t.charAt(i)))]);
       }
       
       String aux1 = "";
       String aux2 = "";
       
       for (int i = 0; i < v.length(); i++) {
            if(i % 2 == 0){
                aux1 = aux1.concat(String.valueOf(v.charAt(i)));
            }
            else{
                aux2 = aux2.concat(String.valueOf(v.charAt(i)));
            }
       }        
       
       return aux1 + aux2;
    }
    
    public String decriptografa(String t) throws ExceptionCriptografia{
       if(!(t.length() % 2 == 0)){
           throw new ExceptionCriptografia();
       }
       
       // The halves are equal because the length is even. They are re-interleaved, then each table
       // entry is mapped back to its index.
       String aux1 = t.substring(0, t.length() / 2);
       String aux2 = t.substring(t.length() / 2, t.length());
       String[] v = new String[t.length()];
       String r = "";
       
       int aux = 0;       
       for (int i = 0; i < v.length; i++) {
            if(i % 2 == 0){
                v[i] = String.valueOf(aux1.charAt(aux));
            }
            else{
                v[i] = String.valueOf(aux2.charAt(aux));
                aux++;
            }
       }        
       
       
       for (int i = 0; i < v.length; i++) {
           for (int j = 0; j < table.length; j++) {
               if(v[i].equals(table[j])){
                   v[i] = String.valueOf(j);
               }
           }
       }
       
       for (int i = 0; i < v.length; i++) {
            r = r.concat(v[i]);
       }
       
       return r;
    }
}

/*
 * Reversible digit-to-letter substitution followed by regrouping of even and odd positions, using
 * one of two fixed letter tables. criptografa picks the table from the key's layout through
 * retornoTableCrip. decriptografa cannot see that layout, so retornoTableDesc infers the table
 * from the letters present. The two tables share no letters, so that inference is unambiguous.
 */
package Controle;

public class Criptografia {
    final static String [] table1 = {"x", "w", "u", "k", "j", "h","g", "a", "o", "y"};

    final static String [] table2 = {"z", "b", "s", "r", "m", "t", "p", "e", "i", "f"};

    /**
     * Each character must be a digit, which is used as a table index, or NumberFormatException is
     * thrown. With table2, "0123" maps to "zbsr", the even positions give "zs" and the odd ones
     * "br", so the result is "zsbr".
     */
    public String criptografa(String key) throws ExceptionCriptografia, Exception{
        
       
       
       String[] table = retornoTableCrip(key);
       String v = "";
       
       for (int i = 0; i < key.length(); i++) {
        v = v.concat(table[Integer.parseInt(String.valueOf(key.charAt(i)))]);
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

    
    public String decriptografa(String key) throws ExceptionCriptografia, Exception {

        // For odd lengths the first half keeps the extra character, matching criptografa where
        // even positions outnumber odd ones: "12345" splits into "123" and "45" and interleaves as
        // 1,4,2,5,3.
        int indexDiv = key.length()/2;
        if(key.length()%2 != 0) indexDiv = indexDiv+1;

        String aux1 = key.substring(0, indexDiv);
        String aux2 = key.substring(indexDiv);
        String[] v = new String[key.length()];
        String r = "";
        
        int aux = 0;
        String[] table = retornoTableDesc(key);

        for (int i = 0; i < v.length; i++) {
            if(i % 2 == 0){
                v[i] = String.valueOf(aux1.charAt(aux));
            }
            else{
                v[i] = String.valueOf(aux2.charAt(aux));
                aux++;
            }
       }

        // Characters not found in the table pass through unchanged.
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

    /**
     * Only a 19-character key chooses by content: characters 10–16 are read as a number and 17–18
     * as a model, and non-digits there throw NumberFormatException. Any other length, or a model
     * outside 1–5, uses table2.
     */
    public String [] retornoTableCrip(String key) throws Exception {
        if(key.length() != 19){
            return table2;
        }
        int serial = Integer.parseInt(key.substring(10,17));
        int modelo = Integer.parseInt(key.substring(17,19));
        switch (modelo){
            case 1: if(serial < 2241) return table1; else return table2;
            case 2: if(serial < 4471) return table1; else return table2;
            case 3: if(serial < 25) return table1; else return table2;
            case 4: if(serial < 16) return table1; else return table2;
            case 5: if(serial < 11) return table1; else return table2;

       default: return table2;
    }
}

    public String [] retornoTableDesc(String key) throws Exception {
        // Lower-casing lets upper-case input still match table1.
        key = key.toLowerCase();
        if(key.contains("x") ||
                key.contains("w") ||
                key.contains("u") ||
                key.contains("k") ||
                key.contains("j") ||
                key.contains("h") ||
                key.contains("g") ||
                key.contains("a") ||
                key.contains("o") ||
                key.contains("y")){
            return table1;
        }
        else {
            return table2;
        }
    }

}

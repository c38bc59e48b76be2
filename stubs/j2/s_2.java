// Stands in for Facebook's FacebookException (obfuscated j2.s_2).
package j2;

public class s_2 extends RuntimeException {
    public s_2(String message) {
        super(message);
    }
}

// Stands in for Play services' OnFailureListener (obfuscated z5.e_2).
package z5;

public interface e_2 {
    void onFailure(Exception exception);
}

// Stands in for Play services' OnCompleteListener (obfuscated z5.d_2).
package z5;

public interface d_2<T> {
    void onComplete(i_2<T> task);
}

// Stands in for Play services' OnSuccessListener (obfuscated z5.f_2).
package z5;

public interface f_2<T> {
    void onSuccess(T result);
}

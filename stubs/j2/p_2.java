// Stands in for Facebook's FacebookCallback (obfuscated j2.p_2).
package j2;

public interface p_2<T> {
    void onCancel();

    void onError(s_2 exception);

    void onSuccess(T result);
}

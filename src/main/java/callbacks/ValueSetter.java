package callbacks;

/**
 * Interface qui définie une méthode pour attribuer une valeur proprerty.
 *
 * @param <T> Le type de la valeur entré
 */
public interface ValueSetter<T> {

    /**
     * Méthode qui permet d'attribuer une valeur à une property
     *
     * @param value La valeur entré
     */
    void setValue(T value);
}

// Stands in for Play services' Task (obfuscated z5.i_2): the stand-ins' tasks have all succeeded by the time
// they are handed out, so each listener added is called at once with the result.
package z5;

import android.app.Activity;

public class i_2<T> {
    private final T result;

    private i_2(T result) {
        this.result = result;
    }

    public static <T> i_2<T> forResult(T result) {
        return new i_2<>(result);
    }

    public boolean p() {
        return true;
    }

    public T l() {
        return result;
    }

    // the exception of a failed task: none here
    public Exception k() {
        return null;
    }

    public i_2<T> c(d_2<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public i_2<T> f(Activity activity, f_2<T> listener) {
        listener.onSuccess(result);
        return this;
    }

    // a task that has succeeded calls no failure listener
    public i_2<T> d(Activity activity, e_2 listener) {
        return this;
    }
}

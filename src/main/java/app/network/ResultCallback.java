/*
 * Callback pair that receives either a typed result or the failure.
 */
package app.network;

public interface ResultCallback<T> {

    void onSuccessed(T result);

    void onFailed(Throwable t);
}

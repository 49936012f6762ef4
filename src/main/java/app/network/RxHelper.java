/*
 * Provides RxJava helpers for network calls. One transformer subscribes on the IO scheduler and
 * delivers on the Android main thread. An operator turns a Retrofit Response holding a
 * ResponseBean into either the bean or an error. It checks the HTTP status, then a null body, then
 * the bean's code string, and ends the stream at the first failure.
 */
package app.network;

import android.util.Log;

import com.calmevel.common.network.ResponseBean;
import com.calmevel.httpmodule.ApiException;
import com.calmevel.zhwmodule.net.NullResponseDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class RxHelper {
    /**
     * A single raw-typed instance serves every element type; it never touches the items, so
     * getIoMainTransformer can hand it out as any ObservableTransformer<T, T>.
     */
    public static final ObservableTransformer ioMainTransformer;

    static {
        ioMainTransformer = new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> getIoMainTransformer() {
        return ioMainTransformer;
    }

    /**
     * 线程切换
     */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return getIoMainTransformer();
    }

    /**
     * 处理返回值
     */
    public static <T> ObservableOperator<T, Response<T>> responseTransformer() {
        return createResponseTransformer(false, true, true);
    }

    /**
     * 处理返回值
     */
    public static <T> ObservableOperator<T, Response<T>> createResponseTransformer(boolean isReleaseCodeNull, boolean isDebugCodeThrowException, boolean isResultNullThrowException) {
        return new ObservableOperator<T, Response<T>>() {
            @Override
            public Observer<? super Response<T>> apply(final Observer<? super T> observer) {
                return new Observer<Response<T>>() {
                    // Kept so that fail can cancel the request when it rejects a response.
                    private Disposable upstream;
                    // Set by the first terminal event, whether it comes from fail, onError or
                    // onComplete. Later events are dropped, so downstream sees at most one
                    // terminal signal.
                    private boolean done;

                    @Override
                    public void onSubscribe(Disposable d) {
                        upstream = d;
                        // The upstream disposable is passed on unchanged, so disposing downstream
                        // cancels the underlying call directly.
                        observer.onSubscribe(d);
                    }

                    private void fail(Throwable t) {
                        done = true;
                        upstream.dispose();
                        observer.onError(t);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        if (done) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            T data = response.body();
                            // T must itself be a ResponseBean type; otherwise a non-null body such
                            // as a String throws ClassCastException here.
                            ResponseBean<T> responseBody = (ResponseBean<T>) data;
                            if (responseBody == null) {
                                fail(new NullResponseDataException());
                                return;
                            }
                            //只有code为0，才执行成功的回调
                            if ("0".equals(responseBody.getCodeStr())) {
                                observer.onNext(data);
                            } else {
                                fail(new ApiException(responseBody.getCode(), responseBody.getDesc()));
                            }
                        } else {
                            // A non-2xx status such as 404 ends the stream with a bare Exception
                            // that has no message.
                            fail(new Exception());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Skipped after fail, so an upstream error that follows a rejected
                        // response is not delivered twice.
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onError(throwable);
                        logError(throwable);
                        Log.d("AAA", throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onComplete();
                    }
                };
            }
        };
    }

    public static void logError(Throwable e) {
    }

}

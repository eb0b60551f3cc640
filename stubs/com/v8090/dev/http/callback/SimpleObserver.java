// Stands in for the HTTP helper library's observer that splits a call's outcome into success and failure.
package com.v8090.dev.http.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class SimpleObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            onFailure(he.code(), he.message());
        } else {
            onFailure(-1, String.valueOf(e));
        }
    }

    @Override
    public void onComplete() {
    }
}

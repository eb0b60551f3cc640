package com.fl.bhl.app.mode;

/**
 * An answer whose data is one object of type T.
 */
public class ObjBody<T> {
    private String status;
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

}

package com.fl.bhl.app.util;

public interface UpLoadSuccessCallBack {
    void onSuccessCallBack();
}

/*
 * uploadFiles sends each local file, in order, on an RxJava io thread and gathers the paths from
 * answers with status "200". It then hands the whole list to the main thread, which appends it to
 * successPath and fires the callback. A file whose request or parsing throws is logged and
 * skipped, so the remaining files still go. successPath is never cleared, so every later callback
 * also sees paths from earlier uploads.
 */
package com.fl.bhl.app.util;

import com.fl.bhl.app.mode.ObjBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files to the server's "app/upload", one multipart request each. The server answers
 * the stored paths, relative to Contants.UPLOADPATH; when at least one file is stored the callback
 * runs on the main thread.
 */
public class PhotoUploadUtils {

    private UpLoadSuccessCallBack successCallBack;
    /**
     * This is written only in the main-thread subscriber. getSuccessPath returns this same list,
     * not a snapshot.
     */
    private List<String> successPath = new ArrayList<>();

    /**
     * The field is read only when the answer arrives, so the callback can be set after uploadFiles
     * as long as the uploads are still running.
     */
    public void setSuccessCallBack(UpLoadSuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    public List<String> getSuccessPath() {
        return successPath;
    }

    public void uploadFiles(final String folder, final List<String> localPaths) {
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                // One client serves all files of this call.
                OkHttpClient client = new OkHttpClient();
                List<String> paths = new ArrayList<>();
                for (String localPath : localPaths) {
                    File file = new File(localPath);
                    // Each file gets its own form with the folder field, so three local paths make
                    // three requests.
                    RequestBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("folder", folder)
                            .addFormDataPart("file", file.getName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), file))
                            .build();
                    Request request = new Request.Builder().url(Contants.baseUrl + "app/upload").post(body).build();
                    // try-with-resources closes the response even when reading or parsing throws.
                    try (Response response = client.newCall(request).execute()) {
                        // A body that is not JSON, or one without status, throws here or on the
                        // next line, and the catch skips the file.
                        ObjBody<List<String>> objBody = new Gson().fromJson(response.body().string(),
                                new TypeToken<ObjBody<List<String>>>() {
                                }.getType());
                        // A status other than "200" drops this file's paths without logging
                        // anything.
                        if (objBody.getStatus().equals("200")) {
                            paths.addAll(objBody.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The list is empty when every file failed.
                return paths;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> paths) {
                        successPath.addAll(paths);
                        // An all-failed first upload fires nothing. After any success the list
                        // stays non-empty, so later calls fire the callback even if they store
                        // nothing.
                        if (successPath.size() > 0 && successCallBack != null) {
                            successCallBack.onSuccessCallBack();
                        }
                    }
                });
    }
}

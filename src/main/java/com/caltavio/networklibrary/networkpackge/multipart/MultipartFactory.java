/*
 * Wraps a request body as a form-data part named partName and uses the file's name as the upload
 * filename. Only the name of file is read here, not its contents.
 */
package com.caltavio.networklibrary.networkpackge.multipart;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建上传文件用的 MultipartBody.Part
 */
public class MultipartFactory {

    private static final MultipartFactory instance = new MultipartFactory();

    public static MultipartFactory getInstance() {
        return instance;
    }

    public MultipartBody.Part createPart(String partName, File file, RequestBody body) {
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}

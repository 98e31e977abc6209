/*
 * Uploads local files or byte arrays to an OSS bucket through the Alibaba OSS Android SDK, without
 * blocking the caller. The constructor builds one OSSClient with fixed timeouts and retries. Each
 * upload method builds a PutObjectRequest and hands it to asyncPutObject. Events go to the single
 * UploadCallback stored by setCallback, read at the moment each event fires. Failures are posted
 * to the main thread, while progress and success are delivered on whatever thread the SDK calls
 * back on. Only uploadFile prefixes the key with "WQ/app/".
 */
package com.caltavio.gts.components.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.caltavio.gts.utils.LogUtils;
import com.caltavio.gts.utils.ToastUtils;

/**
 *    desc   : OSS 文件上传组件
 */
public class OssUploader {

  private Context context;
  /**
   * One callback is shared by every upload this instance starts. Concurrent uploads report to it
   * without saying which request the event belongs to.
   */
  private UploadCallback callback;
  private String objectKey;

  public static final String ACCESS_KEY_ID = "";
  public static final String ACCESS_KEY_SECRET = "";
  public static final String SECURITY_TOKEN = "";

  public static final String ENDPOINT = "oss-cn-shenzhen.aliyuncs.com";
  public static final String BUCKET_NAME = "";
	//宽度和高度可以自定义缩小到200与200
	public static final String THUMBNAIL_FIT_PARAMS = "?x-oss-process=image/resize,mfit,h_200,w_200,limit_0";
	//按照高度和宽度进行居中裁剪
	public static final String THUMBNAIL_FILL_PARAMS = "?x-oss-process=image/resize,fill,h_200,w_200,limit_0";

	/**
	 * Read once at class initialisation from the "gts.media.base" system property, falling back to
	 * the built-in default. "/WQ/app/" is appended, the same prefix uploadFile puts on object
	 * keys.
	 */
	public static String BASE_URL = System.getProperty("gts.media.base", "https://app-media.example") + "/WQ/app/";

	private OSS ossClient;

  public OssUploader(Context context) {
    this.context = context;
    //初始化 OSSClient
	  initClient();
    // Turns on the SDK's own logging for the process.
    OSSLog.enableLog();
  }

  /**
   * Public, so calling it again replaces ossClient; uploads already started keep the client that
   * began them. Connection and socket timeouts are 15 × 1000 = 15000 ms, with up to 8 concurrent
   * requests and 2 retries per failed request.
   */
  public void initClient() {
    OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000);
    conf.setSocketTimeout(15 * 1000);
    conf.setMaxConcurrentRequest(8);
    conf.setMaxErrorRetry(2);
    ossClient = new OSSClient(context, ENDPOINT, credentialProvider, conf);
  }

  /**
   * 文件上传
   * @param fileName 上传文件存储名，如 txt1.txt, logo/img2.jpg
   * @param filePath 本地文件绝对路径，如 "/storage/emulated/0/Pictures/txt1.txt"
   */
  public void uploadFile(String fileName, String filePath) {
    //拼装objectKey
    fileName = String.format("WQ/app/%s", fileName);
    //构造上传请求
    PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, fileName, filePath);

    // 异步上传时可以设置进度回调
    request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Called repeatedly by the SDK as bytes are sent.
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        double currentNum = (double)currentSize;
        double totalNum = (double)totalSize;
        // Percentage from 0 to 100; for example, 512 of 2048 bytes gives 512 / 2048 × 100 = 25.0.
        // A totalSize of 0 makes this NaN or Infinity, since the division is on doubles.
        double percent = currentNum * 1.0 / totalNum * 100;
        // Progress goes to the callback on the SDK's thread, not the main thread.
        if(callback != null){
          callback.onProgress(percent);
        }

      }
    });
    //异步上传
    ossClient.asyncPutObject(request,
            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.e("PutObject", "UploadSuccess");
        LogUtils.e("ETag", result.getETag());
        LogUtils.e("RequestId", result.getRequestId());
        if(callback != null){
          // Success is reported on the SDK's callback thread, unlike failure, which is posted to
          // the main looper.
          callback.onSuccess();
        }
      }

      // Either exception may be null: clientExcepion covers local faults such as the network, and
      // serviceException covers errors returned by the server.
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
          // 服务异常
          LogUtils.warn("ErrorCode", serviceException.getErrorCode());
          LogUtils.warn("RequestId", serviceException.getRequestId());
          LogUtils.warn("HostId", serviceException.getHostId());
          LogUtils.warn("RawMessage", serviceException.getRawMessage());
        }
        if(callback != null){
          // Prefers the server's raw message, then the client exception's message; the value is
          // null when both exceptions are null.
          String message = serviceException != null ? serviceException.getRawMessage()
                  : (clientExcepion != null ? clientExcepion.getMessage() : null);
          // The SDK calls back on its own thread; the caller hears of a failure on the main thread.
          new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(message));
        }
      }
    });
  }

	/**
	 * 上传字节数组(byte[])
	 */
	public void uploadBytes(final String fileName, byte[] bytes) {
// 创建上传请求
    PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, fileName, bytes);
    //异步上传
    ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The key is fileName exactly as given, with no "WQ/app/" prefix, and no progress callback
        // is attached.
        LogUtils.e("PutObject", "UploadSuccess");
        LogUtils.e("ETag", result.getETag());
        LogUtils.e("RequestId", result.getRequestId());
        if(callback != null){
          callback.onSuccess();
        }
      }
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
          // 服务异常
          LogUtils.warn("ErrorCode", serviceException.getErrorCode());
          LogUtils.warn("RequestId", serviceException.getRequestId());
          LogUtils.warn("HostId", serviceException.getHostId());
          LogUtils.warn("RawMessage", serviceException.getRawMessage());
        }
        if(callback != null){
          // Same message choice as uploadFile: server raw message first, then client message,
          // otherwise null.
          String message = serviceException != null ? serviceException.getRawMessage()
                  : (clientExcepion != null ? clientExcepion.getMessage() : null);
          // The SDK calls back on its own thread; the caller hears of a failure on the main thread.
          new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(message));
        }
      }
    });
  }

  /**
   * 文件上传并添加日志打印
   * @param context
   * @param fileName 上传文件存储名，如 txt1.txt, logo/img2.jpg
   * @param filePath 本地文件绝对路径，如 "/storage/emulated/0/Pictures/txt1.txt"
   */
  public void uploadFileWithLog(Context context, String fileName, String filePath) {
    // A missing name ends the call before any request is built, and the callback hears nothing.
    if(fileName == null || fileName.equals("")){
      LogUtils.warn("OssService","文件名不能为空");
      return;
    }

    // 创建上传请求
    PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, fileName, filePath);
    // The path is checked after the request object is built. An empty or null path returns without
    // uploading and without notifying the callback.
    if (filePath == null || filePath.equals("")) {
      LogUtils.e("OssService","");
      return;
    }
    Log.e("OssService","");
    // 异步上传时可以设置进度回调
    request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Unlike uploadFile, this logs progress through LogUtils under the "OssService" tag. The
        // object key is fileName unchanged.
        LogUtils.e("OssService","currentSize: " + currentSize + " totalSize: " + totalSize);
	      double currentNum = (double)currentSize;
	      double totalNum = (double)totalSize;
	      double percent = currentNum * 1.0 / totalNum * 100;
	      if(callback != null){
		      callback.onProgress(percent);
	      }
      }
    });
    // The context parameter of this method shadows the field, so the failure toast uses the
    // context passed here.
    ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.info("OssService","UploadSuccess");
        if(callback != null){
          callback.onSuccess();
        }
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // The toast is posted on every failure, whether or not a callback is set.
        LogUtils.warn("OssService","UploadFailure");
        // The SDK calls back on its own thread; the toast and the caller's failure are on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(context,"UploadFailure"));
        // 请求异常
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          LogUtils.warn("OssService","UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                  "  *例如，当网络不可用时，这个异常将被抛出");
          clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
          // 服务异常
          LogUtils.warn("OssService","UploadFailure：表示在OSS服务端发生错误");
          LogUtils.warn("OssService","ErrorCode:" + serviceException.getErrorCode());
          LogUtils.warn("OssService","RequestId:" + serviceException.getRequestId());
          LogUtils.warn("OssService","HostId:" + serviceException.getHostId());
          LogUtils.warn("OssService","RawMessage:" + serviceException.getRawMessage());
        }
	      // The message is computed even when no callback is set; the null check only guards
	      // delivery.
	      String message = serviceException != null ? serviceException.getRawMessage()
	              : (clientExcepion != null ? clientExcepion.getMessage() : null);
	      if(callback != null){
		      new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(message));
	      }
      }
    });
  }


  /**
   * Returns whatever setCallback last stored, possibly null.
   */
  public UploadCallback getCallback() {
    return callback;
  }

  public void setCallback(UploadCallback callback) {
    this.callback = callback;
  }

  /**
	 * 上传事件回调监听
	 */
  public interface UploadCallback{
    /**
     * Called once per completed upload, on the SDK's callback thread.
     */
    void onSuccess();
    /**
     * progress is a percentage in the 0–100 range, computed from bytes sent over total bytes.
     */
    void onProgress(double progress);
    /**
     * msg may be null when the SDK supplies neither exception.
     */
    void onFailure(String msg);
  }


}

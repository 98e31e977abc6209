/*
 * Installs itself as the process's default uncaught-exception handler and keeps the previous
 * handler. On a crash it asks CrashLogger to save a report. When that succeeds, or no previous
 * handler exists, it shows a toast, waits two seconds and exits through ActivityStack. Otherwise
 * it hands the exception to the previous handler. init must run before any crash, since it sets
 * context and logger.
 */
package com.caltavio.baflibrary.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.caltavio.baflibrary.R;
import com.caltavio.baflibrary.activity.ActivityStack;

/**
 * @desc : 全局异常捕获处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private static volatile CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashLogger logger;

    /**
     * 单一实例
     */
    public static CrashHandler getInstance(){
        if (instance == null){
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context){
        this.context = context;
        // Kept so that crashes the logger reports as unhandled can still reach the earlier
        // handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.logger = CrashLogger.getInstance();
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // 未捕获的异常,对其进行处理
        if (!logger.handleException(e) && defaultHandler != null) {
            // 交给系统处理
            defaultHandler.uncaughtException(t, e);
        } else {
            // 否则自己处理
            e.printStackTrace();
            // Toast提示异常
            new Thread() {
                @Override
                public void run() {
                    // The toast runs on a fresh thread, which needs its own Looper before Toast
                    // can show; loop() keeps the thread alive while the toast displays.
                    Looper.prepare();
                    Toast.makeText(context, context.getString(R.string.exception_occurs_prompt), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
            // 睡眠2秒保证Toast显示完成
            try {
                // Blocks the crashing thread so the toast stays on screen before exitApp ends the
                // process.
                Thread.sleep(2000);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            // 杀掉进程，退出程序
            ActivityStack.getInstance().exitApp(context);
        }
    }
}

/*
 * Writes Android log lines at five levels, each prefixed with the calling method's name and line
 * number so a message can be traced to its source from the log alone. Every log method reads the
 * caller's frame from the current thread's stack trace and formats it with getMethodAndLine. The
 * tag is the caller's file name without its extension, unless a non-empty TAG is passed. No method
 * here checks a level constant before logging.
 */
package com.caltavio.utilslibrary;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_NONE = 6;

    public static final int DEFAULT_VALUE = LEVEL_VERBOSE;
    public static final String SEPARATOR = ",";

    public static void verbose(String msg) {
        // Index 3 is read as the caller's frame, counted from the frames the runtime and this
        // method add on top of it. Each method reads the stack directly instead of going through a
        // shared helper, because an extra method in between would push the real caller one index
        // deeper.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fileName = getFileNameWithoutExtension(stackTraceElement);
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.v(fileName, methodAndLineNumber + msg);
    }

    /**
     * An empty or null TAG falls back to the caller's file name. Any other value is used as the
     * tag unchanged, and the method-and-line prefix is added either way.
     */
    public static void verbose(String TAG, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.v(TextUtils.isEmpty(TAG) ? getFileNameWithoutExtension(stackTraceElement) : TAG, methodAndLineNumber + msg);
    }

    public static void debug(String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fileName = getFileNameWithoutExtension(stackTraceElement);
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.d(fileName, methodAndLineNumber + msg);
    }

    public static void debug(String TAG, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.d(TextUtils.isEmpty(TAG) ? getFileNameWithoutExtension(stackTraceElement) : TAG, methodAndLineNumber + msg);
    }

    public static void info(String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fileName = getFileNameWithoutExtension(stackTraceElement);
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);

        Log.i(fileName, methodAndLineNumber + msg);
    }

    public static void info(String TAG, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.i(TextUtils.isEmpty(TAG) ? getFileNameWithoutExtension(stackTraceElement) : TAG, methodAndLineNumber + msg);
    }

    public static void warn(String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fileName = getFileNameWithoutExtension(stackTraceElement);
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.w(fileName, methodAndLineNumber + msg);
    }

    public static void warn(String TAG, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.w(TextUtils.isEmpty(TAG) ? getFileNameWithoutExtension(stackTraceElement) : TAG, methodAndLineNumber + msg);
    }

    public static void error(String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fileName = getFileNameWithoutExtension(stackTraceElement);
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.e(fileName, methodAndLineNumber + msg);
    }

    public static void error(String TAG, String msg) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String methodAndLineNumber = getMethodAndLine(stackTraceElement);
        Log.e(TextUtils.isEmpty(TAG) ? getFileNameWithoutExtension(stackTraceElement) : TAG, methodAndLineNumber + msg);
    }

    /**
     * 类名
     */
    public static String getFileNameWithoutExtension(StackTraceElement stackTraceElement) {
        // Splits on every dot and keeps the first piece. "Logger.java" becomes "Logger", and a
        // name with extra dots such as "A.b.java" becomes just "A".
        String fileName = stackTraceElement.getFileName();
        String[] splitString = fileName.split("\\.");
        String fileNameWithoutExtension = splitString[0];
        return fileNameWithoutExtension;
    }

    /**
     * 方法名以及调用的行
     */
    public static String getMethodAndLine(StackTraceElement stackTraceElement) {
        String methodName = stackTraceElement.getMethodName();// 方法名称
        int lineNumber = stackTraceElement.getLineNumber();//方法中调用的行数

        String methodNameStr = "methodName=" + methodName;
        String lineNumberStr = SEPARATOR + "lineNumber=" + lineNumber;

        String methodAndLine = "[ " + methodNameStr + lineNumberStr + " ] ";
        return methodAndLine;
    }
}

package com.caltavio.utilslibrary.digest;

/**
 * 空类。
 */
public class EmptyHolder {

}

/*
 * Maps one response string to another before NetworkManager.getTransformed parses it.
 */
package com.caltavio.networklibrary.networkpackge.api;

public interface StringTransformer {

    String transform(String s);

}

// Stand-in for the JPush custom (pass-through) message (not served): the fields the app reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}

// Stand-in for the JPush command result (not served): passed through only.
package cn.jpush.android.api;

public class CmdMessage {
}

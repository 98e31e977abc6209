// Stand-in for the JPush tag/alias operation result (not served): passed through only.
package cn.jpush.android.api;

public class JPushMessage {
}

/* Stand-in for JPush's tag/alias result (the push service is not rebuilt here). */
package cn.jpush.android.api;

public class JPushMessage {
}

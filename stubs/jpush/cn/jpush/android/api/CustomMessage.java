// Stand-in for JPush's CustomMessage: an in-app (custom) message a push carries.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}

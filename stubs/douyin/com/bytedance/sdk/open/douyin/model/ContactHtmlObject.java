// Stand-in for the Douyin open SDK's ContactHtmlObject: a web link to share to a Douyin contact
// ("discription" is the SDK's spelling).
package com.bytedance.sdk.open.douyin.model;

public class ContactHtmlObject {
    public String html;
    public String discription;
    public String title;
}

/* Stand-in for the Weibo SDK's text share object (not rebuilt here). */
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
    public String title;
    public String actionUrl;
}

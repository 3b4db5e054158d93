/*
 * Stand-in for ShareSDK's OnekeyShare: the share service can't be had here. show() hands the title,
 * text and URL on to the platform's own share chooser.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}

// Stand-in for the Douyin open SDK's DouYinOpenApi: asks the PackageManager whether the Douyin app is
// installed, hands a share request to it as a share intent, and turns the intent the Douyin app answers
// with (extra _bytedance_params_error_code) into a ShareToContact.Response.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.ShareToContact;
import java.util.ArrayList;

public class DouYinOpenApi {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String EXTRA_ERROR_CODE = "_bytedance_params_error_code";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppSupportShareToContacts() {
        // Any installed Douyin counts here, whatever its version; the SDK also checks that the
        // installed version supports sharing to contacts.
        return isAppInstalled();
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        if (!isAppInstalled()) return false;
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(DOUYIN_PACKAGE);
        // Only html and title are sent; discription is dropped here. When images are also given,
        // the action and type below switch to a multiple-image share, and the text extras ride
        // along with it.
        if (request.htmlObject != null) {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, request.htmlObject.html)
                    .putExtra(Intent.EXTRA_TITLE, request.htmlObject.title);
        }
        if (request.mMediaContent != null && request.mMediaContent.mMediaObject != null
                && request.mMediaContent.mMediaObject.mImagePaths != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : request.mMediaContent.mMediaObject.mImagePaths) uris.add(Uri.parse(path));
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
            if (handler != null) handler.onErrorIntent(intent);
            return false;
        }
        ShareToContact.Response resp = new ShareToContact.Response();
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (handler != null) handler.onResp(resp);
        return true;
    }
}

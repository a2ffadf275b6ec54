/*
 * Drives an in-app upgrade: toUpdate stores the download URL, version, strategy and notes, then
 * shows a new-version dialog. Confirming checks storage permission, asking for it through
 * XXPermissions after a tips dialog, and opens a progress dialog that starts a background download
 * thread. The thread streams the APK into the app's external Downloads folder and reports through
 * a Handler, sharing the progress, downloadCount and cancelUpdate fields. The Handler moves the
 * progress bar, shows a success dialog whose button opens the package installer through a
 * FileProvider URI, or on failure resets and shows the first dialog again.
 */
package com.telmelio.duanjuapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telmelio.duanjuapp.databinding.DialogNewVersionBinding;
import com.telmelio.duanjuapp.databinding.DialogUpdateBinding;
import com.telmelio.duanjuapp.databinding.DialogUpdateSuccessBinding;
import com.telmelio.duanjuapp.widget.NewVersionDialog;
import com.telmelio.duanjuapp.widget.TipsDialog;
import com.telmelio.duanjuapp.widget.UpdateDialog;
import com.telmelio.duanjuapp.widget.UpdateSuccessDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 *
 * 下载APP助手类 多线程处理
 *
 */

public class UpdateVersionHelper {
    /* 上下文 */
    private Context mContext;

    private static UpdateVersionHelper instance;

    /**
     * Creates the shared instance once, using double-checked null tests around a class lock. When
     * a different Context is passed, it replaces the stored one and drops the cached new-version
     * dialog so the next one is built on the new Context; updateDialog is kept.
     */
    public static UpdateVersionHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateVersionHelper.class) {
                if (instance == null) {
                    instance = new UpdateVersionHelper(context);
                }
            }
        }
        if (instance.mContext != context) {
            instance.mContext = context;
            instance.newVersionDialog = null;
        }
        return instance;
    }

    private List<String> permissions = List.of(Permission.WRITE_EXTERNAL_STORAGE);
    /**
     * Public, so an instance can also be built outside getInstance, with its own state.
     */
    public UpdateVersionHelper(Context context) {
        this.mContext = context;
    }

    private String apkUrl;
    private String appVersion;
    private int upgradeStrategy; //0是非强制更新 1是强制更新
    private String notes;
    private NewVersionDialog newVersionDialog;
    private UpdateDialog updateDialog;
    private ProgressBar mProgress;
    private TextView installTv, tipsTv;

    /**
     * Must run before any dialog is shown, because the dialogs and the download read these fields.
     */
    public void toUpdate(String apkUrl, String appVersion, int upgradeStrategy, String notes) {
        this.apkUrl = apkUrl;
        this.appVersion = appVersion;
        this.upgradeStrategy = upgradeStrategy;
        this.notes = notes;
        showNewVersionDialog();
    }

    private void showNewVersionDialog() {
        // Reuses the cached dialog; getInstance clears it when the Context changes.
        if (newVersionDialog == null) {
            newVersionDialog = new NewVersionDialog(mContext);
        }
        // updateDialog becomes non-null once a download dialog is opened and is reset only on
        // failure, so after a download starts, later calls refresh the text but don't show the
        // dialog.
        if (!newVersionDialog.isShowing() && updateDialog == null) {
            newVersionDialog.show();
            Constant.Companion.setUpdateDialogShow(true);
        }
        DialogNewVersionBinding binding = newVersionDialog.getBinding();

        // Strategy 1 makes the dialog non-cancelable and hides the cancel button; any other value
        // lets the user dismiss it.
        if (upgradeStrategy == 1) {
            newVersionDialog.setCancelable(false);
            binding.cancelTv.setVisibility(View.GONE);
        } else {
            newVersionDialog.setCancelable(true);
            binding.cancelTv.setVisibility(View.VISIBLE);
        }

        binding.versionTv.setText("发现新版本V" + appVersion);
        binding.content.setText(notes);

        // The listeners are set again on every call, so clicks always act on the current fields.
        binding.confirmTv.setOnClickListener(v -> {
            if (XXPermissions.isGranted(mContext, permissions)) {
                newVersionDialog.dismiss();
                showDownloadDialog();
            } else {
                applyPermission();
            }
        });
        binding.cancelTv.setOnClickListener(v -> {
            newVersionDialog.dismiss();
            // Records that the user put off the update, then just closes the dialog.
            Constant.Companion.setUpdateLater(true);
        });
    }

    private void applyPermission() {
        // Explains the need first; the system request starts only after its confirm button is
        // tapped.
        TipsDialog tipsDialog = new TipsDialog(mContext, "提示", "需要您开启存储权限用于下载APP新版本，您也可以在设置-应用与权限-权限管理中更改权限配置");
        tipsDialog.show();
        tipsDialog.getBinding().confirmTv.setOnClickListener(v -> {
            tipsDialog.dismiss();
            applyStoragePermission();
        });
    }

    private void applyStoragePermission() {
        XXPermissions.with(mContext)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant leaves allGranted false, so the download starts only
                        // when every listed permission is granted.
                        if (allGranted) {
                            if (newVersionDialog != null) {
                                newVersionDialog.dismiss();
                            }
                            showDownloadDialog();
                        } else {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // An ordinary denial shows nothing; only a permanent denial tells the user
                        // to grant the permission by hand.
                        if (doNotAskAgain) {
                            Toast.makeText(mContext, "被拒绝授权，请手动授予存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showDownloadDialog() {
        // Setting updateDialog here also keeps showNewVersionDialog from reappearing while the
        // download is active.
        updateDialog = new UpdateDialog(mContext);
        updateDialog.show();
        DialogUpdateBinding binding = updateDialog.getBinding();
        mProgress = binding.progressBar;
        tipsTv = binding.tipTv;
        downloadApk();
    }

    private void showUpdateSuccessDialog() {
        UpdateSuccessDialog successDialog = new UpdateSuccessDialog(mContext);
        successDialog.show();
        DialogUpdateSuccessBinding binding = successDialog.getBinding();
        binding.progressBar.setProgress(100);
        // Each tap calls installApk again, so the installer can be reopened from the same dialog.
        binding.confirmTv.setOnClickListener(v -> installApk());
    }

    private Notification notification;
    private Notification.Builder mBuilder;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    private TextView titleTv;
    /* 下载保存路径 */
    private String mSavePath = "";
    /* 记录进度条数量 */
    private int progress;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;
    /* 文件名 */
    private String versionName = "juhai";

    /**
     * Runs off the main thread and touches the UI only by posting codes to mHandler.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // The path is resolved once and then kept; getIntent builds the same path and
                // name, so the installer finds this file.
                if (mSavePath.isEmpty()) {
                    mSavePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                }
                // A fixed file name, so each download overwrites the previous APK.
                File file = new File(mSavePath, versionName + ".apk");

                URL url = new URL(apkUrl);
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();

                FileOutputStream fos = new FileOutputStream(file);
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                int numread;
                do {
                    numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    progress = (int) (((float) count / length) * 100);

                    // Limits UI updates: the first chunk always posts, then each post raises
                    // downloadCount by one. With downloadCount 10, progress 12 posts (11 > 10),
                    // while progress 11 does not.
                    if (downloadCount == 0 || (progress - 1) > downloadCount) { //更新1显示比例, downloadCount控制更新次数
                        downloadCount++;
                        mHandler.sendEmptyMessage(DOWNLOAD);
                    }
                    // read returns -1 at end of stream; setting cancelUpdate also ends the
                    // do-while.
                    if (numread <= 0) {
                        //下载完成通知安装
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        cancelUpdate = true;//取消后，返回
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            }
        }
    }

    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAILED = 3;
    /**
     * Counts the progress messages posted; the failure path resets it to 0 for the next attempt.
     */
    private int downloadCount = 0;

    /**
     * 更新进度
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // Reads the progress value that the download thread wrote.
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // updateDialog is dismissed but not cleared, so the new-version dialog stays
                    // hidden after a successful download.
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    showUpdateSuccessDialog();
                    mProgress.setProgress(100);
                    break;
                case DOWNLOAD_FAILED:
                    // Clearing updateDialog lets showNewVersionDialog show again, using the stored
                    // version, notes and strategy.
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                    downloadCount = 0;
                    Toast.makeText(mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    showNewVersionDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 下载apk
     */
    private void downloadApk() {
        // Every call starts a new thread.
        new downloadApkThread().start();
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Intent intent = getIntent();
        if (intent == null) return;
        mContext.startActivity(intent);
    }

    private Intent getIntent() {
        File apkFile = new File(mSavePath, versionName + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The authority, the package name plus ".fileProvider", must match a FileProvider
        // configured for the app, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    // 给予临时权限
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

        return intent;
    }
}

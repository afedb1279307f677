/*
 * Start-up activity that makes sure main.<versionCode>.<packageName>.obb exists in external
 * storage under Android/obb/<packageName>, copying it from the asset of the same name when needed,
 * and then starts clazz. onCreate builds a progress screen, deletes every other file in that
 * directory, and accepts an existing file only if its length equals the asset stream's available()
 * count. Otherwise going copies the asset on a background thread in 50 KB chunks and posts each
 * chunk's size to handler. handler updates the bar and opens clazz once the summed progress equals
 * the expected total.
 */
package com.ads.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirstActivity extends Activity {


    private ProgressBar pb;
    private File file1 = null;
    private BufferedInputStream inBuff = null;
    private BufferedOutputStream outBuff = null;
    private InputStream is = null;
    private TextView tx;
    private ProgressBar pBar;
    private int lenin;
    private int progress;
    private double num;
    private PackageInfo info;
    private int versionCode;
    private String packageName;
    private String path1;
    private String path2;
    /**
     * Activity started once the expansion file is in place.
     */
    private static Class clazz = com.melrifen.physics.AndroidLauncher.class;//解压完成后进入的活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pb = new ProgressBar(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        pb.setLayoutParams(params);
        params.topMargin = 50;
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        tx = new TextView(this);
        pBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        tx.setGravity(Gravity.CENTER_HORIZONTAL);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        pBar.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        linearLayout.addView(tx);
        linearLayout.addView(pBar);
        linearLayout.addView(pb);
        setContentView(linearLayout);
        try {
            // If the lookup fails, versionCode stays 0 and packageName null, and the paths built
            // below use those values.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Android" + "/" + "obb" + "/" + packageName;
        path2 = "main." + versionCode + "." + packageName + ".obb";
        File file = new File(path1);
        file1 = new File(path1 + "/" + path2);
        // Creating the directory lets listFiles list it; an empty or unlisted directory goes
        // straight to copying.
        file.mkdirs();
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            boolean library = false;
            for (int i = 0; i < files.length; i++) {

                if (files[i].getName().trim().equals(path2)) {
                    try (InputStream asset = getAssets().open(path2)) {
                        // Equal length with the asset's available() count is taken to mean an
                        // earlier copy finished.
                        if (files[i].length() == asset.available()) {
                            library = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any file whose name is not the current expected name, such as an older
                    // version's obb, is removed.
                    File file2 = new File(path1 + "/" + files[i].getName());
                    file2.delete();
                }
            }
            if (library) {
                gotoNextActivity();
            } else {
                going();
            }
        } else {
            going();
        }

    }


    /**
     * Created on the main thread, so its messages are handled there and may touch views. what 1
     * means failure, and other messages carry a chunk's byte count in arg1.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Toast.makeText(FirstActivity.this, "数据包解压失败", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            progress = progress + msg.arg1;
            pBar.setMax(lenin);//总长度
            pBar.setProgress(progress);
            // Example: progress 512000 of lenin 1024000 gives 50.0, shown as "50.0%" because num
            // is a double.
            num = (double) progress / (double) lenin * 100;
            num = Math.round(num);
            tx.setText("数据包解压" + num + "%");
            // Navigation happens only when the running total exactly equals lenin.
            if (progress == lenin) {
                Toast.makeText(FirstActivity.this, "数据包解压完成，进行安装", Toast.LENGTH_LONG).show();
                gotoNextActivity();
            }

        }

        ;
    };

    private void gotoNextActivity() {
        Intent intent = new Intent(FirstActivity.this, clazz);
        Log.d("message", "开屏");
        startActivity(intent);
        finish();
    }

    /**
     * Copies the asset to file1 on a new thread, sharing is, inBuff, outBuff and lenin with the
     * activity.
     */
    public void going() {
        new Thread() {

            @Override
            public void run() {

                try {

                    file1.createNewFile();
                    is = getAssets().open(path2);
                    // Set before any progress message is sent, so the handler's maximum and
                    // percentage use the full size.
                    lenin = is.available();
                    inBuff = new BufferedInputStream(is);
                    outBuff = new BufferedOutputStream(new FileOutputStream(file1));
                    int len;
                    byte[] b = new byte[1024 * 50];


                    while ((len = inBuff.read(b)) != -1) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.arg1 = len;
                        outBuff.write(b, 0, len);
                        // Each chunk is flushed before its size is reported, so reported progress
                        // matches bytes written to the file.
                        outBuff.flush();
                        handler.sendMessage(msg);
                    }


                    outBuff.flush();


                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Any failure, including opening the asset, ends in the failure toast and
                    // finish().
                    handler.sendEmptyMessage(1);

                } finally {
                    // If the failure came before the streams were created, closing them throws and
                    // that is only logged.
                    try {
                        inBuff.close();
                        outBuff.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

}

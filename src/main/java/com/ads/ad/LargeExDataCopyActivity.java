/*
 * Start-up activity that builds main.<versionCode>.<packageName>.obb in external storage under
 * Android/obb/<packageName> by concatenating every asset in data/, in the order the asset listing
 * returns, then starts clazz. onCreate builds the view first because obbExist writes the part
 * count into tv_fileNum. obbExist must run before combineFile because it fills fileNames and
 * trueObbFile. combineFile copies on a background thread and reports through handler with string
 * tags in msg.obj: "clear" per part, "jindu" per chunk, "over" on success and "fail" on error. Bar
 * and percentage track the current part, while tv_nowFileNum counts parts.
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

public class LargeExDataCopyActivity extends Activity {

    private File file1 = null;
    private BufferedInputStream inBuff = null;
    private BufferedOutputStream outBuff = null;
    private InputStream is = null;
    private TextView tx;
    private ProgressBar pBar;
    private int lenin;
    private int progress;
    private double num;
    private static Class clazz = com.melrifen.physics.AndroidLauncher.class;
    private File sdCard;
    private File obbDirFile;
    private File[] sdCardObbAndPacageFilelist;


    private String[] fileNames;
    private String trueDataNameHasPath = "";
    private String trueDataName = "";
    private File trueObbFile;
    private FileOutputStream fos;
    private InputStream eachFileInput;
    private Message msg;
    private TextView tv_fileNum;
    private int dataFilenum = 0;
    private TextView tv_nowFileNum;
    private int NowCopyFileNum = 0;
    private int versionCode;
    private PackageInfo info;
    private String packageName;
    private String path1;
    private String path2;
    private ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        try {
            // A valid existing file skips copying entirely.
            if (obbExist()) {
                toActivity();
                return;
            }


        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from listing assets or creating the file ends in the failure toast;
            // obtainMessage(0, "fail") puts the tag in obj, which is all the handler reads.
            handler.sendMessage(handler.obtainMessage(0, "fail"));
            return;
        }
        combineFile();
        Log.d("tag", "combineFile success!");

    }


    /**
     * Created on the main thread, so it may update views; it switches on the String in obj and
     * ignores what.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch ((String) msg.obj) {
                case "clear":
                    // Starts a new part: progress returns to 0 and the maximum becomes that part's
                    // available() size; the pre-increment makes the first part show 1.
                    pBar.setProgress(1);
                    num = 0;
                    lenin = msg.arg1;
                    pBar.setMax(msg.arg1);//总长度
                    progress = 0;
                    tv_nowFileNum.setText("当前正在解压第 " + (++NowCopyFileNum) + " 个数据包");
                    break;

                case "jindu":
                    progress = progress + msg.arg1;
                    pBar.setProgress(progress);
                    // Example: a 2,097,152-byte part read in 1 MB chunks shows 50.0% after the
                    // first chunk and 100.0% after the second.
                    num = (double) progress / (double) lenin * 100;
                    num = Math.round(num);
                    tx.setText("数据包解压" + num + "%");
                    if (progress == lenin) {
                        // Shown each time a part completes, not only after the last one.
                        Toast.makeText(LargeExDataCopyActivity.this, "数据包解压完成，进行安装", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "over":
                    // Sent only after every part has been written and flushed.
                    toActivity();
                    break;
                case "fail":
                    Toast.makeText(LargeExDataCopyActivity.this, "数据包解压失败", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    };


    /**
     * Opening fos truncates trueObbFile and then appends every part in order through a 1 MB
     * buffer; fos, eachFileInput and msg are fields shared with the rest of the activity.
     */
    private void combineFile() {
        new Thread() {
            @Override
            public void run() {
                try {

                    fos = new FileOutputStream(trueObbFile);
                    for (int i = 0; i < fileNames.length; i++) {
                        eachFileInput = getAssets().open("data/" + fileNames[i]);
                        // A new Message is built for every send because a Message already queued
                        // cannot be sent again.
                        msg = new Message();
                        msg.obj = "clear";
                        msg.arg1 = eachFileInput.available();
                        handler.sendMessage(msg);
                        int len;
                        byte[] buffer = new byte[1024 * 1024];
                        while ((len = eachFileInput.read(buffer, 0, buffer.length)) != -1) {
                            fos.write(buffer, 0, len);
                            msg = new Message();
                            msg.obj = "jindu";
                            msg.arg1 = len;
                            handler.sendMessage(msg);
                        }
                        eachFileInput.close();
                        Log.d("tag", fileNames[i] + "cpoy success");

                    }
                    fos.flush();
                    msg = new Message();
                    msg.obj = "over";
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes the partial output so an incomplete concatenation is not left in
                    // place.
                    trueObbFile.delete();
                    handler.sendMessage(handler.obtainMessage(0, "fail"));
                } finally {
                    try {
                        // Either stream may still be open if a part failed mid-copy; both are
                        // closed here.
                        if (eachFileInput != null) {
                            eachFileInput.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    private void toActivity() {
        Intent intent = new Intent(LargeExDataCopyActivity.this, clazz);
        startActivity(intent);
        finish();
    }

    /**
     * @return obb exist or not
     */
    private boolean obbExist() throws IOException {
        // Fills fileNames and dataFilenum, which combineFile and the count label depend on.
        fileNames = getAssets().list("data");
        dataFilenum = fileNames.length;
        tv_fileNum.setText("此游戏共 " + dataFilenum + " 个数据包");
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Same naming pattern the existing file is checked against below:
        // main.<versionCode>.<packageName>.obb.
        trueDataName = "main." + versionCode + "." + packageName + ".obb";
        sdCard = Environment.getExternalStorageDirectory();
        obbDirFile = new File(sdCard.getAbsolutePath() + "//Android//obb");
        File obbAndPacagedir = new File(obbDirFile, packageName);
        obbAndPacagedir.mkdirs();
        sdCardObbAndPacageFilelist = obbAndPacagedir.listFiles();
        Log.e("tag", (sdCardObbAndPacageFilelist == null) + "");
        Log.e("tag", obbAndPacagedir.getAbsolutePath());
        // 已有obb文件时比较文件名中的版本号和文件大小，不一致则删除
        if (sdCardObbAndPacageFilelist != null && sdCardObbAndPacageFilelist.length != 0) {
            // Only the first listed file is checked. substring(5) drops "main.", and the text up
            // to the next dot is the version; for example, "main.12.com.example.obb" becomes
            // "12.com.example.obb", where indexOf gives 2 and the version is 12.
            String fileNameAndVersionCode = sdCardObbAndPacageFilelist[0].getName().substring(5);
            int length = fileNameAndVersionCode.indexOf(".");
            int dataVersionCode = Integer.parseInt(fileNameAndVersionCode.substring(0, length));
            // Expected size is the sum of the parts' available() counts; for example, parts of
            // 1,048,576, 1,048,576 and 524,288 bytes total 2,621,440.
            long dataLength = 0;
            for (String fileName : fileNames) {
                try (InputStream part = getAssets().open("data/" + fileName)) {
                    dataLength += part.available();
                }
            }
            // Both the version in the name and the total length must match; otherwise that file is
            // deleted and rebuilt.
            if (dataVersionCode == versionCode && sdCardObbAndPacageFilelist[0].length() == dataLength) {
                Log.d("tag", "yes");
                return true;
            } else {
                sdCardObbAndPacageFilelist[0].delete();
            }
        }

        trueDataNameHasPath = obbDirFile.getAbsolutePath() + "//" + packageName + "//" + trueDataName;
        trueObbFile = new File(trueDataNameHasPath);
        // Creates an empty target and returns false so the caller copies into it. If a file with
        // the expected name already exists, for instance one listed after another entry, it is
        // reported present without a size check.
        if (!trueObbFile.exists()) {
            if (!trueObbFile.getParentFile().exists()) {
                trueObbFile.getParentFile().mkdirs();
                Log.d("tag", "create file Parent success , filename----->" + trueObbFile.getName());
            }
            boolean newFile = trueObbFile.createNewFile();
            if (newFile) {
                Log.d("tag", "create file success , filename----->" + trueObbFile.getName());
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the screen top to bottom: part count, current part number, percentage text,
     * horizontal bar, then a spinner; the fields set here are used by handler.
     */
    private LinearLayout initView() {
        tv_fileNum = new TextView(this);
        tv_fileNum.setTextSize(20);
        tv_nowFileNum = new TextView(this);
        tv_nowFileNum.setTextSize(30);
        tv_fileNum.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_nowFileNum.setGravity(Gravity.CENTER_HORIZONTAL);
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
        linearLayout.addView(tv_fileNum);
        linearLayout.addView(tv_nowFileNum);
        linearLayout.addView(tx);
        linearLayout.addView(pBar);
        linearLayout.addView(pb);
        return linearLayout;
    }


}

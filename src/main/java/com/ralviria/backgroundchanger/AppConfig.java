/*
 * Holds app-wide static settings and state: store and share strings, a shared current bitmap, and
 * a list of image paths. createFolder makes a folder under external storage, and collectImages
 * scans a folder and appends matching image paths to imagePaths for other code to read.
 */
package com.ralviria.backgroundchanger;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class AppConfig {

    public static Bitmap currentBitmap;
    public static String packageName = "com.ralviria.backgroundchanger";
    /**
     * Raw list of path strings; collectImages only appends to it, so scanning a folder twice adds
     * its images twice.
     */
    public static ArrayList imagePaths = new ArrayList();
    public static String bannerLink;
    public static String bannerImageUrl;
    public static String appName = "Background Changer";
    /** The app's folder, relative to the external storage root as createFolder takes it. */
    public static String saveDirPath = appName;
    public static String shareTitle = "Background Changer";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.ralviria.backgroundchanger&hl=en";

    public static String moreAppsUrl = "";
    public static String privacyPolicyUrl = "";

    public static boolean createFolder(String fname) {
        // Returns true when the folder already exists; otherwise it returns true only if mkdir, or
        // failing that mkdirs, creates it.
        File folder = new File(Environment.getExternalStorageDirectory(), "/" + fname);
        if (!folder.exists()) {
            return folder.mkdir() || folder.mkdirs();
        } else {
            System.out.println("Can't create folder");
        }
        return true;
    }


    // Adds the .jpg/.png/.jpeg files larger than 1 KB in the folder to imagePaths
    public static void collectImages(File listFile) {

        File listAllFiles[] = listFile.listFiles();

        if (listAllFiles != null) {

            // Walks the listing from the last entry to the first, so paths land in imagePaths in
            // reverse of listFiles order.
            for (int i = listAllFiles.length - 1; i >= 0; i--) {

                String path = listAllFiles[i].toString();
                File tempFile = new File(path);

                Log.d(tempFile.length() + "", tempFile.length() + "");

                // Files of 1024 bytes or fewer are only logged; the extension test is a
                // case-sensitive substring match on the whole path.
                if ((tempFile.length() > 1024)) {
                    if (tempFile.toString().contains(".jpg") || tempFile.toString().contains(".png") || tempFile.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                } else {
                    Log.i("Invalid Image", "Delete Image");
                }
                System.out.println(path);
            }

        } else {
            System.out.println("Empty Folder");
        }

    }

}

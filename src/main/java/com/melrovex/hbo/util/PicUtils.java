/*
 * Starts the camera or a gallery pick for a photo, turns the result into a path to a file in the
 * app's files/images folder, then checks that file's size, Base64-encodes it or names it for
 * upload. The camera's target path lives only in the static cameraPath set by startCameraActivity,
 * so handleOnActivityResultPath can find a camera photo only in the same process. Gallery and crop
 * results are instead copied from their content URI into a new local file. Requests are matched by
 * the three request-code constants.
 */
package com.melrovex.hbo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picking a photo with the camera or from the gallery, and preparing it for upload.
 */
public class PicUtils {

    public static final int REQUEST_CAMERA = 50;
    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; a file of exactly that length still passes
     * checkValidFileSize.
     */
    private static final long MAX_FILE_SIZE = 2 * 1024 * 1024;

    /**
     * Where the camera was asked to write its photo.
     */
    private static String cameraPath;

    public static void showSelectCameraGalleryDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                    // Index 0 is "Camera"; any other index, here only 1, opens the gallery.
                    if (which == 0) {
                        startCameraActivity(activity);
                    } else {
                        startGalleryActivity(activity);
                    }
                })
                .show();
    }

    public static void startCameraActivity(Activity activity) {
        File file = newImageFile(activity);
        cameraPath = file.getAbsolutePath();
        // The authority is the package name plus ".provider"; getUriForFile throws if no
        // FileProvider with that authority covers the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write the photo through the content URI into the app's
        // private folder.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void startGalleryActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * The local file of the photo a camera, pick or crop result delivers; null when cancelled or
     * when nothing can be read.
     */
    public static String handleOnActivityResultPath(int requestCode, int resultCode, Intent data, Activity activity) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The data Intent is not used here; success means a file now exists at the stored
            // path, otherwise null.
            return cameraPath != null && new File(cameraPath).exists() ? cameraPath : null;
        }
        if ((requestCode == REQUEST_PICK || requestCode == REQUEST_CROP) && data != null && data.getData() != null) {
            // A picked content URI need not map to a file path, so its bytes are copied into a
            // fresh local file.
            File file = newImageFile(activity);
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which the > 0 test treats as done.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean checkValidFileSize(File file) {
        return file.length() <= MAX_FILE_SIZE;
    }

    public static String encodeImage(String path) {
        File file = new File(path);
        // The buffer is sized to the whole file, and the loop fills it because one read may return
        // fewer bytes than asked.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
        } catch (IOException e) {
            // Read errors become an unchecked exception, so callers need not declare IOException.
            throw new IllegalStateException("Can't read " + path, e);
        }
        // NO_WRAP keeps the Base64 text on one line, without breaks inserted every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A unique upload name keeping the photo's file name.
     */
    public static String getS3FileName(String path) {
        // For example, at 1234 ms the path ".../photo.jpg" gives "1234_photo.jpg".
        return System.currentTimeMillis() + "_" + new File(path).getName();
    }

    private static File newImageFile(Activity activity) {
        File dir = new File(activity.getFilesDir(), "images");
        // mkdirs also returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}

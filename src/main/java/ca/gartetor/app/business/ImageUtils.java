/*
 * Helpers for camera pictures: getOutputFileUri picks a timestamped JPEG path in app-specific
 * external storage, fixImageRotation later rewrites the file at that path upright using its EXIF
 * orientation, and rotateImage does the pixel rotation. fixImageRotation reads EXIF and writes
 * output through imageUri.getPath(), so it expects a file Uri like the one getOutputFileUri
 * returns.
 */
package ca.gartetor.app.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ImageUtils {
    /**
     * Gives a file Uri for a new picture path, or null when the gartetor folder is missing and
     * cannot be made.
     */
    public static Uri getOutputFileUri(Context context) {
        File outputFile = getOutputFile(context);
        return (outputFile != null) ? Uri.fromFile(getOutputFile(context)) : null;
    }

    /**
     * Returns a path named IMG_yyyyMMdd_HHmmss.jpg under the app's external Pictures/gartetor
     * folder, or null when that folder cannot be created. Names have one-second resolution, so two
     * calls in the same second yield the same path.
     */
    private static File getOutputFile(Context context) {
        File outputFile;
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gartetor");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Timber.d("Failed to create %s directory", "gartetor");
                outputFile = null;
            } else {
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                outputFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + time + ".jpg");
            }
        } else {
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            outputFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + time + ".jpg");
        }
        return outputFile;
    }

    /**
     * Loads the image, rotates it by its EXIF orientation and overwrites the same file as JPEG at
     * quality 60. The file is re-encoded even when no rotation applies, and nothing is written if
     * the bitmap cannot be loaded.
     */
    public static void fixImageRotation(Context context, Uri imageUri) {
        Bitmap rotatedBitmap;
        Bitmap localBitmap = null;
        try {
            localBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
        } catch (IOException ioe) {
            Timber.e("Error getting the bitmap: %s", ioe.getMessage());
            return;
        }
        ExifInterface ei = null;
        try {
            // EXIF is read from the file path rather than through the content resolver. A failure
            // here is only logged, and the image is then saved unrotated.
            ei = new ExifInterface(imageUri.getPath());
        } catch (IOException exifException) {
            Timber.e("Error reading EXIF data: %s", exifException.getMessage());
        }
        if(ei!=null) {
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the codes logged below as 90, 270 and 180 degrees rotate the bitmap. Any other
            // value, including the ORIENTATION_NORMAL default used when the tag is absent, leaves
            // it as is.
            if (orientation == 6) {
                Timber.i("EXIF data rotation by 90 degrees");
                rotatedBitmap = rotateImage(localBitmap, 90);
            } else if (orientation == 8) {
                Timber.i("EXIF data rotation by 270 degrees");
                rotatedBitmap = rotateImage(localBitmap, 270);
            } else if (orientation == 3) {
                Timber.i("EXIF data rotation by 180 degrees");
                rotatedBitmap = rotateImage(localBitmap, 180);
            } else {
                Timber.i("EXIF data no rotation");
                rotatedBitmap = localBitmap;
            }
        } else {
            Timber.i("No EXIF data");
            rotatedBitmap = localBitmap;
        }
        FileOutputStream out = null;
        try {
            // Opening the stream truncates the source file. This works only because the whole
            // bitmap was already decoded into memory above.
            out = new FileOutputStream(imageUri.getPath());
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (FileNotFoundException e) {
            Timber.e("Error saving the bitmap: %s", e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Timber.e("Error saving the bitmap: %s", e.getMessage());
            }
        }
    }

    /**
     * Rotates with a matrix, and createBitmap recomputes the bounds, so 90 or 270 degrees on a
     * 400x300 bitmap yields 300x400. The true flag turns on filtering.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}

// Stand-in for the support library's FileProvider: shares files under the files-path roots named in the
// provider's android.support.FILE_PROVIDER_PATHS meta-data as content://<authority>/<name>/<path>.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = file.getAbsolutePath();
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String base = root.getValue().getAbsolutePath() + "/";
            if (path.startsWith(base)) {
                return Uri.parse("content://" + authority + "/" + root.getKey() + "/" + path.substring(base.length()));
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private static Map<String, File> roots(Context context, String authority) {
        PackageManager packages = context.getPackageManager();
        ProviderInfo info = packages.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser paths = info.loadXmlMetaData(packages, "android.support.FILE_PROVIDER_PATHS");
        Map<String, File> roots = new HashMap<>();
        try {
            for (int type = paths.next(); type != XmlResourceParser.END_DOCUMENT; type = paths.next()) {
                // Only files-path entries become roots here; the support library also reads
                // cache-path, external-path and its other root types.
                if (type == XmlResourceParser.START_TAG && paths.getName().equals("files-path")) {
                    roots.put(paths.getAttributeValue(null, "name"), new File(context.getFilesDir(), paths.getAttributeValue(null, "path")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", e);
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File root = roots(getContext(), uri.getAuthority()).get(uri.getPathSegments().get(0));
        String path = uri.getPath().substring(uri.getPathSegments().get(0).length() + 2);
        // This stub always opens files read-only, whatever the mode; the library honours write
        // modes.
        return ParcelFileDescriptor.open(new File(root, path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, where the library returns a cursor with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The library throws UnsupportedOperationException for insert and update instead of
        // returning null or 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}

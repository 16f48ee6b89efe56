/*
 * Turns a content or file Uri into a filesystem path string, or null when none is found. getPath
 * first rewrites document Uris from three providers, recognised by authority through the three is*
 * helpers: primary external storage is answered at once, downloads become a public_downloads Uri
 * by numeric id, and media documents become the image, video or audio collection with an "_id=?"
 * filter. Any content Uri is then queried for its DATA column, and file Uris return their path
 * part.
 */
package org.torrelin.tpc;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;


public class PathUtil {

	public static String getPath(Context context, Uri uri) throws URISyntaxException {
	     // Both stay null except for media documents, so every other content Uri is queried
	     // without a filter.
	     String selection = null;
	     String[] selectionArgs = null;
	     if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
	         if (isExternalStorageDocument(uri)) {
	             final String docId = DocumentsContract.getDocumentId(uri);
	             final String[] split = docId.split(":");
	             // The id has the form "volume:relative/path". On the primary volume the part after
	             // the colon is joined to the external storage root. For example,
	             // "primary:Movies/a.mp4" becomes "<root>/Movies/a.mp4". Other volumes go to the
	             // content query below.
	             if ("primary".equalsIgnoreCase(split[0]))
	                 return Environment.getExternalStorageDirectory() + "/" + split[1];
	         } else if (isDownloadsDocument(uri)) {
	             final String id = DocumentsContract.getDocumentId(uri);
	             uri = ContentUris.withAppendedId(
	                     Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
	         } else if (isMediaDocument(uri)) {
	             final String docId = DocumentsContract.getDocumentId(uri);
	             final String[] split = docId.split(":");
	             final String type = split[0];
	             // For example "image:17" becomes the Images collection with selectionArgs {"17"};
	             // a type other than these three keeps the document Uri but still gets the _id
	             // filter.
	             if ("image".equals(type)) {
	                 uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	             } else if ("video".equals(type)) {
	                 uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	             } else if ("audio".equals(type)) {
	                 uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	             }
	             selection = "_id=?";
	             selectionArgs = new String[]{split[1]};
	         }
	     }
	     // External storage documents on a non-primary volume reach this point unchanged, with
	     // their content scheme.
	     if ("content".equalsIgnoreCase(uri.getScheme())) {
	         String[] projection = new String[]{MediaStore.Video.Media.DATA};
	         Cursor cursor = null;
	         try {
	                 cursor = context.getContentResolver()
	                 .query(uri, projection, selection, selectionArgs, null);
	                     // A null cursor or a missing DATA column throws here, and the empty catch
	                     // turns it into the null return below.
	                     int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
	                 if (cursor.moveToFirst()) {
	                     return cursor.getString(column_index);
	                 }
	         } catch (Exception e) {
	         } finally {
	             // Runs on every exit from the try, including the early return of the path.
	             if (cursor != null)
	                 cursor.close();
	         }
	         } else if ("file".equalsIgnoreCase(uri.getScheme())) {
	             return uri.getPath();
	         }
	         // Reached for any other scheme, and when the query fails or returns no rows.
	         return null;
	     }

	     public static boolean isExternalStorageDocument(Uri uri) {
	         return "com.android.externalstorage.documents".equals(uri.getAuthority());
	     }

	     public static boolean isDownloadsDocument(Uri uri) {
	         return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	     }

	     public static boolean isMediaDocument(Uri uri) {
	         return "com.android.providers.media.documents".equals(uri.getAuthority());
	     }
	 }

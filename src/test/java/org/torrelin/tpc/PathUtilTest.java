package org.torrelin.tpc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answers a picker can give: a file Uri, a content Uri and an external storage document. */
@RunWith(RobolectricTestRunner.class)
public class PathUtilTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void fileUriGivesItsPath() throws Exception {
		assertEquals("/sdcard/shot.png", PathUtil.getPath(context, Uri.parse("file:///sdcard/shot.png")));
	}

	@Test
	public void contentUriGivesItsDataColumn() throws Exception {
		Robolectric.setupContentProvider(Images.class, "test.images");
		assertEquals("/sdcard/DCIM/1.png", PathUtil.getPath(context, Uri.parse("content://test.images/1")));
	}

	@Test
	public void externalStorageDocumentLiesUnderTheStorageRoot() throws Exception {
		String authority = "com.android.externalstorage.documents";
		ResolveInfo documents = new ResolveInfo();
		documents.providerInfo = new ProviderInfo();
		documents.providerInfo.authority = authority;
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
		Uri uri = DocumentsContract.buildDocumentUri(authority, "primary:Pictures/a.png");
		assertEquals(Environment.getExternalStorageDirectory() + "/Pictures/a.png", PathUtil.getPath(context, uri));
	}

	/** A provider whose rows carry the file path in the _data column, as the media store's do. */
	public static class Images extends ContentProvider {
		public boolean onCreate() { return true; }

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "/sdcard/DCIM/" + uri.getLastPathSegment() + ".png" });
			return cursor;
		}

		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}

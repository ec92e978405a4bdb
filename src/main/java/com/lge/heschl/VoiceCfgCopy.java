/*
 * Installs the recognizer data from the app assets onto the sdcard. isFirstInstall reports whether
 * version.txt is missing or holds a different version string. CopyAssets deletes the heschl folder
 * and copies the "lghawm" asset tree file by file into SDCARD_PATH. It then writes version.txt,
 * but only if no file or folder failed, which it tracks in mCopyFailed across the recursion.
 */
package com.lge.heschl;

import android.content.res.AssetManager;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VoiceCfgCopy {
    protected static final String TAG = "VoiceCfgCopy";

    private AssetManager mAssetManager;
    /**
     * Paths are built by plain concatenation, so this value must end with "/".
     */
    static final String SDCARD_PATH = System.getProperty("laundry.sdcard", "/sdcard/");
    private static final String ROOT_PATH = SDCARD_PATH + "lghawm/heschl/";
    /** Set when a file or folder of this CopyAssets run could not be copied. */
    private boolean mCopyFailed;
    

    public VoiceCfgCopy(AssetManager am) {
        mAssetManager = am;
    }

	public boolean isFirstInstall() {
		boolean bRet = true;
		String dstDirectory = ROOT_PATH;
		// ROOT_PATH already ends in "/"; java.io.File collapses the doubled separator.
		String vername = dstDirectory + "/version.txt";

		File fversion = new File(vername);
		File ftargetLocation = new File(dstDirectory);

		// A missing folder, a missing file, a read error or a different first line each leave the
		// result true.
		if (ftargetLocation.exists() && fversion.exists()){
			try {
				BufferedReader in = new BufferedReader(new FileReader(fversion));
				String s = in.readLine();
				in.close();

				// Same string as RecEngine.VERSION, so these must change together or the data is
				// copied on every start.
				if (s != null && s.equals("0.4.1.2_HA_WM"))
					bRet = false;
			} catch (IOException e) {
				
                DebugLog.e("VoiceCfgCopy", "Exception");
                System.err.println(e);
                bRet = true;
			}
		}
		return bRet;
	}

	public boolean CopyAssets() {
		boolean bRet = false;
		mCopyFailed = false;

		String[] files = null;
		try {
			// Lists the assets root. On failure files stays null, the folder below is still
			// deleted, and false is returned.
			files = mAssetManager.list("");
		} catch (IOException e) {
			DebugLog.e(TAG, "Error getting assets list");
		}

		//1. target dir - Delete
		File dir = new File(ROOT_PATH);
		// Only the heschl subfolder is deleted, so other files under lghawm survive and are
		// subject to the size check in copyFile.
		DeleteRecursive(dir);

		//2. assets folder search
		if (files != null)
		{
			for (String filename : files)
			{
				if (filename.contentEquals("lghawm")) {
					CopyFileOrDir(filename);
					break;
				}
			}

			// A failed copy writes no version file, so the next start copies again.
			if (mCopyFailed)
				return bRet;

			//3. version file write
			BufferedWriter out;
			try {
				out = new BufferedWriter(new FileWriter(ROOT_PATH + "/version.txt"));
				out.write("0.4.1.2_HA_WM");
				out.close();
			} catch (IOException e) {
				DebugLog.d(TAG, "Fail to write version.txt");
				return bRet;
			}

			DebugLog.d(TAG, "Finish data installation");
			bRet = true; //4. return
		}
		return bRet;
	}

	private void CopyFileOrDir(String path) {
		try {
			String assets[] = mAssetManager.list(path);
			// An empty asset folder also lists as empty, is treated as a file here, and fails when
			// opened.
			if (assets.length == 0)	{	//file
				copyFile(path);
			} else {	//directory
				// Asset paths are mirrored under SDCARD_PATH, for example "lghawm/heschl/x"
				// becomes "/sdcard/lghawm/heschl/x".
				String fullPath = SDCARD_PATH + path;
				File dir = new File(fullPath);
				if (!dir.exists())
					dir.mkdirs();
				for (String asset : assets) {
					CopyFileOrDir(path + "/" + asset);
				}
			}
		} catch (IOException ex) {
			DebugLog.e(TAG, "I/O Exception:" + ex);
			mCopyFailed = true;
		}
	}

	private void copyFile(String filename) {
		String targetFilename = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			DebugLog.i(TAG, "copyFile() " + filename);
			in = mAssetManager.open(filename);
			int size1 = in.available();

			// A ".jpg" suffix is dropped from the target name, for example "lghawm/a.bin.jpg"
			// becomes "/sdcard/lghawm/a.bin".
			if(filename.endsWith(".jpg"))
				targetFilename = SDCARD_PATH + filename.substring(0, filename.length() - 4);
			else
				targetFilename = SDCARD_PATH + filename;

			File readFile = new File(targetFilename);
			if(readFile.exists())
			{
				InputStream oTmpStream = new FileInputStream(readFile);
				int size2 = oTmpStream.available();
				oTmpStream.close();
				// An existing target with the same size is kept without comparing its contents.
				if(size1 == size2)
				{
					in.close();
					return;
				}
			}

			byte[] buffer = new byte[size1];
			out = new FileOutputStream(targetFilename);

			// The whole asset is read in one call into a buffer of size available(). A short read
			// abandons this file and fails the whole copy.
			int size2 = in.read(buffer);
			in.close();
			if(size1 != size2)
			{
				// The target was already opened, and so truncated, before the failed read, and it
				// is left that way.
				out.close();
				throw new Exception();
			}

			out.write(buffer, 0, size1);
			out.flush();
			out.close();

		} catch(Exception ex){
			DebugLog.e(TAG, "Exception in copyFile of " + targetFilename);
			mCopyFailed = true;
		} finally {
			// These closes also cover paths that have already closed the streams; a second close
			// has no effect.
			try { if (in != null) in.close(); } catch (IOException e) {}
			try { if (out != null) out.close(); } catch (IOException e) {}
		}
	}

	public void DeleteRecursive(File dir) {
		// Only directories are removed. Delete results are not checked, so leftovers go unnoticed.
		if (dir.isDirectory())
		{
			File[] listFile = dir.listFiles();
			if (listFile != null)
			{
				for (File child : listFile)
				{
					if (child.isDirectory())
						DeleteRecursive(child);
					else
						child.delete();
				}
			}
			dir.delete();
		}
	}
}

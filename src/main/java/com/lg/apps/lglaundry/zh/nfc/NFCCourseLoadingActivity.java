/*
 * Drives a course-download screen: on each resume it asks a server for the course content version,
 * then for the course list, and compares the server version with the one in version.txt under the
 * product's download directory. When the two differ, it downloads every course file with resumable
 * HTTP range requests. For products where Common.isSupplyDownloadCourseVer2 holds, it then unpacks
 * the tar archives, parses their XML entries into NFCCourseData and serializes the list to
 * CourseTable.dat. Each background task reports through mhandler with a message code (0 list, 1
 * compare, 2 done, 3, 4 and 6 notices, 5 restart), so each step is started from the one before on
 * the UI thread. Shared state sits in fields and in the NFC_setting preferences, which carry
 * course names and finished file names to later runs.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.net.CourseTableInputStream;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.zh.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.zh.nfc.net.NfcHttpRequester;
import com.lge.nfc.baseactivity.NfcActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NFCCourseLoadingActivity extends NfcActivity {
	private final String TAG = "NFCCourseLoadingActivity";
	ViewGroup loadingview;
	/**
	 * Text form of the last file loaded by readFile; untarToData reads it but unpacks from
	 * mTarData.
	 */
	private StringBuilder sb;
	/**
	 * Raw bytes of the archive last loaded by readFile; untarToData must run after readFile, since
	 * it unpacks whatever this holds.
	 */
	private byte[] mTarData;
	/**
	 * Preferences file NFC_setting: supplies the product and course number here, and stores course
	 * names, the course count and finished file names for AsyncUnTar on a later run.
	 */
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Picks the per-product subdirectory under the download and course-table folders and is passed
	 * to the server helpers; when empty, files go directly in the shared folders and
	 * CallCourseListAct does nothing.
	 */
	private String mProductName = "";
	private String mCourseNum = "";
	/**
	 * Version of the last complete download as read from version.txt; "-" marks no complete set,
	 * which also makes AsyncFileDownload resume partial files instead of deleting them.
	 */
	private String mFileVersion = "";
	/**
	 * Version the server reports in AsyncVer; written to version.txt only after a download or
	 * unpack finishes (message 2 or the message-6 dialog).
	 */
	private String mServerVersion = "";
	/**
	 * Course list parsed by AsyncList and sorted, then walked by index in message 1 and
	 * AsyncFileDownload.
	 */
	NFCCourseItem mNFCCourseItem = null;
	/**
	 * Parsed course XML gathered across all archives by untarToData; recreated on each resume so
	 * earlier results are not written twice.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	/**
	 * Course codes of files whose size on disk matched the expected length, in download order;
	 * only these are unpacked after AsyncFileDownload.
	 */
	private ArrayList<String> mFilePath_List = null;
	private String course_data_XML = "";
	private final int BUFFER_SIZE = 1024;
	
	
	/**
	 * Loads product and course number from preferences before getFileVersion, because the version
	 * file path depends on the product name; the network chain starts in onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		NFCMenuActivity.mIsPressHomeKey = false;
		
		setContentView(R.layout.smartadapt_loading);
		TextView tv = (TextView)findViewById(R.id.txtTitle);
		tv.setText(R.string.txt_nfc_tagon_coursedownload_title);
		
		settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
		editor = settings.edit();
		
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");
		
		getFileVersion();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Each resume restarts the whole check from the version request, with empty path and
		// course lists.
		mFilePath_List = new ArrayList<String>();
		mCourseDataList = new ArrayList<NFCCourseData>();

        AsyncVer asyncVer = new AsyncVer();
    	asyncVer.execute();
    	DebugLog.i(TAG,"@@ [ServerCommunication START], AsyncVer, Phone <-> Server");
	}
	
	/**
	 * Inflates a separate copy of the loading layout into loadingview and sets its title; this
	 * method does not attach it to any window.
	 */
	void setLayoutInflater()
	{
		LayoutInflater inflater = (LayoutInflater)this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		loadingview = (ViewGroup)inflater.inflate(R.layout.smartadapt_loading, null, false);
		
		TextView tv = (TextView)loadingview.findViewById(R.id.txtTitle);
		tv.setText(R.string.txt_nfc_tagon_coursedownload_title);
		
		
	}
	
	/**
	 * Reports whether CourseTable.dat for the current product holds at least one course, by
	 * deserializing the list written by writeCourseNameDicFile through CourseTableInputStream; a
	 * missing file, an unreadable object or any other exception yields false, so message 1 falls
	 * back to unpacking or the list screen.
	 */
	private boolean GetCourseNameDicFileCount(){
		try {
			String filename = "CourseTable.dat";
			File mFile;
			if (mProductName == null || mProductName.isEmpty()) {
				mFile = new File(Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/" + filename);
			} else {
				mFile = new File(Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/" + mProductName + "/"
						+ filename);
			}
			FileInputStream fis = new FileInputStream(mFile);
			ArrayList<NFCCourseData> courseDataList;
			try {
				BufferedInputStream bis = new BufferedInputStream(fis);
				ObjectInputStream in = new CourseTableInputStream(bis);
				courseDataList = (ArrayList<NFCCourseData>) in
						.readObject();
				// Closing the object stream closes the wrapped streams too; the finally close of
				// fis covers the case where reading throws first.
				in.close();
			} finally {
				fis.close();
			}

			boolean bResult = false;
			DebugLog.i(TAG, "Course Name Dic File size : "+ courseDataList.size());
			
			if (courseDataList.size() > 0) {
				bResult = true;
			}

			return bResult;
		} catch (Exception e) {
			DebugLog.i(TAG,"GetCourseNameDicFileCount Exception");
			e.printStackTrace();
			return false;
		}
	}
	
	
	/**
	 * Copies one byte at a time until end of stream and flushes os; neither stream is closed, so
	 * the caller keeps ownership of both.
	 */
	public void writeFile(InputStream is, OutputStream os) throws IOException {
        int c;
        while (((c = is.read()) != -1)) {
        	os.write(c);
        }
        os.flush();
    }
	
	/**
	 * At most one dialog is held at a time; ShowAlertDlg dismisses the previous one before
	 * creating the next.
	 */
	private AlertDialog mAlertDlg	= null;
	void closeAlertDlg(){
		if(mAlertDlg != null){
			mAlertDlg.dismiss();
			mAlertDlg	= null;	
		}
	}
	
	/**
	 * Builds and shows the dialog so that outside touches and the back key are ignored, leaving
	 * the dialog's button as the only way out.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb){
		if(mAlertDlg != null){
			closeAlertDlg();		
		}
		mAlertDlg	= adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false); //Dialog Other Areas Not Clickable
		mAlertDlg.setOnKeyListener(new AlertDialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		
		mAlertDlg.show();		
	}
	
	/************************************************
	 * Get/Set course file version
	 ***********************************************/
	public void getFileVersion() {
		// Resolves the per-product download directory, creating it if needed.
		File fin;
		if (mProductName == null || mProductName.isEmpty()) {
			fin = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/");
		} else {
			fin = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName + "/");
		}
		if (!fin.exists())
			fin.mkdirs();

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);

			// A first run finds no version.txt: it is created holding "-", so that, unless the
			// server also reports "-", message 1 starts a download.
			if (tempFile.exists() == false) {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write("-");
					buf.close();
				} catch (FileNotFoundException fe) {
					DebugLog.e("LGT", "File Not Found." + fe.getMessage());
				} catch (SecurityException se) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}

				mFileVersion = "-";
				return;
			}

			try {
				BufferedReader in = new BufferedReader(
						new FileReader(tempFile));
				// Only the first line counts; an empty file or a read error also yield "-". If the
				// directory cannot be written, none of this runs and mFileVersion keeps its
				// earlier value.
				mFileVersion = in.readLine();

				if (mFileVersion == null)
					mFileVersion = "-";

				in.close();
			} catch (IOException e) {
				mFileVersion = "-";
				e.printStackTrace();
			}
		}
	}

	/**
	 * Records the outcome in version.txt: true writes mServerVersion so the next run can skip the
	 * download, false writes "-" and resets mFileVersion so the next download resumes partial
	 * files rather than deleting them.
	 */
	public void setFileVersion(boolean bComplete) {
		File fin;
		if (mProductName == null || mProductName.isEmpty()) {
			fin = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/");
		} else {
			fin = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName + "/");
		}
		if (!fin.exists())
			fin.mkdirs();

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);

			if (bComplete) {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write(mServerVersion);
					buf.close();
				} catch (FileNotFoundException fe) {
					DebugLog.e("LGT", "File Not Found." + fe.getMessage());
				} catch (SecurityException se) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}
			} else {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write("-");
					buf.close();
				} catch (FileNotFoundException fe) {
					DebugLog.e("LGT", "File Not Found." + fe.getMessage());
				} catch (SecurityException se) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}

				mFileVersion = "-";
			}
		}
	}

	/**
	 * True only while external storage is in the MEDIA_MOUNTED state; read-only or absent storage
	 * gives false.
	 */
	public boolean checkSDCard() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}

		return false;
	}

	/**
	 * Opens the list screen for the product, the second-version list when
	 * Common.isSupplyDownloadCourseVer2 holds, passing course number and product name, and closes
	 * this screen; with no product name it does nothing and this screen stays open.
	 */
	public void CallCourseListAct() {
		if (mProductName != null && (mProductName.length() != 0 || !mProductName.equals(""))) {

			if (Common.isSupplyDownloadCourseVer2(mProductName)) {
				Intent intent = new Intent(
						getBaseContext(),
						NFCDownloadCourse2ListActivity.class);
				DebugLog.i(TAG, " call NFCDownloadCourse2ListAct");
				intent.putExtra("downloadcourse", mCourseNum);
				intent.putExtra("productName", mProductName);
				finish();
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						getBaseContext(),
						NFCDownloadCourseListActivity.class);

				intent.putExtra("downloadcourse", mCourseNum);
				intent.putExtra("productName", mProductName);
				startActivity(intent);
				finish();
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Drops queued messages 0 to 2 so a stopped screen does not start the list request, the
		// download or the list screen from messages already waiting; codes 3 to 6 stay in the
		// queue.
		mhandler.removeMessages(0);
		mhandler.removeMessages(1);
		mhandler.removeMessages(2);
	}
	
	/***********************************************************
	 * Steps of the version check, list and download
	 **********************************************************/
	Handler mhandler = new Handler() {
		// Created on the main thread, so every step below runs on the UI thread; the tasks'
		// onPostExecute methods post here to move the sequence forward.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Version request succeeded: fetch the course list next.
			case 0:
				AsyncList asynclist = new AsyncList();
				asynclist.execute();
				DebugLog.i(TAG,"@@ [ServerCommunication END], AsyncVer, Phone <-> Server");
				DebugLog.i(TAG,"@@ [ServerCommunication START], AsyncList, Phone <-> Server");
				break;

			case 1:
				DebugLog.i(TAG,"@@ [ServerCommunication END], AsyncList, Phone <-> Server");
				// Equal versions mean the last download completed, and the course table decides
				// what is left. Example: version.txt holds the server's version but
				// CourseTable.dat is empty or missing for a second-version product, so AsyncUnTar
				// unpacks the archives already on disk.
				if (mFileVersion.equalsIgnoreCase(mServerVersion) == true) {
					DebugLog.i(TAG, "@@ mFileVersion = mServerVersion");
					if(GetCourseNameDicFileCount()){
						CallCourseListAct();
					}else if (Common.isSupplyDownloadCourseVer2(mProductName)) {
						AsyncUnTar aUnTar = new AsyncUnTar();
						aUnTar.execute();
					}else{
						CallCourseListAct();
					}
					break;
				}
				
				DebugLog.i(TAG, "@@ mFileVersion != mServerVersion");
				DebugLog.i(TAG,"@@ [ServerCommunication START], AsyncFileDownload, Phone <-> Server");
				// Course names and their count are saved by index (NFC_COURSE_0, NFC_COURSE_1,
				// ...) before downloading; with no product name nothing is downloaded and the
				// loading view stays up.
				if (mProductName != null && (mProductName.length() != 0 || !mProductName.equals(""))) {
					for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
						editor.putString("NFC_COURSE_" + i, mNFCCourseItem.arr_item.get(i).courseName.toString());
					}
					editor.commit();
					editor.putInt("NFC_COURSE_SIZE", mNFCCourseItem.arr_item.size());
					editor.commit();
					AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
					asyncFileDownload.execute();
				}

				break;

			// Download or unpack finished: store the server version so the next run can skip
			// downloading, then open the list.
			case 2:
				DebugLog.i(TAG,"@@ [ServerCommunication END], AsyncFileDownload, Phone <-> Server");
				setFileVersion(true);
				CallCourseListAct();

				break;

			// Download failed: show a notice whose button closes this screen.
			case 3:
				AlertDialog.Builder dialF = new AlertDialog.Builder(NFCCourseLoadingActivity.this);
				dialF.setTitle(getString(R.string.txt_notify))
				.setMessage(getString(R.string.nfc_msg_03))
						.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										closeAlertDlg();
										
										finish();
										
									}
								});

				dialF.setOnKeyListener(new AlertDialog.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true ;
						}
						return false ;
					}
				});
				
				ShowAlertDlg(dialF);
				break;

			// A version or list request failed: show a notice whose button closes this screen.
			case 4:
				AlertDialog.Builder dialF2 = new AlertDialog.Builder(NFCCourseLoadingActivity.this);
				dialF2.setTitle(getString(R.string.nfc_msg_08))
				.setMessage(getString(R.string.nfc_msg_06))
						.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										closeAlertDlg();
										
										finish();
										
									}
								});

				dialF2.setOnKeyListener(new AlertDialog.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true ;
						}
						return false ;
					}
				});
				
				ShowAlertDlg(dialF2);
				break;

			// An archive was missing at unpack time: with mFileVersion set to "-" the chain
			// restarts from the version request, and the next download resumes existing files
			// instead of deleting them.
			case 5:
				mFileVersion = "-";

				AsyncVer asyncVer = new AsyncVer();
            	asyncVer.execute();
				break;
				
			// Unpacking failed: the close button still stores the server version but writes an
			// empty course table, so the next run with matching versions finds no courses and
			// tries AsyncUnTar again.
			case 6:
				AlertDialog.Builder dialog = new AlertDialog.Builder(NFCCourseLoadingActivity.this);
				dialog.setTitle(getString(R.string.txt_notify))
						.setMessage(getString(R.string.nfc_msg_03))
						.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										closeAlertDlg();
										
										setFileVersion(true);
										mCourseDataList = new ArrayList<NFCCourseData>();
										writeCourseNameDicFile();
										
										finish();
									}
								});

				ShowAlertDlg(dialog);
				break;
			}
			super.handleMessage(msg);
		}
	};

	/***********************************************************
	 * List Loading
	 **********************************************************/
	boolean isListLoading = false;
	
	/**
	 * Posts model name and country code as an XML body to the list service, parses the reply into
	 * mNFCCourseItem and sorts it with CustomComparator; posts message 1 on success or 4 on any
	 * exception.
	 */
	private class AsyncList extends AsyncTask<Integer, Integer, Void>

	{
		boolean bVerResult = false;

		@Override
		protected Void doInBackground(Integer... cc) {
			String url = Common.getCountryServerAddress(mProductName)+ "/lgehadm/api/nfc/ContentsListReqSvc";

			// Set as soon as a request runs and cleared only on the cancelled paths.
			isListLoading = true;
			if (isCancelled()) {
				isListLoading = false;
				return null;
			}
			
			System.out.println("local URL " + url);

			String paramXml = "<lgedmRoot>";
			paramXml = paramXml + "<modelName>"+Common.changeToServerModel(mProductName, getBaseContext())+"</modelName>";
			paramXml = paramXml + "<countryCode>"+Common.getCountryCode(mProductName)+"</countryCode>";
			paramXml = paramXml + "</lgedmRoot>";

			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);

				NFCXmlParser xm = new NFCXmlParser();
				mNFCCourseItem = xm.xmlParsing(getBaseContext(),
						getxml);
				bVerResult = true;

				// A task cancelled after parsing returns without sorting.
				if(isCancelled()==false){
					Collections.sort(mNFCCourseItem.arr_item,new CustomComparator());
				}else{
					return null;
				}
			} catch (Exception e) {
				bVerResult = false;
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(isCancelled()==true){
				isListLoading = false;
			} else if (bVerResult) {
				Message msg = Message.obtain();
				msg.what = 1;
				mhandler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = 4;
				mhandler.sendMessage(msg);
			}

		}
	}

	/******************************************************
	 * Check Version - 1st
	 ******************************************************/
	private class AsyncVer extends AsyncTask<Integer, Integer, Void>

	{
		/**
		 * Set only after the version reply parses; any network or parse exception leaves it false
		 * so onPostExecute posts message 4.
		 */
		boolean bVerResult = false;

		@Override
		protected Void doInBackground(Integer... cc) {
			isListLoading = true;
			if (isCancelled()) {
				isListLoading = false;
				return null;
			}
			// Version request for COURSE content; the parsed string becomes mServerVersion, which
			// message 1 compares with version.txt.
			String url = Common.getCountryServerAddress(mProductName)+ "/lgehadm/api/nfc/ContentsVerSvc";
			String paramXml = "<lgedmRoot>";
			paramXml = paramXml + "<modelName>"+Common.changeToServerModel(mProductName, getBaseContext())+"</modelName>";
			paramXml = paramXml + "<verType>COURSE</verType>";
			paramXml = paramXml + "<countryCode>"+Common.getCountryCode(mProductName)+"</countryCode>";
			paramXml = paramXml + "</lgedmRoot>";

			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);

				NFCXmlParser xm = new NFCXmlParser();
				mServerVersion = xm.xmlVerParsing(getxml);

				bVerResult = true;
			} catch (Exception e) {
				e.printStackTrace();
				bVerResult = false;
			}
		
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(isCancelled()==true){
				isListLoading = false;
			}else if (bVerResult) {
				Message msg = Message.obtain();
				msg.what = 0;
				mhandler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.what = 4;
				mhandler.sendMessage(msg);
			}

		}
	}

	/******************************************************
	 * File Download
	 ******************************************************/
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void>

	{
		/**
		 * Result of the whole download loop, read by onPostExecute to choose unpacking, message 2
		 * or the notice of message 3.
		 */
		boolean bVerResult = false;

		@Override
		protected Void doInBackground(Integer... cc) {

			// One budget of three IOException retries shared by all files, not per file; each
			// failure steps i back so the same file is tried again.
			int retry_sync_count = 3;
			String path;
		
			// Index whose file was already cleared in this run, so a retry of the same file
			// resumes instead of deleting it again.
			int lastIndex = -1;
			for (int i = 0; i < mNFCCourseItem.arr_item.size()&& retry_sync_count > 0; i++) {
				RandomAccessFile output = null;
				InputStream input = null;
				try {
					if (mProductName == null || mProductName.isEmpty()) {
						path = Environment.getExternalStorageDirectory()
								+ "/LgLaundry/.DownloadCourse/";
					} else {
						path = Environment.getExternalStorageDirectory()
								+ "/LgLaundry/.DownloadCourse/"
								+ mProductName + "/";
					}
					File fin = new File(path);
					if (!fin.exists())
						fin.mkdirs();
					
					// Each course is stored under its trimmed course code in the product's
					// download directory.
					File file = new File(fin.getAbsolutePath() + "/"+mNFCCourseItem.arr_item.get(i).courseCd.trim());
					if (i != lastIndex && !"-".equals(mFileVersion)) {
						// a file of an older complete set starts empty; a cut download ("-") and a retry resume
						file.delete();
						lastIndex = i;
					}
					if (file.exists() == false) {
						file.createNewFile();
					}

					long downloadedSize = 0;	
					output = new RandomAccessFile(file.getAbsolutePath(), "rw");
	
					// Bytes already on disk become the resume offset: writing starts at the end,
					// and the Range header asks the server for the rest.
					downloadedSize = output.length();
					DebugLog.e(TAG, "fileSize : " + downloadedSize);
				
					output.seek(downloadedSize); 
					
					URL url = new URL(mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();
					// The HttpURLConnection cast below needs an HTTP or HTTPS URL; any other
					// scheme lands in the generic catch and stops the loop.
					conn.setRequestProperty("Range", "bytes=" + String.valueOf(downloadedSize) + "-");
					conn.setConnectTimeout(30 * 1000);
					conn.setReadTimeout(30 * 1000);
					conn.connect();

					// the rest from downloadedSize (206), or nothing when the file is whole (416)
					boolean whole = ((HttpURLConnection) conn).getResponseCode() == 416;
					// Example: 400 bytes on disk and a 206 reply with Content-Length 600 give
					// lengthOfFile 1000 and totalSize 600; a 416 reply gives lengthOfFile 400 and
					// an empty input, so the file counts as complete.
					long lengthOfFile = downloadedSize + (whole ? 0 : conn.getContentLength());
					long totalSize = lengthOfFile - downloadedSize;
					
					input = whole ? new ByteArrayInputStream(new byte[0]) : conn.getInputStream();
					byte[] data = new byte[1024];	
					int count;
			
					// Reached only by a fresh file (downloadedSize 0) with no Content-Length (-1):
					// the body is read to the end and its byte count becomes the expected length,
					// e.g. 5000 bytes read gives lengthOfFile 5000, and the next loop finds the
					// stream already exhausted.
					if(lengthOfFile == -1 && totalSize< 0){					
						int readByte = 0;
					    while((count = input.read(data)) != -1) {
							output.write(data, 0, count);
							readByte += count;  
					    }					
						lengthOfFile = readByte;					
						totalSize = lengthOfFile - downloadedSize;	
					}

					// With a known length, the remaining body is appended from the seek position.
					if(downloadedSize < lengthOfFile){				
						while((count = input.read(data)) != -1) {		
							output.write(data, 0, count); 
					    }
					}
				
					// A file counts as finished only when its size on disk equals the expected
					// length; others are neither recorded in NFC_FILE_PATH_i nor unpacked.
					if (output.length() == lengthOfFile) {
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd);
						editor.putString("NFC_FILE_PATH_" + i, mNFCCourseItem.arr_item.get(i).courseCd);
						editor.commit();
					}
					
					output.close();
					input.close();					
			    } catch (MalformedURLException e) {
					e.printStackTrace();	
					mServerVersion = "";

					bVerResult = false;
						return null;
				} catch (InterruptedIOException e) {
					e.printStackTrace();
					mServerVersion = "";

					bVerResult = false;
					return null;
				} catch (IOException e) {
					e.printStackTrace();
					if (i >= 0) {
						i--;
						retry_sync_count--;
					}
					if (retry_sync_count < 1) {
						setFileVersion(false);
						bVerResult = false;
						return null;
					}		
				} catch (Exception e) {
					e.printStackTrace();
					bVerResult = false;
					return null;
				} finally {
					if (output != null) {
						try { output.close(); } catch (IOException e) { }
					}
					if (input != null) {
						try { input.close(); } catch (IOException e) { }
					}
				}
			}
			bVerResult = true;
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// For second-version products each finished archive is loaded and unpacked into
			// mCourseDataList before the table is written; other products go straight to message
			// 2.
			if (bVerResult) {

				if (Common.isSupplyDownloadCourseVer2(mProductName)) {
					int retry_sync_count = 3;
					for (int i = 0; i < mFilePath_List.size() && retry_sync_count > 0; i++) {
						try {
							DebugLog.i(TAG, "isSupplyDownloadCourseVer2 readFile start");
							readFile(mFilePath_List.get(i));
							DebugLog.i(TAG, "isSupplyDownloadCourseVer2 untarToData start");
							// A non-I/O unpack failure ends the loop with the budget at zero,
							// which posts message 6.
							if (untarToData() == -1) {
								retry_sync_count = 0;
								break;
							}
							DebugLog.i(TAG, "isSupplyDownloadCourseVer2 result");
						} catch (FileNotFoundException e) {
							System.err	.println("isSupplyDownloadCourseVer2 FileNotFoundException");
							setFileVersion(false);
							bVerResult = false;
							break;
						} catch (IOException e) {	
							System.err.println("isSupplyDownloadCourseVer2 IOException : i = "+i+", count = "+retry_sync_count);
							e.printStackTrace();
							if (i >= 0) {
								i--;
								retry_sync_count--;
							}
						}
					}
					
					// Reached on a missing file (message 5) or a used-up budget or parse failure
					// (message 6); only a clean pass writes CourseTable.dat.
					if(!(bVerResult && retry_sync_count > 0)){
						Message msg2 = mhandler.obtainMessage();;
						if(bVerResult){
							msg2.what = 6;
						}else{
							msg2.what = 5;
						}
						mhandler.sendMessage(msg2);
						return;
					}
					
					writeCourseNameDicFile();
				}

				Message msg1 = Message.obtain();
				msg1.what = 2;
				mhandler.sendMessage(msg1);
			} else{
				Message msg1 = Message.obtain();
				msg1.what = 3;
				mhandler.sendMessage(msg1);
			}
		}
	}

	/******************************************************
	 * UnTar (AsyncUnTar)
	 ******************************************************/
	private class AsyncUnTar extends AsyncTask<Integer, Integer, Void>
	{
		/**
		 * Unpacks archives left from an earlier download, finding them through the NFC_COURSE_SIZE
		 * count and NFC_FILE_PATH_i names in preferences because this run downloaded nothing;
		 * success posts message 2, any failure message 6.
		 */
		boolean bVerResult = false;

		@Override
		protected Void doInBackground(Integer... cc) {
			if (Common.isSupplyDownloadCourseVer2(mProductName)) {
				int retry_sync_count = 3;
				int nListCount = settings.getInt("NFC_COURSE_SIZE", 0);
				DebugLog.i(TAG, "isSupplyDownloadCourseVer2 count : "+nListCount);
				for (int i = 0; i < nListCount && retry_sync_count > 0; i++) {
					try {
						// An index with no recorded name yields an empty string, so the path is
						// the download directory itself; opening a directory raises
						// FileNotFoundException, which ends the task as a failure.
						String filePathStr = settings.getString("NFC_FILE_PATH_" + i, "");
						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 path : "+filePathStr);
						readFile(filePathStr);
						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 untarToData start");
						// A non-I/O unpack failure ends the task at once.
						if (untarToData() == -1) {
							bVerResult = false;
							return null;
						}
						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 result");
					} catch (FileNotFoundException e) {
						System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
						bVerResult = false;
						return null;
					} catch (IOException e) {	
						System.err.println("isSupplyDownloadCourseVer2 IOException : i = "+i+", count = "+retry_sync_count);
						e.printStackTrace();
						if (i >= 0) {
							i--;
							retry_sync_count--;
						}
					}
				}
				
				// A used-up budget skips writing the course table.
				if(retry_sync_count <= 0){
					bVerResult = false;
					return null;
				}
				
				writeCourseNameDicFile();
			}

			bVerResult = true;
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (bVerResult) {
				Message msg = Message.obtain();
				msg.what = 2;
				mhandler.sendMessage(msg);
			}else{
				Message msg2 = Message.obtain();
				msg2.what = 6;
				mhandler.sendMessage(msg2);
				return;
			}
		}
	}
	
	/**
	 * Loads a downloaded archive from the product's download directory wholly into memory, setting
	 * mTarData for untarToData and sb as its text; the buffer size comes from available(). Read
	 * errors are logged and rethrown so callers can retry; success returns 1.
	 */
	private int readFile(String file) throws IOException {
		String path;
		if (mProductName == null || mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + file;
		} else {
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName + "/"
					+ file;
		}
		File mFile = new File(path);

		sb = new StringBuilder();

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(mFile);
			byte[] data = new byte[fis.available()];
			fis.read(data);
			fis.close();
			mTarData = data;
			sb.append(new String(data));

			return 1;
		} catch (IOException e) {
			System.err.println("Unable to read from file");
			throw e;
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e) { }
			}
		}
	}
	
	/**
	 * Walks the tar entries in mTarData; each non-directory entry whose name contains ".xml"
	 * anywhere is read whole, decoded as UTF-8, stripped of tabs and line breaks, parsed by
	 * NFCXmlParser and appended to mCourseDataList. I/O errors are rethrown for the caller's
	 * retry, other exceptions return -1, otherwise 1; entries parsed before a failure stay in the
	 * list.
	 */
	private int untarToData() throws IOException {
		StringBuilder nStringBuilder = new StringBuilder();
		NFCCourseData mCourseData = new NFCCourseData();
		byte[] data = new byte[1024];
		int nRetVal = 1;

		String tarStr = sb.toString();

		try {
			InputStream tempIn = new ByteArrayInputStream(mTarData);
			TarInputStream tis = new TarInputStream(
					new BufferedInputStream(tempIn));

		
			while (true) {
				TarEntry tentry = tis.getNextEntry();
						
				if (tentry == null) {
					break;
				}
				
				if (!tentry.isDirectory()) {
					if (tentry.getName().indexOf(".xml") != -1) {
						System.out.println("file : " + tentry.getName() + "  size : "
								+ tentry.getSize());

						int readBytes;
						ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();

						// Reading from the tar stream stops at the end of the current entry, so
						// this collects exactly one file's bytes.
						while ((readBytes = tis.read(data, 0, data.length)) != -1) {
							entryBytes.write(data, 0, readBytes);
						}
						nStringBuilder.setLength(0);
						nStringBuilder.append(entryBytes.toString("UTF-8"));

						course_data_XML = nStringBuilder.toString();

						// Example: "<a>\n\t<b/>\r\n</a>" becomes "<a><b/></a>" before parsing.
						course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");
						System.out.println("dev.user]" + course_data_XML);

						
						NFCXmlParser xm = new NFCXmlParser();
						mCourseData = xm.xmlCourseDataParsing(course_data_XML.trim());
						
						mCourseDataList.add(mCourseData);
					}
				}
			}
			tis.close();
		} catch (IOException e) {
			System.err.println("Unable to untar from file(IOException)");
			throw e;
		} catch (Exception e) {
			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}

		return nRetVal;
	}
	
	
	/**
	 * Serializes the whole mCourseDataList to CourseTable.dat in the product's course-table
	 * directory, replacing any earlier file, for GetCourseNameDicFileCount to read back. An empty
	 * list still produces a file, which that check treats as no courses; I/O errors are printed
	 * and dropped.
	 */
	private void writeCourseNameDicFile() {
		try {
			String path;
			File fin;
			if (mProductName == null || mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/";
			} else {
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/" + mProductName + "/";
			}
			fin = new File(path);
			if (!fin.exists())
				fin.mkdirs();

			String fileName = "CourseTable.dat";

			File mFile = new File(fin.getAbsolutePath() + "/" + fileName);
			FileOutputStream fos = new FileOutputStream(mFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(mCourseDataList);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Back works only until the first version or list request starts, since isListLoading is then
	 * set and reset only on the cancelled paths.
	 */
	@Override
	public void onBackPressed() {
		if(isListLoading == false){
			super.onBackPressed();
		}
	}

	
	/**
	 * Plain holder for a resource id, title, contents and course index with getters and setters;
	 * setcoursedata (lowercase) writes resid, while setCoursedata writes coursedata.
	 */
	class tempdata {

		private int resid;
		private String title;
		private String contents;
		private int coursedata;

		public int getresid() {
			return resid;
		}

		public String gettitle() {
			return title;
		}

		public String getcontents() {
			return contents;
		}

		public int getcoursedata() {
			return coursedata;
		}
		public void setCoursedata(int courseIndex)
		{
			this.coursedata = courseIndex;
		}
		public void setContents(String courseContents)
		{
			this.contents = courseContents;
		}
		public void setTitle(String courseTitle)
		{
			this.title = courseTitle;
		}
		
		public void setcoursedata(int mResid)
		{
			this.resid = mResid;
		}
		public tempdata() {
			
		}

		public tempdata(int resId, String courseTitle, String courseContents, int courseData) {
			resid = resId;
			title = courseTitle;
			contents = courseContents;
			coursedata = courseData;
		}
	}

}

package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import java.util.Collections;
import java.util.List;

/**
 * Screen for downloading courses. The service calls run on worker threads, and results go to
 * mHandler as numbered messages.
 */
public class SmartAdaptActivity extends JsonService {
	int mProgressNumber;
	
	DmService mService;		
	
	int mUpdateCount;	
	
	private List<String> mListNames;	
	
	List<DmEntity> mCourseEntityList;
	List<DmEntity> mCourseEntityList_new;
	List<DmEntity> mCourseResultEntityList;
	List<DmEntity> mWorkStatusList;
	DmEntity mCourseResultEntity;
	DmEntity mCourseEntity;	
	DmEntity mWorkStatus;	
	DmEntity mEntity;
	String mReturnCd;	
	Handler mHandler;					
	
	DownloadedAdapter mDownloadedAdapter;
	DownloadedCourseManager mDownloadedCourseManager;
	ListView mDownloadedList;
	TextView mEmptyDownloadedCourse;
	ViewGroup mMainView3;
	LinearLayout mbtnDownloadedPanel;
	UISettingBaseClass mUISetting;
	private Boolean isrocky3uxcontrol;
	
	class Course
	{
		public String courseCd;
		public String name;
		public String courseInfo;
		public Course()
		{
			courseCd = null;
			name = null;
			courseInfo = "";
		}
		
		/**
		 * CourseInfo and CourseName are read as parallel arrays: entry i of one describes entry i
		 * of the other. If no name matches, courseInfo stays null, not "" as in the no-arg
		 * constructor.
		 */
		public Course(String Id, String name)
		{
			String[] CourseInfo=getResources().getStringArray(R.array.DownloadCourseInfo); 
			String[] CourseName=getResources().getStringArray(R.array.DownloadName); 
			
			for(int i=0; i<CourseName.length; i++)
			{
				if(CourseName[i].equals(name))
				{
					courseInfo = CourseInfo[i];
					break;
				}
			}
			
			this.name = name;
			this.courseCd = Id;
			DebugLog.e("courseCd", ">>>>>>>"+courseCd);
			DebugLog.e("courseName", ">>>>>>>"+this.name);
			DebugLog.e("courseInfo", ">>>>>>>"+courseInfo);
		}
	}
	
	String mLoginID;	
	String mModelType;
	
	Course[] mCourse;
	
	int mCoursePos;
	
	private AlertDialog mAlertDlg;
	
	void closeAlertDlg()
	{
		if (mAlertDlg != null)
		{
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}		
	}
	
	/**
	 * Only one dialog is tracked at a time. If one is already open, this call dismisses it instead
	 * of showing adb. The new dialog ignores taps outside it, so only its own buttons close it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb)
	{
		if(mAlertDlg != null)
		{
			closeAlertDlg();
		}
		else
		{
			mAlertDlg = adb.create();
			mAlertDlg.setCanceledOnTouchOutside(false);
			mAlertDlg.show();
		}
	}
	
	/**
	 * Loads the course list: first the course already downloaded, when the UI setting enables it,
	 * then the available courses. A null response from either call sends message 30.
	 */
	class CourseListThread extends Thread {		
		
		public void run() {			
			try {								
				DebugLog.e("CourseListThread",
						"CourseListThread Start");

				if(mUISetting.getIsUseAPIDownloadedCourse())
				{				
					((LinearLayout)mMainView3.findViewById(R.id.downcourse_text)).setVisibility(View.VISIBLE);
					mCourseEntityList_new = mService
							.dmContentsdownlodedcourse(
									mEntity.getSessionId(), 
									mLoginID,
									mModelType,
									mEntity.getDeviceId(),
									"");
					// mfReceivResponse is cleared before message 30 is sent, and the thread stops
					// without running the update check.
					if (mCourseEntityList_new == null)
					{
						DebugLog.e("SmartAdaptActivity", " !!!!! CourseListThread - mCourseEntityList is NULL !!!!! ");							
						mfReceivResponse = false; 
						mHandler.sendEmptyMessage(30);
						return;
					}
				
					// An empty list throws here, and the outer catch reports it as message 29.
					String currentcourse = mCourseEntityList_new.get(0).getCourse();
					
					// A null course hides the list but leaves mbtnDownloadedPanel as it was,
					// unlike "" and "255".
					if(currentcourse == null)
					{
						mHandler.post(new Runnable() {
	                         @Override
	                         public void run() {
	                        	mDownloadedList.setVisibility(View.GONE);
	     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
	     						
	                         }
	                     });
					}
					else 
					{
						// "" and "255" mean no course is downloaded
						if(currentcourse.equals("") || currentcourse.equals("255"))
						{
							mHandler.post(new Runnable() {
		                         @Override
		                         public void run() {
		                        	mDownloadedList.setVisibility(View.GONE);
		     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
		                        	 mbtnDownloadedPanel.setVisibility(View.GONE);
		                        	
		                         }
		                     });
						}
						else
						{
							mHandler.post(new Runnable() {
		                         @Override
		                         public void run() {
		                        	mDownloadedList.setVisibility(View.VISIBLE);
		     						mEmptyDownloadedCourse.setVisibility(View.GONE);                        	
		                         }
		                     });
							// A parse failure only falls back to the empty view. The update check
							// below still runs.
							try
							{
								mDownloadedCourseManager.setDownloadedCourse(currentcourse, getResources().getStringArray(mUISetting.getDownloadCourseNameArray()), getResources().getStringArray(mUISetting.getDownloadCourseDetailInfoArray()));
								mDownloadedAdapter.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
								if(mDownloadedAdapter.isVisibleCheckBtnSelectPanel())
								{
				                     mHandler.post(new Runnable() {
				                         @Override
				                         public void run() 
				                         {
				                        	mbtnDownloadedPanel.setVisibility(View.VISIBLE);
				                         }
				                     });
								}
								else
								{
									mHandler.post(new Runnable() {
				                         @Override
				                         public void run() 
				                         {
				                        	 mbtnDownloadedPanel.setVisibility(View.GONE);
				                         }
				                     });
								}
							}catch(Exception e)
							{
								e.printStackTrace();
								DebugLog.d("CourseListThread", e.toString());
								mHandler.post(new Runnable() {
			                         @Override
			                         public void run() 
			                         {
			                        	mDownloadedList.setVisibility(View.GONE);
			     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
			    					
			                         }
			                     }); 
							}
						}
										
					}
				}
				else
				{
					((LinearLayout)mMainView3.findViewById(R.id.downcourse_text)).setVisibility(View.GONE);
				}
				
				// This runs whether or not the downloaded-course branch above ran.
				mCourseEntityList = mService
						.dmContentsUpdateCheck(
								mEntity.getSessionId(), 
								mLoginID,
								mModelType,
								mEntity.getDeviceId(),
								"course");
				
				if (mCourseEntityList == null)
				{
					DebugLog.e("SmartAdaptActivity", " !!!!! CourseListThread - mCourseEntityList is NULL !!!!! ");							
					mfReceivResponse = false; 
					mHandler.sendEmptyMessage(30);
					return;
				}
				
				ChangeDetailDownloadImg();
				
				// The first entity carries the return code for the whole response.
				mCourseEntity = mCourseEntityList.get(0);					
				mReturnCd = mCourseEntity.getReturnCd();					
				
				mCourseEntityList.size();								
				
				// mListNames and mCourse are rebuilt in matching order on every run.
				mListNames.clear();	
				mCourse = new Course[mCourseEntityList.size()];
				for(int i=0;i<mCourseEntityList.size();i++)
				{
					mCourse[i] = new Course(mCourseEntityList.get(i).getCourseCd(), mCourseEntityList.get(i).getCourseName());
					
					// isrocky3uxcontrol is a Boolean, so unboxing a null value throws here, and
					// that is reported as message 29. When it is true, two specific names get
					// fixed labels and the rest keep their raw name. When false, every name gets
					// the course suffix.
					if(mCourseEntityList.get(i).getCourseName().equals("\ud0c8\uc218\uc804\uc6a9") && isrocky3uxcontrol)
					{
						mListNames.add("\ud0c8\uc218\uc804\uc6a9 \ucf54\uc2a4");	
					}
					else if(mCourseEntityList.get(i).getCourseName().equals("\ud5f9\uad7c+\ud0c8\uc218") && isrocky3uxcontrol)
					{
						mListNames.add("\ud5f9\uad7c+\ud0c8\uc218 \ucf54\uc2a4");
					}
					else if(!isrocky3uxcontrol)
					{
						mListNames.add(mCourse[i].name + " " + getText(R.string.course));
						((LinearLayout)mMainView3.findViewById(R.id.downcourse_text)).setVisibility(View.GONE);
					}
					else
					{
						mListNames.add(mCourse[i].name);
						((LinearLayout)mMainView3.findViewById(R.id.downcourse_text)).setVisibility(View.VISIBLE);
					}
					DebugLog.e("Course", mCourseEntityList.get(i).getCourseName());
				}
								
				// Each known return code maps to its own handler message. Any other code, or any
				// exception, becomes message 29.
				if("0102".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=17;
					mHandler.sendMessage(msg);
				}
				else if("0106".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=12;
					mHandler.sendMessage(msg);
				}
				else if ("0000".equals(mReturnCd))
				{
					// Only on success are both lists reordered. CourseDownloadThread uses
					// mCoursePos to index mCourse, so SoringCourse has to put mCourse in the same
					// order that this sort gives mListNames.
					Collections.sort(mListNames);
					SoringCourse(mCourse);
					Message msg = new Message();
					msg.what=11;
					mHandler.sendMessage(msg);					
				}
				else if ("0010".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=10;
					mHandler.sendMessage(msg);										
				}
				else
				{
					Message msg = new Message();
					msg.what=29;
					mHandler.sendMessage(msg);									
				}
			} catch (Exception e) {
				System.err.println(e);				
				e.printStackTrace();
				Message msg = new Message();
				msg.what=29;
				mHandler.sendMessage(msg);	
			} 
			
			super.run();
		};
	};

	
	/**
	 * Requests the update of mCourse[mCoursePos], then polls the work list until it finishes. Any
	 * exception, including an empty or null result list, is reported as message 12.
	 */
	class CourseDownloadThread extends Thread {
		public void run() {			
			try {							
				DebugLog.e("Course Update Start",
						"Course Update Start");
				mCourseResultEntityList = mService
						.dmContentsUpdate(
								mEntity.getSessionId(),
								mLoginID,
								mModelType,
								mEntity.getDeviceId(),
								"course",
								mCourse[mCoursePos].courseCd);
				
				DebugLog.e("Model Type",
						mModelType.toString());

				mCourseResultEntity = mCourseResultEntityList.get(0);							

				mReturnCd = mCourseResultEntity.getReturnCd();
				
		
				DebugLog.e("mEntity.getSessionId()",
						mEntity.getSessionId().toString());

				DebugLog.e("mLoginID",
						mLoginID);

				DebugLog.e("mModelType",
						mModelType);

				DebugLog.e("mEntity.getDeviceId()",
						mEntity.getDeviceId().toString());			
				
				DebugLog.e("getCourseCd()",
						mCourseEntityList.get(mCoursePos).getCourseCd().toString());				
				DebugLog.e("courseDn-"	+ "mReturnCd1", mReturnCd);

				
				mProgressNumber = 5;		
				
				if ("0103".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what = 9;
					mHandler.sendMessage(msg);
				}				
				else if ("0102".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=17;
					mHandler.sendMessage(msg);
				}
				else if ("0106".equals(mReturnCd))
				{
					Message msg = new Message();					
					msg.what = 12;
					mHandler.sendMessage(msg);
				}								
				else
				{
					if (!"0000".equals(mReturnCd))
					{
						Message msg = mHandler.obtainMessage(19);
						mHandler.sendMessage(msg);
					}
					else
					{
						// If the first status is already C, the polling loop is skipped.
						boolean statusFlag = false;
						
						mUpdateCount = 0;						
						mWorkStatusList = mService
								.dmWorkList(
										mEntity.getSessionId(),
										mLoginID,
										mModelType,
										mEntity.getDeviceId(),
										mCourseResultEntity.getWorkId(),
										"1");
						
						// A null work list ends the thread with message 12 and arg1 set to 1.
						if (mWorkStatusList == null)
						{
							DebugLog.d("DEBUG", " ##### CourseDownloadThread - mWorkStatusList is NULL ");
							Message msg = new Message();
							msg.what=12;
							msg.arg1 = 1;
							mHandler.sendMessage(msg);							
							return;
						}
						
						mWorkStatus = mWorkStatusList.get(0);
						DebugLog.e("Status :", 	mWorkStatus.getWorkType() + ", "
												+ mWorkStatus.getStatus() + ", "
												+ mWorkStatus.getCreateDt());
						if ("C".equals(mWorkStatus.getStatus()))
							statusFlag = true;
						
						// Poll the work status every 2 seconds until it is finished
						while(statusFlag == false)
						{
							Thread.sleep(2000);																				
							
							mWorkStatusList = mService
									.dmWorkList(
											mEntity.getSessionId(),
											mLoginID,
											mModelType,
											mEntity.getDeviceId(),
											mCourseResultEntity.getWorkId(),
											"1");
							
							if (mWorkStatusList == null)
							{
								DebugLog.d("DEBUG", " ##### CourseDownloadThread - mWorkStatusList is NULL in loop ");
								Message msg = new Message();
								msg.what=12;
								msg.arg1 = 1;
								mHandler.sendMessage(msg);							
								return;
							}
							
							mWorkStatus = mWorkStatusList.get(0);
							
							// These two return codes stop polling without checking the status.
							if ("0102".equals(mWorkStatus.getReturnCd()) ||
									"0106".equals(mWorkStatus.getReturnCd()))
							{
								DebugLog.e("ERR : dmWorkList ERR", "mWorkStatus.getReturnCd()");
								break;
							}
							else 
							{
								DebugLog.e("Status :", mWorkStatus.getWorkType() + ", "
																+ mWorkStatus.getStatus() + ", "
																+ mWorkStatus.getCreateDt());
								// C, E and A all end the loop. Any other status keeps it polling.
								if ("C".equals(mWorkStatus.getStatus()))
									statusFlag = true;							
								if ("E".equals(mWorkStatus.getStatus()))
									statusFlag = true;
								if ("A".equals(mWorkStatus.getStatus()))
									statusFlag = true;
								
								// Message 21 is sent after every poll, including the last one.
								Message msg = new Message();
								msg.what = 21;
								mHandler.sendMessage(msg);		
							}
						}
						
						if ("C".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(18);
							mHandler.sendMessage(msg);										
						}
						else if ("E".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(12);
							mHandler.sendMessage(msg);										
						}																
						else if ("A".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(12);
							mHandler.sendMessage(msg);
						}
					}
				}
				

			} catch (Exception e) {				
				System.err.println(e);
				// The two-argument obtainMessage puts 1 into msg.obj. The null-list paths above
				// put it into arg1 instead.
				Message msg = mHandler.obtainMessage(12, 1);
				mHandler.sendMessage(msg);
				return;
			}
			
			super.run();
		};
	};
	
	

	public ProgressDialog mProgressBar = null;
	
	/**
	 * Does nothing if a dialog is already showing, so repeated calls never stack dialogs.
	 * closeProgressBar clears the field so the next call creates one again.
	 */
	public void createProgressBar()
	{
		if (mProgressBar == null)
		{
			mProgressBar = ProgressDialog.show(this, null, getString(R.string.txt_please_wait));
		}
	}
	
	
	public void closeProgressBar()
	{
		if (mProgressBar != null)
		{
			mProgressBar.dismiss();
			mProgressBar = null;
		}
	}
	
	/**
	 * Deletes the course chosen in mDownloadedAdapter. Its mProgressBar and mCourseEntity shadow
	 * the activity's fields, so createProgressBar and closeProgressBar never see this dialog.
	 */
	public class AsyncDeleteDownloadedCourse extends AsyncTask<Integer, Integer, Void>
	{
		List<DmEntity> mCourseEntity;
		protected ProgressDialog mProgressBar = null;
		
		@Override
		protected void onPreExecute() {
			try
			{
				if (mProgressBar == null)
				{
					mProgressBar = ProgressDialog.show(SmartAdaptActivity.this, null, getString(R.string.txt_please_wait));
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {

			// The delete target is read from the adapter on the background thread.
			mCourseEntity = mService.dmWasherContentsDeleteSVC (
					mEntity.getSessionId(), 
					mLoginID,
					mModelType,
					mEntity.getDeviceId(),
					mDownloadedAdapter.getDeleteTargetCourse());
		
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if (mProgressBar != null)
				{
					mProgressBar.dismiss();
					mProgressBar = null;
				}	
				
				// A null result sends message 30. A "0000" code, in any letter case, sends 37, and
				// any other code sends 38. A null return code throws and is only printed, so no
				// message is sent.
				if (mCourseEntity == null)
				{
					DebugLog.e("SmartAdaptActivity", " !!!!! AsyncDeleteDownloadedCourse - mCourseEntity is NULL !!!!! ");							
					mHandler.sendEmptyMessage(30);
					
				}
				else
				{
					DmEntity resultEntity = mCourseEntity.get(0);	
					if(resultEntity.getReturnCd().equalsIgnoreCase("0000"))
					{										
						Message msg = mHandler.obtainMessage(37);
						mHandler.sendMessage(msg);		
					}
					else
					{
						mHandler.sendEmptyMessage(38);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();				
			}
		}
		
	};	

	
}

/*
 * Shows the fabric care-symbol guide as an accordion-style expandable list, building every row up
 * front in onCreate from string-array resources and a language-specific table of drawables. Korean
 * devices use the ko table; every other language uses the en table, where some rows carry a text
 * note instead of a symbol. Groups 0 to 5 draw images from that table in order through the shared
 * cursor imageIndex, and group 6 rewinds the cursor to repeat every group under subtitle rows. The
 * lifecycle callbacks share three flags to tell a Home press from a trip to the user guide, then
 * return to IntroAct or log out of the DmService session.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;

import com.lg.apps.lglaundry.zh.FabricBaseExpandableAdapter.FabricChildContent;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FabricSymbols extends NfcActivity {

	/**
	 * Either "ko" or "en", set once in onCreate; it picks the image table and the row-building
	 * branch, and it is handed to the adapter.
	 */
	String lancode;
	/**
	 * Device locale read in onCreate; only its language code is used.
	 */
	Locale locale;

	/**
	 * Group titles from R.array.fabric_name; one group is made per entry, and entries 0 to 5 also
	 * serve as the subtitle rows of group 6.
	 */
	String[] FabricNameArray;
	/**
	 * Each _name array pairs index by index with its _guide array; the loops run over the name
	 * array, so a guide array shorter than its name array throws ArrayIndexOutOfBoundsException in
	 * onCreate.
	 */
	String[] FabricGuideArray_00_name;
	String[] FabricGuideArray_00_guide;
	String[] FabricGuideArray_01_name;
	String[] FabricGuideArray_01_guide;
	String[] FabricGuideArray_02_name;
	String[] FabricGuideArray_02_guide;
	String[] FabricGuideArray_03_name;
	String[] FabricGuideArray_03_guide;
	String[] FabricGuideArray_04_name;
	String[] FabricGuideArray_04_guide;
	String[] FabricGuideArray_05_name;
	String[] FabricGuideArray_05_guide;

	/**
	 * Text for note rows in the en layout; indexes 0 to 4 are read, so the resource needs at least
	 * five entries.
	 */
	String FabricSymbolNote[];

	/**
	 * Bound in setLayout, which has to run after setContentView.
	 */
	private ExpandableListView mListView;

	/**
	 * One title per group, in display order, matching mChildList by index.
	 */
	private ArrayList<String> mGroupList = null;
	/**
	 * Child rows per group; entry i belongs to mGroupList entry i, and groups 7 and up get an
	 * empty list.
	 */
	private ArrayList<ArrayList<FabricChildContent>> mChildList = null;
	/**
	 * Scratch list for the group being built; a new list is made on each pass, so no two groups
	 * share one.
	 */
	private ArrayList<FabricChildContent> mChildListContent = null;
	/**
	 * Created once both lists are complete; onResume refreshes it.
	 */
	private FabricBaseExpandableAdapter mFabricBaseExpandableAdapter = null;

	/**
	 * Points at resource_seq_ko or resource_seq_en; it is never left null after the selection in
	 * onCreate, because lancode has only two values.
	 */
	int resource_seq[];
	/**
	 * Read cursor into resource_seq, advanced once per symbol row; subtitle and note rows leave it
	 * unchanged.
	 */
	int imageIndex = 0;

	/**
	 * Drawables for the ko layout, 29 entries (0 to 28), read strictly in the order symbol rows
	 * are created across groups 0 to 5; moving one entry shifts the image of every later row.
	 */
	int[] resource_seq_ko = new int[] {
		 R.drawable.icon_water_07, // 0
		 R.drawable.icon_water_06, 
		 R.drawable.icon_water_04,
		 R.drawable.icon_water_05, 
         R.drawable.icon_water_03,
		 R.drawable.icon_water_02, 
		 R.drawable.icon_water_01,
		 R.drawable.icon_dry_cleaning_01,
		 R.drawable.icon_dry_cleaning_02,
		 R.drawable.icon_dry_cleaning_03, 
		 R.drawable.icon_wring_01,
		 R.drawable.icon_wring_02, //11
		 R.drawable.icon_dry_01,
		 R.drawable.icon_dry_03,
		 R.drawable.icon_dry_02, 
		 R.drawable.icon_dry_04,
		 R.drawable.icon_bleaching_01,
		 R.drawable.icon_bleaching_02, //17
		 R.drawable.icon_bleaching_03,
		 R.drawable.icon_bleaching_04,
		 R.drawable.icon_bleaching_05,
		 R.drawable.icon_bleaching_06, //21
		 R.drawable.icon_ironing_01, //22
		 R.drawable.icon_ironing_02,
		 R.drawable.icon_ironing_03,
		 R.drawable.icon_ironing_04,
		 R.drawable.icon_ironing_05,
		 R.drawable.icon_ironing_06,//27
		 R.drawable.icon_ironing_07

	};
	
	/**
	 * Drawables for the en layout, 43 entries (0 to 42); note rows take no entry, so table
	 * position and row position differ, e.g. row 8 of group 0 shows entry 7.
	 */
	int[] resource_seq_en = new int[] {
		R.drawable.machine_wash_normal_n, // 0
		R.drawable.machine_wash_cold_n,
		R.drawable.machine_wash_warm_n,
		R.drawable.machine_wash_hot_n,
		R.drawable.machine_wash_hot_02_n,
		R.drawable.machine_wash_hot_03_n,
		R.drawable.machine_wash_hot_04_n, 
		R.drawable.machine_wash_permanent_press_n,
		R.drawable.machine_wash_gentle_or_delecate_n,
		R.drawable.hand_wash_n,//9
		R.drawable.do_not_wash_n, // 10
		R.drawable.dry_clean_n, //11
		R.drawable.dry_clean_any_solvent_n,
		R.drawable.dry_clean_petroleum_solvent_only_n,
		R.drawable.dry_clean_any_solvent_except_trichloroethylne_n,
		R.drawable.dryclean_short_cycle_n,
		R.drawable.dryclean_reduced_moisture_n,
		R.drawable.dryclean_low_heat_n,
		R.drawable.dryclean_no_steam_n,
		R.drawable.do_not_dryclean_n, // 19
		R.drawable.do_not_wring_n, //20
		R.drawable.tumble_dry_normal_n, // 21
		R.drawable.tumble_dry_normal_low_heat_n,
		R.drawable.tumble_dry_normal_midium_heat_n,
		R.drawable.tumble_dry_normal_high_heat_n,
		R.drawable.tumble_dry_normal_high_heat_02_n,		
		R.drawable.tumble_dry_permanent_press_n,
		R.drawable.tumble_dry_gentle_n,
		R.drawable.do_not_tumble_dry_n,
		R.drawable.do_not_dry_n, // 29
		R.drawable.line_dry_n, // 30
		R.drawable.drip_dry_n,
		R.drawable.dry_flat_n,
		R.drawable.dry_in_shade_n,
		R.drawable.beach_when_needed_n, //34
		R.drawable.non_chlorine_bleach_when_needed_n,
		R.drawable.do_not_bleach_n, 
		R.drawable.iron_any_temperature_steam_or_dry_n,
		R.drawable.iron_low_n,
		R.drawable.iron_medium_n, // 39
		R.drawable.iron_high_n,
		R.drawable.do_not_steam_n,
		R.drawable.do_not_iron_n // 42
	};

	/**
	 * Set by the user-guide button so that onStop skips logout and onRestart skips the jump to
	 * IntroAct when the user comes back from the guide.
	 */
	boolean mIsPressUserguide = false;
	/**
	 * Set in onUserLeaveHint when the top activity is not Intro and IntroAct.mbIsView is false;
	 * onStop then logs out and onRestart returns to IntroAct.
	 */
	boolean mIsPressHomeKey = false;
	/**
	 * Set in onStop when Intro is on top of the task; onRestart reads it and clears it at its end.
	 */
	boolean mChkBackground = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);


		locale = getResources().getConfiguration().locale;
		// Only ko has its own arrays; any other language reads the default English ones, so it
		// takes the en table, rows and adapter positions.
		lancode = locale.getLanguage().equals("ko") ? "ko" : "en";
		// The table is chosen here, before any row is built, because every symbol row reads it.
		if(lancode.equals("ko")){
			resource_seq = resource_seq_ko;
		}
		else if(lancode.equals("en")){
			resource_seq = resource_seq_en;
		}
		// Clears the shared flag on UsefulInfo; this activity's own mIsPressHomeKey field is a
		// separate flag.
		UsefulInfo.mIsPressHomeKey = false;

		// All arrays are loaded before the lists are built, since the loops below index them
		// directly.
		FabricNameArray = getResources().getStringArray(R.array.fabric_name);

		FabricGuideArray_00_name = getResources().getStringArray(R.array.fabric_guide_00_name);
		FabricGuideArray_00_guide = getResources().getStringArray(R.array.fabric_guide_00_guide);
		
		FabricGuideArray_01_name = getResources().getStringArray(R.array.fabric_guide_01_name);
		FabricGuideArray_01_guide = getResources().getStringArray(R.array.fabric_guide_01_guide);
		
		FabricGuideArray_02_name = getResources().getStringArray(R.array.fabric_guide_02_name);
		FabricGuideArray_02_guide = getResources().getStringArray(R.array.fabric_guide_02_guide);
		
		FabricGuideArray_03_name = getResources().getStringArray(R.array.fabric_guide_03_name);
		FabricGuideArray_03_guide = getResources().getStringArray(R.array.fabric_guide_03_guide);
		
		FabricGuideArray_04_name = getResources().getStringArray(R.array.fabric_guide_04_name);
		FabricGuideArray_04_guide = getResources().getStringArray(R.array.fabric_guide_04_guide);
		
		FabricGuideArray_05_name = getResources().getStringArray(R.array.fabric_guide_05_name);
		FabricGuideArray_05_guide = getResources().getStringArray(R.array.fabric_guide_05_guide);
		
		FabricSymbolNote = getResources().getStringArray(R.array.symbol_note);

		// setContentView comes before setLayout so that findViewById can find the list view.
		setContentView(R.layout.fabric_symbols);

		setLayout();

		mGroupList = new ArrayList<String>();
		mChildList = new ArrayList<ArrayList<FabricChildContent>>();

		// ko build: every row in groups 0 to 5 is a symbol row; the en branch below adds note rows
		// at fixed positions.
		if(lancode.equals("ko")){
			for (int i = 0; i < FabricNameArray.length; i++) {
				mGroupList.add(FabricNameArray[i]);

				// 그룹에 속한 차일드 생성
				mChildListContent = new ArrayList<FabricBaseExpandableAdapter.FabricChildContent>();
					// Cases 0 to 5 fill group i from the matching guide arrays and case 6 combines
					// all six; any higher group index reaches default and keeps an empty list.
					switch (i) {
					case 0:

						for (int j = 0; j < FabricGuideArray_00_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_00_name[j];
							tempData.ChildGuide = FabricGuideArray_00_guide[j];
							// Post-increment takes the current table entry and then moves the
							// cursor, so images continue across groups; e.g. if group 0 has 7 rows
							// it uses entries 0 to 6 and group 1 starts at entry 7.
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							// A symbol row sets only name, guide and image; Subtitle and Note stay
							// null, so each row carries one kind of content.
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 1:
						for (int j = 0; j < FabricGuideArray_01_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_01_name[j];
							tempData.ChildGuide = FabricGuideArray_01_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 2:
						for (int j = 0; j < FabricGuideArray_02_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_02_name[j];
							tempData.ChildGuide = FabricGuideArray_02_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 3:
						for (int j = 0; j < FabricGuideArray_03_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_03_name[j];
							tempData.ChildGuide = FabricGuideArray_03_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 4:
						for (int j = 0; j < FabricGuideArray_04_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_04_name[j];
							tempData.ChildGuide = FabricGuideArray_04_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 5:
						for (int j = 0; j < FabricGuideArray_05_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_05_name[j];
							tempData.ChildGuide = FabricGuideArray_05_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 6:
						// Rewinding the cursor makes group 6 show the same images as groups 0 to
						// 5; without it group 6 would read on from where group 5 stopped.
						imageIndex = 0;
						// A one-pass loop that adds a single subtitle row with the title of group
						// 0; it holds no image and leaves the cursor alone.
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[0];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						// Same rows as case 0, drawing table entries from 0 onward again.
						for (int j = 0; j < FabricGuideArray_00_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_00_name[j];
							tempData.ChildGuide = FabricGuideArray_00_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						// A subtitle row opens each section, so group 6 holds the rows of groups 0
						// to 5 plus six subtitle rows.
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[1];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_01_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_01_name[j];
							tempData.ChildGuide = FabricGuideArray_01_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[2];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_02_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_02_name[j];
							tempData.ChildGuide = FabricGuideArray_02_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[3];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_03_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_03_name[j];
							tempData.ChildGuide = FabricGuideArray_03_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[4];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_04_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_04_name[j];
							tempData.ChildGuide = FabricGuideArray_04_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[5];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_05_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_05_name[j];
							tempData.ChildGuide = FabricGuideArray_05_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					default:
						break;
					}
				
			 
				// Added even when empty, which keeps mChildList aligned with mGroupList by index.
				mChildList.add(mChildListContent);
			}
		}
		else if(lancode.equals("en")){
			// en build: same structure as ko, but fixed positions in four groups become note rows
			// taken from FabricSymbolNote.
			for (int i = 0; i < FabricNameArray.length; i++) {
				mGroupList.add(FabricNameArray[i]);

				// 그룹에 속한 차일드 생성
				mChildListContent = new ArrayList<FabricBaseExpandableAdapter.FabricChildContent>();
					switch (i) {
					case 0:

						for (int j = 0; j < FabricGuideArray_00_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							
								// Position 7 becomes a note row; the name and guide at index 7 are
								// skipped and the cursor does not advance, so position 8 uses
								// table entry 7.
								if(j == 7){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[0];
								}
								else {
							
									tempData.ChildName = FabricGuideArray_00_name[j];
									tempData.ChildGuide = FabricGuideArray_00_guide[j];
									tempData.ChildImage = 
											getResources().getDrawable(resource_seq[imageIndex++]);
									tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							// Each pass adds exactly one row, note or symbol, so the group length
							// equals the length of the name array.
							mChildListContent.add(tempData);
						}
						break;
					case 1:
						for (int j = 0; j < FabricGuideArray_01_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_01_name[j];
							tempData.ChildGuide = FabricGuideArray_01_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 2:
						for (int j = 0; j < FabricGuideArray_02_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_02_name[j];
							tempData.ChildGuide = FabricGuideArray_02_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						break;
					case 3:
						for (int j = 0; j < FabricGuideArray_03_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							
								// Position 5 of group 3 becomes note 1; the symbols after it take
								// the next entries with no gap left for the note.
								if(j == 5){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[1];
								}
								else{
								tempData.ChildName = FabricGuideArray_03_name[j];
								tempData.ChildGuide = FabricGuideArray_03_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						break;
					case 4:
						for (int j = 0; j < FabricGuideArray_04_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							
								// Group 4 opens with note 2, so its first symbol is at position 1
								// and takes the entry right after the last image of group 3.
								if(j == 0){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[2];
								}
								else{
								tempData.ChildName = FabricGuideArray_04_name[j];
								tempData.ChildGuide = FabricGuideArray_04_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						break;
					case 5:
						for (int j = 0; j < FabricGuideArray_05_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							
								// Group 5 has two notes, at positions 0 and 5; e.g. positions 1 to
								// 4 take four consecutive entries and position 6 takes the next
								// one.
								if(j == 0){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[3];
								}
								else if(j == 5){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[4];
								}
								else{
								tempData.ChildName = FabricGuideArray_05_name[j];
								tempData.ChildGuide = FabricGuideArray_05_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						break;
					case 6:
						// As in the ko branch, the cursor goes back to 0 so that group 6 reuses
						// the same images; note rows keep the same positions within each section.
						imageIndex = 0;
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[0];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						// The note position here must match case 0, or every image after it in
						// this section would differ from group 0.
						for (int j = 0; j < FabricGuideArray_00_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
								if(j == 7){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[0];
								}
								else {
									tempData.ChildName = FabricGuideArray_00_name[j];
									tempData.ChildGuide = FabricGuideArray_00_guide[j];
									tempData.ChildImage = 
											getResources().getDrawable(resource_seq[imageIndex++]);
									tempData.Subtitle = null;
							tempData.Note = null;
						}
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[1];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_01_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_01_name[j];
							tempData.ChildGuide = FabricGuideArray_01_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[2];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_02_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.ChildName = FabricGuideArray_02_name[j];
							tempData.ChildGuide = FabricGuideArray_02_guide[j];
							tempData.ChildImage = 
									getResources().getDrawable(resource_seq[imageIndex++]);
							tempData.Subtitle = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[3];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_03_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
								if(j == 5){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[1];
								}
								else {
								tempData.ChildName = FabricGuideArray_03_name[j];
								tempData.ChildGuide = FabricGuideArray_03_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[4];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_04_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
								if(j == 0){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[2];
								}
								else {
								tempData.ChildName = FabricGuideArray_04_name[j];
								tempData.ChildGuide = FabricGuideArray_04_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < 1; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
							tempData.Subtitle = FabricNameArray[5];
							tempData.ChildName = null;
							tempData.ChildGuide = null;
							tempData.ChildImage = null;
							tempData.Note = null;
							mChildListContent.add(tempData);
						}
						for (int j = 0; j < FabricGuideArray_05_name.length; j++) {
							FabricBaseExpandableAdapter.FabricChildContent tempData = new FabricChildContent();
								// Same two-note layout as case 5, notes 3 and 4 at positions 0 and
								// 5.
								if(j == 0){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[3];
								}
								else if(j == 5){
									tempData.ChildName = null;
									tempData.ChildGuide = null;
									tempData.ChildImage = null;
									tempData.Subtitle = null;
									tempData.Note = FabricSymbolNote[4];
								}
								else {
								tempData.ChildName = FabricGuideArray_05_name[j];
								tempData.ChildGuide = FabricGuideArray_05_guide[j];
								tempData.ChildImage = 
										getResources().getDrawable(resource_seq[imageIndex++]);
								tempData.Subtitle = null;
							tempData.Note = null;
						}
							
							mChildListContent.add(tempData);
						}
						break;
					default:
						break;
					}
				
			 
				mChildList.add(mChildListContent);
			}
		}
		
		// Leaves the cursor at 0 once every group is built.
		imageIndex = 0;
		// The adapter receives lancode along with both finished lists.
		mFabricBaseExpandableAdapter = new FabricBaseExpandableAdapter(this,
				mGroupList, mChildList, lancode);

		mListView.setAdapter(mFabricBaseExpandableAdapter); // 리스트뷰에 어뎁터 연결

		// 그룹 클릭 했을 경우 이벤트
		mListView
		.setOnGroupExpandListener(new OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {

				// Expanding one group collapses every other one, so at most one group is open at a
				// time.
				int groupCount = mFabricBaseExpandableAdapter
						.getGroupCount();
				for (int i = 0; i < groupCount; i++) {
					if (i != groupPosition) {
						mListView.collapseGroup(i);
					}
				}
			}
		});

		// 그룹 클릭 했을 경우 이벤트
		mListView
		.setOnGroupCollapseListener(new OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {

			}
		});

		// 차일드 클릭 했을 경우 이벤트
		mListView.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent,
					View v, int groupPosition, int childPosition, long id) {

				// Returning false leaves the click unhandled, so the list view goes on with its
				// default handling.
				return false;
			}
		});
		
		Button btnHome = (Button) findViewById(R.id.btnTitleHome);
		btnHome.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP removes the activities above an existing IntroAct in the task, and
				// finish also ends this one.
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				finish();
			}
		});
		Button btnInfo = (Button) findViewById(R.id.btnTitleMissed);
		
		btnInfo.setOnClickListener(new Button.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Set before startActivity so that onStop, which runs as the guide covers this
				// screen, sees it and skips logout.
				mIsPressUserguide = true;
				Intent intent = new Intent(getBaseContext(), UserGuide.class);
				intent.putExtra("userguide_category", 4);
				startActivity(intent);
			}
		});
		
		
	}


	private void setLayout(){
		mListView = (ExpandableListView) findViewById(R.id.ep_list_fabric);
	}
	
	
	public void onBackPressed()
	{
		// Clears the Home flag so the onStop that follows a Back exit does not log out.
		mIsPressHomeKey = false;
		super.onBackPressed();
	}

	protected void onUserLeaveHint() 
	{
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		// Reads the class name of the top activity of the front task and compares it with a fixed
		// class-name string.
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

		//  액티비티 이름을 얻어옴.
		String topactivityname = am.getRunningTasks(1).get(0).topActivity.getClassName();

		// Leaving toward Intro, or while IntroAct.mbIsView is true, does not count as a Home
		// press.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro") || IntroAct.mbIsView) {
			return;
		}
		else {
			mIsPressHomeKey = true;
		}

	}

	public void onResume()
	{
		// Refreshes the list before super.onResume; this class does not change the lists after
		// onCreate.
		mFabricBaseExpandableAdapter.notifyDataSetChanged();
		
		super.onResume();
	}

	public void onPause()
	{
		super.onPause();
	}

	protected void onRestart() 
	{

		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		// Coming back with Intro on top clears the Home flag before the checks below.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro"))
			mIsPressHomeKey = false;

		DebugLog.e("Fabric onRestart()", "Fabric onRestart()");

		// The user-guide flag is checked first, so a return from the guide clears both flags and
		// stays on this screen.
		if(mIsPressUserguide){
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		}
		else if(mIsPressHomeKey){
			mIsPressHomeKey = false;

			// After a flagged Home press the restart lands on IntroAct; unlike the Home button,
			// this path does not finish this activity.
			Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
		}

		super.onRestart();

		// When Intro is on top and onStop did not set mChkBackground, the task is moved back, this
		// activity finished and the process ended with killProcess.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro"))	{
			if(!mChkBackground) {
				this.moveTaskToBack(true);
				this.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}     				
		}

		// Reset so the next stop and restart cycle starts with the flag clear.
		mChkBackground = false;

	}//onRestart

	
	
	protected void onStop() 
	{
		DebugLog.e("Fabric onStop()", "Fabric onStop()");

		
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		// Intro on top at stop time is not a Home press; mChkBackground records it for onRestart.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		

		// Logout runs only after a Home press that was not a trip to the user guide.
		if(mIsPressHomeKey && !mIsPressUserguide){

			
			try
			{
				// getIsLogin guards the remote call; dmLogOut gets the session id of the first
				// DmEntity and the login id, with the last two arguments empty.
				if(IntroAct.mIsLogin.getIsLogin())
				{
					DmService mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout", "Home Key logout");
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID() , "", "");
					// The return code of the first result entity is only logged; an empty list
					// throws here and ends in the catch block.
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());

					// Local logout state is cleared here, or in the catch below when dmLogOut or
					// reading its result throws.
					IntroAct.mIsLogin.setLogout();
				}
			}catch(Exception e)	{
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}

		}
		// super.onStop runs last, after the logout attempt.
		super.onStop();
	}

	
}

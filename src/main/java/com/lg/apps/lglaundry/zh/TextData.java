/*
 * Holds the Android string resource IDs shown by the appliance screens, as public static int
 * arrays with no methods, so callers read entries by position. FrontResultArray, DryResultArray,
 * ToploderResultArray and StylerResultArray have four rows (symptom, detail symptom, cause and
 * solution) with 26, 11, 16 and 12 entries per row, and column c of each row names resource suffix
 * c+1, so column 3 of FrontResultArray gives front_symptom_04 through front_solution_04. The
 * one-row arrays map a setting position to its label. Every field is public, static and non-final,
 * so all callers share one set of arrays and any write is seen everywhere.
 */
package com.lg.apps.lglaundry.zh;

/**
 * Rows of one four-row table have equal length, so reading a column down all rows stays in bounds.
 * An entry inserted in one row needs its partners at the same position in the other rows, or every
 * later column pairs texts of different cases. DishwasherResultArray has five rows of 20: row 0
 * holds plain int codes rather than resource IDs, and rows 1 to 4 hold the symptom, detail, cause
 * and solution texts, one row lower than in the other tables. A code is matched by its column in
 * row 0: 36 sits in column 1, whose row 1 entry is dish_symptom_36.
 */
public class TextData {
	//앞 드럼 세탁기 설정 텍스트 정의 
	public static int[][] FrontResultArray = {
		//Smart Diagnosis Symptom
		{
			R.string.front_symptom_01		// 	0
			,R.string.front_symptom_02		// 	1
			,R.string.front_symptom_03		// 	2
			,R.string.front_symptom_04		// 	3
			,R.string.front_symptom_05		// 	4
			,R.string.front_symptom_06		// 	5
			,R.string.front_symptom_07		// 	6
			,R.string.front_symptom_08		// 	7
			,R.string.front_symptom_09		// 	8
			,R.string.front_symptom_10		// 	9
			,R.string.front_symptom_11		// 	10
			,R.string.front_symptom_12		// 	11
			,R.string.front_symptom_13		// 	12
			,R.string.front_symptom_14		// 	13
			,R.string.front_symptom_15		// 	14
			,R.string.front_symptom_16		// 	15
			,R.string.front_symptom_17		// 	16
			,R.string.front_symptom_18		// 	17
			,R.string.front_symptom_19		// 	18
			,R.string.front_symptom_20		// 	19
			,R.string.front_symptom_21		// 	20
			,R.string.front_symptom_22		// 	21
			,R.string.front_symptom_23		// 	22
			,R.string.front_symptom_24		// 	23
			,R.string.front_symptom_25		// 	24
			,R.string.front_symptom_26		// 	25		
		},
		//Smart Diagnosis Detail Symptom
		{
			R.string.front_detail_symptom_01	// 0
			,R.string.front_detail_symptom_02	// 1
			,R.string.front_detail_symptom_03	// 2
			,R.string.front_detail_symptom_04	// 3
			,R.string.front_detail_symptom_05	// 4
			,R.string.front_detail_symptom_06	// 5
			,R.string.front_detail_symptom_07	// 6
			,R.string.front_detail_symptom_08	// 7
			,R.string.front_detail_symptom_09	// 8
			,R.string.front_detail_symptom_10	// 9
			,R.string.front_detail_symptom_11	// 10
			,R.string.front_detail_symptom_12	// 11
			,R.string.front_detail_symptom_13	// 12
			,R.string.front_detail_symptom_14	// 13
			,R.string.front_detail_symptom_15	// 14
			,R.string.front_detail_symptom_16	// 15
			,R.string.front_detail_symptom_17	// 16
			,R.string.front_detail_symptom_18	// 17
			,R.string.front_detail_symptom_19	// 18
			,R.string.front_detail_symptom_20	// 19
			,R.string.front_detail_symptom_21	// 20
			,R.string.front_detail_symptom_22	// 21
			,R.string.front_detail_symptom_23	// 22
			,R.string.front_detail_symptom_24	// 23
			,R.string.front_detail_symptom_25	// 24
			,R.string.front_detail_symptom_26	// 25		
		},
		//Smart Diagnosis Cause
		{
			R.string.front_cause_01		// 0
			,R.string.front_cause_02	// 1
			,R.string.front_cause_03	// 2
			,R.string.front_cause_04	// 3
			,R.string.front_cause_05	// 4
			,R.string.front_cause_06	// 5
			,R.string.front_cause_07	// 6
			,R.string.front_cause_08	// 7
			,R.string.front_cause_09	// 8
			,R.string.front_cause_10	// 9
			,R.string.front_cause_11	// 10
			,R.string.front_cause_12	// 11
			,R.string.front_cause_13	// 12
			,R.string.front_cause_14	// 13
			,R.string.front_cause_15	// 14
			,R.string.front_cause_16	// 15
			,R.string.front_cause_17	// 16
			,R.string.front_cause_18	// 17
			,R.string.front_cause_19	// 18
			,R.string.front_cause_20	// 19
			,R.string.front_cause_21	// 20
			,R.string.front_cause_22	// 21
			,R.string.front_cause_23	// 22
			,R.string.front_cause_24	// 23
			,R.string.front_cause_25	// 24
			,R.string.front_cause_26	// 25		
		},
		//Smart Diagnosis Solution
		{
			R.string.front_solution_01	// 0
			,R.string.front_solution_02	// 1
			,R.string.front_solution_03	// 2
			,R.string.front_solution_04	// 3
			,R.string.front_solution_05	// 4
			,R.string.front_solution_06	// 5
			,R.string.front_solution_07	// 6
			,R.string.front_solution_08	// 7
			,R.string.front_solution_09	// 8
			,R.string.front_solution_10	// 9
			,R.string.front_solution_11	// 10
			,R.string.front_solution_12	// 11
			,R.string.front_solution_13	// 12
			,R.string.front_solution_14	// 13
			,R.string.front_solution_15	// 14
			,R.string.front_solution_16	// 15
			,R.string.front_solution_17	// 16
			,R.string.front_solution_18	// 17
			,R.string.front_solution_19	// 18
			,R.string.front_solution_20	// 19
			,R.string.front_solution_21	// 20
			,R.string.front_solution_22	// 21
			,R.string.front_solution_23	// 22
			,R.string.front_solution_24	// 23
			,R.string.front_solution_25	// 24
			,R.string.front_solution_26	// 25	
		}
	};

	//건조기 설정 텍스트 정의 
	public static int[][] DryResultArray = {
		//Smart Diagnosis Symptom
		{
			R.string.dry_symptom_01		// 	0
			,R.string.dry_symptom_02	// 	1
			,R.string.dry_symptom_03	// 	2
			,R.string.dry_symptom_04	// 	3
			,R.string.dry_symptom_05	// 	4
			,R.string.dry_symptom_06	// 	5
			,R.string.dry_symptom_07	// 	6
			,R.string.dry_symptom_08	// 	7
			,R.string.dry_symptom_09	// 	8
			,R.string.dry_symptom_10	// 	9
			,R.string.dry_symptom_11	// 	10					
		},
		//Smart Diagnosis Detail Symptom
		{
			R.string.dry_detail_symptom_01	// 0
			,R.string.dry_detail_symptom_02	// 1
			,R.string.dry_detail_symptom_03	// 2
			,R.string.dry_detail_symptom_04	// 3
			,R.string.dry_detail_symptom_05	// 4
			,R.string.dry_detail_symptom_06	// 5
			,R.string.dry_detail_symptom_07	// 6
			,R.string.dry_detail_symptom_08	// 7
			,R.string.dry_detail_symptom_09	// 8
			,R.string.dry_detail_symptom_10	// 9
			,R.string.dry_detail_symptom_11	// 10
		},
		//cause display
		{
			R.string.dry_cause_01		// 0
			,R.string.dry_cause_02		// 1
			,R.string.dry_cause_03		// 2
			,R.string.dry_cause_04		// 3
			,R.string.dry_cause_05		// 4
			,R.string.dry_cause_06		// 5
			,R.string.dry_cause_07		// 6
			,R.string.dry_cause_08		// 7
			,R.string.dry_cause_09		// 8
			,R.string.dry_cause_10		// 9
			,R.string.dry_cause_11		// 10			
		},
		//Smart Diagnosis Solution
		{
			R.string.dry_solution_01	// 0
			,R.string.dry_solution_02	// 1
			,R.string.dry_solution_03	// 2
			,R.string.dry_solution_04	// 3
			,R.string.dry_solution_05	// 4
			,R.string.dry_solution_06	// 5
			,R.string.dry_solution_07	// 6
			,R.string.dry_solution_08	// 7
			,R.string.dry_solution_09	// 8
			,R.string.dry_solution_10	// 9
			,R.string.dry_solution_11	// 10						
		}
	};

	//상 드럼 세탁기 설정 텍스트 정의 
	public static int[][] ToploderResultArray = {
		//Smart Diagnosis Symptom
		{
			R.string.toploder_symptom_01	// 	0
			,R.string.toploder_symptom_02	// 	1
			,R.string.toploder_symptom_03	// 	2
			,R.string.toploder_symptom_04	// 	3
			,R.string.toploder_symptom_05	// 	4
			,R.string.toploder_symptom_06	// 	5
			,R.string.toploder_symptom_07	// 	6
			,R.string.toploder_symptom_08	// 	7
			,R.string.toploder_symptom_09	// 	8
			,R.string.toploder_symptom_10	// 	9
			,R.string.toploder_symptom_11	// 	10
			,R.string.toploder_symptom_12	// 	11
			,R.string.toploder_symptom_13	// 	12
			,R.string.toploder_symptom_14	// 	13
			,R.string.toploder_symptom_15	// 	14
			,R.string.toploder_symptom_16	// 	15					
		},
		//Smart Diagnosis Detail Symptom
		{
			R.string.toploder_detail_symptom_01		// 0
			,R.string.toploder_detail_symptom_02	// 1
			,R.string.toploder_detail_symptom_03	// 2
			,R.string.toploder_detail_symptom_04	// 3
			,R.string.toploder_detail_symptom_05	// 4
			,R.string.toploder_detail_symptom_06	// 5
			,R.string.toploder_detail_symptom_07	// 6
			,R.string.toploder_detail_symptom_08	// 7
			,R.string.toploder_detail_symptom_09	// 8
			,R.string.toploder_detail_symptom_10	// 9
			,R.string.toploder_detail_symptom_11	// 10
			,R.string.toploder_detail_symptom_12	// 11
			,R.string.toploder_detail_symptom_13	// 12
			,R.string.toploder_detail_symptom_14	// 13
			,R.string.toploder_detail_symptom_15	// 14
			,R.string.toploder_detail_symptom_16	// 15			
		},
		//Smart Diagnosis Cause
		{
			R.string.toploder_cause_01	// 0
			,R.string.toploder_cause_02	// 1
			,R.string.toploder_cause_03	// 2
			,R.string.toploder_cause_04	// 3
			,R.string.toploder_cause_05	// 4
			,R.string.toploder_cause_06	// 5
			,R.string.toploder_cause_07	// 6
			,R.string.toploder_cause_08	// 7
			,R.string.toploder_cause_09	// 8
			,R.string.toploder_cause_10	// 9
			,R.string.toploder_cause_11	// 10
			,R.string.toploder_cause_12	// 11
			,R.string.toploder_cause_13	// 12
			,R.string.toploder_cause_14	// 13
			,R.string.toploder_cause_15	// 14
			,R.string.toploder_cause_16	// 15				
		},
		//Smart Diagnosis Solution
		{
			R.string.toploder_solution_01	// 0
			,R.string.toploder_solution_02	// 1
			,R.string.toploder_solution_03	// 2
			,R.string.toploder_solution_04	// 3
			,R.string.toploder_solution_05	// 4
			,R.string.toploder_solution_06	// 5
			,R.string.toploder_solution_07	// 6
			,R.string.toploder_solution_08	// 7
			,R.string.toploder_solution_09	// 8
			,R.string.toploder_solution_10	// 9
			,R.string.toploder_solution_11	// 10
			,R.string.toploder_solution_12	// 11
			,R.string.toploder_solution_13	// 12
			,R.string.toploder_solution_14	// 13
			,R.string.toploder_solution_15	// 14
			,R.string.toploder_solution_16	// 15						
		}
	};

	//스타일러 설정 텍스트 정의 
	public static int[][] StylerResultArray = {
		//Smart Diagnosis Symptom
		{
			R.string.styler_symptom_01		// 	0
			,R.string.styler_symptom_02		// 	1
			,R.string.styler_symptom_03		// 	2
			,R.string.styler_symptom_04		// 	3
			,R.string.styler_symptom_05		// 	4
			,R.string.styler_symptom_06		// 	5
			,R.string.styler_symptom_07		// 	6
			,R.string.styler_symptom_08		// 	7
			,R.string.styler_symptom_09		// 	8
			,R.string.styler_symptom_10		// 	9
			,R.string.styler_symptom_11		// 	10
			,R.string.styler_symptom_12		// 	11		
		},
		//Smart Diagnosis Detail Symptom
		{
			R.string.styler_detail_symptom_01	// 0
			,R.string.styler_detail_symptom_02	// 1
			,R.string.styler_detail_symptom_03	// 2
			,R.string.styler_detail_symptom_04	// 3
			,R.string.styler_detail_symptom_05	// 4
			,R.string.styler_detail_symptom_06	// 5
			,R.string.styler_detail_symptom_07	// 6
			,R.string.styler_detail_symptom_08	// 7
			,R.string.styler_detail_symptom_09	// 8
			,R.string.styler_detail_symptom_10	// 9
			,R.string.styler_detail_symptom_11	// 10
			,R.string.styler_detail_symptom_12	// 11			
		},
		//Smart Diagnosis Cause
		{
			R.string.styler_cause_01		// 0
			,R.string.styler_cause_02		// 1
			,R.string.styler_cause_03		// 2
			,R.string.styler_cause_04		// 3
			,R.string.styler_cause_05		// 4
			,R.string.styler_cause_06		// 5
			,R.string.styler_cause_07		// 6
			,R.string.styler_cause_08		// 7
			,R.string.styler_cause_09		// 8
			,R.string.styler_cause_10		// 9
			,R.string.styler_cause_11		// 10
			,R.string.styler_cause_12		// 11						
		},
		//Smart Diagnosis Solution
		{
			R.string.styler_solution_01		// 0
			,R.string.styler_solution_02	// 1
			,R.string.styler_solution_03	// 2
			,R.string.styler_solution_04	// 3
			,R.string.styler_solution_05	// 4
			,R.string.styler_solution_06	// 5
			,R.string.styler_solution_07	// 6
			,R.string.styler_solution_08	// 7
			,R.string.styler_solution_09	// 8
			,R.string.styler_solution_10	// 9
			,R.string.styler_solution_11	// 10
			,R.string.styler_solution_12	// 11					
		}
	};
	
	//식기 세척기 설정 텍스트 정의 
	public static int[][] DishwasherResultArray = {
		//Index
		{
			9
			,36
			,37
			,38
			,39
			,40
			,41
			,43
			,45
			,50
			,51
			,52
			,53
			,54
			,55
			,56
			,58
			,59
			,61
			,63
		},
		//Message Content
		{
			R.string.dish_symptom_09
			,R.string.dish_symptom_36
			,R.string.dish_symptom_37
			,R.string.dish_symptom_38
			,R.string.dish_symptom_39
			,R.string.dish_symptom_40
			,R.string.dish_symptom_41
			,R.string.dish_symptom_43
			,R.string.dish_symptom_45
			,R.string.dish_symptom_50
			,R.string.dish_symptom_51
			,R.string.dish_symptom_52
			,R.string.dish_symptom_53
			,R.string.dish_symptom_54
			,R.string.dish_symptom_55
			,R.string.dish_symptom_56
			,R.string.dish_symptom_58
			,R.string.dish_symptom_59
			,R.string.dish_symptom_61
			,R.string.dish_symptom_63
		},
		//Detail SymptomMessage
		{
			R.string.dish_detail_symptom_09
			,R.string.dish_detail_symptom_36
			,R.string.dish_detail_symptom_37
			,R.string.dish_detail_symptom_38
			,R.string.dish_detail_symptom_39
			,R.string.dish_detail_symptom_40
			,R.string.dish_detail_symptom_41
			,R.string.dish_detail_symptom_43
			,R.string.dish_detail_symptom_45
			,R.string.dish_detail_symptom_50
			,R.string.dish_detail_symptom_51
			,R.string.dish_detail_symptom_52
			,R.string.dish_detail_symptom_53
			,R.string.dish_detail_symptom_54
			,R.string.dish_detail_symptom_55
			,R.string.dish_detail_symptom_56
			,R.string.dish_detail_symptom_58
			,R.string.dish_detail_symptom_59
			,R.string.dish_detail_symptom_61
			,R.string.dish_detail_symptom_63
		},
		//check points
		{
			R.string.dish_cause_09
			,R.string.dish_cause_36
			,R.string.dish_cause_37
			,R.string.dish_cause_38
			,R.string.dish_cause_39
			,R.string.dish_cause_40
			,R.string.dish_cause_41
			,R.string.dish_cause_43
			,R.string.dish_cause_45
			,R.string.dish_cause_50
			,R.string.dish_cause_51
			,R.string.dish_cause_52
			,R.string.dish_cause_53
			,R.string.dish_cause_54
			,R.string.dish_cause_55
			,R.string.dish_cause_56
			,R.string.dish_cause_58
			,R.string.dish_cause_59
			,R.string.dish_cause_61
			,R.string.dish_cause_63
		},
		//Smart Diagnosis Solution
		{
			R.string.dish_solution_09
			,R.string.dish_solution_36
			,R.string.dish_solution_37
			,R.string.dish_solution_38
			,R.string.dish_solution_39
			,R.string.dish_solution_40
			,R.string.dish_solution_41
			,R.string.dish_solution_43
			,R.string.dish_solution_45
			,R.string.dish_solution_50
			,R.string.dish_solution_51
			,R.string.dish_solution_52
			,R.string.dish_solution_53
			,R.string.dish_solution_54
			,R.string.dish_solution_55
			,R.string.dish_solution_56
			,R.string.dish_solution_58
			,R.string.dish_solution_59
			,R.string.dish_solution_61
			,R.string.dish_solution_63
		}
	};
	
	//세탁하기 시작동작 인디케이터 텍스트 정의 
	public static int[] WashIndexArray = {
		  	R.string.wash_index_01		// 0
			, R.string.wash_index_02	// 1
			, R.string.wash_index_03	// 2
			, R.string.wash_index_04	// 3
			, R.string.wash_index_05	// 4
			,R.string.wash_index_06	// 5							
	};
	//세탁수준 설정 인디케이터 텍스트 정의 
	public static int[] SoilLevelIndexArray = {
		  	R.string.soil_level_index_01		// 0
			, R.string.soil_level_index_02	// 1
			, R.string.soil_level_index_03	// 2
			, R.string.soil_level_index_04	// 3
			, R.string.soil_level_index_05	// 4
			,R.string.soil_level_index_06	// 5							
	};
	//음성 인디케이터 텍스트 정의 
	public static int[] ChimeIndexArray = {
		 R.string.chime_index_01		// 0
			,R.string.chime_index_02	// 1
			,R.string.chime_index_03	// 2
			,R.string.chime_index_04	// 3
			,R.string.chime_index_05	// 4
			,R.string.chime_index_06	// 5									
	};
	//건조기-사용자선택 인디케이터 텍스트 정의 
	public static int[] DryerCycleIndexArray = {
		  	R.string.dryer_cycle_index_01		// 0
			, R.string.dryer_cycle_index_02	// 1
			, R.string.dryer_cycle_index_03	// 2
			, R.string.dryer_cycle_index_04	// 3
			, R.string.dryer_cycle_index_05	// 4
			, R.string.dryer_cycle_index_06	// 5
			, R.string.dryer_cycle_index_07		// 6
			, R.string.dryer_cycle_index_08		// 7
			, R.string.dryer_cycle_index_09		// 8
			, R.string.dryer_cycle_index_10		// 9
			, R.string.dryer_cycle_index_11		// 10
			, R.string.dryer_cycle_index_12		// 11	
			, R.string.dryer_cycle_index_13		// 12
			, R.string.dryer_cycle_index_14		// 13
			, R.string.dryer_cycle_index_15		// 14
			, R.string.dryer_cycle_index_16		// 15
			, R.string.dryer_cycle_index_17		// 16
			, R.string.dryer_cycle_index_18		// 17
			, R.string.dryer_cycle_index_19		// 18
			, R.string.dryer_cycle_index_20		// 19
			, R.string.dryer_cycle_index_21		// 20
			, R.string.dryer_cycle_index_22		// 21
			, R.string.dryer_cycle_index_23		// 22
			, R.string.dryer_cycle_index_24		// 23				
			, R.string.dryer_cycle_index_25		// 24							
	};
	//건조수준 설정 인디케이터 텍스트 정의 
	public static int[] DryLevelIndexArray = {
		  	R.string.dry_level_index_01		// 0
			, R.string.dry_level_index_02	// 1
			, R.string.dry_level_index_03	// 2
			, R.string.dry_level_index_04	// 3
			, R.string.dry_level_index_05	// 4
			,R.string.dry_level_index_06	// 5							
	};
	//온도조절-사용자 선택 인디케이터 텍스트 정의 
	public static int []TempControlIndexArray = {
		  	R.string.temp_contol_index_01		// 0
			, R.string.temp_contol_index_02	// 1
			, R.string.temp_contol_index_03	// 2
			, R.string.temp_contol_index_04	// 3
			, R.string.temp_contol_index_05	// 4
			,R.string.temp_contol_index_06	// 5							
	};
	//음성-건조기 종료 알림 텍스트 정의 
	public static int [] DryerChimeIndexArray = {
		  	R.string.dryer_chime_index_01		// 0
			, R.string.dryer_chime_index_02	// 1
			, R.string.dryer_chime_index_03	// 2
			, R.string.dryer_chime_index_04	// 3
			, R.string.dryer_chime_index_05	// 4
	};
	//식기세척기-선택 코스 텍스트 정의 
	public static int []DishWasherCycleName = {
		R.string.dish_cycle_name0,
		R.string.dish_cycle_name1,
		R.string.dish_cycle_name2,
		R.string.dish_cycle_name3,
		R.string.dish_cycle_name4,
		R.string.dish_cycle_name5,
		R.string.dish_cycle_name6,
		R.string.dish_cycle_name7,
	};
	/**
	 * Each one-row array maps a setting position, counted from 0, to one label resource. The
	 * lengths are 6 for WashIndexArray, SoilLevelIndexArray, ChimeIndexArray, DryLevelIndexArray
	 * and TempControlIndexArray, 5 for DryerChimeIndexArray, 25 for DryerCycleIndexArray, 8 for
	 * DishWasherCycleName and 3 here. Where names start at _01, position i holds suffix i+1, so
	 * index 2 here gives dishwasher_Halfload_03; DishWasherCycleName starts at suffix 0, so its
	 * position and suffix agree. Java checks array bounds, so index 3 here throws
	 * ArrayIndexOutOfBoundsException, and nothing in this class clamps it.
	 */
	public static int []DishWasherHalfload = {
		  	R.string.dishwasher_Halfload_01		// 0
			, R.string.dishwasher_Halfload_02	// 1
			, R.string.dishwasher_Halfload_03	// 2
						
	};
	/**
	 * Same three-entry shape as DishWasherHalfload: index 0 to 2 maps to dishwasher_Rinse_01 to
	 * _03, and the blank lines before the closing brace add no entries.
	 */
	public static int []DishWasherRinse = {
		  	R.string.dishwasher_Rinse_01		// 0
			, R.string.dishwasher_Rinse_02		// 1
			, R.string.dishwasher_Rinse_03		// 2
						
	};
	/**
	 * Four entries, the most among the dishwasher option arrays, so an index of 3 is valid here
	 * and gives dishwasher_Spray_04, while the same value would overflow the Halfload and Rinse
	 * arrays.
	 */
	public static int []DishWasherSpray = {
		  	R.string.dishwasher_Spray_01		// 0
			, R.string.dishwasher_Spray_02		// 1
			, R.string.dishwasher_Spray_03		// 2
			, R.string.dishwasher_Spray_04		// 3
						
	};
	/**
	 * Only two entries, index 0 or 1 giving dishwasher_Eco_01 or _02; an index that fits the
	 * three- or four-entry arrays above can fall outside this one.
	 */
	public static int []DishWasherEco = {
		  	R.string.dishwasher_Eco_01		// 0
			, R.string.dishwasher_Eco_02	// 1

						
	};
	/**
	 * Two entries, so only positions 0 and 1 exist; position 1 gives dishwasher_UV_02.
	 */
	public static int []DishWasherUV = {
		  	R.string.dishwasher_UV_01		// 0
			, R.string.dishwasher_UV_02		// 1
		
	};
	/**
	 * Two entries, positions 0 and 1. The styler arrays after this one start at suffix 00:
	 * stylerCourseName holds 20 entries (styler_setting_course_00 to _19) and stylerSetStep holds
	 * 11 (_00 to _10), so position and suffix agree, and the trailing comma before each closing
	 * brace adds no element.
	 */
	public static int []DishWasherChild = {
		  	R.string.dishwasher_Child_01		// 0
			, R.string.dishwasher_Child_02		// 1			
		
	};
	//스타일러-선택 코스 텍스트 정의 
	public static int [] stylerCourseName={
		R.string.styler_setting_course_00,
		R.string.styler_setting_course_01,
		R.string.styler_setting_course_02,
		R.string.styler_setting_course_03,
		R.string.styler_setting_course_04,
		R.string.styler_setting_course_05,
		R.string.styler_setting_course_06,
		R.string.styler_setting_course_07,
		R.string.styler_setting_course_08,
		R.string.styler_setting_course_09,
		R.string.styler_setting_course_10,
		R.string.styler_setting_course_11,
		R.string.styler_setting_course_12,
		R.string.styler_setting_course_13,
		R.string.styler_setting_course_14,
		R.string.styler_setting_course_15,
		R.string.styler_setting_course_16,
		R.string.styler_setting_course_17,
		R.string.styler_setting_course_18,
		R.string.styler_setting_course_19,
		
	}; 
	//스타일러 설정 단계 텍스트 정의 
	public static int [] stylerSetStep={
		R.string.styler_setting_step_00,
		R.string.styler_setting_step_01,
		R.string.styler_setting_step_02,
		R.string.styler_setting_step_03,
		R.string.styler_setting_step_04,
		R.string.styler_setting_step_05,
		R.string.styler_setting_step_06,
		R.string.styler_setting_step_07,
		R.string.styler_setting_step_08,
		R.string.styler_setting_step_09,
		R.string.styler_setting_step_10,
		
	};
}

/*
 * Holds smart-diagnosis results as two integer lists plus a product number, and maps a cycle
 * status code to a string resource. SetData replaces both lists from arrays, dropping 0 and -1
 * from the content numbers and substituting values equal to 0x3F in the parameters. CheckData then
 * appends -1 padding whose count depends on a mode. Serializable lets an instance be passed as a
 * whole.
 */
package com.lg.apps.lglaundry.zh.nfc;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;

import java.io.Serializable;
import java.util.ArrayList;

public class DiagResultData implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<Integer> contentsNumbers;
		public ArrayList<Integer> parameters;

		public int productNum;
		
		public DiagResultData() {
			contentsNumbers = new ArrayList<Integer>();
			parameters = new ArrayList<Integer>();
		}
		
		/**
		 * Also stores the product number. Both lists are replaced, never appended to, so earlier
		 * padding from CheckData is lost.
		 */
		public void SetData( int[] _contentsNumbers , int[] _parameters , int produc_num ) {
			contentsNumbers = new ArrayList<Integer>();
			parameters = new ArrayList<Integer>();
			productNum = produc_num;
			 
			for( int val : _contentsNumbers ) {
				// Every value is logged, but only nonzero values other than -1 are kept. Example:
				// {5, 0, -1, 7} gives [5, 7].
				if (val != 0 && val != -1 ) {
					contentsNumbers.add(val);
				}
				DebugLog.e("val", "val >>> " + Integer.toString(val));
			}
			
			for ( int val : _parameters ) {
				// 0x3F becomes 0x1e. All other values keep their order and value.
				if ( val == 0x3F) {
					val = 0x1e;
				}
				parameters.add(val);
			}	
		}
		
		/**
		 * Leaves productNum as it was and replaces 0x3F with 0x1b instead of 0x1e.
		 */
		public void SetData( int[] _contentsNumbers , int[] _parameters) {
			contentsNumbers = new ArrayList<Integer>();
			parameters = new ArrayList<Integer>();
			
			for (int val : _contentsNumbers) {
				if (val != 0 && val != -1 ) {
					contentsNumbers.add(val);
				}
				DebugLog.e("val", "val >>> " + Integer.toString(val));
			}
			
			for (int val : _parameters) {
				if ( val == 0x3F) {
					val = 0x1b;
				}
				parameters.add(val);
			}			
		}
		
		/**
		 * Appends -1 placeholders: none for mode 1, three for modes 2 and 3, four for any other
		 * mode. It returns that count, because m ends at the loop bound.
		 */
		public int CheckData( int mode ) {
			int m = 0;
			
			switch( mode ) { 
				case 1 : 
				
				break;
				
				case 2 :
				case 3 :
					for( m = 0 ; m < 3 ; m++ )
						contentsNumbers.add(Integer.valueOf(-1));
				break;
				
				default:
					for( m = 0 ; m < 4 ; m++ )
						contentsNumbers.add(Integer.valueOf(-1));
				break;
			}
			return m;
		}
		
		/**
		 * Checks run in order over ranges that do not overlap, and any value outside 0 to 59
		 * returns -1. Example: 30 falls in 28 to 32 and gives status07, 59 gives status08, and 58
		 * reuses status02, the same resource as 3.
		 */
		public int getViewCycleOptionStatus(int value , int productNum) {
			int returnValue = -1;

			if( 0 <= value && value <= 2 || value == 4) { // Idle Status
				returnValue = R.string.common_smartdiagnosis_status01;
			} 
			else if( value == 3) { // Paused Status
				returnValue = R.string.common_smartdiagnosis_status02;
			} 
			else if( value == 5) { //  Power off Status
				returnValue = R.string.common_smartdiagnosis_status03;
			} 
			else if( 6 <= value && value <= 7) { // Washing Status
				returnValue = R.string.common_smartdiagnosis_status04;
			} 
			else if( 8 <= value && value <= 9) { // Spin Status
				returnValue = R.string.common_smartdiagnosis_status05;
			} 
			else if( 10 <= value && value <= 20) { // Rinse Status
				returnValue = R.string.common_smartdiagnosis_status06;
			} 
			else if( ( 21 <= value && value <= 25) || (28 <= value && value <= 32) || (35 <= value && value <= 39) || ( 42 <= value && value <= 46)) { // Dry Status
				returnValue = R.string.common_smartdiagnosis_status07;
			} 
			else if( ( 26<= value && value <= 27) || (33 <= value && value <= 34) || (40 <= value && value <= 41) ||
					( 47<= value && value <= 48) || value == 59 ) { // Sensor Dry Status
				returnValue = R.string.common_smartdiagnosis_status08;
			} 
			else if( 49 <= value && value <= 54) { // Smart Diagnosis Status
				returnValue = R.string.common_smartdiagnosis_status09;
			} 
			else if( 55 <= value && value <= 56) { // Error Status
				returnValue = R.string.common_smartdiagnosis_status10;
			} 
			else if( value == 57) { // Wrinkle Status
				returnValue = R.string.common_smartdiagnosis_status11;				
			} 
			else if( value == 58) { // Easy Iron Status
				returnValue = R.string.common_smartdiagnosis_status02;
			} 
			return returnValue;
		}
}

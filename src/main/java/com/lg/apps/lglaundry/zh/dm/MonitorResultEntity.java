/*
 * Holds a set of monitoring result values as 34 string fields, each starting as an empty string,
 * with a getter and setter per field. equalResultEntity compares two objects field by field so a
 * caller can tell whether any value other than WiFiLevel differs. Fields are public, so they can
 * be set directly or through the setters, and both routes feed the same comparison.
 */
package com.lg.apps.lglaundry.zh.dm;

/**
 * Object.equals and hashCode are not overridden, so collections still compare these objects by
 * identity; value comparison needs equalResultEntity.
 */
public class MonitorResultEntity{
	/**
	 * Field initializers already set every value to an empty string, which keeps the String.equals
	 * calls in equalResultEntity from throwing on new objects.
	 */
	public MonitorResultEntity(){
	}
	public String Course = "";
	public String Base = "";
	public String State = "";
	public String Error = "";
	public String All = "";
	public String Remain = "";
	public String Reserve = "";
	public String Soil = "";
	public String Wash = "";
	public String Spin = "";
	public String WTemp = "";
	public String Soak = "";
	public String Rinse = "";
	public String WLevel = "";
	public String WFlow = "";
	public String CType = "";
	public String Smart_Grid = "";
	public String Smart_Adapt = "";
	public String Signal = "";
	public String DM_Option1 = "";
	public String DM_Option2 = "";
	public String DLTime = "";
	
	public String Temp = "";
	public String DryLevel = "";
	public String TimeDry = "";
	public String Course_type = "";
	
	public String WM_Option1= "";
	public String WM_Option2= "";	
	public String WM_Option3= "";
	
	//SG_Reserve
	public String SG_Reserve= "";	
	/**
	 * Read and written like the other fields but left out of equalResultEntity.
	 */
	public String WiFiLevel= "";
	
	public String Down1= "";
	public String Down2= "";
	public String Down3= "";
	
	/**
	 * Accessors do no checking: a null argument is stored as given and later makes
	 * equalResultEntity throw when this object is the receiver.
	 */
	public String getCourse() {return Course;}
	public void setCourse(String Str) {this.Course = Str;}
	public String getBase() {return Base;}
	public void setBase(String Str) {this.Base = Str;}
	public String getState() {return State;}
	public void setState(String Str) {this.State = Str;}
	public String getError() {return Error;}
	public void setError(String Str) {this.Error = Str;}
	public String getAll() {return All;}
	public void setAll(String Str) {this.All = Str;}
	public String getRemain() {return Remain;}
	public void setRemain(String Str) {this.Remain = Str;}
	public String getReserve() {return Reserve;}
	public void setReserve(String Str) {this.Reserve = Str;}
	public String getSoil() {return Soil;}
	public void setSoil(String Str) {this.Soil = Str;}
	public String getWash() {return Wash;}
	public void setWash(String Str) {this.Wash = Str;}
	public String getSpin() {return Spin;}
	public void setSpin(String Str) {this.Spin = Str;}
	public String getWTemp() {return WTemp;}
	public void setWTemp(String Str) {this.WTemp = Str;}
	public String getSoak() {return Soak;}
	public void setSoak(String Str) {this.Soak = Str;}
	public String getWLevel() {return WLevel;}
	public void setWLevel(String Str) {this.WLevel = Str;}
	public String getWFlow() {return WFlow;}
	public void setWFlow(String Str) {this.WFlow = Str;}
	public String getCType() {return CType;}
	public void setCType(String Str) {this.CType = Str;}
	public String getRinse() {return Rinse;}
	public void setRinse(String Str) {this.Rinse = Str;}
	public String getDM_Option1() {return DM_Option1;}
	public void setDM_Option1(String Str) {this.DM_Option1 = Str;}
	public String getDM_Option2() {return DM_Option2;}
	public void setDM_Option2(String Str) {this.DM_Option2 = Str;}
	public String getSmart_Grid() {return Smart_Grid;}
	public void setSmart_Grid(String Str) {this.Smart_Grid = Str;}
	public String getSmart_Adapt() {return Smart_Adapt;}
	public void setSmart_Adapt(String Str) {this.Smart_Adapt = Str;}
	public String getDLTime() {return DLTime;}
	public void setDLTime(String Str) {this.DLTime = Str;}
	//DryMachine
	public String getTemp() {return Temp;}
	public void setTemp(String Str) {this.Temp = Str;}
	public String getDryLevel() {return DryLevel;}
	public void setDryLevel(String Str) {this.DryLevel = Str;}
	public String getTimeDry() {return TimeDry;}
	public void setTimeDry(String Str) {this.TimeDry = Str;}
	public String getWM_Option1() {return WM_Option1;}
	public void setWM_Option1(String Str) {this.WM_Option1 = Str;}
	public String getWM_Option2() {return WM_Option2;}
	public void setWM_Option2(String Str) {this.WM_Option2 = Str;}
	public String getWM_Option3() {return WM_Option3;}
	public void setWM_Option3(String Str) {this.WM_Option3 = Str;}

	//SG_Reserve
	public String getSG_Reserve() {return SG_Reserve;}
	public void setSG_Reserve(String Str) {this.SG_Reserve = Str;}
	//WifiLevel
	public String getWiFiLevel() {return WiFiLevel;}
	public void setWiFiLevel(String Str) {this.WiFiLevel = Str;}
	public String getDown1() {return Down1;}
	public void setDown1(String Str) {this.Down1 = Str;}
	public String getDown2() {return Down2;}
	public void setDown2(String Str) {this.Down2= Str;}
	public String getDown3() {return Down3;}
	public void setDown3(String Str) {this.Down3= Str;}
	public String getSignal() {return Signal;}
	public void setSignal(String Str) {this.Signal= Str;}
	public String getCourse_type() {return Course_type;}
	/**
	 * The setter is named setCourseType while the getter keeps the underscore; both act on
	 * Course_type.
	 */
	public void setCourseType(String Str) {this.Course_type= Str;}

	/**
	 * Returns true only when 33 fields match by String.equals; WiFiLevel is the one field not
	 * compared, so two entities differing only there count as equal. The && chain stops at the
	 * first mismatch. A null temp, or a null field on this object, throws NullPointerException; a
	 * null field on temp alone just gives false. Example: two new entities are equal since every
	 * field is ""; after setState("1") on one, State differs and the result is false.
	 */
	public boolean equalResultEntity(MonitorResultEntity temp)
	{
		if( this.All.equals(temp.All)
		&& this.Base.equals(temp.Base)
		&& this.Course.equals(temp.Course)
		&& this.Course_type.equals(temp.Course_type)
		&& this.DLTime.equals(temp.DLTime)
		&& this.DM_Option1.equals(temp.DM_Option1)
		&& this.DM_Option2.equals(temp.DM_Option2)
		&& this.Down1.equals(temp.Down1)
		&& this.Down2.equals(temp.Down2)
		&& this.Down3.equals(temp.Down3)
		&& this.DryLevel.equals(temp.DryLevel)
		&& this.Error.equals(temp.Error)
		&& this.Remain.equals(temp.Remain)
		&& this.Reserve.equals(temp.Reserve)
		&& this.Rinse.equals(temp.Rinse)
		&& this.SG_Reserve.equals(temp.SG_Reserve)
		&& this.Signal.equals(temp.Signal)
		&& this.Smart_Adapt.equals(temp.Smart_Adapt)
		&& this.Smart_Grid.equals(temp.Smart_Grid)
		&& this.Soak.equals(temp.Soak)
		&& this.WLevel.equals(temp.WLevel)
		&& this.WFlow.equals(temp.WFlow)
		&& this.CType.equals(temp.CType)
		&& this.Soil.equals(temp.Soil)
		&& this.Spin.equals(temp.Spin)
		&& this.State.equals(temp.State)
		&& this.Temp.equals(temp.Temp)
		&& this.TimeDry.equals(temp.TimeDry)
		&& this.Wash.equals(temp.Wash)
		&& this.WM_Option1.equals(temp.WM_Option1)
		&& this.WM_Option2.equals(temp.WM_Option2)
		&& this.WM_Option3.equals(temp.WM_Option3)
		&& this.WTemp.equals(temp.WTemp))
		{
			return true;
		}else{
			return false;
		}
	}
}

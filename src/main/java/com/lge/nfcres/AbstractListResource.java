package com.lge.nfcres;

import java.util.ArrayList;

/**
 * Two parallel lists: position i of m_indexList holds the number the washer sends and position i
 * of m_stringList holds its name. Subclasses fill both in their constructor.
 */
public abstract class AbstractListResource {

	protected ArrayList<Integer> m_indexList = new ArrayList<Integer>();
	protected ArrayList<String> m_stringList = new ArrayList<String>();

	protected abstract void createStringList();

	protected abstract void createIndexList();

	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<String> getStringList() {
		return m_stringList;
	}

	/**
	 * Name of the given number, or null when the number is not in the list.
	 */
	public String getStringFromNumIndex(int num) {
		int position = m_indexList.indexOf(num);
		if (position < 0) {
			return null;
		}
		return m_stringList.get(position);
	}

	/**
	 * Number at the given position of the name list; a position outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public int getNumFromStrListIndex(int strListindex) {
		return m_indexList.get(strListindex);
	}

	/**
	 * Position of the given number in the list, or -1 when it is not there.
	 */
	public int getStrIdxFromNumIndex(int num) {
		return m_indexList.indexOf(num);
	}
}

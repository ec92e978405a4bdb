/*
 * Encodes bytes as standard Base64 text with '=' padding, optionally split into 76-character
 * lines. ecLines slices the input into 57-byte blocks and hands each block to enc, which turns
 * every 3 input bytes into 4 alphabet characters through the oper helpers and getMap1.
 */
package com.lg.apps.lglaundry.zh;

public class CBase64 {
	public static final String LINE_SEPERATOR = System.getProperty("line.separator");

	// Base64 alphabet lookup
	private char getMap1(int pos)
	{
		// Rebuilt on each call: positions 0-25 are 'A'-'Z', 26-51 'a'-'z', 52-61 '0'-'9', then '+'
		// and '/'.
		final char map1[] = new char[64];
		for (int i=0; i<26; i++)
			map1[i] = (char)('A'+i);

		for (int i = 26, j = 0; i<52; i++, j++) 
			map1[i] = (char)('a'+j);

		for (int i = 52, j = 0; i<62; i++, j++)
			map1[i] = (char)('0'+j);

		map1[62] = '+';
		map1[63] = '/';
		return map1[pos];
	}

	public String encLines(byte oDataIn[])
	{
		return ecLines(oDataIn, oDataIn.length); 
	}

	// number of input bytes that fit into one encoded line
	private int nBlockLen(int lineLen)
	{       
		// For 76 characters this gives 57 bytes, since every 3 bytes become 4 characters.
		return (lineLen * 3) / 4;
	}

	private int nLine(int iLen)
	{                                                   
		int elemLenPerLine = nBlockLen(76);
		// Ceiling division: 100 bytes need (100 + 56) / 57 = 2 lines.
		return (iLen + elemLenPerLine - 1) / elemLenPerLine;
	}

	// encodes into lines of 76 characters, each followed by a line separator
	public String ecLines(byte oDataIn[], int iLen)
	{
		String lineSeparator = LINE_SEPERATOR;
		int iLinSep = 76; 
		int elementLenPerLine = nBlockLen(iLinSep);
		int lines= nLine(iLen);
		int nBufLen = ((iLen + 2) / 3 * 4) + lineSeparator.length() * lines;
		StringBuilder buffer = new StringBuilder(nBufLen);
		for (int iOff = 0; iOff < iLen; ) {
			int iBlockLen = Math.min(iLen - iOff, elementLenPerLine);
			buffer.append(enc(oDataIn, iOff, iBlockLen));
			iOff += iBlockLen;
			// A separator follows every line, the last one included; empty input yields an empty
			// string.
			buffer.append(lineSeparator);
		}
		return buffer.toString();
	}

	private int nDataLen(int iLen) {
		return (iLen * 4 + 2) / 3;

	}

	private int nLen(int iLen) {
		return ((iLen + 2) / 3) * 4;
	}

	public char[] enc(byte oDataIn[], int iOff, int iLen)
	{
		// For a 1-byte input oDataLen is (4 + 2) / 3 = 2 and oLen is 4, so the last two slots
		// become '='; the byte 'M' (77) gives oper0 19 and oper1 16, so the result is "TQ==".
		int oDataLen = nDataLen(iLen); // output length without padding
		int oLen = nLen(iLen); // output length including padding
		char out[] = new char[oLen];

		int op = iOff;
		final int iEnd = iOff + iLen;
		int o = 0;
		while (op < iEnd) {
			int i0 = oDataIn[op++] & 0xff;
			int i1 = 0;
			int i2 = 0;

			if (op < iEnd)
				i1 = oDataIn[op++] & 0xff;
			if (op < iEnd)
				i2 = oDataIn[op++] & 0xff;

			out[o++] = getMap1(oper0(i0));
			out[o++] = getMap1(oper1(i0, i1));
			out[o] = compare(o, oDataLen, oper2(i1, i2));
			o++;
			out[o] = compare(o, oDataLen, oper3(i2));
			o++;
		}

		return out;
	}

	private int oper0(int i0){
		return (i0 >>> 2);
	}

	private int oper1(int i0, int i1){
		return ((i0 & 3) << 4) | (i1 >>> 4); 
	}

	private int oper2(int i1, int i2){
		return ((i1 & 0xf) << 2) | (i2 >>> 6);
	}

	private int oper3(int i2){
		return i2 & 0x3f;
	}

	// positions past the data length are padded with '='
	private char compare(int o, int oDataLen, int oVal){
		if (o < oDataLen) 
			return getMap1(oVal);
		else
			return '=';
	}
}

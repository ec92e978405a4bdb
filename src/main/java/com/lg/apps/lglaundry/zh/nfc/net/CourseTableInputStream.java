package com.lg.apps.lglaundry.zh.nfc.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

/**
 * Reads CourseTable.dat, which lies in shared storage where other apps can write. Only the list
 * and the course objects that writeCourseNameDicFile stores are resolved; any other class in the
 * file fails the read before an object of it is made.
 */
public class CourseTableInputStream extends ObjectInputStream {

	public CourseTableInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		if (!desc.getName().equals(ArrayList.class.getName())
				&& !desc.getName().equals(NFCCourseData.class.getName())) {
			throw new InvalidClassException(desc.getName(), "not a course table class");
		}
		return super.resolveClass(desc);
	}
}

package com.lg.apps.lglaundry.zh.voice;

import static org.junit.Assert.assertEquals;

import com.lg.apps.lglaundry.zh.CVoiceCmdWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings that a spoken option phrase picks. */
@RunWith(RobolectricTestRunner.class)
public class CVoiceOptionTest {

    @Test
    public void theLongestValueWordInATokenIsTheOneTaken() {
        CVoiceCmdWord rocky = new CVoiceCmdWord();
        rocky.setCourseOption("T4923V0Z");
        rocky.setOption("세탁23분 탈수최강");
        // 23 minutes, not 3
        assertEquals(9, rocky.getOptionValue(CVoiceOption.WASH_OPTION));
        // 최강 (4), not 강 (5); spin returns 4 and 5 swapped
        assertEquals(5, rocky.getOptionValue(CVoiceOption.SPIN_OPTION));
    }
}

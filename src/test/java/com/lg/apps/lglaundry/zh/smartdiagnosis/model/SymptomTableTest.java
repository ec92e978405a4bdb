/*
 * Tests how a symptom table maps a logic code to an index into its title, detail, cause and
 * solution arrays. The first test fills the arrays with numbered texts so each index can be read
 * off the returned string, and checks the service-call and normal cases that use the etc arrays
 * instead. The second test loads each table's real string arrays from resources and, for logic
 * codes 1 to 60, checks that every index the table returns, other than NORMAL and SVC_CALL, finds
 * a text in all four arrays.
 */
package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A symptom table turns a diagnosis (logic) code into the texts shown for it. */
@RunWith(RobolectricTestRunner.class)
public class SymptomTableTest {

    @Test
    public void diagnosisCodeSelectsItsTexts() {
        // A null Context is enough here because every array the lookups read is set by hand below.
        ApplianceSymtomData table = new FrontLoaderSymtomData_1008(null);
        // Each array holds 29 entries, "title 0" to "title 28", so the number in a returned text
        // is its index.
        table.setmSytomTtile(texts("title", 29));
        table.setmSytomDetail(texts("detail", 29));
        table.setmSytomCause(texts("cause", 29));
        table.setmSytomSoultion(texts("solution", 29));
        table.setmEtc(new String[] {"etc normal", "etc call"});
        table.setmEtcTitle(new String[] {"no error", "call service"});

        // Logic 10 follows the six codes 1 to 6 and the service call 7, so it is text 6.
        int index = table.getIndex(10);
        assertEquals("title 6", table.getSytomTtile(index));
        assertEquals("detail 6", table.getSytomDetail(index));
        assertEquals("cause 6", table.getSytomCause(index));
        assertEquals("solution 6", table.getSytomSoultion(index));

        // A service-call code has no texts of its own and shows the second etc entries; an
        // unknown code shows the first.
        assertEquals(ApplianceSymtomData.SVC_CALL, table.getIndex(7));
        // SVC_CALL is not a row of the text arrays, so the detail lookup gives null.
        assertNull(table.getSytomDetail(table.getIndex(7)));
        assertEquals("call service", table.getEtcTitleString(table.getIndex(7)));
        // Logic 8 maps to NORMAL, whose etc texts are the first entries set above.
        assertEquals(ApplianceSymtomData.NORMAL, table.getIndex(8));
        assertEquals("etc normal", table.getEtcString(table.getIndex(8)));
    }

    /**
     * Needs the filled arrays: every code a table knows must find its four texts in the arrays
     * SmartDiagnosis.setSymtomToProductType gives that table.
     */
    @Test
    public void everyKnownCodeFindsItsTextsInItsOwnArrays() {
        // The application context supplies the Resources the real arrays are loaded from.
        Context context = RuntimeEnvironment.getApplication();
        check(context, new DryerSymptomDataUS_34(), R.array.US_Dryer_Diagnosis_Title,
                R.array.US_Dryer_Diagnosis_Symptom, R.array.US_Dryer_Diagnosis_Cause, R.array.US_Dryer_Diagnosis_Solution);
        check(context, new DryerSymtomData(), R.array.US_Dryer_Daig2_Symptom_Title,
                R.array.US_Dryer_Daig2_Detail_Symptom, R.array.US_Dryer_Daig2_Cause, R.array.US_Dryer_Daig2_Solution);
        check(context, new FrontLoaderSymtomData(), R.array.KR_FrontLoader515_Daig2_Symtom_Title,
                R.array.KR_FrontLoader515_Daig2_DetailSymptom_, R.array.KR_FrontLoader515_Daig2_Cause, R.array.KR_FrontLoader515_Daig2_Solution);
        check(context, new FrontLoaderSymtomDataKR_25(), R.array.KR_FrontLoader525_Diag2_Symptom_Title,
                R.array.KR_FrontLoader525_Diag2_Detail_Symptom, R.array.KR_FrontLoader525_Diag2_Cause, R.array.KR_FrontLoader525_Diag2_Solution);
        check(context, new FrontLoaderSymtomDataKR_33(), R.array.KR_FrontLoader1033_Diag3_Title,
                R.array.KR_FrontLoader1033_Diag3_Symptom, R.array.KR_FrontLoader1033_Diag3_Cause, R.array.KR_FrontLoader1033_Diag3_Solution);
        check(context, new FrontLoaderSymtomDataUS(), R.array.US_FrontLoader514_Daig2_Symtom_Title,
                R.array.US_FrontLoader514_Daig2_DetailSymptom, R.array.US_FrontLoader514_Daig2_Cause, R.array.US_FrontLoader514_Daig2_Solution);
        check(context, new FrontLoaderSymtomDataUS_11(), R.array.US_Frontload11_Diag2_Symptom_Title,
                R.array.US_Frontload11_Diag2_Detail_Symptom, R.array.US_Frontload11_Diag2_Cause, R.array.US_Frontload11_Diag2_Solution);
        check(context, new FrontLoaderSymtomDataUS_32(), R.array.US_FrontLoader532_Diag3_Symptom_Title,
                R.array.US_FrontLoader532_Diag3_Detail_Symptom_Title, R.array.US_FrontLoader532_Diag3_Cause, R.array.US_FrontLoader532_Diag3_Solution);
        // The 1008 and 1009 tables are built with the context; the other tables take none.
        check(context, new FrontLoaderSymtomData_1008(context), R.array.FrontLoader_1008_Symptom_Title,
                R.array.FrontLoader_1008_Detail_Symptom, R.array.FrontLoader_1008_Detail_Cause, R.array.FrontLoader_1008_Detail_Solution);
        check(context, new FrontLoaderSymtomData_1009(context), R.array.FrontLoader_1009_Symptom_Title,
                R.array.FrontLoader_1009_Detail_Symptom, R.array.FrontLoader_1009_Detail_Cause, R.array.FrontLoader_1009_Detail_Solution);
    }

    /**
     * The table is given its four arrays first, because getIndex results are only meaningful
     * against the arrays they index.
     */
    private static void check(Context context, ApplianceSymtomData table, int title, int detail, int cause, int solution) {
        Resources res = context.getResources();
        table.setmSytomTtile(res.getStringArray(title));
        table.setmSytomDetail(res.getStringArray(detail));
        table.setmSytomCause(res.getStringArray(cause));
        table.setmSytomSoultion(res.getStringArray(solution));
        // Only codes 1 to 60 are covered; a table that knows a code above 60 is not checked for
        // it.
        for (int logic = 1; logic <= 60; logic++) {
            int index = table.getIndex(logic);
            // These two results point at the etc arrays, not at the four text arrays, so they are
            // skipped.
            if (index == ApplianceSymtomData.NORMAL || index == ApplianceSymtomData.SVC_CALL) {
                continue;
            }
            // The failure message names the table class and the code, for example "DryerSymtomData
            // logic 12".
            String code = table.getClass().getSimpleName() + " logic " + logic;
            assertNotNull(code, table.getSytomTtile(index));
            assertNotNull(code, table.getSytomDetail(index));
            assertNotNull(code, table.getSytomCause(index));
            assertNotNull(code, table.getSytomSoultion(index));
        }
    }

    /**
     * Builds name + " " + i for i from 0 to count - 1.
     */
    private static String[] texts(String name, int count) {
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = name + " " + i;
        }
        return texts;
    }
}

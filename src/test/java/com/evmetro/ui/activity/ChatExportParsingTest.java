package com.evmetro.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.share.ScanState;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat-export line rules: 12- and 24-hour lines, hours, months, senders, media, continuation lines. */
@RunWith(RobolectricTestRunner.class)
public class ChatExportParsingTest {

    @Test
    public void twelveAndTwentyFourHourLinesAreCounted() {
        PrineNorActivity parser = new PrineNorActivity();
        parser.chatReport = new ScanState();
        parser.parseChatLines(new ArrayList<>(Arrays.asList(
                "12/3/16, 9:41 PM - Ram: at 5:30 ok",        // 12-hour, PM; only " at 5" is counted
                "1/15/2019, 7:05 am - Sita: IMG-1.jpg (file attached)",
                "03/12/2016, 21:41 - Ram: hi",               // 24-hour
                "03/12/2016, 08:10 - Sita: bye",
                "just a continuation line without a date")));

        assertEquals(4, parser.chatReport.messageCount);
        // 12-hour lines are split at "M - ", 24-hour lines at the first '-' (the name keeps its space)
        assertEquals(Integer.valueOf(1), parser.chatReport.messagesByName.get("Ram"));
        assertEquals(Integer.valueOf(1), parser.chatReport.messagesByName.get(" Ram"));
        assertEquals(Integer.valueOf(1), parser.chatReport.messagesByName.get(" Sita"));
        assertEquals(1, parser.chatReport.mediaCount);
        assertEquals(Integer.valueOf(1), parser.chatReport.mediaByName.get("Sita"));
        assertEquals(null, parser.chatReport.wordsByName.get("Sita"));      // media adds no words
        assertEquals(Integer.valueOf(2), parser.chatReport.wordsByName.get("Ram"));
        assertEquals(Integer.valueOf(1), parser.chatReport.wordsByName.get(" Ram"));
        assertEquals(2, parser.chatReport.pmHourCounts[8]);   // 9 PM and 21:41
        assertEquals(1, parser.chatReport.amHourCounts[6]);     // 7 am
        assertEquals(1, parser.chatReport.amHourCounts[7]);     // 08:10
        int[] months = new int[12];
        months[11] = 1;
        months[0] = 1;
        months[2] = 2;
        assertArrayEquals(months, parser.chatReport.monthCounts);
        assertEquals("12/3/16", parser.chatReport.dateRange[0]);
        assertEquals("03/12/2016", parser.chatReport.dateRange[1]);
    }
}

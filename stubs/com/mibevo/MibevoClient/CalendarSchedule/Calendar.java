// Stand-in for the video SDK's calendar instance (the video SDK is not rebuilt).
package com.mibevo.MibevoClient.CalendarSchedule;

public class Calendar {
}

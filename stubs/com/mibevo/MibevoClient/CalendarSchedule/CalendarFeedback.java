// Stand-in for the video SDK's calendar feedback type (the video SDK is not rebuilt).
package com.mibevo.MibevoClient.CalendarSchedule;

public interface CalendarFeedback {
}

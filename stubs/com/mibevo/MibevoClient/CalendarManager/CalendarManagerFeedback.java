// Stand-in for the video SDK's calendar manager feedback type (the video SDK is not rebuilt).
package com.mibevo.MibevoClient.CalendarManager;

public interface CalendarManagerFeedback {
}

/*
 * Holds one window of appointment slots from a search, with each time bound kept as a raw string
 * and a display string, and merges later windows into it. appendSlots ignores a window with no
 * slots. Otherwise it keeps the earlier of the two earliest times, takes the other window's latest
 * time as given, keeps the later of the two following-search start times, and adds the other
 * window's slots. The earliest and following times are parsed by DateUtils.parseIsoDateTimeZ
 * during a merge, so both windows need values in that format. createEmpty gives a window with
 * empty strings and an empty set.
 */
package com.syrolio.webservice.entities;

import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class DcaAppointmentSlotsWindow implements Serializable {

    public DcaAppointmentSlotsWindow(
            String earliestTimeSearched,
            String earliestTimeSearchedString,
            String latestTimeSearched,
            String latestTimeSearchedString,
            String followingAppointmentSearchStartTime,
            String followingAppointmentSearchStartTimeString,
            LinkedHashSet<DcaAppointmentSlot> slots) {
        this.earliestTimeSearched = earliestTimeSearched;
        this.earliestTimeSearchedString = earliestTimeSearchedString;
        this.latestTimeSearched = latestTimeSearched;
        this.latestTimeSearchedString = latestTimeSearchedString;
        this.followingAppointmentSearchStartTime = followingAppointmentSearchStartTime;
        this.followingAppointmentSearchStartTimeString = followingAppointmentSearchStartTimeString;
        this.slots = slots;
    }

    public static DcaAppointmentSlotsWindow createEmpty() {
        return new DcaAppointmentSlotsWindow(
                "",
                "",
                "",
                "",
                "",
                "",
                new LinkedHashSet<DcaAppointmentSlot>());
    }

    /**
     * The two bounds are merged differently: earliest keeps the minimum, while latest is
     * overwritten without comparing, so callers are expected to append windows in time order. For
     * example, if this window runs 10:00 to 12:00 and the other runs 09:00 to 14:00, the result
     * runs 09:00 to 14:00.
     */
    public void appendSlots(DcaAppointmentSlotsWindow other) {
        if (NavigationKt.isNullOrEmptyCollection(other.getSlots())) {
            return;
        }

        setEarliestTimeSearched(other);
        this.latestTimeSearched = other.latestTimeSearched;
        this.latestTimeSearchedString = other.latestTimeSearchedString;
        setFollowingAppointmentSearchTime(other);

        // When this window has no set yet, it takes the other window's set instance rather than a
        // copy, so later appends to either window change both.
        if (this.slots != null) {
            this.slots.addAll(other.getSlots());
        } else {
            this.slots = other.slots;
        }
    }

    /**
     * A positive compareTo means this window starts later, so the other window's earlier time and
     * its display string replace this window's pair together.
     */
    private void setEarliestTimeSearched(DcaAppointmentSlotsWindow other) {
        Date myDate = DateUtils.parseIsoDateTimeZ(this.earliestTimeSearched);
        Date otherDate = DateUtils.parseIsoDateTimeZ(other.getEarliestTimeSearched());
        if (myDate.compareTo(otherDate) > 0) {
            this.earliestTimeSearched = other.getEarliestTimeSearched();
            this.earliestTimeSearchedString = other.getEarliestTimeSearchedString();
        }
    }

    /**
     * This is the reverse of setEarliestTimeSearched: a negative compareTo means the other window
     * points later, so the later start time wins.
     */
    private void setFollowingAppointmentSearchTime(DcaAppointmentSlotsWindow other) {
        Date myDate = DateUtils.parseIsoDateTimeZ(this.followingAppointmentSearchStartTime);
        Date otherDate = DateUtils.parseIsoDateTimeZ(other.getFollowingAppointmentSearchStartTime());
        if (myDate.compareTo(otherDate) < 0) {
            this.followingAppointmentSearchStartTime = other.getFollowingAppointmentSearchStartTime();
            this.followingAppointmentSearchStartTimeString = other.getFollowingAppointmentSearchStartTimeString();
        }
    }

    public String getEarliestTimeSearched() {
        return earliestTimeSearched;
    }

    public String getEarliestTimeSearchedString() {
        return earliestTimeSearchedString;
    }

    public String getFollowingAppointmentSearchStartTime() {
        return followingAppointmentSearchStartTime;
    }

    public String getFollowingAppointmentSearchStartTimeString() {
        return followingAppointmentSearchStartTimeString;
    }

    /**
     * A fresh ArrayList is returned, so callers can't change the stored set through it. A null or
     * empty set gives Collections.emptyList, which can't be modified.
     */
    public List<DcaAppointmentSlot> getSlots() {
        if (NavigationKt.isNullOrEmptyCollection(this.slots)) {
            return Collections.emptyList();
        }
        return new ArrayList<>(slots);
    }

    private String earliestTimeSearched;
    private String earliestTimeSearchedString;
    private String latestTimeSearched;
    private String latestTimeSearchedString;
    private String followingAppointmentSearchStartTime;
    private String followingAppointmentSearchStartTimeString;
    /**
     * LinkedHashSet keeps the order slots were added and drops any slot equal to one already
     * present.
     */
    private LinkedHashSet<DcaAppointmentSlot> slots;
}

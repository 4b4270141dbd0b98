/*
 * Records the outcome of the four device checks run before an appointment: video, microphone,
 * speakers and connection. It also holds a separate flag saying whether the checks ran, plus the
 * appointment id. allTestsPassed combines only the four check flags.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaWaitingRoomTestResult implements Serializable {
    private String appointmentId = null;
    private boolean videoTestPassed = false;
    private boolean microphoneTestPassed = false;
    private boolean speakersTestPassed = false;
    private boolean connectionTestPassed = false;
    private boolean haveTestsBeenRun = false;

    /**
     * Leaves appointmentId null and every flag false, so allTestsPassed returns false on such an
     * instance.
     */
    @Deprecated
    public DcaWaitingRoomTestResult() {}

    /**
     * Returns true only when all four checks are true. haveTestsBeenRun is ignored, so four true
     * flags give true even if haveTestsBeenRun is false.
     */
    public boolean allTestsPassed() {
        return this.isConnectionTestPassed() && this.isMicrophoneTestPassed() && this.isSpeakersTestPassed() && this.isVideoTestPassed();
    }

    public String getAppointmentId() {
        return this.appointmentId;
    }

    public boolean haveTestsBeenRun() {
        return this.haveTestsBeenRun;
    }

    public boolean isConnectionTestPassed() {
        return this.connectionTestPassed;
    }

    public boolean isMicrophoneTestPassed() {
        return this.microphoneTestPassed;
    }

    public boolean isSpeakersTestPassed() {
        return this.speakersTestPassed;
    }

    public boolean isVideoTestPassed() {
        return this.videoTestPassed;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setConnectionTestPassed(boolean connectionTestPassed) {
        this.connectionTestPassed = connectionTestPassed;
    }

    public void setHaveTestsBeenRun(boolean haveTestsBeenRun) {
        this.haveTestsBeenRun = haveTestsBeenRun;
    }

    public void setMicrophoneTestPassed(boolean microphoneTestPassed) {
        this.microphoneTestPassed = microphoneTestPassed;
    }

    public void setSpeakersTestPassed(boolean speakersTestPassed) {
        this.speakersTestPassed = speakersTestPassed;
    }

    public void setVideoTestPassed(boolean videoTestPassed) {
        this.videoTestPassed = videoTestPassed;
    }

    /**
     * Takes five booleans by position, in the order video, microphone, speakers, connection, then
     * haveTestsBeenRun. Swapping two of them compiles without warning and stores each value in the
     * wrong flag.
     */
    public DcaWaitingRoomTestResult(String appointmentId, boolean videoTestPassed, boolean microphoneTestPassed,
                                    boolean speakersTestPassed, boolean connectionTestPassed, boolean haveTestsBeenRun) {
        this.appointmentId = appointmentId;
        this.videoTestPassed = videoTestPassed;
        this.microphoneTestPassed = microphoneTestPassed;
        this.speakersTestPassed = speakersTestPassed;
        this.connectionTestPassed = connectionTestPassed;
        this.haveTestsBeenRun = haveTestsBeenRun;
    }
}

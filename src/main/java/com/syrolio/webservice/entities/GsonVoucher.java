/*
 * Pairs a voucher code with an appointment id.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class GsonVoucher {

    private String appointmentId;
    private String voucherCode;

    /**
     * Takes the voucher code first and the appointment id second, the reverse of the field order.
     * Both are strings, so swapped arguments compile without warning.
     */
    public GsonVoucher(String voucherCode, String appointmentId) {
        this.voucherCode = voucherCode;
        this.appointmentId = appointmentId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}

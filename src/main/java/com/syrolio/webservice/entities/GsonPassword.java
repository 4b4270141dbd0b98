package com.syrolio.webservice.entities;

/**
 * Body of the password change: the current password and the new one.
 */
public class GsonPassword {

    private String currentPassword;
    private String newPassword;

    public GsonPassword(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
